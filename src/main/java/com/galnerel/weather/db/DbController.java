/*
 * Opens one database file through greenDAO and serves reads and writes of the Suit table. The
 * constructor must keep its order: the open helper first, then a DaoMaster over the writable
 * database, then a session, which supplies the Suit DAO. getInstance builds one shared controller
 * on its first call, under a double-checked lock, and every later call returns that controller and
 * ignores its context.
 */
package com.galnerel.weather.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galnerel.weather.entity.db.Suit;
import com.galnerel.weather.gen.DaoMaster;
import com.galnerel.weather.gen.DaoSession;
import com.galnerel.weather.gen.SuitDao;

import java.util.List;

/**
 * 数据库操作类
 */

public class DbController {

    private static DbController dbController;
    private Context context;

    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private SuitDao suitDao;
    /**
     * CityController and ProvinceController use the same file name, so all tables share one
     * database.
     */
    private String dbName = "bookShelf.db";

    public DbController(Context context) {
        this.context = context;
        // Passing null as the cursor factory uses the default one.
        mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        suitDao = mDaoSession.getSuitDao();
    }

    public static DbController getInstance(Context context) {
        if (dbController == null) {
            synchronized (DbController.class) {
                if (dbController == null) {
                    dbController = new DbController(context);
                }
            }
        }
        return dbController;
    }


    private SQLiteDatabase getWritableDatabase() {

        // The constructor already sets the helper before calling here, so this branch only runs if
        // it was cleared.
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        return db;
    }

    /**
     * wid is unique, so a kind with a stored wid replaces that row.
     */
    public void insertOrReapalce(Suit suit) {
        suitDao.insertOrReplace(suit);
    }

    public List<Suit> searAll() {
        // Rows come back sorted by ascending id, and an empty table gives an empty list.
        List<Suit> list = suitDao.queryBuilder()
                .orderAsc(SuitDao.Properties.Id)
                .list();

        return list;
    }
}
