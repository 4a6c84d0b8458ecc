package com.galnerel.weather.entity.db;

import com.galnerel.weather.gen.CityChildrenDao;
import com.galnerel.weather.gen.DaoSession;
import com.galnerel.weather.gen.ProvinceDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

import java.util.List;

/**
 * A province with its pinyin; sorts by py. Its cities are loaded on first access.
 */
@Entity
public class Province implements Comparable<Province> {

    @Id
    private Long id;

    private String name;

    private String py;

    @ToMany(referencedJoinProperty = "parentId")
    private List<CityChildren> childrenBeanList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ProvinceDao myDao;

    public Province(Long id, String name, String py) {
        this.id = id;
        this.name = name;
        this.py = py;
    }

    public Province() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPy() {
        return this.py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<CityChildren> getChildrenBeanList() {
        if (childrenBeanList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CityChildrenDao targetDao = daoSession.getCityChildrenDao();
            List<CityChildren> childrenBeanListNew = targetDao._queryProvince_ChildrenBeanList(id);
            synchronized (this) {
                if (childrenBeanList == null) {
                    childrenBeanList = childrenBeanListNew;
                }
            }
        }
        return childrenBeanList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetChildrenBeanList() {
        childrenBeanList = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getProvinceDao() : null;
    }

    /**
     * Orders by pinyin, so Collections.sort lists provinces alphabetically.
     */
    @Override
    public int compareTo(Province o) {
        return py.compareTo(o.py);
    }
}
