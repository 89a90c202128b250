package com.zenmeza.yclazyread.Util;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmeza.yclazyread.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * Input dialogs. The result is handed on when the user confirms.
 */
public class EditDialogUtil {
    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    private EditDialogUtil() {
    }

    /**
     * @param detail shown under the title; null for none
     */
    public void edit(Context context, int inputType, String title, String detail, String hint, String value, final EditMethod method) {
        final Dialog dialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_edit);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        if (!TextUtils.isEmpty(detail)) {
            TextView msg = dialog.findViewById(R.id.tv_msg);
            msg.setText(detail);
            msg.setVisibility(View.VISIBLE);
        }
        final EditText editText = dialog.findViewById(R.id.id_edit);
        editText.setInputType(inputType);
        editText.setHint(hint);
        editText.setText(value);
        setButtons(dialog, new Runnable() {
            @Override
            public void run() {
                method.edit(editText.getText().toString());
            }
        });
    }

    /**
     * Asks for two numbers and hands them on, the smaller first. Text that is no number only shows an error.
     */
    public void editRandom(Context context, final EditRandomMethod method) {
        final Dialog dialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_edit);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText("随机时间");
        final EditText min = dialog.findViewById(R.id.id_edit);
        final EditText max = dialog.findViewById(R.id.id_edit2);
        max.setVisibility(View.VISIBLE);
        min.setInputType(InputType.TYPE_CLASS_NUMBER);
        max.setInputType(InputType.TYPE_CLASS_NUMBER);
        min.setHint("最短时间，单位毫秒");
        max.setHint("最长时间，单位毫秒");
        setButtons(dialog, new Runnable() {
            @Override
            public void run() {
                try {
                    int result1 = MathUtils.parseInt(min.getText().toString());
                    int result2 = MathUtils.parseInt(max.getText().toString());
                    method.edit(Math.min(result1, result2), Math.max(result1, result2));
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.err("数据转换错误！");
                }
            }
        });
    }

    private void setButtons(final Dialog dialog, final Runnable onSure) {
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onSure.run();
            }
        });
    }

    public interface EditMethod {
        void edit(String result);
    }

    public interface EditRandomMethod {
        void edit(int result1, int result2);
    }
}
