/*
 * Singleton that opens the app database and exposes insert, delete and lookup helpers for SaveBean
 * rows through a SaveBeanDao. initDbHelp has to run before the other methods: only searchByID
 * checks for a missing DAO, and the others would throw NullPointerException. Single inserts and
 * every delete then call checkTime on the app instance, while addList and the searches do not.
 */
package com.zenmeza.yclazyread.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zenmeza.yclazyread.AD.MyApp;

import java.util.ArrayList;
import java.util.List;

public class SaveBeanSqlUtil {

    private static final SaveBeanSqlUtil ourInstance = new SaveBeanSqlUtil();

    private SaveBeanDao mSaveBeanDao;

    public static SaveBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private SaveBeanSqlUtil() {
    }


    /**
     * Each call builds a new helper and session and replaces mSaveBeanDao.
     */
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper mDevOpenHelper = new DaoMaster.DevOpenHelper(context, "DNvoice_app-db", null);
        SQLiteDatabase db = mDevOpenHelper.getWritableDatabase();
        DaoMaster mDaoMaster = new DaoMaster(db);
        DaoSession mDaoSession = mDaoMaster.newSession();
        mSaveBeanDao = mDaoSession.getSaveBeanDao();
    }

    public void add(SaveBean bean) {
        mSaveBeanDao.insertOrReplace(bean);
        MyApp.getInstance().checkTime();
    }

    public void addList(List<SaveBean> list) {
        mSaveBeanDao.insertOrReplaceInTx(list);
    }

    /**
     * A null ID is treated as the empty string, so it only matches a row whose save_id is exactly
     * empty. Because SAVE_ID is unique, at most one row can match, and only the first result is
     * deleted.
     */
    public void delByID(String ID) {
        if (ID == null)
            ID = "";
        List<SaveBean> list = mSaveBeanDao.queryBuilder()
                .where(SaveBeanDao.Properties.Save_id.eq(ID))
                .list();
        if (list.size() > 0) {
            mSaveBeanDao.delete(list.get(0));
        }
        MyApp.getInstance().checkTime();
    }

    public void delAll() {
        try {
            // Failures while loading or deleting are only printed, and checkTime still runs
            // afterwards.
            List<SaveBean> list = mSaveBeanDao.queryBuilder().build().list();
            mSaveBeanDao.deleteInTx(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MyApp.getInstance().checkTime();
    }

    public SaveBean searchByID(String ID) {
        if (ID == null)
            return null;
        if (mSaveBeanDao == null)
            return null;
        List<SaveBean> beans = mSaveBeanDao.queryBuilder()
                .where(SaveBeanDao.Properties.Save_id.eq(ID))
                .list();
        if (beans.size() > 0) {
            return beans.get(0);
        }
        return null;
    }

    public List<SaveBean> searchAll() {
        // Rows come back in ascending id order, and the null check guarantees callers a list,
        // never null.
        List<SaveBean> list = mSaveBeanDao.queryBuilder().orderAsc(SaveBeanDao.Properties.Id).build().list();
        if (list == null)
            return new ArrayList<>();
        return list;
    }
}
