package com.zenmeza.yclazyread.AS;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.GestureDescription;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zenmeza.yclazyread.AD.MyApp;
import com.zenmeza.yclazyread.Activity.AddSaveActivity;
import com.zenmeza.yclazyread.Activity.MainActivityNew;
import com.zenmeza.yclazyread.Activity.SetSwipActivity;
import com.zenmeza.yclazyread.Bean.SaveBean;
import com.zenmeza.yclazyread.Bean.SaveBeanSqlUtil;
import com.zenmeza.yclazyread.R;
import com.zenmeza.yclazyread.Util.DataUtil;
import com.zenmeza.yclazyread.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.View.MyEditView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/**
 * Playing configurations through the accessibility service.
 */
public class PlayTest extends AppTestBase {

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The stroke's start and end point and its duration.
     */
    private float[] swipe(int index) {
        GestureDescription.StrokeDescription stroke = gestures().get(index).description().getStroke(0);
        float[] points = stroke.getPath().approximate(0.5f);
        return new float[]{points[1], points[2], points[points.length - 2], points[points.length - 1], stroke.getDuration()};
    }

    private static void play(ListView list, int position) {
        row(list, position).findViewById(R.id.bt_play).performClick();
    }

    private static View readBar() {
        for (View view : floatingViews()) {
            if (view.findViewById(R.id.bt_read_exit) != null) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void theMainScreenTipFollowsTheService() {
        MainActivityNew main = start(MainActivityNew.class);
        View tip = main.findViewById(R.id.id_tip_layout);
        assertEquals(View.VISIBLE, tip.getVisibility());
        connectService();
        assertTrue(ActionAsSDK.getInstance().checkAs(main));
        assertEquals(View.GONE, tip.getVisibility());
        mService.onUnbind(null);
        idle();
        assertFalse(ActionAsSDK.getInstance().checkAs(main));
        assertEquals(View.VISIBLE, tip.getVisibility());

        tip.performClick();
        clickSure();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStarted().getAction());
    }

    @Test
    public void withoutTheServicePlayAsksForItAndRunsNothing() {
        MainActivityNew main = start(MainActivityNew.class);
        play(main.findViewById(R.id.id_listview), 1);
        assertEquals("请先打开无障碍服务，才能自动翻页", text(dialog().getWindow().getDecorView(), R.id.tv_msg));
        clickSure();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, nextStarted().getAction());
        assertNull(DataUtil.nowSaveBean);
    }

    @Test
    public void playMakesTheStoredSwipesAtTheStoredPauseAndEnds() {
        MainActivityNew main = start(MainActivityNew.class);
        SaveBean down = SaveBeanSqlUtil.getInstance().searchAll().get(1);
        down.setAction_repeat(3);
        SaveBeanSqlUtil.getInstance().add(down);
        connectService();
        play(main.findViewById(R.id.id_listview), 1);

        advance(1999);
        assertEquals(0, gestures().size());
        advance(1);
        assertEquals(1, gestures().size());
        int w = MyApp.mWidth, h = MyApp.mHeight;
        assertArrayEquals(new float[]{w / 2, h / 5, w / 2, h / 5 * 4, 300}, swipe(0), 1f);
        advance(2299);
        assertEquals(1, gestures().size());
        advance(1);
        assertEquals(2, gestures().size());
        advance(60000);
        assertEquals(3, gestures().size());
    }

    @Test
    public void eachDirectionHasItsLineAndARandomPauseStaysInItsBounds() {
        connectService();
        int w = MyApp.mWidth, h = MyApp.mHeight;
        String[] directions = {"up", "left", "right", "set"};
        float[][] lines = {{w / 2, h / 5 * 4, w / 2, h / 5}, {w / 5 * 4, h / 2, w / 5, h / 2}, {w / 5, h / 2, w / 5 * 4, h / 2}, {10, 20, 30, 40}};
        for (int i = 0; i < directions.length; i++) {
            SaveBean bean = new SaveBean(null, "id" + i, "hand", "", "", directions[i], 1, 0, 200, 10, 20, 30, 40, "", "1000#1500", null);
            ActionAsSDK.getInstance().startAction(bean);
            advance(999);
            assertEquals(i, gestures().size());
            advance(501);
            assertEquals(i + 1, gestures().size());
            float[] swipe = swipe(i);
            assertArrayEquals(lines[i], new float[]{swipe[0], swipe[1], swipe[2], swipe[3]}, 1f);
        }
    }

    @Test
    public void theReadBarRestartsAndStopsTheRun() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivityNew main = start(MainActivityNew.class);
        connectService();
        play(main.findViewById(R.id.id_listview), 0);
        advance(2000);
        assertEquals(1, gestures().size());
        readBar().findViewById(R.id.bt_read_start).performClick();
        advance(2000);
        assertEquals(2, gestures().size());

        readBar().findViewById(R.id.bt_read_exit).performClick();
        idle();
        assertNull(readBar());
        advance(60000);
        assertEquals(2, gestures().size());
    }

    @Test
    public void aCustomPathIsSetByDraggingAndKeptWhenEdited() {
        YYPaySDK.setVip(RuntimeEnvironment.getApplication(), true);
        ActivityController<AddSaveActivity> add = Robolectric.buildActivity(AddSaveActivity.class).setup();
        ((MyEditView) add.get().findViewById(R.id.edit_name)).setText("自定义");
        add.get().findViewById(R.id.direct_set).performClick();
        int w = MyApp.mWidth, h = MyApp.mHeight;
        assertArrayEquals(new int[]{w / 2, h / 5, w / 2, h / 5 * 4}, new int[]{DataUtil.mX0, DataUtil.mY0, DataUtil.mX1, DataUtil.mY1});
        SetSwipActivity set = startNext(SetSwipActivity.class);
        View board = ((ViewGroup) set.findViewById(android.R.id.content)).getChildAt(0);
        drag(board, w / 2, h / 5, 100, 200);
        drag(board, w / 2, h / 5 * 4, 250, 400);
        set.finish();
        add.pause().resume();
        assertEquals("从(100,200)滑动到(250,400)", text(add.get(), R.id.tv_set_diection));
        add.get().findViewById(R.id.tb_menu).performClick();

        DataUtil.mX0 = DataUtil.mY0 = DataUtil.mX1 = DataUtil.mY1 = 0;
        String id = SaveBeanSqlUtil.getInstance().searchAll().get(0).getSave_id();
        start(AddSaveActivity.class, new Intent().putExtra("save_id", id)).findViewById(R.id.tb_menu).performClick();
        SaveBean saved = SaveBeanSqlUtil.getInstance().searchByID(id);
        assertArrayEquals(new int[]{100, 200, 250, 400}, new int[]{saved.getX0(), saved.getY0(), saved.getX1(), saved.getY1()});
    }
}
