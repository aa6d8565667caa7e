/*
 * Checks the database layer under Robolectric: that the application starts with a bundled question
 * database, that exam records are queried by subject newest first, and that a schema upgrade
 * through MotoOpenHelper keeps practice progress and exam records. Each test takes its DaoSession
 * from AppApplication, so it relies on the application having opened the database during startup.
 */
package com.priberel.app.moto.base;

import static org.junit.Assert.*;

import android.content.Context;

import com.priberel.app.moto.greendao.DaoMaster;
import com.priberel.app.moto.greendao.ExamRecordDao;
import com.priberel.app.moto.greendao.MotoDao;
import com.priberel.app.moto.mode.ExamRecord;
import com.priberel.app.moto.mode.Moto;
import com.priberel.app.moto.view.MotoOpenHelper;

import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithTheBundledQuestionBank() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppApplication);
        assertSame(app, AppApplication.getInstance());
        // The bundled database file must already be in place at the database path once the
        // application has started.
        assertTrue(app.getDatabasePath("motodata").exists());
        MotoDao dao = AppApplication.getDaoSession().getMotoDao();
        // Each of the two subject codes must have questions, and kms must also have questions of
        // type 3.
        for (String km : new String[] {"kmy", "kms"}) {
            List<Moto> list = dao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(km)).list();
            assertFalse(km, list.isEmpty());
        }
        assertFalse(dao.queryBuilder().where(MotoDao.Properties.Type.eq(3), MotoDao.Properties.Kmtype.eq("kms")).list().isEmpty());
    }

    @Test
    public void examRecordIsReadBackNewestFirstBySubject() {
        ExamRecordDao dao = AppApplication.getDaoSession().getExamRecordDao();
        // Records dated 1000 and 3000 go under kmy and one dated 2000 under kms. Ordering kmy by
        // date descending must return 3000 first, and the kms record must stay out of that query.
        for (long date : new long[] {1000L, 3000L}) {
            ExamRecord r = new ExamRecord();
            r.setDate(date);
            r.setKm("kmy");
            r.setScore(90);
            r.setScends(600);
            r.setIds("3,5");
            dao.insert(r);
        }
        ExamRecord other = new ExamRecord();
        other.setDate(2000L);
        other.setKm("kms");
        dao.insert(other);
        List<ExamRecord> list = dao.queryBuilder().where(ExamRecordDao.Properties.Km.eq("kmy"))
                .orderDesc(ExamRecordDao.Properties.Date).list();
        assertEquals(2, list.size());
        assertEquals(Long.valueOf(3000L), list.get(0).getDate());
        assertEquals("3,5", list.get(0).getIds());
        assertEquals(1, dao.queryBuilder().where(ExamRecordDao.Properties.Date.eq(2000L)).list().size());
    }

    @Test
    public void schemaUpgradeKeepsPracticeState() {
        Context app = RuntimeEnvironment.getApplication();
        MotoDao dao = AppApplication.getDaoSession().getMotoDao();
        Moto first = dao.queryBuilder().limit(1).list().get(0);
        first.setStart(3);
        first.setPractice_times(4);
        first.setErrorTime("2026-12-15");
        dao.update(first);
        ExamRecord r = new ExamRecord();
        r.setDate(42L);
        r.setKm("kmy");
        AppApplication.getDaoSession().getExamRecordDao().insert(r);

        Database db = AppApplication.getDaoSession().getDatabase();
        // SQLiteOpenHelper compares user_version with the schema version. Lowering it by one makes
        // the next helper open of the same file run its upgrade path.
        db.execSQL("PRAGMA user_version = " + (DaoMaster.SCHEMA_VERSION - 1));
        Database upgraded = new MotoOpenHelper(app, "motodata", null).getWritableDb();
        DaoMaster master = new DaoMaster(upgraded);
        // Loaded through a new session on the upgraded database, so the values come from the file
        // and not from the first session's cached entities.
        Moto kept = master.newSession().getMotoDao().load(first.getId());
        assertEquals(3, kept.getStart());
        assertEquals(4, kept.getPractice_times());
        assertEquals("2026-12-15", kept.getErrorTime());
        assertEquals(first.getTitle(), kept.getTitle());
        assertEquals(1, master.newSession().getExamRecordDao().queryBuilder()
                .where(ExamRecordDao.Properties.Date.eq(42L)).list().size());
    }
}
