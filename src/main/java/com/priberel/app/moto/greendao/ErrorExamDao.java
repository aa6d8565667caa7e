/*
 * Handles table "ERROR_EXAM", whose rows hold only a key. KeyEntityDao writes the SQL, binds and
 * reads the id; this class provides the table name and a blank ErrorExam per row.
 */
package com.priberel.app.moto.greendao;

import com.priberel.app.moto.mode.ErrorExam;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ERROR_EXAM".
*/
public class ErrorExamDao extends KeyEntityDao<ErrorExam> {

    public static final String TABLENAME = "ERROR_EXAM";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public ErrorExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    /**
     * Gives KeyEntityDao.readEntity the empty object that the row's id is then written into.
     */
    @Override
    protected ErrorExam newEntity() {
        return new ErrorExam();
    }
}
