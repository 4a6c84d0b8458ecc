/*
 * Maps Province entities to the PROVINCE table and back for greenDAO, with bind indexes and cursor
 * offsets following the Properties ordinals. Unlike the other DAOs, it keeps the session and
 * attaches it to each entity it inserts or loads. That is what lets Province load its cities
 * lazily through CityChildrenDao.
 */
package com.galnerel.weather.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galnerel.weather.entity.db.Province;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROVINCE".
 */
public class ProvinceDao extends AbstractDao<Province, Long> {

    public static final String TABLENAME = "PROVINCE";

    /**
     * Properties of entity Province.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Name = new Property(1, String.class, "name", false, "NAME");
        public static final Property Py = new Property(2, String.class, "py", false, "PY");
    }

    /**
     * Kept so attachEntity can give it to each Province.
     */
    private DaoSession daoSession;

    public ProvinceDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id has no AUTOINCREMENT, so a province inserted with a null id gets the next free row
        // id, while one inserted with an id keeps that id.
        db.execSQL("CREATE TABLE " + constraint + "\"PROVINCE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"PY\" TEXT);"); // 2: py
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROVINCE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Province entity) {
        // Clearing before binding makes a null name or py go in as NULL instead of the previous
        // province's value on this reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String py = entity.getPy();
        if (py != null) {
            // py is stored as given; Province.compareTo orders by it, so sorting a list of
            // provinces needs every py to be non-null.
            stmt.bindString(3, py);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Province entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String py = entity.getPy();
        if (py != null) {
            stmt.bindString(3, py);
        }
    }

    @Override
    protected final void attachEntity(Province entity) {
        // Province.getChildrenBeanList checks the session set here; a Province that never passed
        // through this method throws DaoException on that first call.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Province readEntity(Cursor cursor, int offset) {
        // Columns are read at offset, offset + 1 and offset + 2 in Properties order, with SQL NULL
        // kept as a Java null.
        Province entity = new Province( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // py
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Province entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPy(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Province entity, long rowId) {
        // Copies the new row id into the province so it can later be updated or deleted, and so
        // its cities can use it as their parentId.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Province entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Province entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
