/*
 * Handles table "COLLECT_EXAM", which holds only its key. Table SQL, binding and reading come from
 * KeyEntityDao, while this class gives the table name and a new CollectExam for each row read.
 */
package com.priberel.app.moto.greendao;

import com.priberel.app.moto.mode.CollectExam;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COLLECT_EXAM".
*/
public class CollectExamDao extends KeyEntityDao<CollectExam> {

    public static final String TABLENAME = "COLLECT_EXAM";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public CollectExamDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    /**
     * Called by KeyEntityDao.readEntity to get the object that receives the row's id.
     */
    @Override
    protected CollectExam newEntity() {
        return new CollectExam();
    }
}
