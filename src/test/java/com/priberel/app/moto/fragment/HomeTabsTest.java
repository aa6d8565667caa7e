/*
 * Exercises the home tabs as fragments hosted in a bare AppCompatActivity. It covers the exam
 * tab's city label and subject tabs, the four subject pages under pull-to-refresh with loads that
 * end after the view is gone, and the subject one and four summaries built from local exam
 * records. It also covers subject two's video list and the profile tab before and after login.
 * Setup starts the test backend and stores a city, and each test calls show, which replaces host,
 * so later asserts read started activities from that newest host.
 */
package com.priberel.app.moto.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.google.gson.Gson;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.CitySelect.bean.City;
import com.priberel.app.moto.R;
import com.priberel.app.moto.TestBackend;
import com.priberel.app.moto.activity.PlayActivity;
import com.priberel.app.moto.activity.now.ErrorAndCollectActivity;
import com.priberel.app.moto.activity.now.CouponActivity;
import com.priberel.app.moto.activity.now.Featured200Activity;
import com.priberel.app.moto.activity.now.Featured200VipActivity;
import com.priberel.app.moto.activity.MediaTest;
import com.priberel.app.moto.mode.ExamRecord;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.UserAgreementDialog2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Controller for the activity made by the latest show call; tests use it to read started
     * activities and to pause and resume the host.
     */
    private ActivityController<AppCompatActivity> host;

    @Before
    public void start() throws Exception {
        TestBackend.start();
        UserPrefs.setCity1(new Gson().toJson(new City(110100, "北京", "beijing")), app);
    }

    /**
     * A new host is built on every call and the fragment is added with commitNow, so its view
     * exists when show returns.
     */
    private <F extends Fragment> F show(F fragment) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void examTabShowsTheCityAndTabsSetTheSubject() throws Exception {
        ExamFragment exam = show(new ExamFragment());
        assertEquals("北京", ((TextView) exam.getView().findViewById(R.id.tv_sign_address)).getText().toString());
        SlidingTabLayout tabs = exam.getView().findViewById(R.id.tabLayout);
        // Tabs 3 and 1 both store kms and tab 0 stores kmy, so this sequence checks a change back
        // and forth as well as a repeat.
        tabs.getTabAt(3).select();
        assertEquals("kms", UserPrefs.getKm(app));
        tabs.getTabAt(1).select();
        assertEquals("kms", UserPrefs.getKm(app));
        tabs.getTabAt(0).select();
        assertEquals("kmy", UserPrefs.getKm(app));
        TestBackend.onScreen(exam.getView());
        // Once the tab's view is on screen, its first child fragment is the subject one page.
        assertTrue(exam.getChildFragmentManager().getFragments().get(0) instanceof ExamOneFragment);
    }

    /**
     * Depth-first search that checks the view itself, then its children in order, and returns the
     * first instance of type, or null when there is none.
     */
    private static <V extends android.view.View> V find(android.view.View view, Class<V> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                V found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void subjectPagesSurviveANewViewAndLoadsThatOverlapOrAnswerAfterTheyClose() throws Exception {
        for (Fragment page : new Fragment[] {new ExamOneFragment(), new ExamTwoFragment(), new ExamThreeFragment(), new ExamFourFragment()}) {
            show(page);
            // Waits until the page's first RecyclerView holds more than one item before its view
            // is dropped and rebuilt.
            TestBackend.await(() -> find(page.getView(), RecyclerView.class).getAdapter().getItemCount() > 1);
            androidx.fragment.app.FragmentManager pages = host.get().getSupportFragmentManager();
            pages.beginTransaction().detach(page).commitNow();   // a pager drops the view and makes it again
            pages.beginTransaction().attach(page).commitNow();

            // A login arrives while a pull to refresh loads: the refresh still ends.
            com.scwang.smart.refresh.layout.SmartRefreshLayout pull = find(page.getView(), com.scwang.smart.refresh.layout.SmartRefreshLayout.class);
            // Holds the action for the next onRefresh. getAndSet(null) runs it once and clears it,
            // so a null value tells the waits below that the callback has run.
            java.util.concurrent.atomic.AtomicReference<Runnable> whileLoading = new java.util.concurrent.atomic.AtomicReference<>();
            pull.setOnMultiListener(new com.scwang.smart.refresh.layout.simple.SimpleMultiListener() {
                @Override
                public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
                    whileLoading.getAndSet(null).run();
                }
            });
            TestBackend.onScreen(pull);
            whileLoading.set(() -> org.greenrobot.eventbus.EventBus.getDefault().post(new com.priberel.app.moto.mode.LoginSuccessInfo(true)));
            // autoRefresh returns true when it starts a refresh. The wait then idles the main
            // looper until the state is back to None and the login post has run.
            assertTrue(pull.autoRefresh());
            TestBackend.await(() -> refreshed(pull, RefreshState.None) && whileLoading.get() == null);

            // Leaving during a pull to refresh: the answers come after the view is gone.
            whileLoading.set(() -> {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                pages.beginTransaction().remove(page).commitNow();
            });
            assertTrue(pull.autoRefresh());
            // The state is compared with itself here, so the wait ends once the callback has run;
            // the idle after it delivers the late answers, which must not throw on the removed
            // view.
            TestBackend.await(() -> refreshed(pull, pull.getState()) && whileLoading.get() == null);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    /**
     * Advances the main looper by 50 ms on each poll so posted work and timed refresh steps
     * progress, then compares the state.
     */
    private static boolean refreshed(com.scwang.smart.refresh.layout.SmartRefreshLayout pull, RefreshState state) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        return pull.getState() == state;
    }

    @Test
    public void tabsOpenWhenThePickerWasLeftWithoutACity() throws Exception {
        // With no stored city the label is empty, and MyFragment must still attach to the same
        // host without failing.
        app.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit().remove("city1").commit();
        ExamFragment exam = show(new ExamFragment());
        assertEquals("", ((TextView) exam.getView().findViewById(R.id.tv_sign_address)).getText().toString());
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
    }

    /** Banners and buyers answer apart; each answer rebuilds the two rows, so what comes second shows too. */
    private static void awaitRebuiltTwice(RecyclerView list) throws Exception {
        // Counted in an array so the anonymous observer can change it. Call this right after show,
        // before the answers arrive, or rebuilds that already happened are missed and the count
        // never reaches 2.
        int[] rebuilt = {0};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                rebuilt[0]++;
            }
        });
        TestBackend.await(() -> rebuilt[0] == 2 && list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void subjectOneHomeShowsProgressAverageAndOpensTheBooks() throws Exception {
        // Two kmy scores of 90 and 85 give (90 + 85) / 2 = 87.5, shown as 87, so the fraction is
        // dropped.
        AppApplication.getDaoSession().getExamRecordDao().insert(new ExamRecord(null, 1L, "", "", "kmy", 90, 600));
        AppApplication.getDaoSession().getExamRecordDao().insert(new ExamRecord(null, 2L, "", "", "kmy", 85, 600));
        ExamOneFragment one = show(new ExamOneFragment());
        RecyclerView list = one.getView().findViewById(R.id.list_exam1);
        awaitRebuiltTwice(list);
        MediaTest.layout(list);
        TextView average = list.findViewById(R.id.tv_average_score);
        assertEquals("平均分87分", average.getText().toString());
        // Progress reads zero answered out of a positive question count.
        assertTrue(((TextView) list.findViewById(R.id.tv_answering_progress)).getText().toString().matches("0/[1-9]\\d*"));
        list.findViewById(R.id.item3).performClick();
        assertEquals(ErrorAndCollectActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());

        list.findViewById(R.id.exam_answering_skill).performClick();
        Intent toSkills = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(Featured200Activity.class.getName(), toSkills.getComponent().getClassName());
        Featured200Activity offer = Robolectric.buildActivity(Featured200Activity.class, toSkills).setup().get();
        // Logged out, the pay button on the offer screen opens the agreement dialog.
        TestBackend.tap(offer.findViewById(R.id.tv_pay));
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserAgreementDialog2);
        UserPrefs.setExamVip(true, app);
        // With the VIP flag set, a new offer screen built from the same intent starts
        // Featured200VipActivity at once, and that activity is built from the started intent.
        Featured200Activity skills = Robolectric.buildActivity(Featured200Activity.class, toSkills).setup().get();
        Featured200VipActivity vip = Robolectric.buildActivity(Featured200VipActivity.class, shadowOf(skills).getNextStartedActivity()).setup().get();
        TestBackend.tap(vip.findViewById(R.id.iv_btn));
        // The VIP screen's button starts an activity with the type extra 12.
        assertEquals(12, shadowOf(vip).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void subjectTwoVideosPlayTheFirstAndAskLoginForTheRest() throws Exception {
        ExamTwoFragment two = show(new ExamTwoFragment());
        RecyclerView list = two.getView().findViewById(R.id.list_exam2);
        // banner, header, 8 videos of car type 1, header, 8 of car type 2
        TestBackend.await(() -> list.getAdapter().getItemCount() == 19);
        MediaTest.layout(list);
        // The first video, at position 2, plays without login; the next one, at position 3, opens
        // the agreement dialog.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(PlayActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserAgreementDialog2);

        // Logged in, the sheet orders the video VIP; an order that cannot be decrypted is not paid.
        TestBackend.login(app);
        // The price under index 2 is what the video sheet charges; the list is laid out again
        // before position 3 is clicked.
        UserPrefs.setMoney("8.8", app, 2);
        MediaTest.layout(list);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        TestBackend.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_payment_pay));
        TestBackend.await(() -> app.getString(R.string.data_error).equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void profileAsksLoggedOutUsersToLogInAndShowsTheAccountAfterwards() throws Exception {
        MyFragment my = show(new MyFragment());
        assertEquals("立即登录", ((TextView) my.getView().findViewById(R.id.user_name)).getText().toString());
        TestBackend.click(my.getView().findViewById(R.id.tv_my_coupon));
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserAgreementDialog2);

        TestBackend.login(app);
        // Pausing and resuming makes the profile reload the account after login. The wait ends
        // when the server's description text appears.
        host.pause().resume();
        TextView desc = my.getView().findViewById(R.id.tv_desc);
        TestBackend.await(() -> desc.getText().toString().equals("认真备考科目一"));
        assertEquals("骑手小王", ((TextView) my.getView().findViewById(R.id.user_name)).getText().toString());
        TestBackend.click(my.getView().findViewById(R.id.tv_my_coupon));
        assertEquals(CouponActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void profileRowsOpenTheirScreensAndShareReachesTheStandIn() throws Exception {
        TestBackend.login(app);
        MyFragment my = show(new MyFragment());
        // Each row id is paired with the activity its click must start; each click is checked
        // against exactly one started intent, in order.
        Object[][] rows = {{R.id.rl_setting, com.priberel.app.moto.activity.SettingActivity.class},
                {R.id.rl_feedback, com.priberel.app.moto.activity.FeedbackActivity.class},
                {R.id.rl_about, com.priberel.app.moto.activity.AboutActivity.class},
                {R.id.rl_user_info, com.priberel.app.moto.activity.now.MyInfoActivity.class},
                {R.id.tv_my_order, com.priberel.app.moto.activity.now.OrderListActivity.class},
                {R.id.rl_school1, com.priberel.app.moto.activity.DrivingSchoolActivity.class},
                {R.id.rl_city, com.priberel.app.moto.CitySelect.CityPickerActivity.class}};
        for (Object[] row : rows) {
            TestBackend.click(my.getView().findViewById((Integer) row[0]));
            assertEquals(((Class<?>) row[1]).getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        }
        TestBackend.click(my.getView().findViewById(R.id.tv_my_share));
        com.priberel.app.moto.view.ShareDialog share = (com.priberel.app.moto.view.ShareDialog) ShadowDialog.getLatestDialog();
        TestBackend.click(share.findViewById(R.id.tv_share_weixin));
        // Sharing to WeChat from the share dialog ends in the failure toast under this test setup.
        assertEquals("分享失败", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subjectFourHomeAveragesItsOwnRecordsAndOpensTheTeacher() throws Exception {
        // Two kms scores of 90 and 95 average 92.5, shown as 92. The kmy score of 10 must be left
        // out, or the average would be (90 + 95 + 10) / 3 = 65.
        AppApplication.getDaoSession().getExamRecordDao().insert(new ExamRecord(null, 1L, "", "", "kms", 90, 600));
        AppApplication.getDaoSession().getExamRecordDao().insert(new ExamRecord(null, 2L, "", "", "kms", 95, 600));
        AppApplication.getDaoSession().getExamRecordDao().insert(new ExamRecord(null, 3L, "", "", "kmy", 10, 600));
        ExamFourFragment four = show(new ExamFourFragment());
        RecyclerView list = four.getView().findViewById(R.id.list_exam1);
        awaitRebuiltTwice(list);
        MediaTest.layout(list);
        assertEquals("平均92分", ((TextView) list.findViewById(R.id.tv_total_score)).getText().toString());
        list.findViewById(R.id.tv_teacher_gotologin).performClick();
        assertEquals(com.priberel.app.moto.activity.TeacherGuidanceActivity.class.getName(),
                shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
