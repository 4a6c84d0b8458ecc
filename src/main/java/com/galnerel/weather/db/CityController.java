/*
 * Stores City rows through greenDAO in bookShelf.db, the same file ProvinceController opens. One
 * lazily created instance builds a DevOpenHelper, opens a writable database at once and keeps a
 * session whose CityDao backs every public method. insert adds a city only when its name is new,
 * insertOrReapalce overwrites by primary key, searAll lists rows by ascending Id and delete
 * removes rows by name.
 */
package com.galnerel.weather.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galnerel.weather.entity.db.City;
import com.galnerel.weather.gen.CityDao;
import com.galnerel.weather.gen.DaoMaster;
import com.galnerel.weather.gen.DaoSession;

import java.util.List;

/**
 * 数据库操作类
 */

public class CityController {

    private static CityController dbController;
    private Context context;

    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private CityDao cityDao;
    private String dbName = "bookShelf.db";

    public CityController(Context context) {
        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        cityDao = mDaoSession.getCityDao();
    }

    /**
     * Double-checked creation: the first caller's context is kept for the life of the instance and
     * later contexts are ignored.
     */
    public static CityController getInstance(Context context) {
        if (dbController == null) {
            synchronized (CityController.class) {
                if (dbController == null) {
                    dbController = new CityController(context);
                }
            }
        }
        return dbController;
    }


    /**
     * Guard only: the constructor always sets mHelper, and nothing shown here clears it.
     */
    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        SQLiteDatabase db = mHelper.getReadableDatabase();
        return db;
    }

    private SQLiteDatabase getWritableDatabase() {

        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        return db;
    }

    public void insertOrReapalce(City city) {
         cityDao.insertOrReplace(city);
    }

    /**
     * unique() returns null when no row has this city name and throws when more than one does, so
     * duplicate names already in the table make this call fail instead of inserting.
     */
    public void insert(City city) {
        City book = cityDao.queryBuilder()
                .orderDesc(CityDao.Properties.City)
                .where(CityDao.Properties.City.eq(city.getCity()))
                .build()
                .unique();
        if (book == null)
            cityDao.insert(city);
    }


    public List<City> searAll() {
        List<City> list = cityDao.queryBuilder()
                .orderAsc(CityDao.Properties.Id)
                .list();

        return list;
    }

    /**
     * Deletes in SQL only; City objects already loaded through this session stay in its cache, so
     * a later load by key may still return a removed row.
     */
    public void delete(String cityName) {
        cityDao.queryBuilder()
                .where(CityDao.Properties.City.eq(cityName))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
