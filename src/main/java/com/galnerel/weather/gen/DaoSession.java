/*
 * Builds one DAO per entity from the configs registered in DaoMaster and lets entities reach the
 * other DAOs, as Province does through getCityChildrenDao. Each config is cloned first, so the
 * identity scope started for this session belongs to it alone; clear empties those scopes.
 */
package com.galnerel.weather.gen;

import com.galnerel.weather.entity.db.City;
import com.galnerel.weather.entity.db.CityChildren;
import com.galnerel.weather.entity.db.Province;
import com.galnerel.weather.entity.db.Suit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig cityDaoConfig;
    private final DaoConfig cityChildrenDaoConfig;
    private final DaoConfig provinceDaoConfig;
    private final DaoConfig suitDaoConfig;

    private final CityDao cityDao;
    private final CityChildrenDao cityChildrenDao;
    private final ProvinceDao provinceDao;
    private final SuitDao suitDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The clone leaves the master's shared config untouched, and initIdentityScope then gives
        // this session its own cache of the chosen type, so two sessions never hand out the same
        // entity object.
        cityDaoConfig = daoConfigMap.get(CityDao.class).clone();
        cityDaoConfig.initIdentityScope(type);

        cityChildrenDaoConfig = daoConfigMap.get(CityChildrenDao.class).clone();
        cityChildrenDaoConfig.initIdentityScope(type);

        provinceDaoConfig = daoConfigMap.get(ProvinceDao.class).clone();
        provinceDaoConfig.initIdentityScope(type);

        suitDaoConfig = daoConfigMap.get(SuitDao.class).clone();
        suitDaoConfig.initIdentityScope(type);

        cityDao = new CityDao(cityDaoConfig, this);
        cityChildrenDao = new CityChildrenDao(cityChildrenDaoConfig, this);
        provinceDao = new ProvinceDao(provinceDaoConfig, this);
        suitDao = new SuitDao(suitDaoConfig, this);

        registerDao(City.class, cityDao);
        registerDao(CityChildren.class, cityChildrenDao);
        registerDao(Province.class, provinceDao);
        registerDao(Suit.class, suitDao);
    }

    /**
     * After this call, entities already handed out are no longer tracked, and the next load of a
     * row builds a new object from the database.
     */
    public void clear() {
        cityDaoConfig.clearIdentityScope();
        cityChildrenDaoConfig.clearIdentityScope();
        provinceDaoConfig.clearIdentityScope();
        suitDaoConfig.clearIdentityScope();
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public CityChildrenDao getCityChildrenDao() {
        return cityChildrenDao;
    }

    public ProvinceDao getProvinceDao() {
        return provinceDao;
    }

    public SuitDao getSuitDao() {
        return suitDao;
    }
}
