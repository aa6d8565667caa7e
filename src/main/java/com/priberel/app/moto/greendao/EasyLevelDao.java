/*
 * Handles table "EASY_LEVEL", which has only a key. KeyEntityDao does the SQL, binding and
 * reading; this class names the table and makes a new EasyLevel for each row read.
 */
package com.priberel.app.moto.greendao;

import com.priberel.app.moto.mode.EasyLevel;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EASY_LEVEL".
*/
public class EasyLevelDao extends KeyEntityDao<EasyLevel> {

    public static final String TABLENAME = "EASY_LEVEL";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public EasyLevelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    /**
     * Hook used by KeyEntityDao.readEntity, since the generic base cannot construct T itself.
     */
    @Override
    protected EasyLevel newEntity() {
        return new EasyLevel();
    }
}
