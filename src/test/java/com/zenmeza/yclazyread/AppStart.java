package com.zenmeza.yclazyread;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmeza.yclazyread.Activity.MainActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host (Robolectric stands for Android): the Application from the manifest, then the
 * launcher activity; prints what the main screen shows. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        MainActivityNew activity = Robolectric.setupActivity(MainActivityNew.class);
        System.out.println(((TextView) activity.findViewById(R.id.tb_title)).getText());
        ListView list = activity.findViewById(R.id.id_listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (row.findViewById(R.id.view_main).getVisibility() == View.VISIBLE) {
                System.out.println(((TextView) row.findViewById(R.id.id_name)).getText() + " / "
                        + ((TextView) row.findViewById(R.id.id_detail)).getText());
            } else {
                System.out.println(((TextView) row.findViewById(R.id.bt_add)).getText());
            }
        }
    }
}
