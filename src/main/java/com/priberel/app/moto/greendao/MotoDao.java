/*
 * Maps Moto objects to rows of the SQLite table MOTO through greenDAO's AbstractDao, keyed by a
 * long id stored in the _id column. The Properties ordinals, the column order in createTable, the
 * bind indexes in both bindValues overloads and the cursor offsets in both readEntity methods all
 * follow one fixed order of 28 columns. A column added or moved must therefore be changed in every
 * one of them together. Writes flow from entity through bindValues into a statement, and reads
 * flow from a cursor through readEntity; after an insert, updateKeyAfterInsert copies the new row
 * id back onto the entity. Text fields may be NULL in the table, while every int field is declared
 * NOT NULL.
 */
package com.priberel.app.moto.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.priberel.app.moto.mode.Moto;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MOTO".
*/
public class MotoDao extends AbstractDao<Moto, Long> {

    /**
     * The table name as a constant; createTable and dropTable write "MOTO" as their own literal,
     * so a rename has to touch all three places.
     */
    public static final String TABLENAME = "MOTO";

    /**
     * Properties of entity Moto.
     */
    public static class Properties {
        /**
         * Each Property gives, in order, the column ordinal, the Java type, the entity field name,
         * whether it is the primary key, and the SQL column name. The ordinal equals the cursor
         * offset used in readEntity and is one less than the bind index. Only Id is the primary
         * key, and it is stored under _id rather than ID.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Selection = new Property(2, String.class, "selection", false, "SELECTION");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Answer = new Property(4, String.class, "answer", false, "ANSWER");
        public final static Property Kmtype = new Property(5, String.class, "kmtype", false, "KMTYPE");
        /**
         * Int-typed properties map to INTEGER NOT NULL columns, and both bindValues and readEntity
         * handle them with no null check.
         */
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property Easylevel = new Property(7, int.class, "easylevel", false, "EASYLEVEL");
        public final static Property SubjectType = new Property(8, String.class, "subjectType", false, "SUBJECT_TYPE");
        public final static Property Img = new Property(9, String.class, "img", false, "IMG");
        public final static Property Practice_times = new Property(10, int.class, "practice_times", false, "PRACTICE_TIMES");
        public final static Property Error_count = new Property(11, int.class, "error_count", false, "ERROR_COUNT");
        public final static Property Correct_count = new Property(12, int.class, "correct_count", false, "CORRECT_COUNT");
        public final static Property Level = new Property(13, int.class, "level", false, "LEVEL");
        public final static Property Num = new Property(14, int.class, "num", false, "NUM");
        public final static Property Start = new Property(15, int.class, "start", false, "START");
        public final static Property CollectTime = new Property(16, String.class, "collectTime", false, "COLLECT_TIME");
        public final static Property ErrorTime = new Property(17, String.class, "errorTime", false, "ERROR_TIME");
        public final static Property LastErrorAnswer = new Property(18, String.class, "lastErrorAnswer", false, "LAST_ERROR_ANSWER");
        public final static Property SkillDesc = new Property(19, String.class, "skillDesc", false, "SKILL_DESC");
        public final static Property VideoUrl = new Property(20, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property VideoPic = new Property(21, String.class, "videoPic", false, "VIDEO_PIC");
        public final static Property VideoMaxUrl = new Property(22, String.class, "videoMaxUrl", false, "VIDEO_MAX_URL");
        public final static Property Jing_desc = new Property(23, String.class, "jing_desc", false, "JING_DESC");
        public final static Property Necessary = new Property(24, int.class, "necessary", false, "NECESSARY");
        public final static Property Training = new Property(25, int.class, "training", false, "TRAINING");
        public final static Property SubjectClassification = new Property(26, int.class, "subjectClassification", false, "SUBJECT_CLASSIFICATION");
        /**
         * NewType is the last column, at ordinal 27 and bind index 28. A new property would take
         * ordinal 28 and must also be appended in createTable, in both bindValues overloads, in
         * both readEntity methods and in the Moto constructor argument list.
         */
        public final static Property NewType = new Property(27, String.class, "newType", false, "NEW_TYPE");
    }


    /**
     * Both constructors only hand their arguments to AbstractDao; this class keeps no state of its
     * own beyond static constants.
     */
    public MotoDao(DaoConfig config) {
        super(config);
    }
    
    public MotoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true yields "CREATE TABLE IF NOT EXISTS "MOTO" (...", so calling this on a
        // database that already has the table does nothing instead of failing. Passing false makes
        // SQLite report an error on a second call.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column names are double-quoted so that DESC, an SQL keyword, works as a column name; the
        // trailing comments give each column's Property ordinal. _id is declared INTEGER PRIMARY
        // KEY, which in SQLite makes it the table's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"MOTO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"SELECTION\" TEXT," + // 2: selection
                "\"DESC\" TEXT," + // 3: desc
                "\"ANSWER\" TEXT," + // 4: answer
                "\"KMTYPE\" TEXT," + // 5: kmtype
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"EASYLEVEL\" INTEGER NOT NULL ," + // 7: easylevel
                "\"SUBJECT_TYPE\" TEXT," + // 8: subjectType
                "\"IMG\" TEXT," + // 9: img
                "\"PRACTICE_TIMES\" INTEGER NOT NULL ," + // 10: practice_times
                "\"ERROR_COUNT\" INTEGER NOT NULL ," + // 11: error_count
                "\"CORRECT_COUNT\" INTEGER NOT NULL ," + // 12: correct_count
                "\"LEVEL\" INTEGER NOT NULL ," + // 13: level
                "\"NUM\" INTEGER NOT NULL ," + // 14: num
                "\"START\" INTEGER NOT NULL ," + // 15: start
                "\"COLLECT_TIME\" TEXT," + // 16: collectTime
                "\"ERROR_TIME\" TEXT," + // 17: errorTime
                "\"LAST_ERROR_ANSWER\" TEXT," + // 18: lastErrorAnswer
                "\"SKILL_DESC\" TEXT," + // 19: skillDesc
                "\"VIDEO_URL\" TEXT," + // 20: videoUrl
                "\"VIDEO_PIC\" TEXT," + // 21: videoPic
                "\"VIDEO_MAX_URL\" TEXT," + // 22: videoMaxUrl
                "\"JING_DESC\" TEXT," + // 23: jing_desc
                "\"NECESSARY\" INTEGER NOT NULL ," + // 24: necessary
                "\"TRAINING\" INTEGER NOT NULL ," + // 25: training
                "\"SUBJECT_CLASSIFICATION\" INTEGER NOT NULL ," + // 26: subjectClassification
                "\"NEW_TYPE\" TEXT);"); // 27: newType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a missing table is a no-op; with false, SQLite reports an
        // error. Either way, all stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MOTO\"";
        db.execSQL(sql);
    }

    /**
     * Copies every field of the entity into the statement's 28 parameters. Parameters are 1-based,
     * so Property ordinal n goes to index n + 1; for example img, at ordinal 9, is bound at index
     * 10. The statement's parameter order must follow the Properties order for values to land in
     * the right columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Moto entity) {
        // Clearing first matters because a statement may be reused across entities. Null text
        // fields are skipped below, and without this call the previous entity's value at that
        // index would stay bound instead of becoming NULL.
        stmt.clearBindings();
        // The id is bound unconditionally as a long, so an entity whose id is 0 is written with
        // _id 0 rather than having SQLite choose a new one.
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        // Null text fields are left unbound, which SQLite treats as NULL; the TEXT columns accept
        // that because none of them is declared NOT NULL.
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(3, selection);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
 
        String kmtype = entity.getKmtype();
        if (kmtype != null) {
            stmt.bindString(6, kmtype);
        }
        // Int fields are widened to long for bindLong and are always bound, matching their NOT
        // NULL columns.
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getEasylevel());
 
        String subjectType = entity.getSubjectType();
        if (subjectType != null) {
            stmt.bindString(9, subjectType);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(10, img);
        }
        // Ordinals 10 to 15, from practice_times through start, go to bind indexes 11 to 16 in
        // that order.
        stmt.bindLong(11, entity.getPractice_times());
        stmt.bindLong(12, entity.getError_count());
        stmt.bindLong(13, entity.getCorrect_count());
        stmt.bindLong(14, entity.getLevel());
        stmt.bindLong(15, entity.getNum());
        stmt.bindLong(16, entity.getStart());
 
        String collectTime = entity.getCollectTime();
        if (collectTime != null) {
            stmt.bindString(17, collectTime);
        }
 
        String errorTime = entity.getErrorTime();
        if (errorTime != null) {
            stmt.bindString(18, errorTime);
        }
 
        String lastErrorAnswer = entity.getLastErrorAnswer();
        if (lastErrorAnswer != null) {
            stmt.bindString(19, lastErrorAnswer);
        }
 
        String skillDesc = entity.getSkillDesc();
        if (skillDesc != null) {
            stmt.bindString(20, skillDesc);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(21, videoUrl);
        }
 
        String videoPic = entity.getVideoPic();
        if (videoPic != null) {
            stmt.bindString(22, videoPic);
        }
 
        String videoMaxUrl = entity.getVideoMaxUrl();
        if (videoMaxUrl != null) {
            stmt.bindString(23, videoMaxUrl);
        }
 
        String jing_desc = entity.getJing_desc();
        if (jing_desc != null) {
            stmt.bindString(24, jing_desc);
        }
        stmt.bindLong(25, entity.getNecessary());
        stmt.bindLong(26, entity.getTraining());
        stmt.bindLong(27, entity.getSubjectClassification());
 
        String newType = entity.getNewType();
        if (newType != null) {
            stmt.bindString(28, newType);
        }
    }

    /**
     * Performs the same bindings as the DatabaseStatement overload, but against Android's
     * SQLiteStatement. The two bodies must stay identical, or stored values would differ depending
     * on which overload is called.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Moto entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String selection = entity.getSelection();
        if (selection != null) {
            stmt.bindString(3, selection);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
 
        String answer = entity.getAnswer();
        if (answer != null) {
            stmt.bindString(5, answer);
        }
 
        String kmtype = entity.getKmtype();
        if (kmtype != null) {
            stmt.bindString(6, kmtype);
        }
        stmt.bindLong(7, entity.getType());
        stmt.bindLong(8, entity.getEasylevel());
 
        String subjectType = entity.getSubjectType();
        if (subjectType != null) {
            stmt.bindString(9, subjectType);
        }
 
        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(10, img);
        }
        stmt.bindLong(11, entity.getPractice_times());
        stmt.bindLong(12, entity.getError_count());
        stmt.bindLong(13, entity.getCorrect_count());
        stmt.bindLong(14, entity.getLevel());
        stmt.bindLong(15, entity.getNum());
        stmt.bindLong(16, entity.getStart());
 
        String collectTime = entity.getCollectTime();
        if (collectTime != null) {
            stmt.bindString(17, collectTime);
        }
 
        String errorTime = entity.getErrorTime();
        if (errorTime != null) {
            stmt.bindString(18, errorTime);
        }
 
        String lastErrorAnswer = entity.getLastErrorAnswer();
        if (lastErrorAnswer != null) {
            stmt.bindString(19, lastErrorAnswer);
        }
 
        String skillDesc = entity.getSkillDesc();
        if (skillDesc != null) {
            stmt.bindString(20, skillDesc);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(21, videoUrl);
        }
 
        String videoPic = entity.getVideoPic();
        if (videoPic != null) {
            stmt.bindString(22, videoPic);
        }
 
        String videoMaxUrl = entity.getVideoMaxUrl();
        if (videoMaxUrl != null) {
            stmt.bindString(23, videoMaxUrl);
        }
 
        String jing_desc = entity.getJing_desc();
        if (jing_desc != null) {
            stmt.bindString(24, jing_desc);
        }
        stmt.bindLong(25, entity.getNecessary());
        stmt.bindLong(26, entity.getTraining());
        stmt.bindLong(27, entity.getSubjectClassification());
 
        String newType = entity.getNewType();
        if (newType != null) {
            stmt.bindString(28, newType);
        }
    }

    /**
     * Returns the id boxed as a Long, or null for a null entity. Because the id is a primitive
     * long, an entity that was never inserted still yields a non-null key.
     */
    @Override
    public Long getKey(Moto entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Moto entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * Returning true tells AbstractDao that Moto objects may be changed in place, which is what
     * the setter-based readEntity and updateKeyAfterInsert do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new Moto from the cursor row, reading column offset + n for Property ordinal n. A
     * nonzero offset lets the row carry other columns before these; with offset 3, for example,
     * the title comes from column 4.
     */
    @Override
    public Moto readEntity(Cursor cursor, int offset) {
        // Arguments go to the Moto constructor by position, so their order must match that
        // constructor's parameter list exactly. Text columns are checked with isNull so that a
        // NULL becomes a Java null, while int columns are read directly.
        return new Moto(
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // selection
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // answer
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // kmtype
            cursor.getInt(offset + 6), // type
            cursor.getInt(offset + 7), // easylevel
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // subjectType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // img
            cursor.getInt(offset + 10), // practice_times
            cursor.getInt(offset + 11), // error_count
            cursor.getInt(offset + 12), // correct_count
            cursor.getInt(offset + 13), // level
            cursor.getInt(offset + 14), // num
            cursor.getInt(offset + 15), // start
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // collectTime
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // errorTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // lastErrorAnswer
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // skillDesc
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // videoUrl
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // videoPic
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // videoMaxUrl
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // jing_desc
            cursor.getInt(offset + 24), // necessary
            cursor.getInt(offset + 25), // training
            cursor.getInt(offset + 26), // subjectClassification
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27) // newType
        );
    }
     
    /**
     * Overwrites every field of an existing entity from the row instead of allocating a new one.
     * It uses the same offset-plus-ordinal mapping as the two-argument readEntity, so the two
     * methods must change together.
     */
    @Override
    public void readEntity(Cursor cursor, Moto entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSelection(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAnswer(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKmtype(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setEasylevel(cursor.getInt(offset + 7));
        entity.setSubjectType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setImg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPractice_times(cursor.getInt(offset + 10));
        entity.setError_count(cursor.getInt(offset + 11));
        entity.setCorrect_count(cursor.getInt(offset + 12));
        entity.setLevel(cursor.getInt(offset + 13));
        entity.setNum(cursor.getInt(offset + 14));
        entity.setStart(cursor.getInt(offset + 15));
        entity.setCollectTime(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setErrorTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLastErrorAnswer(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSkillDesc(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVideoUrl(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setVideoPic(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVideoMaxUrl(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setJing_desc(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setNecessary(cursor.getInt(offset + 24));
        entity.setTraining(cursor.getInt(offset + 25));
        entity.setSubjectClassification(cursor.getInt(offset + 26));
        entity.setNewType(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
     }
    
    /**
     * Stores the row id that SQLite returned for the insert as the entity's id, and returns it
     * boxed. Because _id is INTEGER PRIMARY KEY, that row id is the _id value itself; an insert
     * assigned rowId 42 leaves entity.getId() equal to 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(Moto entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Reads only the primary key, from the first column of this entity's block in the row, without
     * building a Moto.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }    

}
