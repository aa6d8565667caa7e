/*
 * Drives the exam-centre screens under Robolectric against TestBackend, which every test restarts
 * first. The screens covered are the exam start page, the centre's counters, the wrong and
 * favourite books, the paper list, and the transcript with its leaderboard. Tests seed state by
 * editing Moto rows through the shared MotoDao or by inserting ExamRecord rows, then build an
 * activity with setup(), click views and read the Intent it starts. Most checks read TextView text
 * or the extras of the next started activity. Where the following screen matters, that Intent is
 * fed into the screen's own builder, such as PracticeTest.open.
 */
package com.priberel.app.moto.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.TestBackend;
import com.priberel.app.moto.activity.now.DoExamCenterActivity;
import com.priberel.app.moto.activity.now.ErrorAndCollectActivity;
import com.priberel.app.moto.activity.now.TestPaperActivity;
import com.priberel.app.moto.activity.now.TranscriptAndLeaderboardActivity;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.fragment.now.LeaderboaedFragment;
import com.priberel.app.moto.fragment.now.TranscriptFragment;
import com.priberel.app.moto.greendao.MotoDao;
import com.priberel.app.moto.mode.ExamRecord;
import com.priberel.app.moto.mode.Moto;
import com.priberel.app.moto.utils.DateUtils;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.UserAgreementDialog2;

import java.util.Date;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ExamCentreTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The DAO comes from the application's shared session, so rows changed here are the rows the
     * activities read when they load.
     */
    private final MotoDao motos = AppApplication.getDaoSession().getMotoDao();

    @Before
    public void start() throws Exception {
        TestBackend.start();
    }

    /**
     * Reads a TextView's current text by id; the cast fails if the id names another kind of view.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets one question's start flag, practice count and both dates in a single update.
     * PracticeTest pins what start values mean: 1 after a wrong answer, 2 after collecting, 3
     * after both. errorTime is also written as collectTime, so one date marks the question in both
     * books.
     */
    private void mark(long id, int start, int practised, String errorTime) {
        Moto m = motos.load(id);
        m.setStart(start);
        m.setPractice_times(practised);
        m.setErrorTime(errorTime);
        m.setCollectTime(errorTime);
        motos.update(m);
    }

    @Test
    public void examStartAsksALoggedOutUserToLogInAndStartsTheExamOtherwise() throws Exception {
        ExamTitleActivity start = Robolectric.buildActivity(ExamTitleActivity.class).setup().get();
        assertEquals("科目一", text(start, R.id.tv_exam_type));
        TestBackend.click(start.findViewById(R.id.tv_now_exam));
        // A logged-out start shows the login prompt dialog instead of starting the exam.
        assertTrue(ShadowDialog.getLatestDialog() instanceof UserAgreementDialog2);

        // A fresh ExamTitleActivity is built after logging in, and its click starts
        // RandomSelectAct with type 2, the type PracticeTest opens for the timed mock exam.
        TestBackend.login(app);
        ExamTitleActivity again = Robolectric.buildActivity(ExamTitleActivity.class).setup().get();
        TestBackend.click(again.findViewById(R.id.tv_now_exam));
        Intent exam = shadowOf(again).getNextStartedActivity();
        assertEquals(RandomSelectAct.class.getName(), exam.getComponent().getClassName());
        assertEquals(2, exam.getIntExtra("type", 0));
    }

    @Test
    public void examCentreCountsAndContinuesPractice() throws Exception {
        // Worked example: start 1 and 3 count as wrong and start 2 and 3 as collected, giving 2
        // and 2. Three questions practised with 7 left means a bank of 10, and 3 of 10 is 30%.
        mark(1, 1, 1, "2026-01-01");
        mark(2, 2, 1, "2026-01-01");
        mark(3, 3, 1, "2026-01-01");
        DoExamCenterActivity centre = Robolectric.buildActivity(DoExamCenterActivity.class).setup().get();
        assertEquals("2", text(centre, R.id.tv_cuo_ti));
        assertEquals("2", text(centre, R.id.tv_shou_chang));
        assertEquals("7", text(centre, R.id.tv_wei_zuo));
        assertEquals("30%", text(centre, R.id.tv_sua_ti_lv));
        // Continuing starts practice with type 3, the sequential set PracticeTest opens.
        TestBackend.click(centre.findViewById(R.id.tv_ji_xu_zuo_ti));
        assertEquals(3, shadowOf(centre).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void wrongAndFavouriteBooksCountAndOpenTheirQuestions() throws Exception {
        // Only question 1 carries today's date in the app's own format; question 2 keeps a fixed
        // date.
        String today = DateUtils.formatDate(new Date());
        mark(1, 1, 1, today);
        mark(2, 3, 1, "2026-01-01");
        // With type 1 the book counts both questions as wrong (start 1 and 3), while tv_num2 shows
        // 1, matching the single question dated today.
        ErrorAndCollectActivity wrong = Robolectric.buildActivity(ErrorAndCollectActivity.class,
                new Intent(app, ErrorAndCollectActivity.class).putExtra("type", 1)).setup().get();
        assertEquals("2", text(wrong, R.id.tv_errorOrCollectNum));
        assertEquals("1", text(wrong, R.id.tv_num2));
        // The row opens practice with type 9, and that set holds the same two questions, shown as
        // 1/2.
        TestBackend.click(wrong.findViewById(R.id.rl_item));
        Intent all = shadowOf(wrong).getNextStartedActivity();
        assertEquals(9, all.getIntExtra("type", 0));
        RandomSelectAct book = PracticeTest.open(all);
        assertEquals("1/2", text(book, R.id.tv_pos));

        // With type 2 only question 2 (start 3) counts as a favourite. tv_num1 stays 0, and
        // clicking the row then shows a toast and starts nothing.
        ErrorAndCollectActivity favourites = Robolectric.buildActivity(ErrorAndCollectActivity.class,
                new Intent(app, ErrorAndCollectActivity.class).putExtra("type", 2)).setup().get();
        assertEquals("1", text(favourites, R.id.tv_errorOrCollectNum));
        assertEquals("0", text(favourites, R.id.tv_num1));
        TestBackend.click(favourites.findViewById(R.id.rl_item));
        assertEquals("暂无收藏", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(favourites).getNextStartedActivity());
    }

    @Test
    public void paperListOpensTheChosenPaper() throws Exception {
        TestPaperActivity kinds = Robolectric.buildActivity(TestPaperActivity.class).setup().get();
        ListView list = kinds.findViewById(R.id.list_papers);
        // A null view is enough for the ListView's item listener to fire for the first kind.
        list.performItemClick(null, 0, 0);
        Intent papers = shadowOf(kinds).getNextStartedActivity();
        PulibcListAct paperList = Robolectric.buildActivity(PulibcListAct.class, papers).setup().get();
        // RecyclerView creates no children until it is measured and laid out, so a fixed 1000 by
        // 2000 pass is forced before getChildAt is used.
        RecyclerView rows = paperList.findViewById(R.id.recyview);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1000, 2000);
        assertEquals("随机练习试卷2", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
        // The third row opens paper 2: the position extra equals the adapter index 2.
        TestBackend.click(rows.getChildAt(2));
        Intent paper = shadowOf(paperList).getNextStartedActivity();
        assertEquals(RandomSelectAct.class.getName(), paper.getComponent().getClassName());
        assertEquals(1, paper.getIntExtra("type", 0));
        assertEquals(2, paper.getIntExtra("position", 0));
    }

    @Test
    public void transcriptListsTheExamsAndTheLeaderboardShowsTheRanking() throws Exception {
        // This record's date later comes back as the review's thisTime extra, and its score 94 is
        // what the transcript row shows.
        ExamRecord record = new ExamRecord();
        record.setDate(1765000000000L);
        record.setKm("kmy");
        record.setScore(94);
        record.setScends(600);
        AppApplication.getDaoSession().getExamRecordDao().insert(record);
        TranscriptAndLeaderboardActivity tabs = Robolectric.buildActivity(TranscriptAndLeaderboardActivity.class).setup().get();
        // Idling the main looper lets the tab fragments attach and create their views before they
        // are searched.
        shadowOf(Looper.getMainLooper()).idle();
        View transcript = null;
        LeaderboaedFragment board = null;
        // Fragments are picked out by class; the loop keeps the transcript's view and the
        // leaderboard fragment itself.
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof TranscriptFragment) transcript = f.getView();
            if (f instanceof LeaderboaedFragment) board = (LeaderboaedFragment) f;
        }
        RecyclerView rows = transcript.findViewById(R.id.recyview);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1000, 2000);
        assertEquals("94", ((TextView) rows.getChildAt(0).findViewById(R.id.view)).getText().toString());
        TestBackend.click(rows.getChildAt(0));
        Intent review = shadowOf(tabs).getNextStartedActivity();
        // A transcript row opens the review with type 11 and the record's date, the same pair
        // TestScoreActivity sends in PracticeTest.
        assertEquals(11, review.getIntExtra("type", 0));
        assertEquals(1765000000000L, review.getLongExtra("thisTime", 0));
        // While logged out, the leaderboard shows its login prompt view.
        assertEquals(View.VISIBLE, board.getView().findViewById(R.id.tv_login).getVisibility());

        TestBackend.login(app);
        // A score posted straight to the backend gives the logged-in user a ranking. The
        // leaderboard loads it after setup, so the test waits for rank 1 rather than reading it at
        // once.
        TestBackend.post(app, com.priberel.app.moto.api.ApiUrls.subjectScoreUrl,
                new JSONObject().put("examId", 1).put("score", 96).put("time", 700).put("type", 1));
        TranscriptAndLeaderboardActivity again = Robolectric.buildActivity(TranscriptAndLeaderboardActivity.class).setup().get();
        LeaderboaedFragment ranked = null;
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            if (f instanceof LeaderboaedFragment) ranked = (LeaderboaedFragment) f;
        }
        View boardView = ranked.getView();
        TestBackend.await(() -> "1".equals(((TextView) boardView.findViewById(R.id.tv_ming_ci)).getText().toString()));
        RecyclerView list = boardView.findViewById(R.id.recyview);
        assertEquals(1, list.getAdapter().getItemCount());

        // Leaving before the ranking arrives: the late answer finds the screen gone.
        org.robolectric.android.controller.ActivityController<TranscriptAndLeaderboardActivity> left =
                Robolectric.buildActivity(TranscriptAndLeaderboardActivity.class).setup();
        // The sleep gives the ranking request time to be in flight before teardown. The final idle
        // then runs any pending callbacks, and the test passes only if none throws against the
        // destroyed screen.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
