/*
 * Ties the seven DAOs of the schema together. The constructor registers each DAO class so
 * AbstractDaoMaster can build its DaoConfig, and newSession hands those configs to a DaoSession.
 * The static helpers run every DAO's create or drop in one pass. OpenHelper opens the database at
 * SCHEMA_VERSION and builds all tables when the database is new.
 */
package com.priberel.app.moto.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the "motodata" schema: knows every DAO, creates and drops all tables. The bundled
 * asset database carries SCHEMA_VERSION as its user_version.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Given both to AbstractDaoMaster and to OpenHelper, so the master and the opened database
     * carry the same version number.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes CREATE TABLE fail, so this
        // form suits an empty database only.
        CityDao.createTable(db, ifNotExists);
        CollectExamDao.createTable(db, ifNotExists);
        EasyLevelDao.createTable(db, ifNotExists);
        ErrorExamDao.createTable(db, ifNotExists);
        ExamRecordDao.createTable(db, ifNotExists);
        LocaitonLevelDao.createTable(db, ifNotExists);
        MotoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        CityDao.dropTable(db, ifExists);
        CollectExamDao.dropTable(db, ifExists);
        EasyLevelDao.dropTable(db, ifExists);
        ErrorExamDao.dropTable(db, ifExists);
        ExamRecordDao.dropTable(db, ifExists);
        LocaitonLevelDao.dropTable(db, ifExists);
        MotoDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Every DAO that DaoSession builds must be registered here, because DaoSession looks up
        // its config in daoConfigMap by DAO class.
        registerDaoClass(CityDao.class);
        registerDaoClass(CollectExamDao.class);
        registerDaoClass(EasyLevelDao.class);
        registerDaoClass(ErrorExamDao.class);
        registerDaoClass(ExamRecordDao.class);
        registerDaoClass(LocaitonLevelDao.class);
        registerDaoClass(MotoDao.class);
    }

    public DaoSession newSession() {
        // Session scope: within one session a row maps to a single entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // Runs only when the database file is first created, so plain CREATE TABLE is enough.
            createAllTables(db, false);
        }
    }
}
