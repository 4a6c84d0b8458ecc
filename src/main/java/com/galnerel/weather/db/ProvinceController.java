/*
 * Stores provinces and their child cities through greenDAO in bookShelf.db, the file
 * CityController also uses. One lazily created instance opens a writable database when it is built
 * and takes a ProvinceDao and a CityChildrenDao from one session. Both insert methods treat the
 * name as the key and skip any entity whose name is already stored. Children are linked to a
 * province by their ParentId value.
 */
package com.galnerel.weather.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galnerel.weather.entity.db.CityChildren;
import com.galnerel.weather.entity.db.Province;
import com.galnerel.weather.gen.CityChildrenDao;
import com.galnerel.weather.gen.DaoMaster;
import com.galnerel.weather.gen.DaoSession;
import com.galnerel.weather.gen.ProvinceDao;

import java.util.List;

/**
 * 数据库操作类
 */

public class ProvinceController {

    private static ProvinceController dbController;
    private Context context;

    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private ProvinceDao provinceDao;
    private CityChildrenDao cityChildrenDao;
    private String dbName = "bookShelf.db";

    public ProvinceController(Context context) {
        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        provinceDao = mDaoSession.getProvinceDao();
        cityChildrenDao = mDaoSession.getCityChildrenDao();
    }

    /**
     * Double-checked creation: the first caller's context is kept and later contexts are ignored.
     */
    public static ProvinceController getInstance(Context context) {
        if (dbController == null) {
            synchronized (ProvinceController.class) {
                if (dbController == null) {
                    dbController = new ProvinceController(context);
                }
            }
        }
        return dbController;
    }


    private SQLiteDatabase getWritableDatabase() {

        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, dbName, null);
        }
        SQLiteDatabase db = mHelper.getWritableDatabase();
        return db;
    }


    /**
     * If any province already has this name, the call returns without writing. Otherwise
     * insertOrReplace adds the province, or overwrites a row that has the same primary key.
     */
    public void insertParentData(Province province) {
        String name = province.getName();
        Province provinces = provinceDao.queryBuilder()
                .orderDesc(ProvinceDao.Properties.Name)
                .where(ProvinceDao.Properties.Name.eq(name))
                .build()
                .unique();
        if (provinces != null) return;
        provinceDao.insertOrReplace(province);
    }

    /**
     * Only the argument's name is used. The result is the stored row with that name, or null;
     * unique() throws if two rows share the name.
     */
    public Province queryParent(Province province) {
        String name = province.getName();
        Province provinces = provinceDao.queryBuilder()
                .orderDesc(ProvinceDao.Properties.Name)
                .where(ProvinceDao.Properties.Name.eq(name))
                .build()
                .unique();
        if (provinces != null) return provinces;
        return null;
    }

    public List<Province> queryAllProviceData() {
        List<Province> list = provinceDao.queryBuilder().list();
        return list;
    }

    /**
     * Reads each province's children list through the entity; the lists are not kept and nothing
     * is returned.
     */
    public void queryAllChildrenForParent() {
        List<Province> list = provinceDao.queryBuilder().list();
        for (int i = 0; i < list.size(); i++) {
            Province province = list.get(i);
            List<CityChildren> children = province.getChildrenBeanList();
        }
    }

    /**
     * The duplicate check looks only at the name, so a child whose name exists under another
     * province is not stored.
     */
    public void insertChildrenData(CityChildren cityChildren) {
        String name = cityChildren.getName();
        CityChildren children = cityChildrenDao.queryBuilder()
                .orderDesc(CityChildrenDao.Properties.Name)
                .where(CityChildrenDao.Properties.Name.eq(name))
                .build()
                .unique();
        if (children != null) return;
        cityChildrenDao.insertOrReplace(cityChildren);
    }

    public List<CityChildren> queryAllChildrenData() {
        return cityChildrenDao.queryBuilder().list();
    }

    /**
     * Returns null, not an empty list, when the id has no children, so callers must check for
     * null. The ParentId ordering has no effect, because every returned row has the same ParentId.
     */
    public List<CityChildren> queryCityById(long id) {
        List<CityChildren> list = cityChildrenDao.queryBuilder()
                .orderDesc(CityChildrenDao.Properties.ParentId)
                .where(CityChildrenDao.Properties.ParentId.eq(id))
                .build()
                .list();
        if (list != null&&list.size()>0) return list;
        return null;
    }
}
