/*
 * Checks ReadMainActivityNew, which offers the same configurations and links as the home screen
 * plus rows for the three permissions that automatic paging needs. Each permission row opens its
 * system settings screen only while that permission is missing. Play asks for the overlay
 * permission before showing the floating read bar. Unlike the drawer, feedback and exit here ask
 * for confirmation first.
 */
package com.zenmeza.yclazyread.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zenmeza.yclazyread.AS.AppTestBase;
import com.zenmeza.yclazyread.Bean.SaveBeanSqlUtil;
import com.zenmeza.yclazyread.R;
import com.zenmeza.yclazyread.Util.DataUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * The second home screen, which Android can start.
 */
public class ReadMainTest extends AppTestBase {
    private ActivityController<ReadMainActivityNew> mRead;
    private ListView mList;

    @Before
    public void setUp() {
        mRead = Robolectric.buildActivity(ReadMainActivityNew.class).setup();
        mList = mRead.get().findViewById(R.id.id_listview);
    }

    /**
     * Clicks, and lets the click listener's debounce end.
     */
    private void click(int id) {
        mRead.get().findViewById(id).performClick();
        idle();
    }

    @Test
    public void permissionRowsOpenTheirScreensOnlyWhileMissing() {
        assertEquals("当前版本1.0", text(mRead.get(), R.id.id_version));
        // Rows and screens are paired by index: accessibility, overlay permission, and app
        // details, the last used for the battery setting.
        int[] rows = {R.id.id_per_as, R.id.id_per_float, R.id.id_per_hou};
        String[] screens = {Settings.ACTION_ACCESSIBILITY_SETTINGS, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Settings.ACTION_APPLICATION_DETAILS_SETTINGS};
        for (int i = 0; i < rows.length; i++) {
            click(rows[i]);
            assertEquals(screens[i], nextStarted().getAction());
        }
        // Grants all three permissions: a connected accessibility service, the overlay permission
        // and exemption from battery optimization. The resume then lets the rows see the new
        // state.
        connectService();
        ShadowSettings.setCanDrawOverlays(true);
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        mRead.pause().resume();
        for (int row : rows) {
            click(row);
        }
        // With nothing missing, none of the three clicks starts a screen.
        assertNull(nextStarted());
    }

    @Test
    public void playAsksForTheOverlayPermissionAndThenShowsTheReadBar() {
        assertEquals("向下翻页 向下滑动50次", text(row(mList, 1), R.id.id_name) + " " + text(row(mList, 1), R.id.id_detail));
        row(mList, 1).findViewById(R.id.bt_play).performClick();
        // Without overlay permission, play only opens the permission screen and adds no floating
        // view.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, nextStarted().getAction());
        assertTrue(floatingViews().isEmpty());
        ShadowSettings.setCanDrawOverlays(true);
        row(mList, 1).findViewById(R.id.bt_play).performClick();
        // With the permission granted, play adds exactly one floating view and makes this row's
        // configuration the one now playing.
        assertEquals(1, floatingViews().size());
        assertEquals("向下翻页", DataUtil.nowSaveBean.getSave_name());
    }

    @Test
    public void rowsAreEditedRenamedAndDeleted() {
        row(mList, 0).findViewById(R.id.bt_edit).performClick();
        choosePopup(1);
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) input.findViewById(android.R.id.edit)).setText("上翻");
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("上翻", SaveBeanSqlUtil.getInstance().searchAll().get(0).getSave_name());
        // After deleting row 3 the store holds 3 records, and row 2's edit passes that record's
        // save_id to the editor.
        row(mList, 3).findViewById(R.id.bt_edit).performClick();
        choosePopup(2);
        clickSure();
        assertEquals(3, SaveBeanSqlUtil.getInstance().searchAll().size());
        row(mList, 2).findViewById(R.id.bt_edit).performClick();
        choosePopup(0);
        Intent edit = nextStarted();
        assertEquals(SaveBeanSqlUtil.getInstance().searchAll().get(2).getSave_id(), edit.getStringExtra("save_id"));
    }

    @Test
    public void supportThanksAndTheUpdateCheckAndAgreementsRun() {
        assertEquals(View.VISIBLE, mRead.get().findViewById(R.id.id_zan).getVisibility());
        click(R.id.id_zan);
        assertEquals("感谢支持！", ShadowToast.getTextOfLatestToast());
        // The update click is not asserted; it only has to run without an exception.
        click(R.id.id_bt_update);
        click(R.id.id_server);
        assertEquals("file:///android_asset/server.html", nextStarted().getStringExtra("url"));
        click(R.id.id_private);
        assertEquals("《隐私政策》", nextStarted().getStringExtra("title"));
    }

    @Test
    public void feedbackAsksFirstThenMails() {
        click(R.id.id_bt_quetion);
        // Feedback first shows a confirmation; the mail intent starts only after it is accepted.
        clickSure();
        Intent mail = nextStarted();
        assertEquals("mailto:feedback@mail.example 懒人自动翻页-问题反馈-1.0", mail.getDataString() + " " + mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Makes unresolvable intents fail to start, which leads the second attempt to the no-mail
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.id_bt_quetion);
        clickSure();
        assertEquals("当前手机不支持发送邮件！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void exitAsksFirst() {
        // Clears earlier kills, so wasKilled reports only what this test's exit did.
        ShadowProcess.clearKilledProcesses();
        click(R.id.id_bt_exit);
        dialog().findViewById(R.id.tv_cancel).performClick();
        // Cancelling the exit leaves the process running.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        click(R.id.id_bt_exit);
        clickSure();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
