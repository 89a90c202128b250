package com.zenmeza.yclazyread.Activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.zenmeza.yclazyread.R;
import com.zenmeza.yclazyread.Util.DataUtil;
import com.zenmeza.yclazyread.Util.EditDialogUtil;
import com.zenmeza.yclazyread.Util.MathUtils;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.MyNameDetailView;

/**
 * The floating ball's size (pixels) and transparency (0 to 1000, 1000 opaque).
 */
public class SettingActivity extends BaseActivity {
    private MyNameDetailView mIdSize;
    private MyNameDetailView mIdAlpha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initTitleBar(null);
        mIdSize = findViewById(R.id.id_size);
        mIdAlpha = findViewById(R.id.id_alpha);
        mIdSize.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                EditDialogUtil.getInstance().edit(SettingActivity.this, InputType.TYPE_CLASS_NUMBER, "悬浮球大小", null, "请输入悬浮球大小，单位像素", DataUtil.getSize(SettingActivity.this) + "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        try {
                            DataUtil.setSize(SettingActivity.this, MathUtils.parseInt(result));
                            showSetting();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.err("数据转换错误！");
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean isChecked) {
            }
        });
        mIdAlpha.setOnItemClickListener(new MyNameDetailView.onItemClickListener() {
            @Override
            public void onItemClick(View view) {
                EditDialogUtil.getInstance().edit(SettingActivity.this, InputType.TYPE_CLASS_NUMBER, "悬浮球透明度", "0为全透明，1000为不透明", "请输入0～1000", DataUtil.getAlpha(SettingActivity.this) + "", new EditDialogUtil.EditMethod() {
                    @Override
                    public void edit(String result) {
                        try {
                            DataUtil.setAlpha(SettingActivity.this, MathUtils.parseInt(result));
                            showSetting();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.err("数据转换错误！");
                        }
                    }
                });
            }

            @Override
            public void onChecked(boolean isChecked) {
            }
        });
        showSetting();
    }

    /**
     * Shows the stored values; a ball on the screen is drawn again with them.
     */
    private void showSetting() {
        mIdSize.setDetail(DataUtil.getSize(this) + "");
        mIdAlpha.setDetail(DataUtil.getAlpha(this) + "");
        if (DataUtil.getShowBall(this)) {
            DataUtil.setShowBall(this, true);
        }
    }
}
