/*
 * Main screen of an auto page-turn tool: it lists the saved swipe configurations from
 * SaveBeanSqlUtil and a side drawer with account, VIP, settings and help entries. onCreate builds
 * the views, wires the listeners, seeds four default configurations on first launch and may show
 * the floating ball. onResume redraws everything that can change while another screen is open: the
 * ball switch, the login/ad-mode layout, the accessibility tip and the list. Account state comes
 * from YYPaySDK and is drawn by freshView, which the network lookup in findUserBean calls both
 * before and after its request. An EventBus subscription re-checks the accessibility tip whenever
 * an OpenAsBean event is posted.
 */
package com.zenmeza.yclazyread.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.zenmeza.yclazyread.AD.ADSDK;
import com.zenmeza.yclazyread.AD.MyApp;
import com.zenmeza.yclazyread.AD.OnBasicListener;
import com.zenmeza.yclazyread.AS.ActionAsSDK;
import com.zenmeza.yclazyread.AS.ActionNormalSDK;
import com.zenmeza.yclazyread.AS.OpenAsBean;
import com.zenmeza.yclazyread.Bean.SaveBean;
import com.zenmeza.yclazyread.Bean.SaveBeanSqlUtil;
import com.zenmeza.yclazyread.Dev.Key.KeyListActivity;
import com.zenmeza.yclazyread.R;
import com.zenmeza.yclazyread.Util.ActivityUtil;
import com.zenmeza.yclazyread.Util.DataUtil;
import com.zenmeza.yclazyread.Util.DebugUtli;
import com.zenmeza.yclazyread.Util.LayoutDialogUtil;
import com.zenmeza.yclazyread.Util.TimeUtils;
import com.zenmeza.yclazyread.wxapi.AboutUsActivity;
import com.zenmeza.yclazyread.wxapi.DelUserActivity;
import com.zenmeza.yclazyread.wxapi.HttpUtilXYPro;
import com.zenmeza.yclazyread.wxapi.LoginActivity;
import com.zenmeza.yclazyread.wxapi.PayVIPActivity;
import com.zenmeza.yclazyread.wxapi.PhoneUtil;
import com.zenmeza.yclazyread.wxapi.YYPaySDK;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own click listener for the tip row, floating-ball row and switch, help
 * button and the two share buttons. The drawer rows use per-view anonymous listeners set up in
 * initSetting.
 */
public class MainActivityNew extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivityNew";
    private TitleBarView mIdTitleBar;
    private ListView mIdListview;
    private LinearLayout mIdLeft;
    private DrawerLayout mIdDrawlayout;
    private RoundedImageView mImgUserLogo;
    private TextView mIdUserName;
    private LinearLayout mIdGdtLayout;
    private TextView mIdUserId;
    private ImageView mIdUserIdCopy;
    private LinearLayout mIdUserIdLayout;
    private TextView mIdOfftime;
    private ImageView mIdVipYes;
    private LinearLayout mIdLoginLayout;
    private RelativeLayout mIdVipLayout;
    private MyNameDetailView mIdBtQuetion;
    private MyNameDetailView mIdBtUpdate;
    private MyNameDetailView mIdBtShare;
    private MyNameDetailView mIdServer;
    private View mIdServerLine;
    private MyNameDetailView mIdPrivate;
    private MyNameDetailView mIdAboutUs;
    private MyNameDetailView mIdDelUser;
    private MyNameDetailView mIdLoginOut;
    private TextView mIdBtExit;
    private ScrollView mIdScrollvewi;
    /**
     * Shared scratch intent reused by several click handlers; each handler assigns a new Intent
     * before using it, so no state carries over between clicks.
     */
    private Intent mIntent;
    private ImageView mBtHelp;
    private LinearLayout mIdTipLayout;
    private SwitchCompat mIdFrontSwitch;
    private LinearLayout mIdFloatLayout;
    private MyNameDetailView mBtShareList;
    private MyNameDetailView mBtShareSdk;

    /**
     * Registers with EventBus before anything else so an OpenAsBean posted during setup is not
     * lost. Views must be found in initView before initSetting or any listener touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        initSetting();

        // The title bar's back button opens the left drawer instead of leaving the activity; the
        // menu button opens settings.
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                mIdDrawlayout.openDrawer(Gravity.START);
            }

            @Override
            public void onMenuClick(View v) {
                ActivityUtil.skipActivity(MainActivityNew.this,SettingActivity.class);
            }

            @Override
            public void onTitleClick(View v) {
                // The key list screen is reachable from the title only in debug builds; in release
                // builds a title tap does nothing.
                if (DebugUtli.isDebugVersion(MyApp.getContext())) {
                    ActivityUtil.skipActivity(MainActivityNew.this, KeyListActivity.class);
                }
            }
        });

        // In release builds a failed signature check from YYSDK ends the whole app through
        // MyApp.exit before any data is seeded.
        if (!DebugUtli.isDebugVersion(MyApp.getContext())) {
            if (!YYSDK.getInstance().isRightSign(SignEnum.alijia2021)) {
                MyApp.getInstance().exit();
            }
        }

        // Seeding runs before checkTime and before the first onResume, so the first list drawn on
        // a fresh install already holds the four defaults.
        initFirstData();
        MyApp.getInstance().checkTime();

        // The floating ball is shown only when both the overlay permission is granted and the
        // user's stored preference is on; either one alone is not enough.
        if (YYPerUtils.hasOp()) {
            if (DataUtil.getShowBall(MyApp.getContext())) {
                MyApp.getInstance().showFloatView();
                //第二步根据id显示悬浮球
                YYFloatViewSDK.getInstance().show("locationMove");
            }
        }

        // Debug-only long press on the login area opens two tool screens in a row; the second
        // started activity ends up on top of the first.
        if(DebugUtli.isDebugVersion(MyApp.getContext())){
            mIdLoginLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Both activities are launched one after another, so pressing back from the
                    // second returns to the first, not to this screen.
                    ActivityUtil.skipActivity(MainActivityNew.this, yylazyreadBaseSetActivity001.class);
                    ActivityUtil.skipActivity(MainActivityNew.this, yclazyreadToolActivity001.class);
                    return true;
                }
            });
        }
    }

    /**
     * Runs on the main thread because showPer changes view visibility. The event's contents are
     * not read; its arrival alone triggers the re-check of the accessibility permission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OpenAsBean bean) {
        showPer();
    }

    /**
     * Everything here is re-read on each return to the screen, because settings, login, VIP state
     * and saved configurations can change in activities started from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The switch is synced from stored preferences, not from the actual ball, so a change made
        // elsewhere shows up here.
        mIdFrontSwitch.setChecked(DataUtil.getShowBall(this));
        // When ADSDK.mIsGDT is set, the account area is replaced by the alternate layout and
        // logout and account deletion are hidden. No user data is fetched in that mode.
        if (ADSDK.mIsGDT) {
            mIdGdtLayout.setVisibility(View.VISIBLE);
            mIdLoginLayout.setVisibility(View.GONE);
            mIdLoginOut.setVisibility(View.GONE);
            mIdDelUser.setVisibility(View.GONE);
        } else {
            mIdGdtLayout.setVisibility(View.GONE);
            mIdLoginLayout.setVisibility(View.VISIBLE);
            mIdLoginOut.setVisibility(View.VISIBLE);
            mIdDelUser.setVisibility(View.VISIBLE);
            // Only in the normal mode is account data loaded, which may start a network request
            // through findUserBean.
            getUserData();
        }
        // The list is rebuilt on every resume so configurations added or edited in AddSaveActivity
        // appear without a manual refresh.
        showPer();
        showListView();
    }

    /**
     * Reads every saved configuration and replaces the adapter outright; the same method is reused
     * after a deletion.
     */
    private void showListView() {
        List<SaveBean> list = SaveBeanSqlUtil.getInstance().searchAll();
        mIdListview.setAdapter(new MyAdapter(list));
    }

    /**
     * Looks up all views by id and attaches this activity as click listener to the six controls
     * handled in onClick. Drawer rows get their listeners later, in initSetting.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
        mIdLeft = findViewById(R.id.id_left);
        mIdDrawlayout = findViewById(R.id.id_drawlayout);
        mIdGdtLayout = findViewById(R.id.id_gdt_layout);
        mImgUserLogo = findViewById(R.id.img_user_logo);
        mIdUserName = findViewById(R.id.id_user_name);
        mIdUserId = findViewById(R.id.id_user_id);
        mIdUserIdCopy = findViewById(R.id.id_user_id_copy);
        mIdUserIdLayout = findViewById(R.id.id_user_id_layout);
        mIdOfftime = findViewById(R.id.id_offtime);
        mIdVipYes = findViewById(R.id.id_vip_yes);
        mIdLoginLayout = findViewById(R.id.id_login_layout);
        mIdVipLayout = findViewById(R.id.id_vip_layout);
        mIdBtQuetion = findViewById(R.id.id_bt_quetion);
        mIdBtUpdate = findViewById(R.id.id_bt_update);
        mIdBtShare = findViewById(R.id.id_bt_share);
        mIdServer = findViewById(R.id.id_server);
        mIdServerLine = findViewById(R.id.id_server_line);
        mIdPrivate = findViewById(R.id.id_private);
        mIdAboutUs = findViewById(R.id.id_about_us);
        mIdDelUser = findViewById(R.id.id_del_user);
        mIdLoginOut = findViewById(R.id.id_login_out);
        mIdBtExit = findViewById(R.id.id_bt_exit);
        mIdScrollvewi = findViewById(R.id.id_scrollvewi);
        mBtHelp = findViewById(R.id.bt_help);
        mBtHelp.setOnClickListener(this);
        mIdTipLayout = findViewById(R.id.id_tip_layout);
        mIdFrontSwitch = findViewById(R.id.id_front_switch);
        mIdFloatLayout = findViewById(R.id.id_float_layout);
        mIdTipLayout.setOnClickListener(this);
        mIdFrontSwitch.setOnClickListener(this);
        mIdFloatLayout.setOnClickListener(this);
        mBtShareList = findViewById(R.id.bt_share_list);
        mBtShareSdk = findViewById(R.id.bt_share_sdk);
        mBtShareList.setOnClickListener(this);
        mBtShareSdk.setOnClickListener(this);
    }

    /**
     * Dispatches clicks by view id. Ids not handled here fall to default and are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_tip_layout:
                // The dialog lists the steps for enabling the accessibility service. Only the
                // confirm button opens the system accessibility settings; cancel just closes the
                // dialog.
                LayoutDialogUtil.showSureDialog(this, "请先打开无障碍权限", "步骤如下：\n1.前往【无障碍】;\n2.找到【已下载应用】;\n3.找到【懒人自动翻页】;\n4.点击【开启服务】;\n5.如无法开启或提示遮挡，请重启手机;", true, false, "取消", "前往打开", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean yesOrNo) {
                        if (yesOrNo) {
                            ActionNormalSDK.getInstance().gotoAssibilityPermissionSetting(MyApp.getContext());
                        }
                    }
                });
                break;
            // Tapping the row flips the switch and stores its new checked state.
            case R.id.id_float_layout:
                // Without overlay permission the switch is forced off and the permission screen
                // opened, so the stored preference is never set to true while the ball cannot be
                // drawn.
                if (!YYPerUtils.hasOp()) {
                    ToastUtil.warning("请先打开悬浮权限！'");
                    YYPerUtils.openOp();
                    mIdFrontSwitch.setChecked(false);
                } else {
                    // The row is not the switch itself, so its state is flipped by hand; e.g.
                    // checked true becomes false and false is stored.
                    if (mIdFrontSwitch.isChecked()) {
                        mIdFrontSwitch.setChecked(false);
                        DataUtil.setShowBall(MainActivityNew.this, false);
                    } else {
                        mIdFrontSwitch.setChecked(true);
                        DataUtil.setShowBall(MainActivityNew.this, true);
                    }
                }
                break;
            // A SwitchCompat toggles itself before its click listener runs, so isChecked already
            // holds the new state and is stored as is; when permission is missing the toggle is
            // undone by setChecked(false).
            case R.id.id_front_switch:
                if (!YYPerUtils.hasOp()) {
                    ToastUtil.warning("请先打开悬浮权限！'");
                    YYPerUtils.openOp();
                    mIdFrontSwitch.setChecked(false);
                } else {
                    // Only the preference is saved here; the ball is shown or hidden according to
                    // it elsewhere, e.g. at the next onCreate.
                    DataUtil.setShowBall(MainActivityNew.this, mIdFrontSwitch.isChecked());
                }
                break;
            case R.id.bt_help:
                ActivityUtil.skipActivity(this, HelpSwipActivity.class);
                break;
                case R.id.bt_share_list:
                    YYSDK.getInstance().jumpShareList(this);
                    break;
                case R.id.bt_share_sdk:
                    YYSDK.getInstance().jumpShareSDK(this);
                    break;
            default:
                break;
        }

    }

    /**
     * Adapter for the saved configurations plus one trailing "add" row. Items and ids are not used
     * by the list, so getItem returns null and getItemId returns 0.
     */
    private class MyAdapter extends BaseAdapter {
        private List<SaveBean> mList;

        public MyAdapter(List<SaveBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            // One extra slot for the add row; with three saved configurations the list shows four
            // rows, the last at position 3.
            return mList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a fresh row for every position. The row layout holds both the configuration
         * view and the add button, and one of the two is hidden depending on position.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(MainActivityNew.this, R.layout.item_save, null);
            LinearLayout mViewMain = view.findViewById(R.id.view_main);
            TextView mIdName = view.findViewById(R.id.id_name);
            ImageView mIdImg = view.findViewById(R.id.id_img);
            TextView mIdDetail = view.findViewById(R.id.id_detail);
            TextView mBtAdd = view.findViewById(R.id.bt_add);
            ImageView mBtPlay = view.findViewById(R.id.bt_play);
            ImageView mBtEdit = view.findViewById(R.id.bt_edit);
            // Position equal to the list size is the trailing add row; with an empty list position
            // 0 is the add row and is the only row.
            if (position == mList.size()) {
                mViewMain.setVisibility(View.GONE);
                mBtAdd.setVisibility(View.VISIBLE);
                mBtAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Non-VIP users are stopped at five configurations: with five saved, a
                        // non-VIP tap gets the VIP prompt, while four saved lets anyone add a
                        // fifth.
                        if (mList.size() >= 5) {
                            if (!YYPaySDK.getVip(MyApp.getContext())) {
                                YYPaySDK.checkVIP(MainActivityNew.this, "普通用户最多只能添加5组配置哦！");
                            } else {
                                ActivityUtil.skipActivity(MainActivityNew.this, AddSaveActivity.class);
                            }
                        } else {
                            ActivityUtil.skipActivity(MainActivityNew.this, AddSaveActivity.class);
                        }
                    }
                });
            } else {
                mViewMain.setVisibility(View.VISIBLE);
                mBtAdd.setVisibility(View.GONE);
                // Each configuration row captures its own saveBean, so the play, edit and
                // row-click handlers below act on the bean at this position even after scrolling.
                SaveBean saveBean = mList.get(position);
                // The direction string picks the arrow icon. Any value other than the four handled
                // ones falls back to the generic settings icon, and a null direction would throw
                // because switch on a String dereferences it.
                switch (saveBean.getAction_direct()) {
                    case "up":
                        Glide.with(MainActivityNew.this).load(R.drawable.d_up).into(mIdImg);
                        break;
                    case "down":
                        Glide.with(MainActivityNew.this).load(R.drawable.d_down).into(mIdImg);
                        break;
                    case "left":
                        Glide.with(MainActivityNew.this).load(R.drawable.d_left).into(mIdImg);
                        break;
                    case "right":
                        Glide.with(MainActivityNew.this).load(R.drawable.d_right).into(mIdImg);
                        break;
                    default:
                        Glide.with(MainActivityNew.this).load(R.drawable.d_set).into(mIdImg);
                        break;
                }
                mIdName.setText(saveBean.getSave_name());
                // The detail line comes from getDetail, which combines the direction and repeat
                // count.
                mIdDetail.setText(getDetail(saveBean));
                mBtPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The play button and a tap on the whole row both hand the bean to
                        // MyApp.doAction, so they behave the same.
                        MyApp.getInstance().doAction(MainActivityNew.this, saveBean);
                    }
                });
                mBtEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] mList = new String[]{"重新编辑", "修改名称", "删除配置"};
                        // the popup is anchored to the whole row
                        YYSDK.getInstance().showPopup(MainActivityNew.this, mList, null, view, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Popup positions follow the order of the three labels: 0 edit in
                                // full, 1 rename, 2 delete.
                                switch (position) {
                                    case 0:
                                        mIntent = new Intent(MainActivityNew.this, AddSaveActivity.class);
                                        // The save id tells AddSaveActivity which configuration to
                                        // load; without this extra it would be entered as a new
                                        // one.
                                        mIntent.putExtra("save_id", saveBean.getSave_id());
                                        startActivity(mIntent);
                                        break;
                                    case 1:
                                        YYSDK.getInstance().showEdit(MainActivityNew.this, "修改名称", "请输入名称", saveBean.getSave_name(), new OnInputConfirmListener() {
                                            @Override
                                            public void onConfirm(String text) {
                                                // An empty name is ignored, leaving the old name
                                                // both stored and shown.
                                                if (!TextUtils.isEmpty(text)) {
                                                    saveBean.setSave_name(text);
                                                    // The renamed bean is written back through add, and
                                                    // only this row's name text is updated, so the list
                                                    // is not rebuilt.
                                                    SaveBeanSqlUtil.getInstance().add(saveBean);
                                                    mIdName.setText(text);
                                                }
                                            }
                                        });
                                        break;
                                    case 2:
                                        LayoutDialogUtil.showSureDialog(MainActivityNew.this, "温馨提示", "删除后无法恢复，您确认要删除改配置么？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {

                                            @Override
                                            public void result(boolean yesOrNo) {
                                                if (yesOrNo) {
                                                    // Deletion is by save id and is followed by a full
                                                    // reload so the row disappears and the add-row
                                                    // position shifts.
                                                    SaveBeanSqlUtil.getInstance().delByID(saveBean.getSave_id());
                                                    showListView();
                                                }
                                            }
                                        });
                                        break;
                                }
                            }
                        });
                    }
                });
                // Tapping anywhere on a configuration row runs it, the same as the play button.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyApp.getInstance().doAction(MainActivityNew.this, saveBean);
                    }
                });
            }

            return view;
        }
    }

    /**
     * Builds the row's detail text from direction and repeat count, e.g. direction "left" with
     * repeat 20 gives "向左滑动20次". An unknown direction adds no prefix, giving just "滑动20次".
     */
    private String getDetail(SaveBean saveBean) {
        StringBuffer stringBuffer = new StringBuffer();
        // Same direction strings as the icon switch; a null direction throws here too.
        switch (saveBean.getAction_direct()) {
            case "up":
                stringBuffer.append("向上");
                break;
            case "down":
                stringBuffer.append("向下");
                break;
            case "left":
                stringBuffer.append("向左");
                break;
            case "right":
                stringBuffer.append("向右");
                break;
        }
        // The repeat count is joined with string concatenation before append, so an int such as 50
        // becomes "50次".
        stringBuffer.append("滑动").append(saveBean.getAction_repeat() + "次");
        return stringBuffer.toString();
    }

    /**
     * The tip prompting the user to enable accessibility is visible exactly when ActionAsSDK
     * reports the service off.
     */
    private void showPer() {
        if (ActionAsSDK.getInstance().checkAs(MyApp.getContext())) {
            mIdTipLayout.setVisibility(View.GONE);
        } else {
            mIdTipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * On first launch only, stores the default floating-ball position, size and alpha and inserts
     * four ready-made swipe configurations, one per direction.
     */
    private void initFirstData() {
        // The first-run flag is cleared only after all four inserts, so a crash part-way leaves it
        // set and the seeding runs again next launch.
        if (DataUtil.getFisrtData(MyApp.getContext())) {
            DataUtil.setlocation(this, 300, "X");
            DataUtil.setlocation(this, 300, "Y");
            DataUtil.setSize(this, 150);
            DataUtil.setAlpha(this, 1000);
            // Each default gets a new id from TimeUtils.createID and the current time; the up and
            // down entries share the same numbers, while left and right use their own.
            SaveBeanSqlUtil.getInstance().add(new SaveBean(null, TimeUtils.createID(), "hand", "向上翻页", "", "up", 50, 2000, 300, 0, 0, 0, 0, TimeUtils.getCurrentTime(), "", null));
            SaveBeanSqlUtil.getInstance().add(new SaveBean(null, TimeUtils.createID(), "hand", "向下翻页", "", "down", 50, 2000, 300, 0, 0, 0, 0, TimeUtils.getCurrentTime(), "", null));
            SaveBeanSqlUtil.getInstance().add(new SaveBean(null, TimeUtils.createID(), "hand", "向左翻页", "", "left", 20, 2000, 500, 0, 0, 0, 0, TimeUtils.getCurrentTime(), "", null));
            SaveBeanSqlUtil.getInstance().add(new SaveBean(null, TimeUtils.createID(), "hand", "向右翻页", "", "right", 30, 2000, 800, 0, 0, 0, 0, TimeUtils.getCurrentTime(), "", null));
            DataUtil.setFisrtData(MyApp.getContext(), false);
        }
    }

    /**
     * Unregisters from EventBus, matching the register in onCreate, so a destroyed activity
     * receives no more events.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Wires the drawer rows and account area, and fills in the version text. Called once from
     * onCreate after initView.
     */
    private void initSetting() {
        mIdVipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkLogin returning true ends the handler early, so the VIP purchase screen
                // opens only when it returns false.
                if (YYPaySDK.getInstance().checkLogin(MainActivityNew.this)) {
                    return;
                }
                ActivityUtil.skipActivity(MainActivityNew.this, PayVIPActivity.class);
            }
        });
        mIdLoginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean login = YYPaySDK.getInstance().checkLogin(MainActivityNew.this);
                if (login) {
                    return;
                }
            }
        });

        // The update row's detail shows the version reported by PhoneUtil.
        mIdBtUpdate.setDetail("当前版本" + PhoneUtil.getVersion());

        mIdBtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApp.getInstance().exit();
            }
        });

        mIdUserIdCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value copied is the same IMEI-based id that freshView shows in the user id
                // field.
                setCopyText(MyApp.getContext(), PhoneUtil.getIMEI(MyApp.getContext()));
                ToastUtil.success("ID复制成功！");
            }
        });

        mIdDelUser.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(MainActivityNew.this, DelUserActivity.class);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdAboutUs.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ActivityUtil.skipActivity(MainActivityNew.this, AboutUsActivity.class);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdLoginOut.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                LayoutDialogUtil.showSureDialog(MainActivityNew.this, "温馨提示", "您是否要退出登录么？", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {

                    @Override
                    public void result(boolean yesOrNo) {
                        if (yesOrNo) {
                            YYPaySDK.getInstance().loginOut();
                            freshView();
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        // The service agreement and privacy rows open the same WebViewActivity, differing only in
        // title and page path under ADSDK.HOST.
        mIdServer.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(MainActivityNew.this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                // The page address is ADSDK.HOST joined with a fixed path, so changing the host
                // changes both legal pages.
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdPrivate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                mIntent = new Intent(MainActivityNew.this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        // The update row opens this app's own store page, using the running package name.
        mIdBtUpdate.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                openByMarket(MainActivityNew.this, getPackageName());
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdBtQuetion.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                sendMail();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });

        mIdBtShare.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ShareApk();
            }

            @Override
            public void onChecked(boolean isChecked) {

            }
        });
    }

    /**
     * Fetches the account from the server only when a network is available and a session id is
     * stored; otherwise it draws whatever is cached locally.
     */
    private void getUserData() {
        boolean networkConnected = isNetworkConnected(MyApp.getContext());
        // An empty session id means not logged in, so no request is made even with a network.
        if (networkConnected && !TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
            findUserBean();
        } else {
            freshView();
        }
    }

    /**
     * Returns false for a null context or when there is no active network, and otherwise whether
     * that network is available.
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * Draws cached account data at once, then again when the server lookup finishes, whether it
     * succeeded or not.
     */
    void findUserBean() {
        // The first freshView keeps the drawer filled while the request is in flight.
        freshView();
        HttpUtilXYPro.getInstance().findUserBean(new OnBasicListener() {
            @Override
            public void result(boolean isOk, String des) {
                freshView();
            }
        }, new HttpUtilXYPro.OnOffLine() {
            @Override
            public void result(boolean login) {
                // A true value from the offline callback means the session is no longer valid. The
                // user then chooses between logging in again and quitting the whole app.
                if (login) {
                    freshView();
                    YYPaySDK.getInstance().showSureDialog(MainActivityNew.this, true, "温馨提示", "您的登录信息已过期，请重新登录！", true, true, "退出系统", "重新登录", new YYPaySDK.OnResultClickListener() {
                        @Override
                        public void result(boolean yesOrNo) {
                            if (yesOrNo) {
                                Intent intent = new Intent(MyApp.getContext(), LoginActivity.class);
                                // Started from the application context, which is not an activity,
                                // so the new-task flag is needed.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                MyApp.getContext().startActivity(intent);
                            } else {
                                MyApp.getInstance().exit();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Fills the drawer's account area from stored YYPaySDK data: logged-in versus guest, login
     * type, and VIP status with its expiry. Any exception is caught and printed, leaving the views
     * as far as they were updated.
     */
    private void freshView() {
        try {
            // A non-empty session id is the test for being logged in; the guest branch hides the
            // id, logout, delete and VIP rows.
            if (!TextUtils.isEmpty(YYPaySDK.getSessionID(MyApp.getContext()))) {
                mIdUserIdLayout.setVisibility(View.VISIBLE);
                mIdUserId.setText(PhoneUtil.getIMEI(MyApp.getContext()));
                // A login reported by getLoginByWx shows the stored nickname and avatar; other
                // logins show the phone brand and model with the app icon.
                if (YYPaySDK.getLoginByWx(MyApp.getContext())) {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    mIdUserName.setText(YYPaySDK.getWxNickName(MyApp.getContext()));
                    Glide.with(this).load(YYPaySDK.getWxImg(MyApp.getContext())).into(mImgUserLogo);
                } else {
                    mIdLoginOut.setVisibility(View.VISIBLE);
                    mIdDelUser.setVisibility(View.VISIBLE);
                    // Brand and model are joined by a carriage return, e.g. a brand "X" and model
                    // "Y" give "X\rY".
                    mIdUserName.setText(PhoneUtil.getBrand() + "\r" + PhoneUtil.getModel());
                    Glide.with(this).load(R.drawable.icon).into(mImgUserLogo);
                }
                // For VIPs the expiry line is hidden in the mIsGDT mode, replacing the VISIBLE set
                // just before it.
                if (YYPaySDK.getVip(MyApp.getContext())) {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    if (ADSDK.mIsGDT) {
                        mIdOfftime.setVisibility(View.GONE);
                    } else {
                        mIdOfftime.setVisibility(View.VISIBLE);
                    }
                    String offTime = YYPaySDK.getOffTime(MyApp.getContext());
                    // An expiry string starting with "21" is shown as the permanent-member label
                    // instead of a date.
                    if (offTime.startsWith("21")) {
                        mIdOfftime.setText("到期时间：永久会员");
                    } else {
                        mIdOfftime.setText("到期时间：" + offTime);
                    }
                    mIdVipYes.setVisibility(View.VISIBLE);
                    mIdVipLayout.setVisibility(View.GONE);
                } else {
                    mIdOfftime.setVisibility(View.VISIBLE);
                    mIdOfftime.setText("普通用户");
                    mIdVipYes.setVisibility(View.GONE);
                    mIdVipLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Guest state: login prompt text and login image, with the VIP badge, VIP entry,
                // logout and account deletion all hidden.
                mIdUserIdLayout.setVisibility(View.GONE);
                mIdOfftime.setVisibility(View.VISIBLE);
                mIdUserName.setText("登录账号");
                Glide.with(this).load(R.drawable.http_login_bg).into(mImgUserLogo);
                mIdOfftime.setText("登录账号，畅享专属权益");
                mIdVipYes.setVisibility(View.GONE);
                mIdVipLayout.setVisibility(View.GONE);
                mIdLoginOut.setVisibility(View.GONE);
                mIdDelUser.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens this app's page through a market URI; when no app handles it, the exception is caught
     * and printed and nothing else happens.
     */
    public void openByMarket(Context context, String packageName) {
        try {
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets a non-activity context start the intent; CLEAR_TOP is applied along
            // with it.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(it);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a mail app with a feedback draft holding the device brand, model, Android version and
     * user id. When no app can handle the intent, a toast says mail is not supported.
     */
    private void sendMail() {
        try {
            Intent data = new Intent(Intent.ACTION_SENDTO);
            // The body is made of string resources followed by device values, one per line.
            String str = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" + getString(R.string.pdn) + PhoneUtil.getModel() + "\n【手机版本】: Android" + PhoneUtil.getSystemVersion() + "\n【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" + getString(R.string.qsn);
            data.setData(Uri.parse("mailto:feedback@mail.example"));
            data.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + PhoneUtil.getVersion());
            data.putExtra(Intent.EXTRA_TEXT, str);
            // ACTION_SENDTO with a mailto address limits the target apps to mail clients.
            startActivity(data);
        } catch (Exception e) {
            ToastUtil.warning("当前手机不支持发送邮件！");
            e.printStackTrace();
        }
    }

    /**
     * Shares a text link to this app's store page through the system chooser.
     */
    private void ShareApk() {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://sj.qq.com/myapp/detail.htm?apkName=" + getPackageName());
        shareIntent.setType("text/plain");
        // Wrapping in a chooser shows the app picker every time instead of a saved default.
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    /**
     * Puts msg on the system clipboard as plain text with the label "Label"; any failure is caught
     * and printed, and the caller's success toast is shown regardless.
     */
    public void setCopyText(Context context, String msg) {
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", msg);
            cm.setPrimaryClip(mClipData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
