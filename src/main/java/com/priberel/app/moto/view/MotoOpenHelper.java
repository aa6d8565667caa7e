/*
 * Opens the app's greenDAO database and, on a schema version change, migrates the listed tables
 * with MigrationHelper instead of simply dropping their data. The old and new version numbers are
 * not inspected, so every upgrade runs the same migration.
 */
package com.priberel.app.moto.view;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priberel.app.moto.greendao.CityDao;
import com.priberel.app.moto.greendao.CollectExamDao;
import com.priberel.app.moto.greendao.DaoMaster;
import com.priberel.app.moto.greendao.EasyLevelDao;
import com.priberel.app.moto.greendao.ErrorExamDao;
import com.priberel.app.moto.greendao.ExamRecordDao;
import com.priberel.app.moto.greendao.LocaitonLevelDao;
import com.priberel.app.moto.greendao.MotoDao;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import org.greenrobot.greendao.database.Database;

/**
 * 数据库存储相关
 */

public class MotoOpenHelper extends DaoMaster.OpenHelper{

    public MotoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // MigrationHelper sets aside the existing rows of the listed DAO tables, calls the drop
        // and create callbacks below to rebuild the schema, then restores those rows; a table not
        // in this list gets no rows carried over.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists); //建立所有表
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);//删除所有表
            }
        }, ErrorExamDao.class, CollectExamDao.class, MotoDao.class, CityDao.class, EasyLevelDao.class,LocaitonLevelDao.class, ExamRecordDao.class);
    }
}
