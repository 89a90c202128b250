package com.zenmeza.yclazyread.AS;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.zenmeza.yclazyread.Bean.SaveBean;
import com.zenmeza.yclazyread.Bean.SaveBeanSqlUtil;
import com.zenmeza.yclazyread.R;
import com.zenmeza.yclazyread.Util.DataUtil;
import com.zenmeza.yclazyread.Util.TimeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * What the tests share: the accessibility service, the dialogs and popups, the floating windows. It lives in the
 * service's package to call its onServiceConnected as Android does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActionAsService mService;

    /**
     * The signature check's expected digest is not known here, so the tests begin behind it: as a debug build.
     */
    @Before
    public void debugBuild() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @After
    public void cleanUp() {
        if (mService != null) {
            mService.onUnbind(null);
        }
        YYFloatViewSDK.getInstance().hide("locationMove");
        YYFloatViewSDK.getInstance().hide("read");
        // An empty store also stops the schedule's timer.
        SaveBeanSqlUtil.getInstance().delAll();
        DataUtil.nowSaveBean = null;
    }

    protected void connectService() {
        mService = Robolectric.setupService(ActionAsService.class);
        mService.onServiceConnected();
        idle();
    }

    protected List<ShadowAccessibilityService.GestureDispatch> gestures() {
        return shadowOf(mService).getGesturesDispatched();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> activityClass, Intent intent) {
        return Robolectric.buildActivity(activityClass, intent).setup().get();
    }

    /**
     * Starts the activity that the app started last.
     */
    protected static <T extends Activity> T startNext(Class<T> activityClass) {
        Intent intent = nextStarted();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return start(activityClass, intent);
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static SaveBean save(String name, String direct, int repeat, int stop, int swip) {
        SaveBean bean = new SaveBean(null, TimeUtils.createID(), "hand", name, "", direct, repeat, stop, swip, 0, 0, 0, 0, TimeUtils.getCurrentTime(), "", null);
        SaveBeanSqlUtil.getInstance().add(bean);
        return bean;
    }

    /**
     * A fresh row of the list's adapter.
     */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    protected static void choosePopup(int position) {
        PopupMenu popupMenu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popupMenu).getOnMenuItemClickListener().onMenuItemClick(popupMenu.getMenu().getItem(position));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static void clickSure() {
        dialog().findViewById(R.id.tv_sure).performClick();
    }

    /**
     * Types into the latest input dialog (EditDialogUtil) and confirms.
     */
    protected static void typeAndConfirm(String text) {
        ((EditText) dialog().findViewById(R.id.id_edit)).setText(text);
        clickSure();
    }

    protected static void drag(View view, float fromX, float fromY, float toX, float toY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * Taps the word that an image-only button shows, where a finger would, after checking it is the button's
     * description.
     */
    protected static void tapWord(View button) {
        idle();
        ViewGroup frame = (ViewGroup) button.getParent();
        TextView word = (TextView) frame.getChildAt(1);
        assertEquals(button.getContentDescription(), word.getText());
        float x = word.getLeft() + word.getWidth() / 2f;
        float y = word.getTop() + word.getHeight() / 2f;
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * The views that are shown over other apps.
     */
    protected static List<View> floatingViews() {
        List<View> views = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                views.add(view);
            }
        }
        return views;
    }
}
