package com.zenmeza.yclazyread.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;
import com.zenmeza.yclazyread.AD.ADSDK;
import com.zenmeza.yclazyread.AS.ActionAsSDK;
import com.zenmeza.yclazyread.AS.ActionNormalSDK;
import com.zenmeza.yclazyread.AD.MyApp;
import com.zenmeza.yclazyread.Bean.InitFloatBean;
import com.zenmeza.yclazyread.Bean.SaveBean;
import com.zenmeza.yclazyread.Bean.SaveBeanSqlUtil;
import com.zenmeza.yclazyread.R;
import com.zenmeza.yclazyread.Util.ActivityUtil;
import com.zenmeza.yclazyread.Util.DataUtil;
import com.zenmeza.yclazyread.Util.DebugUtli;
import com.zenmeza.yclazyread.Util.FloatManager;
import com.zenmeza.yclazyread.Util.LayoutDialogUtil;
import com.zenmeza.yclazyread.Util.TimeUtils;
import com.zenmeza.yclazyread.View.MyPerssionView;
import com.zenmeza.yclazyread.wxapi.PhoneUtil;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnInputConfirmListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.SignEnum;
import com.youyi.yyviewsdklibrary.View.MyListView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Home screen: a side drawer with app actions, three permission status rows, and the list of saved
 * configurations.
 */
public class ReadMainActivityNew extends BaseActivity {

    private static final String TAG = "ReadMainActivityNew";
    @Bind(R.id.id_title_bar)
    TitleBarView mIdTitleBar;
    @Bind(R.id.id_zan)
    ImageView mIdZan;
    @Bind(R.id.id_per_as)
    MyPerssionView mIdPerAs;
    @Bind(R.id.id_per_float)
    MyPerssionView mIdPerFloat;
    @Bind(R.id.id_per_hou)
    MyPerssionView mIdPerHou;
    @Bind(R.id.id_listview)
    MyListView mIdListview;
    @Bind(R.id.id_logo)
    ImageView mIdLogo;
    @Bind(R.id.id_bt_quetion)
    LinearLayout mIdBtQuetion;
    @Bind(R.id.id_version)
    TextView mIdVersion;
    @Bind(R.id.id_bt_update)
    LinearLayout mIdBtUpdate;
    @Bind(R.id.id_server_text)
    TextView mIdServerText;
    @Bind(R.id.id_server)
    LinearLayout mIdServer;
    @Bind(R.id.id_server_line)
    View mIdServerLine;
    @Bind(R.id.id_private)
    LinearLayout mIdPrivate;
    @Bind(R.id.id_bt_exit)
    TextView mIdBtExit;
    @Bind(R.id.id_left)
    LinearLayout mIdLeft;
    @Bind(R.id.id_drawlayout)
    DrawerLayout mIdDrawlayout;
    /**
     * Shared by every click handler that opens another screen. Each handler builds a fresh Intent
     * before using it.
     */
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aread_new);
        ButterKnife.bind(this);

        mIdVersion.setText(getString(R.string.now_version) + PhoneUtil.getVersion());
        //标题点击
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                // The title bar's back button opens the side drawer instead of leaving the screen.
                mIdDrawlayout.openDrawer(Gravity.START);
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                ActivityUtil.skipActivity(ReadMainActivityNew.this, SettingActivity.class);
            }
        });

        //验签
        if (!DebugUtli.isDebugVersion(MyApp.getContext())) {
            if (!YYSDK.getInstance().isRightSign(SignEnum.alijia2021)) {
                //退出应用
                MyApp.getInstance().exit();
            }
        }
        initFirstData();
        setPerClick();
    }

    /**
     * Each permission row reacts only while it shows NO and then opens the matching system
     * settings page. onResume refreshes the rows when the user comes back.
     */
    private void setPerClick() {
        mIdPerAs.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType showType) {
                if (showType == MyPerssionView.ShowType.NO) {
                    ActionNormalSDK.getInstance().gotoAsSetting(MyApp.getContext());
                }
            }
        });

        mIdPerFloat.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType showType) {
                if (showType == MyPerssionView.ShowType.NO) {
                    ActionNormalSDK.getInstance().gotoFloatPermissionSetting(MyApp.getContext());
                }
            }
        });

        mIdPerHou.setOnItemClickListener(new MyPerssionView.onItemClickListener() {
            @Override
            public void onItemClick(MyPerssionView.ShowType showType) {
                if (showType == MyPerssionView.ShowType.NO) {
                    ActionNormalSDK.getInstance().gotoSelfSetting(MyApp.getContext());
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The support button is hidden while ADSDK.mIsGDT is set.
        if (ADSDK.mIsGDT) {
            mIdZan.setVisibility(View.GONE);
        } else {
            mIdZan.setVisibility(View.VISIBLE);
        }
        // Runs on every resume, not only in onCreate, so permission changes made in settings and
        // configs added or edited in other screens show up on return.
        showPer();
        showListView();
    }

    private void showListView() {
        List<SaveBean> list = SaveBeanSqlUtil.getInstance().searchAll();
        // A new adapter is built from the database on each call, so the list always reflects
        // stored rows rather than in-memory edits.
        mIdListview.setAdapter(new MyAdapter(list));
    }

    /**
     * Builds the row summary from direction and repeat count. For example, direction "up" with
     * repeat 50 gives "向上滑动50次". An unknown direction leaves only "滑动50次". A null direction makes
     * the string switch throw NullPointerException.
     */
    private String getDetail(SaveBean bean) {
        String action_direct = bean.getAction_direct();
        StringBuffer stringBuffer = new StringBuffer();
        switch (action_direct) {
            case "left":
                stringBuffer.append("向左");
                break;
            case "right":
                stringBuffer.append("向右");
                break;
            case "up":
                stringBuffer.append("向上");
                break;
            case "down":
                stringBuffer.append("向下");
                break;

        }
        stringBuffer.append("滑动");
        stringBuffer.append(bean.getAction_repeat() + "次");
        return stringBuffer.toString();
    }

    /**
     * 刷新权限状态显示
     */
    private void showPer() {
        if (ActionAsSDK.getInstance().checkAs(MyApp.getContext())) {
            mIdPerAs.showType(MyPerssionView.ShowType.YES);
        } else {
            mIdPerAs.showType(MyPerssionView.ShowType.NO);
        }

        if (YYPerUtils.hasOp()) {
            mIdPerFloat.showType(MyPerssionView.ShowType.YES);
        } else {
            mIdPerFloat.showType(MyPerssionView.ShowType.NO);
        }

        if (YYPerUtils.hasBgOp()) {
            mIdPerHou.showType(MyPerssionView.ShowType.YES);
        } else {
            mIdPerHou.showType(MyPerssionView.ShowType.NO);
        }
    }

    /**
     * Seeds four default configurations only while the first-run flag is set. The four rows differ
     * only in name, direction and the three numeric values.
     */
    private void initFirstData() {
        //首次启动时写入默认配置
        if (DataUtil.getFisrtData(MyApp.getContext())) {

            SaveBean s1 = new SaveBean(null
                    , TimeUtils.createID()
                    , "hand"
                    , "向上翻页"
                    , ""
                    , "up"
                    , 50
                    , 2000
                    , 300
                    , 0, 0, 0, 0, TimeUtils.getCurrentTime(), "");
            SaveBeanSqlUtil.getInstance().add(s1);

            SaveBean s2 = new SaveBean(null
                    , TimeUtils.createID()
                    , "hand"
                    , "向下翻页"
                    , ""
                    , "down"
                    , 50
                    , 2000
                    , 300
                    , 0, 0, 0, 0, TimeUtils.getCurrentTime(), "");
            SaveBeanSqlUtil.getInstance().add(s2);

            SaveBean s3 = new SaveBean(null
                    , TimeUtils.createID()
                    , "hand"
                    , "向左翻页"
                    , ""
                    , "left"
                    , 20
                    , 2000
                    , 500
                    , 0, 0, 0, 0, TimeUtils.getCurrentTime(), "");
            SaveBeanSqlUtil.getInstance().add(s3);

            SaveBean s4 = new SaveBean(null
                    , TimeUtils.createID()
                    , "hand"
                    , "向右翻页"
                    , ""
                    , "right"
                    , 30
                    , 2000
                    , 800
                    , 0, 0, 0, 0, TimeUtils.getCurrentTime(), "");
            SaveBeanSqlUtil.getInstance().add(s4);


            // The flag is cleared only after all four rows are added. If the process stops before
            // this line, seeding runs again on the next launch.
            DataUtil.setFisrtData(MyApp.getContext(), false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.id_zan, R.id.id_bt_quetion, R.id.id_bt_update, R.id.id_server, R.id.id_private, R.id.id_bt_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_zan:
                // The thank-you toast shows whatever result the ad reports.
                ADSDK.getInstance().showAD(ReadMainActivityNew.this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean right) {
                        ToastUtil.success("感谢支持！");
                    }
                });

                break;
            case R.id.id_bt_quetion:

                LayoutDialogUtil.showSureDialog(this, "问题反馈", "如果您在使用中遇到任何问题，可以通过发邮件到以下邮箱：\n" +
                        "feedback@mail.example\n" +
                        "反馈问题或提出好的建议", true, true, "取消", "现在发邮件", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isRight) {
                        // Only the confirm button sends mail; cancelling does nothing.
                        if (isRight) {
                            sendMail();
                        }
                    }
                }, false);

                break;
            case R.id.id_bt_update:
                Beta.checkUpgrade();

                break;

            case R.id.id_server:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《服务协议》");
                // Both agreement pages load from ADSDK.HOST with a fixed path, shown in
                // WebViewActivity under the given title.
                mIntent.putExtra("url", ADSDK.HOST + "/server.html");
                startActivity(mIntent);
                break;
            case R.id.id_private:
                mIntent = new Intent(this, WebViewActivity.class);
                mIntent.putExtra("title", "《隐私政策》");
                mIntent.putExtra("url", ADSDK.HOST + "/private.html");
                startActivity(mIntent);
                break;
            case R.id.id_bt_exit:
                LayoutDialogUtil.showSureDialog(this, "温馨提示", "您是否要退出APP?", true, true, "取消", "确定", new LayoutDialogUtil.OnResultClickListener() {
                    @Override
                    public void result(boolean isRight) {
                        if (isRight) {
                            MyApp.getInstance().exit();
                        }
                    }
                }, false);

                break;
        }
    }

    /*发送邮件的方法*/
    private void sendMail() {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            String s = getString(R.string.pbb) + PhoneUtil.getBrand() + "\n" + getString(R.string.pdn) + PhoneUtil.getModel() + "\n" +
                    "【手机版本】: Android" + PhoneUtil.getSystemVersion()
                    + "\n【用户信息】:" + PhoneUtil.getIMEI(MyApp.getContext()) + "\n" + getString(R.string.qsn);
            intent.setData(Uri.parse("mailto:feedback@mail.example"));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.bmd) + PhoneUtil.getVersion());
            intent.putExtra(Intent.EXTRA_TEXT, s);
            startActivity(intent);
        } catch (Exception e) {

            YYSDK.toast(YYSDK.YToastEnum.warn, getString(R.string.pnsp));

            e.printStackTrace();
        }
    }

    /**
     * List adapter with one extra trailing row. Positions 0 to size-1 are saved configs and
     * position size is the "add" button, so an empty list still shows the add row.
     */
    private class MyAdapter extends BaseAdapter {

        private List<SaveBean> mList;

        public MyAdapter(List<SaveBean> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            // Plus one for the trailing add row. mList must not be null.
            return mList.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new row is inflated on every call, so no state carries over between rows.
            View v = View.inflate(ReadMainActivityNew.this, R.layout.item_save, null);
            LinearLayout mViewMain = v.findViewById(R.id.view_main);
            TextView mIdName = v.findViewById(R.id.id_name);
            TextView mIdDetail = v.findViewById(R.id.id_detail);
            TextView mBtAdd = v.findViewById(R.id.bt_add);
            ImageView mBtPlay = v.findViewById(R.id.bt_play);
            ImageView mBtEdit = v.findViewById(R.id.bt_edit);
            // The last position is the add row. It hides the config layout and opens
            // AddSaveActivity.
            if (i == mList.size()) {
                mViewMain.setVisibility(View.GONE);
                mBtAdd.setVisibility(View.VISIBLE);
                mBtAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ActivityUtil.skipActivity(ReadMainActivityNew.this, AddSaveActivity.class);
                    }
                });
            } else {
                mViewMain.setVisibility(View.VISIBLE);
                mBtAdd.setVisibility(View.GONE);
                SaveBean saveBean = mList.get(i);
                mIdName.setText(saveBean.getSave_name());
                mIdDetail.setText(getDetail(saveBean));
                mBtPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without overlay permission the tap only requests it. The user must tap
                        // play again after granting.
                        if (!YYPerUtils.hasOp()){
                            YYPerUtils.openOp();
                            return;
                        }
                        //弹出悬浮窗
                        EventBus.getDefault().post(new InitFloatBean(InitFloatBean.FloatType.read));
                        FloatManager.show(InitFloatBean.FloatType.read);
                        // This is set after FloatManager.show returns, so code run synchronously
                        // inside show sees the previous value.
                        DataUtil.nowSaveBean = saveBean;
                    }
                });

                mBtEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The popup positions 0, 1 and 2 in onSelect map to these entries in this
                        // order.
                        final String[] strings = new String[]{"重新编辑", "修改名称", "删除配置"};
                        YYSDK.getInstance().showPopup(ReadMainActivityNew.this, strings, null, v, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String info) {
                                switch (position) {
                                    case 0:
                                        mIntent = new Intent(ReadMainActivityNew.this, AddSaveActivity.class);
                                        // Re-editing passes save_id so AddSaveActivity edits this
                                        // row instead of creating one.
                                        mIntent.putExtra("save_id", saveBean.getSave_id());
                                        startActivity(mIntent);
                                        break;
                                    case 1:
                                        YYSDK.getInstance().showEdit(ReadMainActivityNew.this, "修改名称", "请输入名称", saveBean.getSave_name(), new OnInputConfirmListener() {
                                            @Override
                                            public void onConfirm(String info) {
                                                // Empty input is ignored. Otherwise the renamed bean
                                                // is written back through add and only this row's
                                                // label is updated, without rebuilding the list.
                                                if (!TextUtils.isEmpty(info)) {
                                                    saveBean.setSave_name(info);
                                                    SaveBeanSqlUtil.getInstance().add(saveBean);
                                                    mIdName.setText(info);
                                                }
                                            }
                                        });
                                        break;
                                    case 2:
                                        LayoutDialogUtil.showSureDialog(ReadMainActivityNew.this, "温馨提示", "删除后无法恢复，您确认要删除改配置么？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                                            @Override
                                            public void result(boolean isRight) {
                                                if (isRight){
                                                    SaveBeanSqlUtil.getInstance().delByID(saveBean.getSave_id());
                                                    // Rebuilds the adapter from the database so the
                                                    // deleted row and the positions after it are
                                                    // refreshed.
                                                    showListView();
                                                }
                                            }
                                        }, false);
                                        break;
                                }
                            }
                        });
                    }
                });
            }

            return v;
        }
    }
}
