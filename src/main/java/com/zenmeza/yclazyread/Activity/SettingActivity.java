package com.zenmeza.yclazyread.Activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.zenmeza.yclazyread.R;
import com.zenmeza.yclazyread.Util.DataUtil;
import com.zenmeza.yclazyread.Util.EditDialogUtil;
import com.zenmeza.yclazyread.Util.MathUtils;
import com.youyi.yypermissionlibrary.SDK.YYPerUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;

/**
 * The floating ball's size (pixels) and transparency (0 to 1000, 1000 opaque).
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private MyNameDetailView mIdSize;
    private MyNameDetailView mIdAlpha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initTitleBar(null);
        mIdSize = findViewById(R.id.id_size);
        mIdAlpha = findViewById(R.id.id_alpha);
        mIdSize.setOnClickListener(this);
        mIdAlpha.setOnClickListener(this);
        showSetting();
    }

    @Override
    public void onClick(View v) {
        final boolean isSize = v.getId() == R.id.id_size;
        int value = isSize ? DataUtil.getSize(this) : DataUtil.getAlpha(this);
        EditDialogUtil.getInstance().edit(this, InputType.TYPE_CLASS_NUMBER, isSize ? "悬浮球大小" : "悬浮球透明度",
                isSize ? null : "0为全透明，1000为不透明", isSize ? "请输入悬浮球大小，单位像素" : "请输入0～1000", value + "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        try {
                            if (isSize) {
                                DataUtil.setSize(SettingActivity.this, MathUtils.parseInt(result));
                            } else {
                                DataUtil.setAlpha(SettingActivity.this, MathUtils.parseInt(result));
                            }
                            showSetting();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.err("数据转换错误！");
                        }
                    }
                });
    }

    /**
     * Shows the stored values; a ball on the screen is drawn again with them while the app may draw over others.
     */
    private void showSetting() {
        mIdSize.setDetail(DataUtil.getSize(this) + "");
        mIdAlpha.setDetail(DataUtil.getAlpha(this) + "");
        if (DataUtil.getShowBall(this) && YYPerUtils.hasOp()) {
            DataUtil.setShowBall(this, true);
        }
    }
}
