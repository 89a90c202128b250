/*
 * Tests the floating ball that YYFloatViewSDK draws: the home-screen switch and row that show or
 * hide it, its stored place after a drag, its click, the centre menu it opens, and the size and
 * alpha set on SettingActivity. The overlay permission comes from ShadowSettings, and the show
 * flag and position are kept in DataUtil. The ball is looked up among the floating views, so a
 * hidden ball reads as null. Each test starts the home screen, which stores the four default
 * configurations.
 */
package com.zenmeza.yclazyread.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.zenmeza.yclazyread.AS.AppTestBase;
import com.zenmeza.yclazyread.Activity.AddSaveActivity;
import com.zenmeza.yclazyread.Activity.MainActivityNew;
import com.zenmeza.yclazyread.Activity.SettingActivity;
import com.zenmeza.yclazyread.Bean.SaveBeanSqlUtil;
import com.zenmeza.yclazyread.R;
import com.zenmeza.yclazyread.Util.DataUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * The floating ball, its centre menu and its settings.
 */
public class BallTest extends AppTestBase {

    /**
     * Returns the first ImageView among the floating views, or null when none is shown.
     */
    private static ImageView ball() {
        for (View view : floatingViews()) {
            if (view instanceof ImageView) {
                return (ImageView) view;
            }
        }
        return null;
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void theSwitchNeedsTheOverlayPermissionAndTheBallFollowsIt() {
        MainActivityNew main = start(MainActivityNew.class);
        SwitchCompat ballSwitch = main.findViewById(R.id.id_front_switch);
        ballSwitch.performClick();
        // Without overlay permission the switch stays off, a toast asks for the permission and the
        // permission screen opens.
        assertEquals("请先打开悬浮权限！'", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
        assertFalse(ballSwitch.isChecked());
        assertNull(ball());

        ShadowSettings.setCanDrawOverlays(true);
        ballSwitch.performClick();
        assertTrue(DataUtil.getShowBall(app()));
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) ball().getLayoutParams();
        // The first show uses the defaults: position 300,300, width 150 and alpha 1.0.
        assertEquals("300 300 150 1.0", params.x + " " + params.y + " " + params.width + " " + ball().getAlpha());
        ballSwitch.performClick();
        assertFalse(DataUtil.getShowBall(app()));
        assertNull(ball());

        // The float row toggles the same flag and the switch together; the third click leaves the
        // ball on.
        main.findViewById(R.id.id_float_layout).performClick();
        assertTrue(DataUtil.getShowBall(app()) && ballSwitch.isChecked());
        main.findViewById(R.id.id_float_layout).performClick();
        assertFalse(DataUtil.getShowBall(app()) || ballSwitch.isChecked());
        main.findViewById(R.id.id_float_layout).performClick();
        // Hiding the view leaves the stored flag set, so starting the home screen again draws the
        // ball again.
        YYFloatViewSDK.getInstance().hide("locationMove");
        start(MainActivityNew.class);
        assertNotNull(ball());
    }

    @Test
    public void draggingTheBallStoresItsPlace() {
        ShadowSettings.setCanDrawOverlays(true);
        start(MainActivityNew.class);
        DataUtil.setShowBall(app(), true);
        // Dragging by 100 and 50 moves the default 300,300 to 400,350, which is stored.
        drag(ball(), 10, 10, 110, 60);
        assertEquals(400, DataUtil.getlocation(app(), "X"));
        assertEquals(350, DataUtil.getlocation(app(), "Y"));
    }

    @Test
    public void withNoConfigurationTheBallOpensTheAddScreenAndWithOneItPlaysIt() {
        ShadowSettings.setCanDrawOverlays(true);
        start(MainActivityNew.class);
        DataUtil.setShowBall(app(), true);
        // With the store emptied, a click asks for a configuration and opens the add screen.
        SaveBeanSqlUtil.getInstance().delAll();
        ball().performClick();
        assertEquals("请先添加配置", ShadowToast.getTextOfLatestToast());
        assertEquals(AddSaveActivity.class.getName(), nextStarted().getComponent().getClassName());

        save("唯一", "up", 5, 1000, 300);
        connectService();
        // With one configuration, a click plays it directly, with no menu in between.
        ball().performClick();
        assertEquals("唯一", DataUtil.nowSaveBean.getSave_name());
    }

    @Test
    public void theCentreMenuListsTheConfigurationsAndHidesTheBallWhileOpen() {
        ShadowSettings.setCanDrawOverlays(true);
        start(MainActivityNew.class);
        DataUtil.setShowBall(app(), true);
        connectService();
        // Paired by index: three button ids tapped by their word, then grid positions 0 and 4.
        // Close and position 0 open no screen; position 0 plays the first configuration, and
        // position 4, the add cell after the four stored ones, opens the add screen.
        int[] buttons = {R.id.id_close, R.id.id_home, R.id.id_setting, 0, 4};
        String[] opened = {null, MainActivityNew.class.getName(), SettingActivity.class.getName(), null, AddSaveActivity.class.getName()};
        for (int i = 0; i < buttons.length; i++) {
            ball().performClick();
            Dialog menu = dialog();
            assertNull(ball());
            GridView grid = menu.findViewById(R.id.id_gridview);
            // Five cells: four configurations plus the add cell.
            assertEquals(5, grid.getAdapter().getCount());
            if (i < 3) {
                tapWord(menu.findViewById(buttons[i]));
            } else {
                grid.getAdapter().getView(buttons[i], null, grid).performClick();
            }
            idle();
            // Each choice closes the menu and brings the ball back.
            assertFalse(menu.isShowing());
            assertNotNull(ball());
            if (opened[i] != null) {
                assertEquals(opened[i], nextStarted().getComponent().getClassName());
            }
        }
        // Position 0 played the first stored configuration.
        assertEquals("向上翻页", DataUtil.nowSaveBean.getSave_name());

        // The add cell's word takes the add button's size; a configuration's cell shows none.
        ball().performClick();
        GridView grid = dialog().findViewById(R.id.id_gridview);
        for (int position : new int[]{0, 4}) {
            View add = grid.getAdapter().getView(position, null, grid).findViewById(R.id.bt_add);
            // Cells taken from getView are not laid out, so measuring their parent gives the words
            // a width to compare.
            View word = ((ViewGroup) add.getParent()).getChildAt(1);
            ((View) add.getParent()).measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            assertEquals(position == 4 ? add.getMeasuredWidth() : 0, word.getMeasuredWidth());
        }
    }

    @Test
    public void theSettingsChangeTheBall() {
        ShadowSettings.setCanDrawOverlays(true);
        start(MainActivityNew.class);
        DataUtil.setShowBall(app(), true);
        SettingActivity setting = start(SettingActivity.class);
        assertEquals("150", text(setting.findViewById(R.id.id_size), R.id.nd_detail));
        setting.findViewById(R.id.id_size).performClick();
        // Size 200 and alpha 500 are accepted; the non-numeric alpha is refused with the
        // conversion toast and leaves 500.
        typeAndConfirm("200");
        setting.findViewById(R.id.id_alpha).performClick();
        typeAndConfirm("500");
        setting.findViewById(R.id.id_alpha).performClick();
        typeAndConfirm("半透明");
        assertEquals("数据转换错误！", ShadowToast.getTextOfLatestToast());

        assertEquals("500", text(setting.findViewById(R.id.id_alpha), R.id.nd_detail));
        // The ball follows at once: width 200, and alpha 500 shows as 0.5.
        assertEquals(200, ball().getLayoutParams().width);
        assertEquals(0.5f, ball().getAlpha(), 0.001f);

        // With the permission withdrawn, the stored setting draws no ball.
        YYFloatViewSDK.getInstance().hide("locationMove");
        ShadowSettings.setCanDrawOverlays(false);
        // The earlier ball was hidden above, so a null here can come only from this start.
        start(SettingActivity.class);
        assertNull(ball());
    }
}
