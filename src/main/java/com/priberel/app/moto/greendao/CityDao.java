/*
 * Handles table "CITY", which holds only its key. KeyEntityDao does the table SQL, binding and
 * reading; this class supplies the name and a fresh City for each row read.
 */
package com.priberel.app.moto.greendao;

import com.priberel.app.moto.mode.City;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CITY".
*/
public class CityDao extends KeyEntityDao<City> {

    public static final String TABLENAME = "CITY";

    public static class Properties {
        /**
         * Ordinal 0 and column "_id": the primary key that KeyEntityDao binds and reads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public CityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        createTable(db, ifNotExists, TABLENAME);
    }

    public static void dropTable(Database db, boolean ifExists) {
        dropTable(db, ifExists, TABLENAME);
    }

    @Override
    protected City newEntity() {
        return new City();
    }
}
