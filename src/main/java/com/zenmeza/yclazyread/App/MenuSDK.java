/*
 * Opens the central menu for saved SaveBean configurations. With none, it shows a warning and
 * opens AddSaveActivity. With exactly one, it runs that configuration at once through
 * MyApp.doAction. With more, it hides the "locationMove" float view and shows a system dialog with
 * home, settings and close buttons and a grid of configurations ending in an add cell. Every
 * button and cell dismisses mDialog before acting, and the dismiss listener shows the float view
 * again.
 */
package com.zenmeza.yclazyread.App;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.yyfloatviewlibrary.YYFloatViewSDK;
import com.zenmeza.yclazyread.AD.MyApp;
import com.zenmeza.yclazyread.Activity.AddSaveActivity;
import com.zenmeza.yclazyread.Activity.MainActivityNew;
import com.zenmeza.yclazyread.Activity.SettingActivity;
import com.zenmeza.yclazyread.Bean.SaveBean;
import com.zenmeza.yclazyread.Bean.SaveBeanSqlUtil;
import com.zenmeza.yclazyread.R;
import com.zenmeza.yclazyread.Util.LayoutDialogUtil;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.List;

public class MenuSDK {
    /**
     * Holds the latest menu dialog; each multi-config call replaces it, and the adapter's click
     * handlers dismiss it.
     */
    private Dialog mDialog;

    private CenterAdapter mCenterAdapter;

    private static final MenuSDK ourInstance = new MenuSDK();

    public static MenuSDK getInstance() {
        return ourInstance;
    }

    private MenuSDK() {
    }
    public void showMenu_Center(Context context){
        // Read once per call; the adapter keeps this list as read here.
        List<SaveBean> list = SaveBeanSqlUtil.getInstance().searchAll();
        if (list.size() == 0) {
            ToastUtil.warning("请先添加配置");
            Intent home = new Intent(MyApp.getContext(), AddSaveActivity.class);
            // NEW_TASK is needed because the activity is started from the application context.
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MyApp.getContext().startActivity(home);
            return;
        }
        if(list.size()==1){
            MyApp.getInstance().doAction(context,list.get(0));
        }else{
            // Hidden before the dialog appears and shown again in onDismiss, so every path that
            // closes the dialog restores it.
            YYFloatViewSDK.getInstance().hide("locationMove");
            mDialog = LayoutDialogUtil.createSysDailog00(context, R.layout.dg_menu_center);
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    YYFloatViewSDK.getInstance().show("locationMove");
                }
            });
            ImageView id_home = mDialog.findViewById(R.id.id_home);
            ImageView id_close = mDialog.findViewById(R.id.id_close);
            ImageView id_setting = mDialog.findViewById(R.id.id_setting);
            GridView gridview = mDialog.findViewById(R.id.id_gridview);
            //设置
            id_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    Intent home = new Intent(MyApp.getContext(), SettingActivity.class);
                    home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(home);
                }
            });

            id_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    Intent home = new Intent(MyApp.getContext(), MainActivityNew.class);
                    home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApp.getContext().startActivity(home);
                }
            });
            id_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            // The grid gets the same list that decided the one-or-many branch.
            mCenterAdapter = new CenterAdapter(context,list);
            gridview.setAdapter(mCenterAdapter);
        }
    }

    //习惯配置
    private class CenterAdapter extends BaseAdapter {
        private List<SaveBean> mList;
        private Context mContext;

        public CenterAdapter(Context context, List<SaveBean> list) {
            mContext = context;
            mList = list;
        }

        @Override
        public int getCount() {
            // One extra cell for the add button: 3 configurations give 4 cells, and position 3 is
            // the add cell.
            return mList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Clicks are handled by listeners set on each view, so item lookups are not used.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new view is inflated on every call; convertView is not reused.
            View item = View.inflate(MyApp.getContext(), R.layout.item_menu_center, null);
            ImageView id_icon = item.findViewById(R.id.id_icon);
            TextView id_name = item.findViewById(R.id.id_name);
            LinearLayout id_main = item.findViewById(R.id.bt_main);
            ImageView id_add = item.findViewById(R.id.bt_add);
            // The position equal to the list size is the trailing add cell; it hides the
            // configuration layout and opens AddSaveActivity.
            if (position == mList.size()) {
                id_main.setVisibility(View.GONE);
                id_add.setVisibility(View.VISIBLE);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        Intent home = new Intent(MyApp.getContext(), AddSaveActivity.class);
                        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApp.getContext().startActivity(home);
                    }
                });
            } else {
                id_main.setVisibility(View.VISIBLE);
                id_add.setVisibility(View.GONE);
                SaveBean bean = mList.get(position);
                id_name.setText(bean.getSave_name());
                // The direction string chooses the icon; any value other than the four directions
                // shows d_set.
                switch (bean.getAction_direct()) {
                    case "left":
                        Glide.with(mContext).load(R.drawable.d_left).into(id_icon);
                        break;
                    case "right":
                        Glide.with(mContext).load(R.drawable.d_right).into(id_icon);
                        break;
                    case "up":
                        Glide.with(mContext).load(R.drawable.d_up).into(id_icon);
                        break;
                    case "down":
                        Glide.with(mContext).load(R.drawable.d_down).into(id_icon);
                        break;
                    default:

                        Glide.with(mContext).load(R.drawable.d_set).into(id_icon);
                        break;
                }
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        // The dialog is dismissed before the action runs, with the adapter's
                        // stored context.
                        MyApp.getInstance().doAction(mContext,bean);
                    }
                });
            }
            return item;
        }
    }

    /**
     * Builds a direction word plus a swipe count: "up" with repeat 3 gives 向上滑动3次, and an unknown
     * direction gives only the count part.
     */
    private String getDetail(SaveBean bean) {
        StringBuffer sb = new StringBuffer();
        switch (bean.getAction_direct()) {
            case "left":
                sb.append("向左");
                break;
            case "right":
                sb.append("向右");
                break;
            case "up":
                sb.append("向上");
                break;
            case "down":
                sb.append("向下");
                break;
            default:
                break;
        }
        sb.append("滑动").append(bean.getAction_repeat() + "次");
        return sb.toString();
    }
}
