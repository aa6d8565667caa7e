/*
 * Covers the start-up path: SplashActivity asking for permissions and a city, and the later start
 * that skips both. It also covers MainActivity's first-run agreement, server settings,
 * question-bank update, red envelope, tabs and back key. Each test restarts TestBackend first.
 * State carried between screens lives in UserPrefs and in the DAO session, so tests seed those
 * before building an activity. Dialogs are found through shown, which scans every dialog
 * Robolectric recorded; ShadowDialog.reset clears that record before a second MainActivity is
 * built, so a "not shown" check sees only the new screen.
 */
package com.priberel.app.moto.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.priberel.app.moto.CitySelect.CityPickerActivity;
import com.priberel.app.moto.CitySelect.bean.City;
import com.priberel.app.moto.R;
import com.priberel.app.moto.TestBackend;
import com.priberel.app.moto.activity.now.CouponActivity;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.greendao.MotoDao;
import com.priberel.app.moto.mode.Moto;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.ConfirmDialog;
import com.priberel.app.moto.view.RedEnvelopeDialog;
import com.priberel.app.moto.view.UpdateSubjectDialog;
import com.priberel.app.moto.view.UserAgreementDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        TestBackend.start();
    }


    /**
     * Returns the first recorded dialog of the given class that is still showing, or null; a
     * dialog shown and then dismissed is skipped.
     */
    private static <D extends Dialog> D shown(Class<D> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) return type.cast(dialog);
        }
        return null;
    }

    @Test
    public void firstStartAsksPermissionsThenPicksACityThenOpensHome() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        // Splash sends this request code, and the same code must be handed back to
        // onRequestPermissionsResult below.
        assertEquals(1024, request.requestCode);
        // Pops any start already recorded before the permission answer, so the next read returns
        // only what follows the grant.
        shadowOf(splash).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // new int[n] is all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every requested
        // permission is reported granted.
        splash.onRequestPermissionsResult(1024, request.requestedPermissions, new int[request.requestedPermissions.length]);
        Intent picker = TestBackend.nextStarted(splash);
        assertEquals(CityPickerActivity.class.getName(), picker.getComponent().getClassName());

        // Answering the picker with a City moves splash on to MainActivity, finishes splash and
        // saves the city to UserPrefs with its saved flag set.
        shadowOf(splash).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("city", new City(110100, "北京", "beijing")));
        assertEquals(MainActivity.class.getName(), TestBackend.nextStarted(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("北京", UserPrefs.getCity(app).getName());
        assertTrue(UserPrefs.isSaveCity1(app));
    }

    @Test
    public void laterStartGoesStraightHome() throws Exception {
        // A saved city plus the three granted permissions lets splash skip the request and go home
        // directly.
        UserPrefs.setCity1("{\"id\":110100,\"name\":\"北京\"}", app);
        UserPrefs.setSaveCity1(true, app);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_FINE_LOCATION);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(MainActivity.class.getName(), TestBackend.nextStarted(splash).getComponent().getClassName());
        // Splash is not finished at once here, so the test waits for it instead of asserting.
        TestBackend.await(splash::isFinishing);
    }

    private MainActivity home() {
        // Every MainActivity in these tests is built with a saved city through this helper.
        UserPrefs.setCity1("{\"id\":110100,\"name\":\"北京\"}", app);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsTheAgreementOnceStoresSettingsAndSwitchesTabs() throws Exception {
        MainActivity main = home();
        assertNotNull(shown(UserAgreementDialog.class));
        // The settings come from the backend after start, so the test waits until product type 11
        // and the limit of 60 are both stored before reading the rest.
        TestBackend.await(() -> UserPrefs.getMtcProductType(app) == 11 && UserPrefs.getLimitTimes(app) == 60);
        assertEquals("9.9", UserPrefs.getMoney(app, 1));
        assertEquals("8.8", UserPrefs.getMoney(app, 2));
        assertTrue(UserPrefs.isLimit(app));
        assertEquals("摩托驾考助手", UserPrefs.getCommentName(app));

        ViewPager pager = main.findViewById(R.id.view_pager);
        // The "my" tab selects pager page 2 and marks tv_my selected; the sign tab selects page 1
        // and clears it.
        TestBackend.click(main.findViewById(R.id.rl_tab_my));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_my).isSelected());
        TestBackend.click(main.findViewById(R.id.rl_tab_sign));
        assertEquals(1, pager.getCurrentItem());
        assertFalse(main.findViewById(R.id.tv_my).isSelected());

        // A second MainActivity shows no agreement, so it appears only on the first home screen;
        // the reset keeps the first dialog from being counted.
        ShadowDialog.reset();
        home();
        assertNull(shown(UserAgreementDialog.class));
    }

    @Test
    public void questionBankUpdateAppliesTheServerChanges() throws Exception {
        MotoDao motoDao = AppApplication.getDaoSession().getMotoDao();
        // The kmy total is taken before the update so it can be compared afterwards.
        int before = motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq("kmy")).list().size();
        home();
        TestBackend.await(() -> shown(UpdateSubjectDialog.class) != null);
        UpdateSubjectDialog dialog = shown(UpdateSubjectDialog.class);
        // One click applies the update: question 21's answer and question 2's title change,
        // question 3 is removed, and the update code becomes 4. The dialog stays open with a
        // summary holding the kmy count, and a second click on the same button closes it.
        dialog.findViewById(R.id.tv_update_button).performClick();

        assertEquals("正确", motoDao.load(21L).getAnswer());
        assertEquals("摩托车驾驶人上路必须戴安全头盔。", motoDao.load(2L).getTitle());
        assertNull(motoDao.load(3L));
        assertEquals(before, motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq("kmy")).list().size());
        assertEquals(4, UserPrefs.getUpdateCode(app));
        assertTrue(((TextView) dialog.findViewById(R.id.tv_update_message)).getText().toString().contains("科目一 " + before + " 题"));
        dialog.findViewById(R.id.tv_update_button).performClick();
        assertFalse(dialog.isShowing());

        ShadowDialog.reset();
        home();
        // The wait and idle give a second update check time to run; with code 4 stored, no update
        // dialog appears.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shown(UpdateSubjectDialog.class));
    }

    @Test
    public void aLoggedInUserGetsTheRedEnvelopeAndCanSeeTheCoupon() throws Exception {
        TestBackend.login(app);
        MainActivity main = home();
        TestBackend.await(() -> shown(RedEnvelopeDialog.class) != null);
        // Receiving the envelope shows a ConfirmDialog whose positive button opens the coupon
        // list, and the backend's coupon list then carries the envelope.
        shown(RedEnvelopeDialog.class).findViewById(R.id.tv_red_receive).performClick();
        ConfirmDialog notice = shown(ConfirmDialog.class);
        notice.findViewById(R.id.dialog_reject_pos_tv).performClick();
        assertEquals(CouponActivity.class.getName(), TestBackend.nextStarted(main).getComponent().getClassName());
        assertTrue(TestBackend.post(app, ApiUrls.couponListUrl).contains("\"envelope\":true"));
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() throws Exception {
        MainActivity main = home();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出摩托车驾考助手", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Waiting past two seconds makes the next press count as a first press again: the toast
        // repeats and the activity keeps running.
        Thread.sleep(2300);
        ShadowToast.reset();
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出摩托车驾考助手", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        Thread.sleep(2300);
    }
}
