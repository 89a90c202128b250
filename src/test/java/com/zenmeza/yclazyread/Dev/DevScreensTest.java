/*
 * Starts the store list, the company list and the app keyword screen through the base class's
 * start helper. Each screen's first state or title is checked, and then tapping its title bar back
 * button must finish it.
 */
package com.zenmeza.yclazyread.Dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zenmeza.yclazyread.AS.AppTestBase;
import com.zenmeza.yclazyread.Dev.Key.KeyListActivity_App;
import com.zenmeza.yclazyread.Dev.StoreList.CompanyListActivity;
import com.zenmeza.yclazyread.Dev.StoreList.StoreListActivity;
import com.zenmeza.yclazyread.R;

import org.junit.Test;

/**
 * The store and keyword screens, which Android can start.
 */
public class DevScreensTest extends AppTestBase {

    /**
     * Clicks the view with id tb_back and expects the activity to be finishing. This holds only
     * where the screen's title bar listener finishes the activity on back.
     */
    private static void assertClosesFromItsTitleBar(Activity activity) {
        activity.findViewById(R.id.tb_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theStoreAndKeywordScreensOpenTitledAndClose() {
        StoreListActivity store = start(StoreListActivity.class);
        // With no data the store pager has zero pages, yet the empty view is expected to stay
        // GONE.
        assertEquals(0, ((ViewPager) store.findViewById(R.id.id_view_pager)).getAdapter().getCount());
        assertEquals(View.GONE, store.findViewById(R.id.id_empty).getVisibility());
        assertClosesFromItsTitleBar(store);

        // The "company" extra must come back verbatim as the title text.
        CompanyListActivity company = start(CompanyListActivity.class, new Intent().putExtra("company", "示例公司"));
        assertEquals("示例公司", text(company, R.id.tb_title));
        assertClosesFromItsTitleBar(company);

        KeyListActivity_App apps = start(KeyListActivity_App.class, new Intent().putExtra("name", "阅读"));
        // The title is expected to be the "name" extra followed by ":0".
        assertEquals("阅读:0", text(apps, R.id.tb_title));
        assertClosesFromItsTitleBar(apps);
    }
}
