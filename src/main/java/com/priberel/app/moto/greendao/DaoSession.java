/*
 * Builds one DAO per table from the master's configs and registers each under its entity class, so
 * the session's generic entity calls reach the right DAO. The getters give typed access to the
 * same DAOs. Each DAO gets its own copy of its config, carrying the identity scope chosen for this
 * session.
 */
package com.priberel.app.moto.greendao;

import com.priberel.app.moto.mode.City;
import com.priberel.app.moto.mode.CollectExam;
import com.priberel.app.moto.mode.EasyLevel;
import com.priberel.app.moto.mode.ErrorExam;
import com.priberel.app.moto.mode.ExamRecord;
import com.priberel.app.moto.mode.LocaitonLevel;
import com.priberel.app.moto.mode.Moto;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per table of the schema, each with its own identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Made once in the constructor and shared by every caller of the getters for as long as the
     * session lives.
     */
    private final CityDao cityDao;
    private final CollectExamDao collectExamDao;
    private final EasyLevelDao easyLevelDao;
    private final ErrorExamDao errorExamDao;
    private final ExamRecordDao examRecordDao;
    private final LocaitonLevelDao locaitonLevelDao;
    private final MotoDao motoDao;

    /**
     * daoConfigMap must hold a config for every DAO class built below, as DaoMaster's constructor
     * ensures; a missing one makes config fail.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        cityDao = new CityDao(config(daoConfigMap, CityDao.class, type), this);
        collectExamDao = new CollectExamDao(config(daoConfigMap, CollectExamDao.class, type), this);
        easyLevelDao = new EasyLevelDao(config(daoConfigMap, EasyLevelDao.class, type), this);
        errorExamDao = new ErrorExamDao(config(daoConfigMap, ErrorExamDao.class, type), this);
        examRecordDao = new ExamRecordDao(config(daoConfigMap, ExamRecordDao.class, type), this);
        locaitonLevelDao = new LocaitonLevelDao(config(daoConfigMap, LocaitonLevelDao.class, type), this);
        motoDao = new MotoDao(config(daoConfigMap, MotoDao.class, type), this);
        // Maps each entity class to its DAO, so session methods given only an entity find the DAO
        // by the entity's class.
        registerDao(City.class, cityDao);
        registerDao(CollectExam.class, collectExamDao);
        registerDao(EasyLevel.class, easyLevelDao);
        registerDao(ErrorExam.class, errorExamDao);
        registerDao(ExamRecord.class, examRecordDao);
        registerDao(LocaitonLevel.class, locaitonLevelDao);
        registerDao(Moto.class, motoDao);
    }

    /**
     * Cloning keeps the identity scope made here inside this session; the master's configs stay
     * untouched for the next session.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // map.get gives null for a DAO class that was never registered, and the clone call then
        // throws.
        DaoConfig config = map.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public CityDao getCityDao() {
        return cityDao;
    }

    public CollectExamDao getCollectExamDao() {
        return collectExamDao;
    }

    public EasyLevelDao getEasyLevelDao() {
        return easyLevelDao;
    }

    public ErrorExamDao getErrorExamDao() {
        return errorExamDao;
    }

    public ExamRecordDao getExamRecordDao() {
        return examRecordDao;
    }

    public LocaitonLevelDao getLocaitonLevelDao() {
        return locaitonLevelDao;
    }

    public MotoDao getMotoDao() {
        return motoDao;
    }
}
