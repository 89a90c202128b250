/*
 * Creates or edits one saved page-turning record: swipe direction, stay time (fixed, or a random
 * range kept in mOther), repeat count, swipe time, custom swipe coordinates, and a list of timed
 * start/stop entries. onCreate loads the record named by the "save_id" extra, or falls back to
 * defaults, and copies the values into the views. A single onClick opens the dialogs that change
 * these fields. saveData writes them back through SaveBeanSqlUtil and closes the screen. Custom
 * coordinates move to and from SetSwipActivity through static fields in DataUtil, and TimeAdapter
 * edits the same list object that gets saved.
 */
package com.zenmeza.yclazyread.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.yclazyread.AD.ADSDK;
import com.zenmeza.yclazyread.AD.MyApp;
import com.zenmeza.yclazyread.Bean.SaveBean;
import com.zenmeza.yclazyread.Bean.SaveBeanSqlUtil;
import com.zenmeza.yclazyread.Bean.TimeBean;
import com.zenmeza.yclazyread.R;
import com.zenmeza.yclazyread.Util.DataUtil;
import com.zenmeza.yclazyread.Util.EditDialogUtil;
import com.zenmeza.yclazyread.Util.LayoutDialogUtil;
import com.zenmeza.yclazyread.Util.LogUtil;
import com.zenmeza.yclazyread.Util.MathUtils;
import com.zenmeza.yclazyread.Util.RandomUtil;
import com.zenmeza.yclazyread.Util.TimeUtils;
import com.zenmeza.yclazyread.View.TextConfigNumberPicker;
import com.zenmeza.yclazyread.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyButtomView;
import com.youyi.yyviewsdklibrary.View.MyEditView;
import com.youyi.yyviewsdklibrary.View.MyListView;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Every clickable view in the form registers this activity as its listener, so one onClick method
 * dispatches on the view id.
 */
public class AddSaveActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "AddSaveActivity";
    /**
     * 标题栏
     */
    private TitleBarView mIdTitleBar;
    /**
     * 备注名称
     */
    private MyEditView mEditName;
    /**
     * 左
     * 右
     * 上
     * 下
     */
    private RadioButton mDirectLeft, mDirectRight, mDirectUp, mDirectDown;
    /**
     * 停留时长-显示
     */
    private TextView mIdStopTime;
    /**
     * 停留时长-编辑
     */
    private LinearLayout mIdStopTimeEdit;
    /**
     * 重复次数-显示
     */
    private TextView mIdRepeat;
    /**
     * 重复次数-编辑
     */
    private LinearLayout mIdRepeatEdit;
    /**
     * 滑动时长-显示
     */
    private TextView mIdSwipTime;
    /**
     * 滑动时长-编辑
     */
    private LinearLayout mIdSwipTimeEdit;
    /**
     * 定时开始/停止时间
     */
    private List<TimeBean> mTimeList;
    /**
     * 添加时间按钮
     */
    private LinearLayout mBtAddTime;
    /**
     * 时间列表
     */

    private MyListView mIdTimeListview;

    /**
     * Holds one of "left", "right", "up", "down" or "set". saveData derives it again from the
     * radio buttons before storing.
     */
    private String mAction_direct;
    /**
     * The two durations are shown in milliseconds, and the repeat count is shown as a number of
     * times. For a new record they default to 2000, 10 and 300.
     */
    private int mStop_duration, mAction_repeat, mSwip_duration;
    /**
     * An empty value means the fixed mStop_duration applies. Otherwise it holds "min#max". For
     * example, "500#1500" is shown as "500～1500毫秒".
     */
    private String mOther;
    /**
     * Stays null for a new record. When it is non-null, saveData updates this bean instead of
     * building a new one.
     */
    private SaveBean mSaveBean;
    /**
     * Read from the launching intent and passed on to SetSwipActivity. When it is empty or absent,
     * a new record is being created.
     */
    private String mSave_id;
    /**
     * 自定义滑动
     */
    private RadioButton mDirectSet;
    /**
     * Shows the custom swipe coordinates. It is visible only while the custom direction is the
     * current choice.
     */
    private TextView mTvSetDiection;
    /**
     * Start point (mX0, mY0) and end point (mX1, mY1) of the custom swipe. All four at zero means
     * no custom swipe has been set, and the custom-direction click then seeds default values.
     */
    private int mX0, mY0, mX1, mY1;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_action);
        initView();
        setTitle();
        // initView must run first, because every branch below writes to the views it looks up.
        mSave_id = getIntent().getStringExtra("save_id");
        if (!TextUtils.isEmpty(mSave_id)) {
            // The stored record is used without a null check, so a non-empty id must match an
            // existing record.
            mSaveBean = SaveBeanSqlUtil.getInstance().searchByID(mSave_id);

            mAction_direct = mSaveBean.getAction_direct();
            mStop_duration = mSaveBean.getStop_duration();
            mAction_repeat = mSaveBean.getAction_repeat();
            mSwip_duration = mSaveBean.getSwip_duration();
            mEditName.setText(mSaveBean.getSave_name());
            mTimeList = mSaveBean.getTime_list();
            mX0 = mSaveBean.getX0();
            mY0 = mSaveBean.getY0();
            mX1 = mSaveBean.getX1();
            mY1 = mSaveBean.getY1();
            // DataUtil's fields are static and outlive this screen. This copy makes them hold this
            // record's coordinates rather than values left over from an earlier edit.
            DataUtil.mX0 = mX0;
            DataUtil.mY0 = mY0;
            DataUtil.mX1 = mX1;
            DataUtil.mY1 = mY1;

            mOther = mSaveBean.getOther();
        } else {
            // New record: swipe left, stay 2000 ms, repeat 10 times, swipe 300 ms, with no random
            // stay range. The coordinates keep their zero defaults.
            mAction_direct = "left";
            mStop_duration = 2000;
            mAction_repeat = 10;
            mSwip_duration = 300;

            mOther = "";
        }
        LogUtil.d(TAG, "随机时间：" + mOther);
        // A new record leaves the field unset, and a loaded record may return null. An empty list
        // keeps the add button and the adapter working.
        if (mTimeList == null) {
            mTimeList = new ArrayList<>();
        }
        // Sets the radio button that matches the stored direction. A value outside the five cases
        // checks no button.
        switch (mAction_direct) {
            case "left":
                mTvSetDiection.setVisibility(View.GONE);
                mDirectLeft.setChecked(true);
                break;
            case "right":
                mTvSetDiection.setVisibility(View.GONE);
                mDirectRight.setChecked(true);
                break;
            case "up":
                mTvSetDiection.setVisibility(View.GONE);
                mDirectUp.setChecked(true);
                break;
            case "down":
                mTvSetDiection.setVisibility(View.GONE);
                mDirectDown.setChecked(true);
                break;

            case "set":
                mTvSetDiection.setVisibility(View.VISIBLE);
                mDirectSet.setChecked(true);
                break;
        }
        // The label text is filled in even while the label is hidden, so it already reads
        // correctly if the user switches to the custom direction. Example:
        // "从(540,384)滑动到(540,1536)".
        mTvSetDiection.setText("从(" + mX0 + "," + mY0 + ")滑动到(" + mX1 + "," + mY1 + ")");
        // The random range takes priority over the fixed value in the display. For example, mOther
        // "800#2000" shows "800～2000毫秒".
        if (!TextUtils.isEmpty(mOther)) {
            String[] otherString = mOther.split("#");
            mIdStopTime.setText(otherString[0] + "～" + otherString[1] + "毫秒");
        } else {
            mIdStopTime.setText(mStop_duration + "毫秒");
        }
        mIdRepeat.setText(mAction_repeat + "次");
        mIdSwipTime.setText(mSwip_duration + "毫秒");

        showTimeListView();
    }

    /**
     * The back button closes the screen without saving. The menu button runs the full save path.
     */
    private void setTitle() {
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                saveData();
            }
        });
    }

    /**
     * Saves the record. It refuses an empty name, reads the direction from the radio buttons,
     * updates or inserts the record, and then finishes, sometimes after an ad.
     */
    private void saveData() {
        String name = mEditName.getText();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.warning("请先输入名称");
            return;
        }
        // The stored direction comes from the button states, not from mAction_direct. Each check
        // overwrites the one before, so if several were checked, the last checked one in this
        // order wins.
        if (mDirectLeft.isChecked()) {
            mAction_direct = "left";
        }
        if (mDirectRight.isChecked()) {
            mAction_direct = "right";
        }
        if (mDirectUp.isChecked()) {
            mAction_direct = "up";
        }
        if (mDirectDown.isChecked()) {
            mAction_direct = "down";
        }

        if (mDirectSet.isChecked()) {
            mAction_direct = "set";
        }

        // Editing: every field is copied onto the loaded bean, and that bean, which keeps its own
        // id, is handed to the same add call used for inserts.
        if (mSaveBean != null) {
            mSaveBean.setSave_name(name);
            mSaveBean.setAction_direct(mAction_direct);
            mSaveBean.setStop_duration(mStop_duration);
            mSaveBean.setSwip_duration(mSwip_duration);
            mSaveBean.setAction_repeat(mAction_repeat);
            mSaveBean.setTime_list(mTimeList);
            mSaveBean.setOther(mOther);

            mSaveBean.setX0(mX0);
            mSaveBean.setY0(mY0);
            mSaveBean.setX1(mX1);
            mSaveBean.setY1(mY1);
            SaveBeanSqlUtil.getInstance().add(mSaveBean);
        } else {
            // The arguments are positional. The repeat count and the two durations are all ints,
            // so reordering them would swap values silently instead of failing to compile. A new
            // id and the current time are generated here.
            SaveBeanSqlUtil.getInstance().add(new SaveBean(null,
                    TimeUtils.createID(), "hand", name, "", mAction_direct, mAction_repeat, mStop_duration, mSwip_duration, mX0, mY0, mX1, mY1,
                    TimeUtils.getCurrentTime(), mOther, mTimeList));
        }

        ToastUtil.success("保存成功");
        // The ad path runs only when ADSDK.mIsGDT is false and the user is not VIP, and then only
        // when RandomUtil returns 2 for the bounds 1 and 4. Every branch ends in finish(); on the
        // ad path it happens in the callback, whatever isFinsh is.
        if (!ADSDK.mIsGDT && !YYPaySDK.getVip(MyApp.getContext())) {
            if (RandomUtil.getRandomNum(1, 4) == 2) {
                ADSDK.getInstance().showAD(this, false, new ADSDK.OnADFinishListener() {
                    @Override
                    public void result(boolean isFinsh) {
                        finish();
                    }
                });
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mDirectSet.isChecked()) {
            // While the custom direction is checked, the coordinates are read back from the static
            // fields in DataUtil every time this screen resumes. These are the same fields seeded
            // from the edited record in onCreate, or just before SetSwipActivity is started.
            mX0 = DataUtil.mX0;
            mY0 = DataUtil.mY0;
            mX1 = DataUtil.mX1;
            mY1 = DataUtil.mY1;
            mTvSetDiection.setText("从(" + mX0 + "," + mY0 + ")滑动到(" + mX1 + "," + mY1 + ")");
        }
    }

    /**
     * Looks up the views and wires their click listeners. Direction, time and add buttons all
     * route to onClick.
     */
    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mEditName = findViewById(R.id.edit_name);
        mDirectLeft = findViewById(R.id.direct_left);
        mDirectRight = findViewById(R.id.direct_right);
        mDirectUp = findViewById(R.id.direct_up);
        mDirectDown = findViewById(R.id.direct_down);
        mIdStopTime = findViewById(R.id.id_stop_time);
        mIdStopTimeEdit = findViewById(R.id.id_stop_time_edit);
        mIdRepeat = findViewById(R.id.id_repeat);
        mIdRepeatEdit = findViewById(R.id.id_repeat_edit);
        mIdSwipTime = findViewById(R.id.id_swip_time);
        mIdSwipTimeEdit = findViewById(R.id.id_swip_time_edit);
        mBtAddTime = findViewById(R.id.bt_add_time);
        mIdTimeListview = findViewById(R.id.id_time_listview);

        mIdStopTimeEdit.setOnClickListener(this);
        mIdRepeatEdit.setOnClickListener(this);
        mIdSwipTimeEdit.setOnClickListener(this);
        mBtAddTime.setOnClickListener(this);

        // The custom-direction button and its label are looked up after the other views. They only
        // need to exist before onCreate's direction switch runs.
        mDirectSet = findViewById(R.id.direct_set);
        mTvSetDiection = findViewById(R.id.tv_set_diection);

        mDirectSet.setOnClickListener(this);
        mDirectLeft.setOnClickListener(this);
        mDirectRight.setOnClickListener(this);
        mDirectUp.setOnClickListener(this);
        mDirectDown.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //翻页方向
            case R.id.direct_left:
                // Each of the four fixed directions hides the coordinates label and records the
                // direction right away, before any save.
                mTvSetDiection.setVisibility(View.GONE);
                mAction_direct = "left";
                break;
            case R.id.direct_right:
                mTvSetDiection.setVisibility(View.GONE);
                mAction_direct = "right";
                break;
            case R.id.direct_up:
                mTvSetDiection.setVisibility(View.GONE);
                mAction_direct = "up";
                break;
            case R.id.direct_down:
                mTvSetDiection.setVisibility(View.GONE);
                mAction_direct = "down";
                break;
            //自定义
            case R.id.direct_set:

                // Non-VIP users cannot keep the custom direction. The radio group is put back on
                // the direction last picked, held in mAction_direct, and the custom button is
                // unchecked. Any value other than the four directions maps to -1, which checks
                // none of them.
                if (!YYPaySDK.getVip(MyApp.getContext())) {//普通会员
                    // The starting value 2 is always replaced inside the switch below.
                    int ch = 2;
                    switch (mAction_direct) {
                        case "left":
                            ch = 0;
                            break;
                        case "right":
                            ch = 1;
                            break;
                        case "up":
                            ch = 2;
                            break;
                        case "down":
                            ch = 3;
                            break;
                        default:
                            ch = -1;
                            break;
                    }
                    switch (ch) {
                        case 0:
                            mDirectLeft.setChecked(true);
                            break;
                        case 1:
                            mDirectRight.setChecked(true);
                            break;
                        case 2:
                            mDirectUp.setChecked(true);
                            break;
                        case 3:
                            mDirectDown.setChecked(true);
                            break;
                    }
                    // One of the four directions is checked first, and then the custom button is
                    // unchecked, so the form never shows the custom direction for a non-VIP user.
                    mDirectSet.setChecked(false);
                    YYPaySDK.checkVIP(AddSaveActivity.this, "此功能需要会员才可以支持哦！");

                } else {//VIP
                    // VIP: the custom direction is recorded and its label shown, and then the
                    // coordinate editor opens.
                    mAction_direct = "set";

                    mTvSetDiection.setVisibility(View.VISIBLE);
                    // Unset coordinates are seeded in DataUtil as a vertical centre-line swipe
                    // from one fifth to four fifths of the height. With width 1080 and height
                    // 1920, that is (540,384) to (540,1536). Integer division applies first, so
                    // height/5*4 is (height/5)*4.
                    if (mX0 == 0 && mY0 == 0 && mX1 == 0 && mY1 == 0) {
                        DataUtil.mX0 = MyApp.mWidth / 2;
                        DataUtil.mX1 = MyApp.mWidth / 2;
                        DataUtil.mY0 = MyApp.mHeight / 5;
                        DataUtil.mY1 = MyApp.mHeight / 5 * 4;
                    }

                    // The fields mX0..mY1 are not set here. onResume copies them from DataUtil
                    // when this screen comes back into view.
                    mIntent = new Intent(this, SetSwipActivity.class);
                    mIntent.putExtra("save_id", mSave_id);
                    startActivity(mIntent);
                }
                break;
            //停留时长
            case R.id.id_stop_time_edit:
                // The popup offers two modes: position 0 is a fixed stay time and position 1 is a
                // random range.
                String[] mData = new String[]{"固定时间", "随机时间"};
                YYSDK.getInstance().showPopup(this, mData, null, v, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String item) {
                        switch (position) {
                            case 0:
                                EditDialogUtil.getInstance().edit(AddSaveActivity.this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, "停留时间", null, "请输入停留时间，单位毫秒", mStop_duration + "", new EditDialogUtil.EditMethod() {
                                    @Override
                                    public void edit(String result) {
                                        try {
                                            // A fixed value clears mOther, so the random range no
                                            // longer applies. If parsing throws, the old value and
                                            // text stay and an error toast is shown.
                                            mStop_duration = MathUtils.parseInt(result);
                                            mOther = "";
                                            mIdStopTime.setText(mStop_duration + "毫秒");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            ToastUtil.err("数据转换错误！");
                                        }
                                    }
                                });
                                break;

                            case 1:
                                // The random range requires VIP. Non-VIP users get the membership
                                // prompt, and the current setting is kept.
                                if (YYPaySDK.getVip(MyApp.getContext())) {
                                    EditDialogUtil.getInstance().editRandom(AddSaveActivity.this, new EditDialogUtil.EditRandomMethod() {
                                        @Override
                                        public void edit(int result1, int result2) {
                                            // Both bounds are stored in the order the dialog
                                            // returns them, with no sorting. For example, 500 and
                                            // 1500 become "500#1500".
                                            mOther = result1 + "#" + result2;
                                            if (!TextUtils.isEmpty(mOther)) {
                                                String[] otherString = mOther.split("#");
                                                mIdStopTime.setText(otherString[0] + "～" + otherString[1] + "毫秒");
                                            } else {
                                                mIdStopTime.setText(mStop_duration + "毫秒");
                                            }
                                        }
                                    });
                                } else {
                                    YYPaySDK.checkVIP(AddSaveActivity.this, "此功能需要会员才可以支持哦！");
                                }
                                break;
                        }
                    }
                });
                break;
            //翻页次数
            case R.id.id_repeat_edit:
                // The repeat count is edited like the fixed stay time. A failed parse keeps the
                // previous count.
                EditDialogUtil.getInstance().edit(this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, "翻页次数", null, "请输入翻页次数，单位次", mAction_repeat + "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        try {
                            mAction_repeat = MathUtils.parseInt(result);
                            mIdRepeat.setText(mAction_repeat + "次");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.err("数据转换错误！");
                        }
                    }
                });
                break;
            //滑动时间
            case R.id.id_swip_time_edit:
                // The swipe time follows the same rules: a parse failure leaves mSwip_duration and
                // its text as they were.
                EditDialogUtil.getInstance().edit(this, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, "滑动时间", null, "请输入滑动时间，单位毫秒", mSwip_duration + "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        try {
                            mSwip_duration = MathUtils.parseInt(result);
                            mIdSwipTime.setText(mSwip_duration + "毫秒");
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.err("数据转换错误！");
                        }
                    }
                });
                break;
            //添加时间列表按钮
            case R.id.bt_add_time:
                // The dialog opens with TimeUtils' current-hour value, all seven days ("0123456")
                // and the start option selected. A confirmed entry is added as enabled, and the
                // list is redrawn.
                addTime(this, TimeUtils.getCurrentHour(), "0123456", false, new OnTimerBeanListener() {
                    @Override
                    public void result(boolean isSure, String time, String week, boolean isStop) {
                        if (isSure) {
                            mTimeList.add(new TimeBean(time, week, true, isStop));
                            showTimeListView();
                        }
                    }
                });
                break;
        }
    }

    /**
     * Each call builds a new adapter over the same mTimeList object, so rows always reflect that
     * list's current contents.
     */
    private void showTimeListView() {
        mIdTimeListview.setAdapter(new TimeAdapter(mTimeList));
    }

    /**
     * 添加时间
     *
     * @param context
     * @param time    时:分:秒
     * @param week    0-6
     */
    public void addTime(Context context, String time, String week, boolean isStop, OnTimerBeanListener listener) {
        // Builds a bottom dialog whose pickers and day boxes are preset from the arguments. Cancel
        // reports isSure false, and confirm reports the chosen time, days and start/stop choice.
        Dialog dialog = LayoutDialogUtil.createBottomDailog(context, R.layout.dialog_change_tasktime_layout);
        //时
        final TextConfigNumberPicker mNumberPickerHour = dialog.findViewById(R.id.id_picker_hour);
        //分
        final TextConfigNumberPicker mNumberPickerMin = dialog.findViewById(R.id.id_picker_min);
        //秒
        final TextConfigNumberPicker mNumberPickerSecond = dialog.findViewById(R.id.id_picker_second);

        CheckBox mBt0 = dialog.findViewById(R.id.id_bt0);
        CheckBox mBt1 = dialog.findViewById(R.id.id_bt1);
        CheckBox mBt2 = dialog.findViewById(R.id.id_bt2);
        CheckBox mBt3 = dialog.findViewById(R.id.id_bt3);
        CheckBox mBt4 = dialog.findViewById(R.id.id_bt4);
        CheckBox mBt5 = dialog.findViewById(R.id.id_bt5);
        CheckBox mBt6 = dialog.findViewById(R.id.id_bt6);
        RadioButton bt_start = dialog.findViewById(R.id.bt_start);
        RadioButton bt_stop = dialog.findViewById(R.id.bt_stop);
        if (isStop) {
            bt_stop.setChecked(true);
        } else {
            bt_start.setChecked(true);
        }


        // The time string must have at least three colon-separated parts. For example, "08:30:00"
        // sets the pickers to "08", "30" and "00".
        String[] timeArry = time.split(":");
        mNumberPickerHour.showValue(timeArry[0]);
        mNumberPickerMin.showValue(timeArry[1]);
        mNumberPickerSecond.showValue(timeArry[2]);
        // A day box is checked exactly when its digit appears anywhere in week. For example, "135"
        // checks boxes 1, 3 and 5 and clears the rest.
        if (week.contains("0")) {
            mBt0.setChecked(true);
        } else {
            mBt0.setChecked(false);
        }
        if (week.contains("1")) {
            mBt1.setChecked(true);
        } else {
            mBt1.setChecked(false);
        }
        if (week.contains("2")) {
            mBt2.setChecked(true);
        } else {
            mBt2.setChecked(false);
        }
        if (week.contains("3")) {
            mBt3.setChecked(true);
        } else {
            mBt3.setChecked(false);
        }
        if (week.contains("4")) {
            mBt4.setChecked(true);
        } else {
            mBt4.setChecked(false);
        }
        if (week.contains("5")) {
            mBt5.setChecked(true);
        } else {
            mBt5.setChecked(false);
        }
        if (week.contains("6")) {
            mBt6.setChecked(true);
        } else {
            mBt6.setChecked(false);
        }

        MyButtomView mMyButtomView = dialog.findViewById(R.id.id_my_buttomview);
        mMyButtomView.setOnItemClickListener(new MyButtomView.onItemClickListener() {
            @Override
            public void onCancelClick(View v) {
                // Cancel still calls the listener, with null time and week. Both callers in this
                // class act only when isSure is true.
                dialog.dismiss();
                if (listener != null) {
                    listener.result(false, null, null, bt_stop.isChecked());
                }
            }

            @Override
            public void onSureClick(View v) {
                dialog.dismiss();
                // The time is rebuilt by joining the three picker values with ':', so its format
                // depends on what getNowValue returns.
                String time = mNumberPickerHour.getNowValue() + ":" + mNumberPickerMin.getNowValue() + ":" + mNumberPickerSecond.getNowValue();
                // Digits are appended in box order, so boxes 4 and 0 give "04". With no box
                // checked, week is empty but is still reported as confirmed.
                StringBuffer mStringBuffer = new StringBuffer();
                if (mBt0.isChecked()) {
                    mStringBuffer.append("0");
                }
                if (mBt1.isChecked()) {
                    mStringBuffer.append("1");
                }
                if (mBt2.isChecked()) {
                    mStringBuffer.append("2");
                }
                if (mBt3.isChecked()) {
                    mStringBuffer.append("3");
                }
                if (mBt4.isChecked()) {
                    mStringBuffer.append("4");
                }
                if (mBt5.isChecked()) {
                    mStringBuffer.append("5");
                }
                if (mBt6.isChecked()) {
                    mStringBuffer.append("6");
                }
                String week = mStringBuffer.toString().trim();
                if (listener != null) {
                    listener.result(true, time, week, bt_stop.isChecked());
                }
            }
        });
    }

    /**
     * Renders the timed entries. It holds the activity's list object itself, so toggles, edits and
     * deletes made here change what saveData stores. getItem and getItemId are not used for
     * lookups: rows read mList directly.
     */
    private class TimeAdapter extends BaseAdapter {
        private List<TimeBean> mList;

        public TimeAdapter(List<TimeBean> list) {
            this.mList = list;
        }

        public List<TimeBean> getList() {
            return mList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call. Its listeners capture this position and this
            // bean.
            View mView = View.inflate(AddSaveActivity.this, R.layout.item_time, null);
            ImageView mImg = mView.findViewById(R.id.id_img);
            TextView name = mView.findViewById(R.id.id_name);
            TextView detail = mView.findViewById(R.id.id_detail);
            SwitchCompat mSwitchCompat = mView.findViewById(R.id.id_switch);
            ImageView del = mView.findViewById(R.id.id_del);
            TimeBean bean = mList.get(position);
            if (bean.isStop()) {
                name.setText("在" + bean.getTime() + "停止翻页");
                Glide.with(AddSaveActivity.this).load(R.drawable.time_stop).into(mImg);
            } else {
                name.setText("在" + bean.getTime() + "开始翻页");
                Glide.with(AddSaveActivity.this).load(R.drawable.time_start).into(mImg);
            }
            // Maps day digits to Chinese weekday names, with 0 as 一 through 6 as 日. For example,
            // "0123456" becomes "一二三四五六日". The replacement characters contain no digits, so later
            // replacements cannot alter earlier ones.
            String showWeek = bean.getWeek();
            showWeek = showWeek.replaceAll("0", "一").replaceAll("1", "二").replaceAll("2", "三").replaceAll("3", "四")
                    .replaceAll("4", "五").replaceAll("5", "六").replaceAll("6", "日");
            detail.setText("重复：" + showWeek);
            mSwitchCompat.setChecked(bean.isEnable());
            mSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The enabled flag is written onto the bean in the shared list, so the switch
                    // state is saved with the record.
                    bean.setEnable(isChecked);
                    mList.set(position, bean);
                }
            });
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes the entry by the position captured when the row was bound.
                    // notifyDataSetChanged then rebinds every row, so each row captures its new
                    // position.
                    mList.remove(position);
                    notifyDataSetChanged();
                    ToastUtil.success("删除成功！");
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reopens the time dialog with this entry's values. On confirm, the bean is
                    // changed in place and only this row's text and icon are refreshed, without
                    // rebinding the list.
                    addTime(AddSaveActivity.this, bean.getTime(), bean.getWeek(), bean.isStop(), new OnTimerBeanListener() {
                        @Override
                        public void result(boolean isSure, String time, String week, boolean isStop) {
                            if (isSure) {
                                bean.setTime(time);
                                bean.setWeek(week);
                                bean.setStop(isStop);
                                if (bean.isStop()) {
                                    name.setText("在" + bean.getTime() + "停止翻页");
                                    Glide.with(AddSaveActivity.this).load(R.drawable.time_stop).into(mImg);
                                } else {
                                    name.setText("在" + bean.getTime() + "开始翻页");
                                    Glide.with(AddSaveActivity.this).load(R.drawable.time_start).into(mImg);
                                }
                                String showWeek = bean.getWeek();
                                showWeek = showWeek.replaceAll("0", "一").replaceAll("1", "二").replaceAll("2", "三").replaceAll("3", "四")
                                        .replaceAll("4", "五").replaceAll("5", "六").replaceAll("6", "日");
                                detail.setText("重复：" + showWeek);
                                mList.set(position, bean);
                            }
                        }
                    });
                }
            });
            return mView;
        }
    }

    /**
     * Callback from addTime. When isSure is false, time and week are null and isStop reflects the
     * stop button's state when the dialog was cancelled.
     */
    public interface OnTimerBeanListener {
        void result(boolean isSure, String time, String week, boolean isStop);
    }
}
