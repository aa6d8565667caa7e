/*
 * Tests the practice screen RandomSelectAct and the screens it opens. This covers answer marking,
 * the wrong and collected flags written back to Moto rows, and saved positions. It also covers
 * explanation and study modes, the question picker and settings popups, the timed mock exam with
 * its score and review, free-use limits, error reports and notes. Before each test the backend
 * restarts, both saved position lists are reset to twenty zeros and the free-use limit is turned
 * off, so no test inherits a resume prompt or a limit dialog. A screen is opened with open, moved
 * with go, and its current question's views are found with page and option; the other test classes
 * here reuse these helpers. The fixed screen qualifiers keep layout and on-screen checks the same
 * on every run.
 */
package com.priberel.app.moto.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.priberel.app.moto.R;
import com.priberel.app.moto.TestBackend;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.activity.now.DoEndActivity;
import com.priberel.app.moto.activity.now.ErrorCrrectionActivity;
import com.priberel.app.moto.activity.now.TestScoreActivity;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.fragment.SelectionDetailFragment;
import com.priberel.app.moto.greendao.ExamRecordDao;
import com.priberel.app.moto.greendao.MotoDao;
import com.priberel.app.moto.mode.ExamRecord;
import com.priberel.app.moto.mode.Moto;
import com.priberel.app.moto.utils.UserPrefs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class PracticeTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final MotoDao motos = AppApplication.getDaoSession().getMotoDao();

    @Before
    public void seed() throws Exception {
        TestBackend.start();
        // Twenty zeros in both position lists make a practice start at its first question; the
        // same list object is stored as both.
        List<Integer> zeros = new ArrayList<>(Collections.nCopies(20, 0));
        UserPrefs.setPos2List(zeros, app);
        UserPrefs.setPos3List(zeros, app);
        UserPrefs.setLimit(false, app);
    }

    /**
     * Copies the given extras onto an intent aimed at RandomSelectAct, then idles the main looper
     * so the pager's fragments exist before the caller looks for them.
     */
    static RandomSelectAct open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RandomSelectAct.class).putExtras(extras);
        RandomSelectAct a = Robolectric.buildActivity(RandomSelectAct.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static RandomSelectAct open(int type) {
        return open(new Intent().putExtra("type", type));
    }

    /**
     * Fragment positions count from 1 and pager items from 0, so item 6 is the fragment with
     * position 7. Throws when no fragment matches the current item.
     */
    static View page(RandomSelectAct practice) {
        ViewPager pager = practice.findViewById(R.id.index_viewpager);
        for (androidx.fragment.app.Fragment f : practice.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelectionDetailFragment && f.getArguments().getInt("position") == pager.getCurrentItem() + 1) {
                return f.getView();
            }
        }
        throw new AssertionError("no page");
    }

    /** Option i of the question on screen, where a user sees it. */
    static View option(RandomSelectAct practice, int index) {
        // Child 0 of the options list is skipped, so option 0 is child 1.
        RecyclerView options = (RecyclerView) TestBackend.onScreen(page(practice).findViewById(R.id.recyview));
        return TestBackend.onScreen(options.getChildAt(index + 1).findViewById(R.id.tv_title));
    }

    /**
     * Jumps without smooth scrolling, then idles so the new page's fragment is created and laid
     * out.
     */
    static void go(RandomSelectAct practice, int item) {
        ((ViewPager) practice.findViewById(R.id.index_viewpager)).setCurrentItem(item, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void sequentialPracticeMarksAnswersCountsThemAndKeepsTheWrongOnes() throws Exception {
        UserPrefs.setKm(app, "kms");
        RandomSelectAct practice = open(3);
        View root = practice.getWindow().getDecorView();
        // With kms chosen the sequential set has ten questions starting at id 11, so item n shows
        // id 11 + n.
        assertEquals("1/10", text(root, R.id.tv_pos));
        assertFalse(TestBackend.onScreen(page(practice)).findViewById(R.id.tv_answer).isShown());
        TestBackend.click(option(practice, 0));          // id 11, true/false "正确": right
        assertEquals("1", text(root, R.id.tv_right));
        // A right pick draws a mark at the option's left.
        assertTrue(((android.widget.CheckedTextView) option(practice, 0)).getCompoundDrawables()[0] != null);
        go(practice, 1);
        // The explanation stays hidden until a wrong answer is given, as the next check shows.
        assertFalse(page(practice).findViewById(R.id.tv_jixie).isShown());
        TestBackend.click(option(practice, 0));          // id 12, "错误": picking 正确 is wrong
        assertEquals("1", text(root, R.id.tv_error));
        assertTrue(page(practice).findViewById(R.id.tv_answer).isShown());
        assertTrue(page(practice).findViewById(R.id.tv_jixie).isShown());
        go(practice, 3);
        TestBackend.click(option(practice, 1));          // id 14, single choice "B": right
        assertEquals("2", text(root, R.id.tv_right));
        go(practice, 6);
        TestBackend.click(option(practice, 0));          // id 17, multiple choice "ABC": only A picked
        TestBackend.click(option(practice, 1));
        go(practice, 7);                                 // leaving the page grades it: wrong
        assertEquals(1, motos.load(17L).getError_count());

        // Closing saves position 7 into slot 0 of the sequential list and writes each question
        // back. The two wrong ones get start 1, and the right one keeps 0.
        TestBackend.tap(practice.findViewById(R.id.back_btn));
        assertEquals(7, (int) UserPrefs.getPos3List(app).get(0));
        Moto wrong = motos.load(12L);
        assertEquals(1, wrong.getStart());
        assertEquals("夜间会车应当在距相对方向来车150米以外改用近光灯。", wrong.getDesc());   // written back whole
        assertEquals("会车用近光，选错误。", wrong.getJing_desc());
        assertEquals(1, wrong.getError_count());
        assertEquals(1, motos.load(17L).getStart());
        assertEquals(0, motos.load(14L).getStart());
        Intent summary = shadowOf(practice).getNextStartedActivity();
        // Closing also starts the summary screen, which is then built from that same intent.
        assertEquals(DoEndActivity.class.getName(), summary.getComponent().getClassName());

        DoEndActivity end = Robolectric.buildActivity(DoEndActivity.class, summary).setup().get();
        assertFalse(text(end.getWindow().getDecorView(), R.id.tv_rate).isEmpty());

        // The wrong book, type 9, now holds the two wrong questions, ids 12 and 17.
        RandomSelectAct book = open(new Intent().putExtra("type", 9));
        assertEquals("1/2", text(book.getWindow().getDecorView(), R.id.tv_pos));
        // The saved position 7 makes a new sequential practice ask to resume; confirming jumps to
        // item 7.
        RandomSelectAct again = open(3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestBackend.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_reject_pos_tv));
        assertEquals(7, ((ViewPager) again.findViewById(R.id.index_viewpager)).getCurrentItem());
    }

    @Test
    public void everyPracticeSetFindsItsQuestions() {
        // Each row is the type, then optionally titleType and subjectType; rows with those also
        // pass easylevel 4. Every set must open at its first question and hold at least one.
        int[][] sets = {{1}, {8}, {12}, {5, 1, 301}, {5, 3, 0}, {5, 5, 0}, {5, 6, 302}, {13}};
        for (int[] set : sets) {
            Intent extras = new Intent().putExtra("type", set[0]).putExtra("position", 1);
            if (set.length > 1) extras.putExtra("titleType", set[1]).putExtra("subjectType", set[2]).putExtra("easylevel", 4);
            RandomSelectAct practice = open(extras);
            String pos = text(practice.getWindow().getDecorView(), R.id.tv_pos);
            // The message names the set and its position text, so a failing set can be told apart.
            assertTrue(java.util.Arrays.toString(set) + " " + pos, pos.startsWith("1/") && !pos.equals("1/0"));
        }
    }

    @Test
    public void explanationCollectJumpAndSettings() throws Exception {
        UserPrefs.setKm(app, "kms");
        RandomSelectAct practice = open(3);
        go(practice, 6);                                 // id 17, multiple choice
        assertFalse(page(practice).findViewById(R.id.tv_jixie).isShown());
        // The explanation button shows the explanation before any answer is given.
        TestBackend.tap(page(practice).findViewById(R.id.bt_jiexi));
        assertTrue(page(practice).findViewById(R.id.tv_jixie).isShown());
        go(practice, 5);
        // Study mode shows the answer on the current page; answer mode hides it again.
        TestBackend.tap(practice.findViewById(R.id.tv_study_mode));
        assertTrue(page(practice).findViewById(R.id.tv_answer).isShown());
        TestBackend.tap(practice.findViewById(R.id.tv_anwer_mode));
        assertFalse(page(practice).findViewById(R.id.tv_answer).isShown());

        // Item 5 is id 16: collecting sets start 2, and collecting again clears it to 0.
        TestBackend.tap(practice.findViewById(R.id.tv_collect));
        assertEquals(2, motos.load(16L).getStart());
        TestBackend.tap(practice.findViewById(R.id.tv_collect));
        assertEquals(0, motos.load(16L).getStart());

        // The question picker is a grid in a popup; grid item 4 moves the pager to item 4.
        TestBackend.tap(practice.findViewById(R.id.tv_pop));
        PopupWindow list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView grid = (GridView) list.getContentView();
        grid.performItemClick(null, 4, 4);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, ((ViewPager) practice.findViewById(R.id.index_viewpager)).getCurrentItem());

        // In the settings popup the large size stores font size 3 and the night box turns night
        // mode on.
        TestBackend.tap(practice.findViewById(R.id.ringhtBtn));
        View settings = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestBackend.click(settings.findViewById(R.id.tv_size_large));
        assertEquals(3, UserPrefs.getFontSize(app));
        TestBackend.click(settings.findViewById(R.id.cb_night));
        assertTrue(UserPrefs.isNightMode(app));
        // In night mode each word must contrast with the nearest plain colour behind it by a ratio
        // above 3, as ColorUtils computes it. The loop climbs parents until a ColorDrawable
        // background is found.
        for (int id : new int[] {R.id.back_btn, R.id.tv_collect, R.id.tv_right, R.id.tv_error, R.id.tv_pos, R.id.tv_pop}) {
            TextView word = (TextView) TestBackend.onScreen(practice.findViewById(id));
            View under = word;                           // the nearest colour behind the word
            while (!(under.getBackground() instanceof ColorDrawable)) under = (View) under.getParent();
            assertTrue(word.getText() + " unreadable", ColorUtils.calculateContrast(word.getCurrentTextColor(), ((ColorDrawable) under.getBackground()).getColor()) > 3);
        }
        // The question content must be at least as tall as its scroll view, so the page is filled.
        assertTrue(page(practice).findViewById(R.id.ll_parent).getHeight() >= page(practice).findViewById(R.id.scrollView).getHeight());
    }

    @Test
    public void studyModeTicksEveryRightOptionAndTheTitleDropsItsBoldTags() throws Exception {
        UserPrefs.setKm(app, "kms");
        // Question 17 gets six options, answer ABF and a bold tag in its title before the screen
        // loads it.
        Moto six = motos.load(17L);
        six.setTitle("出行前应<b>检查</b>哪些项目？");
        six.setSelection("[\"A. 轮胎\",\"B. 制动\",\"C. 收音机\",\"D. 座垫\",\"E. 贴纸\",\"F. 灯光\"]");
        six.setAnswer("ABF");
        motos.update(six);
        RandomSelectAct practice = open(3);
        go(practice, 6);
        TestBackend.tap(practice.findViewById(R.id.tv_study_mode));
        assertEquals("出行前应检查哪些项目？", text(page(practice), R.id.tv_title).trim());
        // Option 5 is F, part of ABF, so study mode ticks it; option 4 is E and stays unticked.
        assertTrue(((android.widget.CheckedTextView) option(practice, 5)).isChecked());
        assertFalse(((android.widget.CheckedTextView) option(practice, 4)).isChecked());
    }

    @Test
    public void aClosedPracticeLeavesTheActivityStack() throws Exception {
        ActivityController<RandomSelectAct> closed = Robolectric.buildActivity(RandomSelectAct.class,
                new Intent(app, RandomSelectAct.class).putExtra("type", 3)).setup();
        // ActivityStack keeps its activities in a private static Stack named activities, read
        // through reflection. A live screen must be in it, and a destroyed one gone.
        java.lang.reflect.Field stack = com.priberel.app.moto.utils.ActivityStack.class.getDeclaredField("activities");
        stack.setAccessible(true);
        assertTrue(((java.util.Stack<?>) stack.get(null)).contains(closed.get()));
        closed.pause().stop().destroy();
        assertFalse(((java.util.Stack<?>) stack.get(null)).contains(closed.get()));
    }

    @Test
    public void mockExamSubmitsStoresUploadsAndReviews() throws Exception {
        TestBackend.login(app);
        RandomSelectAct exam = open(2);
        // After one second of looper time the display reads 29 minutes 59 seconds, which fits a
        // thirty-minute start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("29分59秒", text(TestBackend.onScreen(exam.findViewById(R.id.tv_counttime)), R.id.tv_counttime));
        // One answer, a move to the next question, then submit through the dialog.
        TestBackend.click(option(exam, 0));
        go(exam, 1);
        TestBackend.tap(exam.findViewById(R.id.tv_join));
        TestBackend.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
        TestBackend.await(exam::isFinishing);
        // For a logged-in user the score upload must not report failure.
        assertNotEquals("成绩上传失败", ShadowToast.getTextOfLatestToast());
        Intent score = shadowOf(exam).getNextStartedActivity();
        assertEquals(TestScoreActivity.class.getName(), score.getComponent().getClassName());
        // thisTime links the score screen to the stored record: exactly one ExamRecord has that
        // date, with the same score.
        long thisTime = score.getLongExtra("thisTime", 0);
        List<ExamRecord> stored = AppApplication.getDaoSession().getExamRecordDao().queryBuilder()
                .where(ExamRecordDao.Properties.Date.eq(thisTime)).list();
        assertEquals(1, stored.size());
        assertEquals(score.getIntExtra("score", -1), stored.get(0).getScore());

        TestScoreActivity page = Robolectric.buildActivity(TestScoreActivity.class, score).setup().get();
        assertEquals(String.valueOf(stored.get(0).getScore()), text(page.getWindow().getDecorView(), R.id.tv_score));
        // The review opens practice with type 11, the same extra a transcript row sends, and
        // tv_error_title must be on screen.
        TestBackend.click(page.findViewById(R.id.tv_review));
        Intent review = shadowOf(page).getNextStartedActivity();
        assertEquals(11, review.getIntExtra("type", 0));
        RandomSelectAct reviewed = open(review);
        TestBackend.onScreen(reviewed.findViewById(R.id.tv_error_title));
    }

    @Test
    public void theCountdownReachingZeroSubmits() {
        RandomSelectAct exam = open(2);
        // Thirty-one minutes of looper time passes the limit, so the exam submits itself, finishes
        // and opens the score screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertTrue(exam.isFinishing());
        assertEquals(TestScoreActivity.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSyncKeepsTheServersUsedCountOfFreeQuestions() throws Exception {
        TestBackend.login(app);
        // The server records 59 used free questions while the phone holds 1; opening practice must
        // take the server's 59.
        TestBackend.post(app, ApiUrls.functionUrl + "?type=1&num=59");
        UserPrefs.setLimitTimes(60, app);
        UserPrefs.setCommentTime(1, app);
        open(3);
        TestBackend.await(() -> UserPrefs.getCommentTime(app) == 59);
    }

    @Test
    public void collectingKeepsTheAnswersAndAWrongAnswerKeepsTheCollect() throws Exception {
        UserPrefs.setKm(app, "kms");
        RandomSelectAct practice = open(3);
        TestBackend.click(option(practice, 0));          // id 11: right
        // Collecting after a right answer gives start 2 and leaves the correct count and practice
        // count at 1.
        TestBackend.tap(practice.findViewById(R.id.tv_collect));
        assertEquals(2, motos.load(11L).getStart());
        assertEquals(1, motos.load(11L).getCorrect_count());
        assertEquals(1, motos.load(11L).getPractice_times());
        go(practice, 1);                                 // id 12
        // Collecting first and then answering wrong gives start 3, both flags together.
        TestBackend.tap(practice.findViewById(R.id.tv_collect));
        TestBackend.click(option(practice, 0));          // wrong
        TestBackend.tap(practice.findViewById(R.id.back_btn));   // finishing records it
        assertEquals(3, motos.load(12L).getStart());
        assertEquals(1, motos.load(12L).getError_count());
    }

    @Test
    public void errorReportNoteAndTheLimitDialog() throws Exception {
        ErrorCrrectionActivity report = Robolectric.buildActivity(ErrorCrrectionActivity.class,
                new Intent(app, ErrorCrrectionActivity.class).putExtra("subjectId", "3")).setup().get();
        // Submitting with no kind chosen keeps the report open; choosing a kind and writing a
        // message lets it finish.
        TestBackend.click(report.findViewById(R.id.submit_layout));
        assertFalse(report.isFinishing());
        TestBackend.click(report.findViewById(R.id.radio_button_tigan));
        ((EditText) report.findViewById(R.id.ed_msg)).setText("选项B描述有误");
        TestBackend.click(report.findViewById(R.id.submit_layout));
        TestBackend.await(report::isFinishing);

        ActivityController<RandomSelectAct> screen = Robolectric.buildActivity(RandomSelectAct.class,
                new Intent(app, RandomSelectAct.class).putExtra("type", 3)).setup();
        RandomSelectAct practice = screen.get();
        go(practice, 3);                                 // question id 4
        // The note button opens EditActivity. After saving, a pause and resume of the practice
        // shows the note on the page.
        TestBackend.tap(page(practice).findViewById(R.id.tv_notice));
        EditActivity note = Robolectric.buildActivity(EditActivity.class, shadowOf(practice).getNextStartedActivity()).setup().get();
        ((EditText) note.findViewById(R.id.et_note)).setText("记住：酒后不驾车");
        TestBackend.tap(note.findViewById(R.id.ll_save));
        screen.pause().resume();
        assertEquals("记住：酒后不驾车", text(page(practice), R.id.tv_note));
        RandomSelectAct necessary = open(12);            // the same question, third in this set
        go(necessary, 2);
        assertEquals("记住：酒后不驾车", text(page(necessary), R.id.tv_note));
        // Tapping the note button again passes the saved note to the editor as the note extra.
        TestBackend.tap(page(necessary).findViewById(R.id.tv_notice));
        assertEquals("记住：酒后不驾车", shadowOf(necessary).getNextStartedActivity().getStringExtra("note"));

        // With the limit on, a limit of 1 and 5 already used, opening practice shows the limit
        // dialog at once.
        UserPrefs.setLimit(true, app);
        UserPrefs.setLimitTimes(1, app);
        UserPrefs.setCommentTime(5, app);
        open(3);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("免费练习次数已用完，开通VIP可无限练习",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_reject_details_tv));
    }
}
