/*
 * Maps Suit weather kinds to the SUIT table and back for greenDAO, with bind indexes and cursor
 * offsets following the Properties ordinals. The wid column is declared UNIQUE, so at most one row
 * holds any given non-null wid. The _id row key is filled in from the row id after each insert.
 */
package com.galnerel.weather.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galnerel.weather.entity.db.Suit;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SUIT".
 */
public class SuitDao extends AbstractDao<Suit, Long> {

    public static final String TABLENAME = "SUIT";

    /**
     * Properties of entity Suit.
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Wid = new Property(1, String.class, "wid", false, "WID");
        public static final Property Weather = new Property(2, String.class, "weather", false, "WEATHER");
        public static final Property ResName = new Property(3, String.class, "resName", false, "RES_NAME");
    }

    public SuitDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite itself enforces the UNIQUE on WID; ifNotExists only decides whether an existing
        // SUIT table is an error.
        db.execSQL("CREATE TABLE " + constraint + "\"SUIT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"WID\" TEXT UNIQUE ," + // 1: wid
                "\"WEATHER\" TEXT," + // 2: weather
                "\"RES_NAME\" TEXT);"); // 3: resName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUIT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Suit entity) {
        // The statement is reused, so clearing first makes a null field go in as NULL rather than
        // the previous weather kind's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String wid = entity.getWid();
        if (wid != null) {
            // A wid equal to one already stored makes a plain insert fail with a constraint error,
            // while insert-or-replace removes the old row and stores this one in its place.
            stmt.bindString(2, wid);
        }

        String weather = entity.getWeather();
        if (weather != null) {
            stmt.bindString(3, weather);
        }

        String resName = entity.getResName();
        if (resName != null) {
            // Index 4 is one above resName's ordinal 3 in Properties.
            stmt.bindString(4, resName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Suit entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String wid = entity.getWid();
        if (wid != null) {
            stmt.bindString(2, wid);
        }

        String weather = entity.getWeather();
        if (weather != null) {
            stmt.bindString(3, weather);
        }

        String resName = entity.getResName();
        if (resName != null) {
            stmt.bindString(4, resName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Suit readEntity(Cursor cursor, int offset) {
        // Argument order matches the Suit constructor, id, wid, weather, resName, read from offset
        // through offset + 3.
        Suit entity = new Suit( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // wid
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // weather
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // resName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Suit entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setWeather(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setResName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Suit entity, long rowId) {
        // After an insert, the row id SQLite assigned becomes the entity's id, so later updates
        // find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Suit entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Suit entity) {
        // True once id is set, whether by the caller or after an insert; a wid alone does not
        // count as a key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
