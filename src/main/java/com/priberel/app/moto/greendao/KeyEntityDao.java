/*
 * Gives every key-only table one implementation. Each subclass passes its table name to
 * createTable and dropTable and supplies newEntity. This class binds and reads the single "_id"
 * column and writes the new row id back after insert, so every KeyEntity row is just its Long id.
 */
package com.priberel.app.moto.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.priberel.app.moto.mode.KeyEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Shared part of the DAOs whose tables hold only an autoincrement "_id" key.
 */
public abstract class KeyEntityDao<T extends KeyEntity> extends AbstractDao<T, Long> {

    protected KeyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    protected abstract T newEntity();

    static void createTable(Database db, boolean ifNotExists, String table) {
        // The table name is put in double quotes, so SQLite takes it exactly as passed.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + table + "\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );");
    }

    static void dropTable(Database db, boolean ifExists, String table) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + table + "\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, T entity) {
        // A null id leaves position 1 unbound after clearBindings, so the insert gets NULL and
        // AUTOINCREMENT assigns the key.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        // Same binding for the raw SQLiteStatement path.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id sits at offset itself, since it is the first and only column of these tables.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public T readEntity(Cursor cursor, int offset) {
        // T cannot be constructed here, so the subclass's newEntity makes the object; its id is
        // then set through the other readEntity.
        T entity = newEntity();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, T entity, int offset) {
        entity.setId(readKey(cursor, offset));
    }

    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        // Writes the key of a freshly inserted row back into the entity.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(T entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(T entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
