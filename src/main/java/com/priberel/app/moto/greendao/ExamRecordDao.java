/*
 * Maps ExamRecord objects to the EXAM_RECORD table. The Properties ordinals, the column order in
 * createTable, the 1-based bind positions and the cursor offsets all follow one order: id, date,
 * errorAnswers, ids, km, score, scends. AbstractDao calls bindValues to write a row and readEntity
 * to build or refill an object from a cursor. updateKeyAfterInsert gives a new row's id back to
 * the object.
 */
package com.priberel.app.moto.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.priberel.app.moto.mode.ExamRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXAM_RECORD".
*/
public class ExamRecordDao extends AbstractDao<ExamRecord, Long> {

    public static final String TABLENAME = "EXAM_RECORD";

    /**
     * Queries name columns through these, as TranscriptFragment filters on Km and sorts on Date;
     * each ordinal is the column's place in a row.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Date = new Property(1, Long.class, "date", false, "DATE");
        public final static Property ErrorAnswers = new Property(2, String.class, "errorAnswers", false, "ERROR_ANSWERS");
        public final static Property Ids = new Property(3, String.class, "ids", false, "IDS");
        public final static Property Km = new Property(4, String.class, "km", false, "KM");
        public final static Property Score = new Property(5, int.class, "score", false, "SCORE");
        public final static Property Scends = new Property(6, int.class, "scends", false, "SCENDS");
    }

    public ExamRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; otherwise creating it again
        // fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"EXAM_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" INTEGER," + // 1: date
                "\"ERROR_ANSWERS\" TEXT," + // 2: errorAnswers
                "\"IDS\" TEXT," + // 3: ids
                "\"KM\" TEXT," + // 4: km
                "\"SCORE\" INTEGER NOT NULL ," + // 5: score
                "\"SCENDS\" INTEGER NOT NULL );"); // 6: scends
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXAM_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExamRecord entity) {
        // The statement is reused between rows and a null field is simply not bound, so clearing
        // first makes that field go in as NULL instead of the previous row's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves position 1 NULL, so AUTOINCREMENT picks the next key.
            stmt.bindLong(1, id);
        }
        Long date = entity.getDate();
        if (date != null) {
            stmt.bindLong(2, date);
        }
        String errorAnswers = entity.getErrorAnswers();
        if (errorAnswers != null) {
            stmt.bindString(3, errorAnswers);
        }
        String ids = entity.getIds();
        if (ids != null) {
            stmt.bindString(4, ids);
        }
        String km = entity.getKm();
        if (km != null) {
            stmt.bindString(5, km);
        }
        // score and scends are primitives in NOT NULL columns, so they are always bound; a score
        // of 90 and scends of 125 bind 90 at position 6 and 125 at position 7.
        stmt.bindLong(6, entity.getScore());
        stmt.bindLong(7, entity.getScends());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExamRecord entity) {
        // Wraps the raw statement so both paths share the one binding above.
        bindValues(new org.greenrobot.greendao.database.StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row; it is not 0 when another
        // table's columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ExamRecord readEntity(Cursor cursor, int offset) {
        // score and scends come from NOT NULL columns and are read straight as int, while the
        // nullable columns turn NULL into null.
        return new ExamRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // date
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // errorAnswers
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ids
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // km
            cursor.getInt(offset + 5), // score
            cursor.getInt(offset + 6) // scends
        );
    }

    @Override
    public void readEntity(Cursor cursor, ExamRecord entity, int offset) {
        // Same column order as the constructor call above, for refilling an object that already
        // exists.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDate(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setErrorAnswers(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIds(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKm(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScore(cursor.getInt(offset + 5));
        entity.setScends(cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(ExamRecord entity, long rowId) {
        // Puts the new row's id on the object so later updates and deletes find that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ExamRecord entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ExamRecord entity) {
        // False for a record that was never inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
