/*
 * Exercises the drawer of MainActivityNew: signing in, signing out and deleting the account, the
 * payment attempt, the agreement, update, feedback and share links, the about, help and list
 * screens, exit, and the screens a debuggable build offers. Setup fixes the secure Android ID
 * before building the activity. That makes the id shown after sign-in, copied to the clipboard and
 * placed in the feedback mail equal a1b2c3. The sign-in, payment and delete screens are driven
 * through their stub_action button, and the drawer is read again after a pause and resume. The
 * last test removes the debuggable flag to check that a release start ends the app.
 */
package com.zenmeza.yclazyread.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.zenmeza.yclazyread.AS.AppTestBase;
import com.zenmeza.yclazyread.Dev.Key.KeyListActivity;
import com.zenmeza.yclazyread.R;
import com.zenmeza.yclazyread.wxapi.AboutUsActivity;
import com.zenmeza.yclazyread.wxapi.DelUserActivity;
import com.zenmeza.yclazyread.wxapi.LoginActivity;
import com.zenmeza.yclazyread.wxapi.PayVIPActivity;
import com.zenmeza.yclazyread.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.ShareListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen's drawer: the account, the links and the checks.
 */
public class DrawerTest extends AppTestBase {
    /**
     * Shared application used for the settings, the clipboard, the asset checks and the package
     * flags.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivityNew> mMain;

    @Before
    public void setUp() {
        // Must come before the activity is built, so the activity sees this fixed id.
        Settings.Secure.putString(mApp.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        mMain = Robolectric.buildActivity(MainActivityNew.class).setup();
    }

    private void click(int id) {
        mMain.get().findViewById(id).performClick();
    }

    /**
     * The pause and resume let the drawer show account changes made on another screen, as the
     * assertions after each sign-in and deletion expect.
     */
    private void resume() {
        mMain.pause().resume();
        idle();
    }

    private int visibility(int id) {
        return mMain.get().findViewById(id).getVisibility();
    }

    @Test
    public void signInShowsTheIdAndSignOutAsksFirst() {
        // While signed out, the name row invites a sign-in, and the sign-out and delete rows are
        // hidden.
        assertEquals("登录账号 登录账号，畅享专属权益", text(mMain.get(), R.id.id_user_name) + " " + text(mMain.get(), R.id.id_offtime));
        assertEquals(View.GONE, visibility(R.id.id_login_out));
        assertEquals(View.GONE, visibility(R.id.id_del_user));
        // While signed out, the membership row leads to sign-in, not payment.
        click(R.id.id_vip_layout);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(R.id.id_login_layout);
        startNext(LoginActivity.class).findViewById(R.id.stub_action).performClick();
        resume();
        assertEquals("a1b2c3 普通用户", text(mMain.get(), R.id.id_user_id) + " " + text(mMain.get(), R.id.id_offtime));
        assertEquals(View.VISIBLE, visibility(R.id.id_login_out));

        // A tap on the copy word puts the id on the clipboard and confirms with a toast.
        tapWord(mMain.get().findViewById(R.id.id_user_id_copy));
        assertEquals("ID复制成功！", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) mApp.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a1b2c3", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(R.id.id_vip_layout);
        // With no payment service reachable, the attempt reports failure and membership stays off.
        startNext(PayVIPActivity.class).findViewById(R.id.stub_action).performClick();
        assertEquals("支付失败：无法连接支付服务", ShadowToast.getTextOfLatestToast());
        assertFalse(YYPaySDK.getVip(mApp));

        // Sign-out asks first: cancelling keeps the account, and confirming returns the drawer to
        // its signed-out text.
        click(R.id.id_login_out);
        dialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals("普通用户", text(mMain.get(), R.id.id_offtime));
        click(R.id.id_login_out);
        clickSure();
        assertEquals("登录账号", text(mMain.get(), R.id.id_user_name));
    }

    @Test
    public void deleteRemovesTheAccount() {
        click(R.id.id_login_layout);
        startNext(LoginActivity.class).findViewById(R.id.stub_action).performClick();
        resume();
        click(R.id.id_del_user);
        startNext(DelUserActivity.class).findViewById(R.id.stub_action).performClick();
        resume();
        // Deleting the account clears the session id to an empty string.
        assertEquals("", YYPaySDK.getSessionID(mApp));
        assertEquals("登录账号", text(mMain.get(), R.id.id_user_name));
    }

    @Test
    public void theAgreementsOpenTheirPages() throws Exception {
        click(R.id.id_server);
        Intent server = nextStarted();
        // The agreement link passes its title and a packaged-asset URL to WebViewActivity, which
        // shows the title.
        assertEquals("《服务协议》 file:///android_asset/server.html", server.getStringExtra("title") + " " + server.getStringExtra("url"));
        assertEquals("《服务协议》", text(start(WebViewActivity.class, server), R.id.tb_title));
        // Opening and closing each asset throws if the page is not packaged, which fails the test.
        mApp.getAssets().open("server.html").close();
        click(R.id.id_private);
        assertEquals("file:///android_asset/private.html", nextStarted().getStringExtra("url"));
        mApp.getAssets().open("private.html").close();
    }

    @Test
    public void updateOpensTheStorePage() {
        // The update row shows the version and opens the store's market details page for this
        // package.
        assertEquals("当前版本1.0", text(mMain.get().findViewById(R.id.id_bt_update), R.id.nd_detail));
        click(R.id.id_bt_update);
        assertEquals("market://details?id=com.zenmeza.yclazyread", nextStarted().getDataString());
    }

    @Test
    public void feedbackOpensAMailOrSaysThereIsNoMailApp() {
        click(R.id.id_bt_quetion);
        Intent mail = nextStarted();
        assertEquals("mailto:feedback@mail.example 懒人自动翻页-问题反馈-1.0", mail.getDataString() + " " + mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("【用户信息】:a1b2c3"));
        // From here Robolectric refuses to start an activity that nothing resolves, which sends
        // the second feedback click to its no-mail toast.
        shadowOf(mApp).checkActivities(true);
        click(R.id.id_bt_quetion);
        assertEquals("当前手机不支持发送邮件！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersTheStoreLink() {
        click(R.id.id_bt_share);
        // Share goes through a chooser whose wrapped intent carries the store page link as its
        // text.
        Intent share = nextStarted();
        assertEquals("分享到", share.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("https://sj.qq.com/myapp/detail.htm?apkName=com.zenmeza.yclazyread",
                ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aboutHelpAndTheListsOpenTheirScreens() {
        click(R.id.id_about_us);
        assertEquals("懒人自动翻页\n当前版本1.0", text(startNext(AboutUsActivity.class), R.id.stub_info));
        click(R.id.bt_help);
        startNext(HelpSwipActivity.class);
        click(R.id.bt_share_list);
        assertEquals("个人信息共享清单", text(startNext(ShareListActivity.class), R.id.tb_title));
        click(R.id.bt_share_sdk);
        assertEquals("第三方SDK清单", text(startNext(ShareListActivity.class), R.id.tb_title));
    }

    @Test
    public void exitEndsTheApp() {
        // Exit finishes the activity and kills the app's own process.
        click(R.id.id_bt_exit);
        assertTrue(mMain.get().isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void theImageButtonsShowTheirWordsAndATapOnAWordWorks() {
        // Each tap below lands on the word under an image button and must do what the button does.
        tapWord(mMain.get().findViewById(R.id.bt_help));
        startNext(HelpSwipActivity.class);
        View row = ((ListView) mMain.get().findViewById(R.id.id_listview)).getChildAt(0);
        tapWord(row.findViewById(R.id.bt_edit));
        assertNotNull(((ImageView) row.findViewById(R.id.id_img)).getDrawable());
        choosePopup(0);
        startNext(AddSaveActivity.class);
        tapWord(row.findViewById(R.id.bt_play));
        // Without the accessibility service, play shows a dialog asking to enable it instead of
        // playing.
        assertEquals("请先打开无障碍服务，才能自动翻页", text(dialog().getWindow().getDecorView(), R.id.tv_msg));
        tapWord(start(ReadMainActivityNew.class).findViewById(R.id.id_zan));
        assertEquals("感谢支持！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void debugBuildsOpenTheDebugScreens() {
        // In the debuggable test build the title opens the keyword list, which starts empty, so a
        // search for 书 counts 0.
        mMain.get().findViewById(R.id.tb_title).performClick();
        KeyListActivity keys = startNext(KeyListActivity.class);
        assertEquals(View.VISIBLE, keys.findViewById(R.id.id_empty).getVisibility());
        ((EditText) keys.findViewById(R.id.search_edit)).setText("书");
        assertEquals("关键词列表：0", text(keys, R.id.tb_title));

        // A long click on the account row opens the tool screen and then the base settings screen,
        // in that order.
        mMain.get().findViewById(R.id.id_login_layout).performLongClick();
        assertEquals("工具", text(startNext(yclazyreadToolActivity001.class), R.id.tb_title));
        assertEquals("基础设置", text(startNext(yylazyreadBaseSetActivity001.class), R.id.tb_title));
    }

    @Test
    public void aReleaseBuildWithoutTheExpectedSignatureExits() {
        // Clearing the debuggable flag makes this start take the release path, where the signature
        // check fails under test. The killed-process list is cleared first, so the assertion sees
        // only this start.
        mApp.getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
        ShadowProcess.clearKilledProcesses();
        MainActivityNew main = start(MainActivityNew.class);
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
