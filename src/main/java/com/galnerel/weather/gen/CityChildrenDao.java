/*
 * Maps CityChildren entities to the CITY_CHILDREN table and back for greenDAO. bindValues writes
 * an entity into a statement, readEntity and readKey read it back from a cursor, and
 * updateKeyAfterInsert stores the new row id. Column order is fixed by the Properties ordinals,
 * and every bind index and cursor offset follows it. It also answers Province.getChildrenBeanList
 * with the cities whose PARENT_ID equals a province id, through one cached query.
 */
package com.galnerel.weather.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galnerel.weather.entity.db.CityChildren;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * DAO for table "CITY_CHILDREN".
 */
public class CityChildrenDao extends AbstractDao<CityChildren, Long> {

    public static final String TABLENAME = "CITY_CHILDREN";

    /**
     * Properties of entity CityChildren.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property ParentId = new Property(2, Long.class, "parentId", false, "PARENT_ID");
    }

    /**
     * Built once on first use and then shared; each thread runs its own copy obtained from
     * forCurrentThread.
     */
    private Query<CityChildren> province_ChildrenBeanListQuery;

    public CityChildrenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on a database that already has the
        // table; DaoMaster.OpenHelper.onCreate passes false.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CITY_CHILDREN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PARENT_ID\" INTEGER);"); // 2: parentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CITY_CHILDREN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CityChildren entity) {
        // Clearing first matters because the statement is reused: a null field leaves its
        // placeholder unbound, which SQLite writes as NULL instead of the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, one above the Properties ordinal, so id goes to 1, name to
            // 2 and parentId to 3.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(3, parentId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CityChildren entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(3, parentId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; column offset + 0 is the
        // _id key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CityChildren readEntity(Cursor cursor, int offset) {
        CityChildren entity = new CityChildren( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // parentId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CityChildren entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParentId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CityChildren entity, long rowId) {
        // After an insert, the row id SQLite assigned becomes the entity's id, so an entity
        // inserted with a null id comes back keyed.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CityChildren entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CityChildren entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "childrenBeanList" to-many relationship of Province. */
    public List<CityChildren> _queryProvince_ChildrenBeanList(Long parentId) {
        synchronized (this) {
            if (province_ChildrenBeanListQuery == null) {
                QueryBuilder<CityChildren> queryBuilder = queryBuilder();
                // The null is only a placeholder for the single parameter; each call replaces it
                // through setParameter(0, parentId) before running.
                queryBuilder.where(Properties.ParentId.eq(null));
                province_ChildrenBeanListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query that only this thread uses, so the parameter set next
        // cannot leak into another thread's call. With parentId 3, the list holds every row whose
        // PARENT_ID is 3, and it is empty when there is none.
        Query<CityChildren> query = province_ChildrenBeanListQuery.forCurrentThread();
        query.setParameter(0, parentId);
        return query.list();
    }
}
