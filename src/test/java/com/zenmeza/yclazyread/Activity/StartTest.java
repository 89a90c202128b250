/*
 * Starts the home screen twice and the other home screen once, then checks that the store holds
 * exactly the four default configurations, in order, by name, direction, repeat count and swipe
 * duration; seeding again on a later start would repeat them, giving eight or more rows.
 */
package com.zenmeza.yclazyread.Activity;

import static org.junit.Assert.assertEquals;

import com.zenmeza.yclazyread.AS.AppTestBase;
import com.zenmeza.yclazyread.Bean.SaveBean;
import com.zenmeza.yclazyread.Bean.SaveBeanSqlUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class StartTest extends AppTestBase {

    @Test
    public void firstStartSeedsTheFourConfigurationsOnce() {
        start(MainActivityNew.class);
        start(MainActivityNew.class);
        start(ReadMainActivityNew.class);
        List<String> rows = new ArrayList<>();
        for (SaveBean bean : SaveBeanSqlUtil.getInstance().searchAll()) {
            rows.add(bean.getSave_name() + " " + bean.getAction_direct() + " " + bean.getAction_repeat() + " " + bean.getSwip_duration());
        }
        assertEquals(List.of("向上翻页 up 50 300", "向下翻页 down 50 300", "向左翻页 left 20 500", "向右翻页 right 30 800"), rows);
    }
}
