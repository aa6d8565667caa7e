/*
 * Runs the question practice and timed test screen. loadExams picks Moto rows from the greenDAO
 * database according to the launch "type" extra, wraps each one as an Exam with its options, and
 * initViewPager builds one SelectionDetailFragment per Exam. The motos, exams and fragments lists
 * hold the same questions at the same indexes, and currentPosition names the page whose answers
 * are graded and saved. Fragments report picks, finished answers, audio requests and theme changes
 * through EventBus, and each progress, error or collect change is written back by rebuilding a
 * Moto from the Exam and updating its row. Types 2 and 7 run a one-second countdown that ends in
 * submitExam, which scores the test, stores an ExamRecord and opens the score screen; the other
 * practice types end in finishPractice, which saves a resume index and opens a summary screen.
 */
package com.priberel.app.moto.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.api.StateFlags;
import com.priberel.app.moto.activity.now.DoEndActivity;
import com.priberel.app.moto.activity.now.TestScoreActivity;
import com.priberel.app.moto.adapter.ExamPagerAdapter;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.fragment.SelectionDetailFragment;
import com.priberel.app.moto.greendao.ExamRecordDao;
import com.priberel.app.moto.greendao.MotoDao;
import com.priberel.app.moto.mode.Event;
import com.priberel.app.moto.mode.Exam;
import com.priberel.app.moto.mode.ExamRecord;
import com.priberel.app.moto.mode.LimitInfo;
import com.priberel.app.moto.mode.Moto;
import com.priberel.app.moto.mode.NextMode;
import com.priberel.app.moto.mode.SelectMode;
import com.priberel.app.moto.mode.SelectionInfo;
import com.priberel.app.moto.mode.SettingInfo;
import com.priberel.app.moto.mode.VoiceInfo;
import com.priberel.app.moto.utils.ActivityStack;
import com.priberel.app.moto.utils.DateUtils;
import com.priberel.app.moto.utils.DialogUtils;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.StatusBarUtil;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.utils.VoiceUtils;
import com.priberel.app.moto.view.ConfirmDialog;
import com.priberel.app.moto.view.ExamJoinDialog;
import com.priberel.app.moto.view.MyViewPager;
import com.priberel.app.moto.view.PaymentDialog;
import com.priberel.app.moto.view.SettingPopup;
import com.priberel.app.moto.view.TabPopWind;
import com.priberel.app.moto.view.UserAgreementDialog2;

import okhttp3.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;
import org.json.JSONObject;

public class RandomSelectAct extends BaseActivity  {
    @BindView(R.id.ll_no_data)
    LinearLayout mLlNoData;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.index_viewpager)
    MyViewPager mIndexViewpager;
    @BindView(R.id.tv_pos)
    TextView mTvPos;
    @BindView(R.id.tv_collect)
    TextView mTvCollect;
    @BindView(R.id.my_headerr)
    RelativeLayout myHeaderr;
    @BindView(R.id.iv_delete)
    TextView ivDelete;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ringhtBtn)
    RelativeLayout ringhtBtn;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.tv_counttime)
    TextView tvCounttime;

    /**
     * Launch mode read from the "type" extra. It chooses the query in loadExams, the buttons shown
     * in onCreate and the back handling. Only 2 and 7 start the countdown.
     */
    private int type;
    @BindView(R.id.parent)
    RelativeLayout parent;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_error)
    TextView tvError;

    @BindView(R.id.tv_error_title)
    TextView tvErrorTitle;
    @BindView(R.id.tv_anwer_mode)
    TextView tvAnwerMode;
    /**
     * fragments, motos and exams are parallel lists: entry i of each describes the same question,
     * so every removal must drop the same index from all three.
     */
    private List<Fragment> fragments = new ArrayList<>();
    public MotoDao motoDao;
    private List<Moto> motos = new ArrayList<>();
    private List<Exam> exams = new ArrayList<>();
    /**
     * lastIndex is never reassigned in this class, so finishPractice and showContinueDialog always
     * use slot 0 of the saved resume lists.
     */
    private int lastIndex = 0;
    /**
     * Index of the page last settled on. onPageSelected grades the item at this index before
     * moving it to the new page, and most click and event handlers act on it.
     */
    private int currentPosition = 0;
    /**
     * Running tallies shown in tvRight and tvError. NextMode events and the grading step in
     * onPageSelected raise them.
     */
    int correctCount;
    int errorCount;
    /**
     * Seconds left on the test clock. onCreate overwrites this with 30 * 60 before the countdown
     * can start, and submitExam works out the time used as 1800 minus what remains.
     */
    int countdownSeconds = 2700;//倒计时45分钟
    private ExamPagerAdapter pagerAdapter = null;
    @BindView(R.id.tv_study_mode)
    TextView tvStudyMode;
    @BindView(R.id.rl_mode)
    LinearLayout rlMode;
    @BindView(R.id.ll_btn)
    RelativeLayout llBtn;
    @BindView(R.id.skipBtn)
    TextView skipView;
    private ConfirmDialog continueDialog;
    private ConfirmDialog exitDialog;
    private UserAgreementDialog2 tipDialog;
    private int easyLevel;
    private int subjectType;
    private int isComplete;
    private int titleType;
    private MediaPlayer mediaPlayer;

    /**
     * One entry per exam, all 0 after loadExams. onPageSelected sets an entry to 1 once that
     * question is graded, so leaving the page again does not count it twice.
     */
    private List<Integer> selectedFlags = new ArrayList<>();
    /**
     * Optional "position" extra, used as the Num or Training filter in loadExams. A 0 in the
     * extras leaves it at its default of 0.
     */
    private int position;
    /**
     * Page whose audio was started last. Scrolling to any other page stops the player.
     */
    private int lastPlayPosition = 0;

    /**
     * When true, the error and collect lists (types 9 and 10) keep only rows whose date equals
     * today's DateUtils.formatDate string.
     */
    private boolean isToday = false;
    private String subjectTypeName;
    /**
     * Key of the ExamRecord that type 11 replays. It matches the date field that submitExam
     * stores.
     */
    private Long thisTime;

    /**
     * Wrong answers of a replayed record, split on commas and aligned with its question ids.
     * initViewPager passes them on only when there are at least as many as there are exams.
     */
    private List<String> errorAnswers = new ArrayList<>();

    private PaymentDialog payDialog;

    /**
     * Test clock. Each message takes one second off and, while time remains, redraws the label and
     * queues the next message one second later; reaching zero submits the test. Removing its
     * messages pauses the clock and sending one resumes it. Example: with 2 seconds left, the next
     * tick leaves 1 and reschedules, and the tick after that reaches 0 and calls submitExam
     * without redrawing.
     */
    @SuppressLint("HandlerLeak")
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            countdownSeconds -= 1;
            if (countdownSeconds > 0) {
                tvCounttime.setText(formatTime(countdownSeconds));
                countdownHandler.sendMessageDelayed(new Message(), 1000);
            } else {
                submitExam();
            }

        }
    };

    /**
     * Seconds since onCreate, counted by timerHandler for every type. finishPractice reports it as
     * sendTime.
     */
    private int elapsedSeconds = 0;


    @SuppressLint("HandlerLeak")
    private Handler timerHandler = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            elapsedSeconds += 1;
            timerHandler.sendMessageDelayed(new Message(), 1000);
        }
    };


    /**
     * Wrong or blank counts from submitExam, split by whether the question is type 1/2 or another
     * type. Each counted question costs 2 points.
     */
    int singleErrorCount = 0;
    int multiErrorCount = 0;

    /**
     * Kept so that onDestroy can dismiss whichever popup is still showing.
     */
    private SettingPopup morePopup = null;
    private TabPopWind tabPopup = null;


    /**
     * Uploads three locally kept usage counters to the function endpoint, one request each. All
     * use applyType 2, with type code 1 for the comment time, 3 for skills and 2 for answer
     * videos. Replies are ignored. It runs only when logged in, and onPause calls it each time the
     * screen leaves the foreground; syncLimits fetches in the other direction.
     */
    private void reportUsage() {
        if (UserPrefs.isLoginState(this)) {
            JSONObject json = new JSONObject();
            try {
                int times = UserPrefs.getCommentTime(this);
                json.put("applyType", 2);
                json.put("type", 1);
                json.put("num", times);
                HttpClient.post(this, ApiUrls.functionUrl, json, new HttpCallbacks.ResponseCallback() {

                    @Override
                    public void onSuccess(Object response) {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }
                }, this);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JSONObject json1 = new JSONObject();
            try {
                int times = UserPrefs.getSkillsNum(this);
                json1.put("applyType", 2);
                json1.put("type", 3);
                json1.put("num", times);
                HttpClient.post(this, ApiUrls.functionUrl, json1, new HttpCallbacks.ResponseCallback() {

                    @Override
                    public void onSuccess(Object response) {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }
                }, this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject json2 = new JSONObject();
            try {
                int times = UserPrefs.getAnswerVideoNum(this);
                json2.put("applyType", 2);
                json2.put("type", 2);
                json2.put("num", times);
                HttpClient.post(this, ApiUrls.functionUrl, json2, new HttpCallbacks.ResponseCallback() {
                    @Override
                    public void onSuccess(Object response) {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {

                    }
                }, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Raises the in-memory practice count and writes the whole Exam back as a Moto row with the
     * same id. This field-for-field rebuild recurs throughout the class, so a new Moto column has
     * to be threaded through every copy.
     */
    private void savePracticeTimes(Exam e) {
        e.setPractice_times(e.getPractice_times() + 1);
        Moto moto = new Moto(e.getId(), e.getTitle(), e.getSelection(), e.getDesc(),
                e.getAnswer(), e.getKmtype(), e.getType(), e.getEasylevel(),
                e.getSubjectType(), e.getImg(), e.getPractice_times(), e.getError_count(),
                e.getCorrect_count(), e.getLevel(), e.getNum(), e.getStart(), e.getCollectTime(), e.getErrorTime(), e.getLastErrorAnswer(),
                e.getSkillDesc(), e.getVideoUrl(), e.getVideoPic(), e.getVideoMaxUrl(), e.getJing_desc(), e.getNecessary(), e.getTraining(), e.getSubjectClassification(), e.getNewType());
        motoDao.update(moto);
    }


    /**
     * Removes the shown question from the wrong list (type 9) or the collect list (type 10), and
     * from this screen. start holds two flags, as the loadExams queries show: 1 or 3 means marked
     * wrong, and 2 or 3 means collected. Clearing one flag therefore turns 3 into the other flag's
     * value and turns the single-flag value into 0. Example: a type-9 item with start 3 is saved
     * with start 2 and keeps its collect mark.
     */
    private void deleteCurrentItem() {
        if (type == 9) {
            if (exams.size() == 0) return;
            Exam exam = exams.get(mIndexViewpager.getCurrentItem());
            exam.setErrorTime(null);
            int start = -1;
            if (exam.getStart() == 3) {//已做  已收藏  ，错误时间有值 现在要改成 已做  已收藏
                start = 2;
            } else if (exam.getStart() == 1) {
                start = 0;
            }
            Moto moto2 = new Moto(exam.getId(), exam.getTitle(), exam.getSelection(), exam.getDesc(),
                    exam.getAnswer(), exam.getKmtype(), exam.getType(), exam.getEasylevel(),
                    exam.getSubjectType(), exam.getImg(), exam.getPractice_times(), exam.getError_count(), exam.getCorrect_count(),
                    exam.getLevel(), exam.getNum(), start, exam.getCollectTime(), exam.getErrorTime(), exam.getLastErrorAnswer(),
                    exam.getSkillDesc(), exam.getVideoUrl(), exam.getVideoPic(), exam.getVideoMaxUrl(), exam.getJing_desc(), exam.getNecessary(), exam.getTraining(), exam.getSubjectClassification(), exam.getNewType());
            motoDao.updateInTx(moto2);
            // All three parallel lists drop the same index. The position text is refreshed before
            // the adapter is told to rebuild its pages.
            exams.remove(mIndexViewpager.getCurrentItem());
            motos.remove(mIndexViewpager.getCurrentItem());
            fragments.remove(mIndexViewpager.getCurrentItem());
            mTvPos.setText((mIndexViewpager.getCurrentItem() + 1) + "/" + exams.size());
            pagerAdapter.notifyDataSetChanged();

        } else if (type == 10) {
            if (exams.size() == 0) return;
            Exam exam = exams.get(mIndexViewpager.getCurrentItem());
            exam.setCollectTime(null);
            int start = -1;
            if (exam.getStart() == 3) {
                start = 1;
            } else if (exam.getStart() == 2) {
                start = 0;
            }
            Moto moto2 = new Moto(exam.getId(), exam.getTitle(), exam.getSelection(), exam.getDesc(),
                    exam.getAnswer(), exam.getKmtype(), exam.getType(), exam.getEasylevel(),
                    exam.getSubjectType(), exam.getImg(), exam.getPractice_times(), exam.getError_count(), exam.getCorrect_count(),
                    exam.getLevel(), exam.getNum(), start, exam.getCollectTime(), exam.getErrorTime(), exam.getLastErrorAnswer(),
                    exam.getSkillDesc(), exam.getVideoUrl(), exam.getVideoPic(), exam.getVideoMaxUrl(), exam.getJing_desc(), exam.getNecessary(), exam.getTraining(), exam.getSubjectClassification(), exam.getNewType());
            motoDao.updateInTx(moto2);
            exams.remove(mIndexViewpager.getCurrentItem());
            motos.remove(mIndexViewpager.getCurrentItem());
            fragments.remove(mIndexViewpager.getCurrentItem());
            mTvPos.setText((mIndexViewpager.getCurrentItem() + 1) + "/" + exams.size());
            pagerAdapter.notifyDataSetChanged();
        }
        // Once the list is empty there is nothing left to show, so the screen closes. Any other
        // type reaches this check with the list unchanged.
        if (exams.size() == 0) {
            finish();
        }

    }


    /**
     * Fetches the server-side counters and raises each local counter to the server value only when
     * the server's value is larger, so a local value never goes down. Example: local comment time
     * 3 and server subject 5 give 5, while local 7 with server 5 stays 7.
     */
    private void syncLimits() {
        if (UserPrefs.isLoginState(this)) {
            HashMap<String, String> map = new HashMap<>();
            map.put("applyType", String.valueOf(2));
            HttpClient.post(this, ApiUrls.functionUrl, map, new HttpCallbacks.ResponseCallback<String>() {
                @Override
                public void onSuccess(String response) {
                    // Only code 1 counts as a usable reply; anything else is dropped without
                    // notice.
                    int code = JsonUtils.getCode(response);
                    if (code == 1) {
                        LimitInfo limitInfo = JsonUtils.fromJson(response, LimitInfo.class);
                        if (limitInfo != null) {
                            try {
                                if (UserPrefs.getCommentTime(RandomSelectAct.this) < limitInfo.getSubject()) {
                                    UserPrefs.setCommentTime(limitInfo.getSubject(), RandomSelectAct.this);
                                }

                                if (UserPrefs.getAnswerVideoNum(RandomSelectAct.this) < limitInfo.getVideo()) {
                                    UserPrefs.setAnswerVideoNum(limitInfo.getVideo(), RandomSelectAct.this);
                                }

                                if (UserPrefs.getSkillsNum(RandomSelectAct.this) < limitInfo.getSubjectSkill()) {
                                    UserPrefs.setSkillsNum(limitInfo.getSubjectSkill(), RandomSelectAct.this);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    e.printStackTrace();
                }
            });
        }

    }





    /**
     * Builds one SelectionDetailFragment per exam from its arguments, then attaches the adapter
     * and the page listener. Fragment i gets position i + 1, so fragments number questions from 1.
     * It must run after exams is filled; with an empty list the adapter is still set, but it has
     * no pages.
     */
    public void initViewPager() {
        if (exams.size() != 0) {
            for (int i = 0; i < exams.size(); i++) {
                SelectionDetailFragment detailFragmented = new SelectionDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("exam", exams.get(i));
                bundle.putInt("type", type);
                // A replayed record supplies one wrong answer per question only when the counts
                // line up; otherwise the fragment gets none.
                if (type == 11 && errorAnswers.size() >= exams.size()) {
                    bundle.putString("errorAnswer", errorAnswers.get(i));
                }
                bundle.putInt("type", type);
                bundle.putInt("position", i + 1);

                // Types 2 and 7 run under the countdown, and the fragments learn this through the
                // isMockExam flag.
                if (type == 2 || type == 7) {
                    bundle.putBoolean("isMockExam", true);
                } else {
                    bundle.putBoolean("isMockExam", false);
                }
                detailFragmented.setArguments(bundle);
                fragments.add(detailFragmented);
            }
        }

        pagerAdapter = new ExamPagerAdapter(getSupportFragmentManager(), fragments);
        mIndexViewpager.setAdapter(pagerAdapter);
        mIndexViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // This callback fires on every scroll frame, not once per page. So the refresh of
            // counters, position text and collect icon, with one database query each time, repeats
            // throughout a swipe.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Leaving the page whose audio was started stops the player. Here position is the
                // page at the left edge of the scroll.
                if (lastPlayPosition != position) {
                    if (mediaPlayer != null) {
                        try {
                            mediaPlayer.stop();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }

                int pos = mIndexViewpager.getCurrentItem();
                Exam exam = exams.get(pos);
                tvRight.setText("" + correctCount);
                tvError.setText("" + errorCount);
                mTvPos.setText((position + 1) + "/" + exams.size());
                // The collect state comes from the database rather than the in-memory Exam: start
                // 2 or 3 on this id means the question is collected.
                List<Moto> collectMoto = motoDao.queryBuilder().where(MotoDao.Properties.Id.eq(exam.getId())
                        , motoDao.queryBuilder().or(MotoDao.Properties.Start.eq(2), MotoDao.Properties.Start.eq(3))
                ).list();

                Drawable drawable;
                if (collectMoto != null && collectMoto.size() >= 1) {
                    drawable = getResources().getDrawable(R.drawable.ic_collect);
                } else {
                    drawable = getResources().getDrawable(R.drawable.ic_uncollect);
                }
                // 最后一定要设置setBounds否则无法显示图像
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvCollect.setCompoundDrawables(drawable, null, null, null);
            }

            @Override
            public void onPageSelected(final int pos) {
                llBtn.setVisibility(View.VISIBLE);
                // When the page being left is the last index, grading is skipped and only the
                // position is updated.
                if (currentPosition + 1 >= exams.size()) {
                    currentPosition = pos;
                    return;
                }
                //保存一下之前选中的状态
                Exam preEx = exams.get(currentPosition);
                if (preEx.getType() == 3) {
                    if (selectedFlags.get(currentPosition) != 1) {
                        if (preEx.getSelectionInfos().get(0).getMode() == 1) {
                            Integer[] selectPos = preEx.getSelectPos();
                            String selectAnswer = "";
                            for (int i = 0; i < selectPos.length; i++) {
                                selectAnswer = appendAnswerLetter(selectAnswer, selectPos[i], preEx.getType());
                            }
                            // An empty string means nothing was picked. The item then stays
                            // ungraded and can still be graded on a later page change.
                            if (!TextUtils.isEmpty(selectAnswer)) {
                                if (!selectAnswer.equals(preEx.getAnswer())) {
                                    errorCount++;
                                    preEx.setError_count(preEx.getError_count() + 1);
                                } else {//正确
                                    correctCount++;
                                    preEx.setCorrect_count(preEx.getCorrect_count() + 1);
                                }

                                preEx.setPractice_times(preEx.getPractice_times() + 1);
                                preEx.setPosition(currentPosition);
                                EventBus.getDefault().post(preEx);

                                Moto moto = new Moto(preEx.getId(), preEx.getTitle(), preEx.getSelection(), preEx.getDesc(),
                                        preEx.getAnswer(), preEx.getKmtype(), preEx.getType(), preEx.getEasylevel(),
                                        preEx.getSubjectType(), preEx.getImg(), preEx.getPractice_times(), preEx.getError_count(), preEx.getCorrect_count(),
                                        preEx.getLevel(), preEx.getNum(), preEx.getStart(), preEx.getCollectTime(), preEx.getErrorTime(), preEx.getLastErrorAnswer(),
                                        preEx.getSkillDesc(), preEx.getVideoUrl(), preEx.getVideoPic(), preEx.getVideoMaxUrl(), preEx.getJing_desc(), preEx.getNecessary(), preEx.getTraining(), preEx.getSubjectClassification(), preEx.getNewType());
                                motoDao.updateInTx(moto);
                                // Marks this index as graded, so coming back to it and leaving
                                // again does not count it twice.
                                selectedFlags.set(currentPosition, 1);
                            }

                        }
                    }


                }
                currentPosition = pos;

                // The last page shows a toast, and any other page cancels a toast still on screen.
                if (exams.size() - 1 == pos) {
                    showToast("已经是最后一道题");
                } else {
                    cancelToast();
                }
                // For limited users without exam VIP, DialogUtils.checkLimit runs on every page
                // change.
                if (UserPrefs.isLimit(RandomSelectAct.this)) {
                    if (!UserPrefs.isExamVip(RandomSelectAct.this)) {
                        boolean b = DialogUtils.checkLimit(RandomSelectAct.this, exitDialog, 1, tipDialog);
                        if (b) {
                            return;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setStatusBar(Activity activity, int statusBarColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(statusBarColor));
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            ViewGroup mContentView = (ViewGroup) window.findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView.getChildAt(0);
            if (mChildView != null) {
                ViewCompat.setFitsSystemWindows(mChildView, false);
                ViewCompat.requestApplyInsets(mChildView);
            }
        }

    }


    /**
     * Marks a question as wrong. It sets the wrong flag in start (0 becomes 1 and 2 becomes 3,
     * while 1 and 3 already carry it), stamps today's date as the error time, keeps the picked
     * answer string as the last error answer, and writes the row. The date uses the same format
     * that the type-9 isToday query compares against.
     */
    public void recordWrongAnswer(Exam exam) {
        //错误了 更改当前题目 错题时间
        if (exam.getStart() == 2) {
            exam.setStart(3);
        } else if (exam.getStart() == 0) {
            exam.setStart(1);
        }
        exam.setErrorTime(DateUtils.formatDate(new Date()));
        exam.setLastErrorAnswer(buildAnswerString(exam.getSelectPos(), exam.getType()));
        Moto moto = new Moto(exam.getId(), exam.getTitle(), exam.getSelection(), exam.getDesc(),
                exam.getAnswer(), exam.getKmtype(), exam.getType(), exam.getEasylevel(),
                exam.getSubjectType(), exam.getImg(), exam.getPractice_times(), exam.getError_count(), exam.getCorrect_count(),
                exam.getLevel(), exam.getNum(), exam.getStart(), exam.getCollectTime(), exam.getErrorTime(), exam.getLastErrorAnswer(),
                exam.getSkillDesc(), exam.getVideoUrl(), exam.getVideoPic(), exam.getVideoMaxUrl(), exam.getJing_desc(), exam.getNecessary(), exam.getTraining(), exam.getSubjectClassification(), exam.getNewType());
        motoDao.update(moto);
    }

    /**
     * Appends the label for one picked option number to the string built so far. Types 3 and 8 map
     * 1–8 to A–H, type 2 maps 1–6 to A–F, and every other type maps 1 and 2 to 正确 and 错误. Any
     * other number, 0 included, adds nothing, which is why unpicked slots in a selectPos array
     * drop out. Example: type 3 with "A" and 3 gives "AC".
     */
    public String appendAnswerLetter(String selectAnswer, int selectItem, int type) {
        String result = selectAnswer;
        if (type == 3 || type == 8) {
            switch (selectItem) {
                case 1:
                    result = selectAnswer + "A";
                    break;
                case 2:
                    result = selectAnswer + "B";
                    break;
                case 3:
                    result = selectAnswer + "C";
                    break;
                case 4:
                    result = selectAnswer + "D";
                    break;
                case 5:
                    result = selectAnswer + "E";
                    break;
                case 6:
                    result = selectAnswer + "F";
                    break;
                case 7:
                    result = selectAnswer + "G";
                    break;
                case 8:
                    result = selectAnswer + "H";
                    break;
            }
        } else if (type == 2) {
            switch (selectItem) {
                case 1:
                    result = selectAnswer + "A";
                    break;
                case 2:
                    result = selectAnswer + "B";
                    break;
                case 3:
                    result = selectAnswer + "C";
                    break;
                case 4:
                    result = selectAnswer + "D";
                    break;
                case 5:
                    result = selectAnswer + "E";
                    break;
                case 6:
                    result = selectAnswer + "F";
                    break;
            }

        } else {
            switch (selectItem) {
                case 1:
                    result = selectAnswer + "正确";
                    break;
                case 2:
                    result = selectAnswer + "错误";
                    break;
            }
        }
        return result;
    }

    /**
     * Result code 404 carries a coupon index and its price, each -1 when absent, and both are
     * handed to payDialog. All other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 404) {
            if (data != null) {
                int index = data.getIntExtra("id", -1);
                int price = data.getIntExtra("price", -1);
                payDialog.updateDiscount(price);
                payDialog.setCouponIndex(index);
            }
        }

    }

    @OnClick({R.id.tv_delete, R.id.back_btn, R.id.tv_pop, R.id.tv_collect, R.id.tv_anwer_mode, R.id.tv_study_mode, R.id.ringhtBtn, R.id.tv_join, R.id.skipBtn, R.id.iv_delete})
    @SuppressLint("WrongConstant")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                deleteCurrentItem();
                break;
            case R.id.skipBtn:
                startActivityWithAnim(Vip2Activity.class);
                break;
            case R.id.ringhtBtn:
                // The popup is kept so that onDestroy can dismiss it if it is still open.
                SettingPopup morePop = new SettingPopup(RandomSelectAct.this);
                morePopup = morePop;
                morePop.showAtLocation(parent, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_pop:
                // Shows a grid of the questions. Picking one jumps the pager there, which runs the
                // usual onPageSelected grading.
                tabPopup = new TabPopWind(this, exams);
                tabPopup.setOnTabSelectListener(new TabPopWind.OnTabSelectListener() {
                    @Override
                    public void onTabSelected(int tab) {
                        mIndexViewpager.setCurrentItem(tab);
                        llBtn.setVisibility(View.VISIBLE);
                    }
                });
                tabPopup.setType(type);
                tabPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
                break;
            case R.id.tv_join:
                // Tally for the confirmation dialog shown before submitting. rightCount counts
                // answers equal to the key, and wrongCount counts questions with no pick at all,
                // so answered-but-wrong items add to neither. The dialog gets rightCount * 2 and
                // the time left. Example: 40 right and 5 blank give 80 and 5.
                int rightCount = 0;
                int wrongCount = 0;
                for (Exam exam : exams) {
                    // Types 1 and 2 are judged on the first slot only, and a 0 there means
                    // unanswered.
                    if (exam.getType() == 1 || exam.getType() == 2) {
                        //判断是否有答案
                        if (exam.getSelectPos()[0] == 0) {
                            //无答案
                            wrongCount++;
                        } else {
                            String selectAnswer = buildAnswerString(exam.getSelectPos(), exam.getType());

                            if (exam.getAnswer().equals(selectAnswer)) {
                                rightCount++;
                            }
                        }
                    } else {
                        // Other types can hold several picks, so a zero sum over all slots means
                        // nothing was picked.
                        Integer[] selectPos = exam.getSelectPos();
                        int totalAnswer = 0;
                        for (Integer integer : selectPos) {
                            totalAnswer += integer;
                        }
                        if (totalAnswer == 0) {
                            wrongCount++;
                        } else {
                            String selectAnswer = buildAnswerString(exam.getSelectPos(), exam.getType());

                            if (exam.getAnswer().equals(selectAnswer)) {
                                rightCount++;
                            }
                        }
                    }

                }

                if (exams.size() == 0) {
                    Toast.makeText(RandomSelectAct.this, "暂无练题信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                ExamJoinDialog examJoinDialog = new ExamJoinDialog(RandomSelectAct.this, rightCount * 2, wrongCount, formatTime(countdownSeconds));
                examJoinDialog.setOnJoinListener(new ExamJoinDialog.OnJoinListener() {
                    @Override
                    public void onContinue() {
                        // One message restarts the tick chain. Its first tick runs at once, so one
                        // second comes off right away.
                        countdownHandler.sendMessage(new Message());
                        examJoinDialog.dismiss();
                    }

                    @Override
                    public void onSubmit() {
                        examJoinDialog.dismiss();
                        showLoadingDialog("提交中....");
                        submitExam();
                    }
                });
                // The clock stops while the dialog is open. Continuing restarts it, and submitting
                // goes to submitExam behind a loading dialog.
                countdownHandler.removeCallbacksAndMessages(null);
                examJoinDialog.show();
                break;
            case R.id.tv_delete:
                // onCreate shows this button only for type 4. It saves the current item as it is
                // held in memory, removes it from the three parallel lists, hands the shorter list
                // to the adapter and selects the same index again, which now holds the next
                // question. When nothing is left, the screen closes.
                Exam thisExam = exams.get(currentPosition);
                Moto moto = new Moto(thisExam.getId(), thisExam.getTitle(), thisExam.getSelection(), thisExam.getDesc(),
                        thisExam.getAnswer(), thisExam.getKmtype(), thisExam.getType(), thisExam.getEasylevel(),
                        thisExam.getSubjectType(), thisExam.getImg(), thisExam.getPractice_times(), thisExam.getError_count(), thisExam.getCorrect_count(),
                        thisExam.getLevel(), thisExam.getNum(), thisExam.getStart(), thisExam.getCollectTime(), thisExam.getErrorTime(), thisExam.getLastErrorAnswer(),
                        thisExam.getSkillDesc(), thisExam.getVideoUrl(), thisExam.getVideoPic(), thisExam.getVideoMaxUrl(), thisExam.getJing_desc(), thisExam.getNecessary(), thisExam.getTraining(), thisExam.getSubjectClassification(), thisExam.getNewType());
                motoDao.update(moto);

                exams.remove(currentPosition);
                motos.remove(currentPosition);
                fragments.remove(currentPosition);
                pagerAdapter.setFragments(fragments);
                mIndexViewpager.setCurrentItem(this.currentPosition);
                llBtn.setVisibility(View.VISIBLE);
                if (exams == null || exams.size() == 0) {
                    showToast("暂无笔记");
                    finish();
                }
                break;
            case R.id.back_btn:
                // Same routing as the hardware back key. Type 2 asks before abandoning the test,
                // the listed practice types save progress and show a summary, and anything else
                // just closes.
                if (type == 2) {
                    confirmExit();
                } else if (type == 1 || type == 3 || type == 5 || type == 6 || type == 7 || type == 8 || type == 12) {
                    finishPractice();
                } else {
                    finish();
                }

                break;

            case R.id.tv_collect:
                // Toggles the collect flag of the shown question. The current state is read from
                // the database (start 2 or 3). start then moves 0↔2 or 1↔3 so the wrong flag is
                // kept, the collect time is set to today or cleared, the icon is swapped and the
                // row is saved.
                if (motos.size() == 0) {
                    String skToastt = "暂无试题信息可收藏！";
                    Toast.makeText(RandomSelectAct.this, skToastt, Toast.LENGTH_SHORT).show();
                    return;
                }
                String toast;
                int pos = mIndexViewpager.getCurrentItem();
                Exam entry = exams.get(pos);
                List<Moto> collectList = motoDao.queryBuilder().where(MotoDao.Properties.Id.eq(entry.getId())
                        , motoDao.queryBuilder().or(MotoDao.Properties.Start.eq(2), MotoDao.Properties.Start.eq(3))).list();
                if (collectList != null && collectList.size() >= 1) {//取消收藏
                    toast = "取消收藏成功";
                    entry.setCollectTime(null);
                    if (entry.getStart() == 2) {//已经收藏了 正常进行时间 有值 现在改成正常进行
                        entry.setStart(0);
                    } else if (entry.getStart() == 3) {//是错误进行时间 有值  现在改成 错误进行时间 没值
                        entry.setStart(1);
                    }
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_uncollect);
                    // 最后一定要设置setBounds否则无法显示图像
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvCollect.setCompoundDrawables(drawable, null, null, null);
                } else {
                    toast = "收藏成功";
                    entry.setCollectTime(DateUtils.formatDate(new Date()));
                    if (entry.getStart() == 0) {//正常进行时间 有值 现在改成 收藏 且正常进行时间有值
                        entry.setStart(2);
                    } else if (entry.getStart() == 1) {//现在是错误时间 有值  现在改成 错误时间有  收藏有值
                        entry.setStart(3);
                    }
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_collect);
                    // 最后一定要设置setBounds否则无法显示图像
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    mTvCollect.setCompoundDrawables(drawable, null, null, null);
                }
                Toast.makeText(RandomSelectAct.this, toast, Toast.LENGTH_SHORT).show();
                Moto moto2 = new Moto(entry.getId(), entry.getTitle(), entry.getSelection(), entry.getDesc(),
                        entry.getAnswer(), entry.getKmtype(), entry.getType(), entry.getEasylevel(),
                        entry.getSubjectType(), entry.getImg(), entry.getPractice_times(), entry.getError_count(), entry.getCorrect_count(),
                        entry.getLevel(), entry.getNum(), entry.getStart(), entry.getCollectTime(), entry.getErrorTime(), entry.getLastErrorAnswer(),
                        entry.getSkillDesc(), entry.getVideoUrl(), entry.getVideoPic(), entry.getVideoMaxUrl(), entry.getJing_desc(), entry.getNecessary(), entry.getTraining(), entry.getSubjectClassification(), entry.getNewType());
                motoDao.updateInTx(moto2);
                break;
            case R.id.tv_anwer_mode:
                // switchMode updates the option mode held in every Exam here, and the SelectMode
                // event lets the fragments follow.
                switchMode(0);
                EventBus.getDefault().post(new SelectMode(0));
                break;
            case R.id.tv_study_mode:
                switchMode(1);
                EventBus.getDefault().post(new SelectMode(1));
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views are bound before any of them is touched, extras are read
        // before the type-based visibility and before loadExams, and motoDao is set before
        // loadExams queries it. showContinueDialog comes last because it needs motos filled.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_random_select);
        ButterKnife.bind(this);
        // Starts the counter sync at once. The reply arrives later and only changes preferences.
        syncLimits();
        countdownSeconds = 30 * 60;


        // The elapsed-time ticker starts for every type, not only for timed tests.
        timerHandler.sendMessage(new Message());

        ViewGroup viewGroup = (ViewGroup) findViewById(R.id.root_layout);
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            this.titleType = bundle.getInt("titleType");
            this.isComplete = bundle.getInt("isComplete");
            this.easyLevel = bundle.getInt("easylevel");
            this.type = bundle.getInt("type");
            this.subjectType = bundle.getInt("subjectType");
            this.isToday = bundle.getBoolean("isToDay");
            this.thisTime = bundle.getLong("thisTime");
            this.subjectTypeName = bundle.getString("subjectTypeName");
            // A 0 in the extras is treated as absent, so position keeps its default.
            int position12 = bundle.getInt("position", 0);
            if (position12 != 0) {
                this.position = bundle.getInt("position", 0);
            }
        }
        if (this.type == 11) {
            tvErrorTitle.setVisibility(View.VISIBLE);
            rlMode.setVisibility(View.GONE);

        }
        // Types 9 and 10 show the remove button that calls deleteCurrentItem. For 10 the button is
        // relabelled and the collect toggle is hidden.
        if (type == 9) {
            ivDelete.setVisibility(View.VISIBLE);
        } else if (type == 10) {
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setText(getResources().getString(R.string.cancle_collect));
            mTvCollect.setVisibility(View.GONE);
        }
        // Timed-test layout: the first tick is queued one second out, the tallies, mode switch and
        // settings button are hidden, and the submit button and the clock are shown.
        if (this.type == 2 || this.type == 7) {
            ringhtBtn.setVisibility(View.GONE);
            countdownHandler.sendMessageDelayed(new Message(), 1000);
            tvRight.setVisibility(View.GONE);
            tvError.setVisibility(View.GONE);
            tvJoin.setVisibility(View.VISIBLE);
            rlMode.setVisibility(View.GONE);
            tvCounttime.setVisibility(View.VISIBLE);
        } else if (type == 4) {
            tvDelete.setVisibility(View.VISIBLE);
        }

        motoDao = AppApplication.getDaoSession().getMotoDao();
        AppApplication.getDaoSession().getLocaitonLevelDao();
        loadExams();

        ActivityStack.getInstance().addActivity(this);

        AppApplication.getDaoSession();
        applyBackgroundTheme(UserPrefs.isNightMode(this));
        // Of these types, 3, 6 and 12 read a saved index. Types 5 and 8 get 0 there and return
        // without a dialog.
        if (type == 3 || type == 5 || type == 6 || type == 8 || type == 12) {
            showContinueDialog();
        }
    }



    @Override
    protected void onDestroy() {
        // Tears down everything that could outlive the screen before calling super: both handler
        // chains, pending HTTP calls tagged with this activity, the dialogs, the popups and the
        // media player.
        ActivityStack.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
        HttpCallbacks.getInstance().cancel(this);
        timerHandler.removeCallbacksAndMessages(null);
        dismissLoadingDialog();
        if (payDialog != null) {
            payDialog.dismiss();
            payDialog.cancel();
        }

        if (exitDialog != null) {
            exitDialog.dismiss();
            exitDialog = null;
        }
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
        if(continueDialog!=null){
            continueDialog.dismiss();
            continueDialog=null;
        }

        if (morePopup != null) {
            morePopup.dismiss();
            morePopup = null;
        }

        if (tabPopup != null) {
            tabPopup.dismiss();
            tabPopup = null;
        }
        countdownHandler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        int position = event.getPosition();
        Integer[] selectPos = event.getSelectPos();
        if (position < motos.size()) {
            if (position == currentPosition) {
                exams.get(position).setSelectPos(selectPos);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NextMode nextMode) {
        if (type == 2 || type == 7) {
            return;
        }
        Exam exam = exams.get(currentPosition);
        //记录答题情况
        Moto moto1 = new Moto(exam.getId(), exam.getTitle(), exam.getSelection(), exam.getDesc(),
                exam.getAnswer(), exam.getKmtype(), exam.getType(), exam.getEasylevel(),
                exam.getSubjectType(), exam.getImg(), exam.getPractice_times(), exam.getError_count(), exam.getCorrect_count(),
                exam.getLevel(), exam.getNum(), exam.getStart(), exam.getCollectTime(), exam.getErrorTime(), exam.getLastErrorAnswer(),
                exam.getSkillDesc(), exam.getVideoUrl(), exam.getVideoPic(), exam.getVideoMaxUrl(), exam.getJing_desc(), exam.getNecessary(), exam.getTraining(), exam.getSubjectClassification(), exam.getNewType());
        motoDao.updateInTx(moto1);

        if (nextMode.isNextMode()) {
            //跳到下一题
            if (currentPosition < motos.size() - 1) {
                mIndexViewpager.setCurrentItem(currentPosition + 1);
                llBtn.setVisibility(View.VISIBLE);
            }
        }
        if (nextMode.isRight()) {
            correctCount++;
        } else {
            errorCount++;
        }
        tvError.setText("" + errorCount);
        tvRight.setText("" + correctCount);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SettingInfo settingInfo) {
        if (settingInfo.isSettingBackgroud()) {
            applyBackgroundTheme(settingInfo.isOPen());
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPlay(VoiceInfo voiceInfo) {
        if (voiceInfo.getType() == 1) {
            playAudio(VoiceUtils.getVoicePath(motos.get(currentPosition).getId() + "t.mp3"));
        } else {
            playAudio(VoiceUtils.getVoicePath(motos.get(currentPosition).getId() + "a.mp3"));
        }
        lastPlayPosition = currentPosition;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (type == 2) {
                confirmExit();
            } else if (type == 1 || type == 3 || type == 5 || type == 6 || type == 7 || type == 8 || type == 12) {
                finishPractice();
            } else {
                finish();
            }
        }

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        reportUsage();
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserPrefs.isLimit(this)) {
            if (!UserPrefs.isExamVip(this)) {
                DialogUtils.checkLimit(this, exitDialog, 1, tipDialog);
                return;
            } else {
                if (exitDialog != null) {
                    exitDialog.dismiss();
                }
                return;
            }
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the labels of all slots in order, and zero slots add nothing. Example: type 2 with
     * {2,0,0,0} gives "B".
     */
    public String buildAnswerString(Integer[] selectItem, int qType) {
        String selectAnswer = "";
        for (int selectPo : selectItem) {
            selectAnswer = appendAnswerLetter(selectAnswer, selectPo, qType);
        }
        return selectAnswer;
    }

    /**
     * Shows seconds as minutes and seconds and drops the minute part below one minute. Example:
     * 125 gives 2分5秒, 45 gives 45秒 and 0 gives 0秒.
     */
    public String formatTime(int seconds) {
        int minute = seconds / 60;
        String time = (minute == 0 ? "" : minute + "分") + seconds % 60 + "秒";
        return time;
    }



    /**
     * Fills motos and exams from the database according to type, then builds the pager. Every
     * query is limited to the subject from UserPrefs.getKm. When nothing matches, the lists,
     * labels and pager are left untouched.
     */
    public void loadExams() {
        String km = UserPrefs.getKm(this);
        List<Moto> all = new ArrayList<>();
        List<Moto> temp;
        // Test draws. For kmy, up to 20 type-1 and 30 type-2 rows; for kms, up to 20 and 20 plus
        // up to 10 type-3 rows, so both come to at most 50. Type 7 takes the set whose Num equals
        // position, in stored order, while types 1 and 2 shuffle with SQLite RANDOM().
        if (type == 1 || type == 2 || type == 7) {
            int kmyCount = 0;
            int kmsCount = 0;
            if ("kmy".equals(km)) {
                kmyCount = 20;
                kmsCount = 30;
            } else if ("kms".equals(km)) {
                kmyCount = 20;
                kmsCount = 20;
            }

            all.clear();
            List<Moto> temp1;
            QueryBuilder<Moto> qb = motoDao.queryBuilder();
            if (type == 7) {
                temp1 = qb.where(MotoDao.Properties.Type.eq(1),
                        MotoDao.Properties.Kmtype.eq(km),
                        MotoDao.Properties.Num.eq(position)
                ).limit(kmyCount).list();
            } else {
                temp1 = qb.where(MotoDao.Properties.Type.eq(1),
                        MotoDao.Properties.Kmtype.eq(km)
                ).orderRaw("RANDOM()").limit(kmyCount).list();
            }
            if (temp1 != null && temp1.size() != 0) {
                all.addAll(temp1);
            }

            List<Moto> temp2;
            QueryBuilder<Moto> qb2 = motoDao.queryBuilder();
            if (type == 7) {
                temp2 = qb2.where(MotoDao.Properties.Type.eq(2),
                        MotoDao.Properties.Kmtype.eq(km),
                        MotoDao.Properties.Num.eq(position)
                ).limit(kmsCount).list();
            } else {
                temp2 = qb2.where(MotoDao.Properties.Type.eq(2),
                        MotoDao.Properties.Kmtype.eq(km)
                ).orderRaw("RANDOM()").limit(kmsCount).list();
            }

            if (temp2 != null && temp2.size() != 0) {
                all.addAll(temp2);
            }

            QueryBuilder<Moto> qb3 = motoDao.queryBuilder();
            if ("kms".equals(km)) {
                int kmsPosition = position;
                List<Moto> temp3;
                if (type == 7) {
                    // For type 7 under kms, position 5 reads type-3 set 1 and position 6 reads set
                    // 3. Any other position uses its own number.
                    if (position > 4) {
                        if (position == 5) {
                            kmsPosition = 1;
                        } else if (position == 6) {
                            kmsPosition = 3;
                        }
                    }
                    temp3 = qb3.where(MotoDao.Properties.Type.eq(3),
                            MotoDao.Properties.Num.eq(kmsPosition),
                            MotoDao.Properties.Kmtype.eq("kms")
                    ).limit(10).list();
                } else {
                    temp3 = qb3.where(MotoDao.Properties.Type.eq(3),
                            MotoDao.Properties.Kmtype.eq("kms")
                    ).limit(10).orderRaw("RANDOM()").list();
                }
                if (temp3 != null && temp3.size() != 0) {
                    all.addAll(temp3);
                }
            }
        } else if (type == 3) {
            temp = motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this))).list();
            if (temp != null && temp.size() != 0) {
                all.addAll(temp);
            }
        } else if (type == 6) {
            // whereOr adds an OR group that is ANDed with the subject filter, so rows must match
            // the subject and have easylevel 4 or 5.
            temp = motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(km))
                    .whereOr(MotoDao.Properties.Easylevel.eq(4)
                            , MotoDao.Properties.Easylevel.eq(5)
                    ).list();
            if (temp != null && temp.size() != 0) {
                all.addAll(temp);
            }
        } else if (type == 5) {
            QueryBuilder<Moto> q;
            // Type 5 narrows by titleType. 1 selects by question type through subjectType 301–303,
            // or else by substring on SubjectType. 2 selects by a nonzero or zero practice count,
            // 3 by easy level, and 4 and 5 by the Img column. 6 and 7 use substring matches on the
            // classification and new-type columns.
            if (titleType == 1) {
                if (subjectType == 301) {
                    q = motoDao.queryBuilder().where(
                            MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)),
                            MotoDao.Properties.Type.eq(1)
                    );
                } else if (subjectType == 302) {
                    q = motoDao.queryBuilder().where(
                            MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)),
                            MotoDao.Properties.Type.eq(2)
                    );
                } else if (subjectType == 303) {
                    q = motoDao.queryBuilder().where(
                            MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)),
                            MotoDao.Properties.Type.eq(3)
                    );
                } else {
                    q = motoDao.queryBuilder().where(
                            MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)),
                            MotoDao.Properties.SubjectType.like("%" + subjectType + "%")
                    );
                }

            } else if (titleType == 2) {
                if (isComplete == 1) {
                    q = motoDao.queryBuilder().where(
                            MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this))
                            , MotoDao.Properties.Practice_times.notEq(0)
                    );
                } else {
                    q = motoDao.queryBuilder().where(
                            MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)),
                            MotoDao.Properties.Practice_times.eq(0)
                    );
                }
            } else if (titleType == 3) {
                q = motoDao.queryBuilder().where(
                        MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)),
                        MotoDao.Properties.Easylevel.eq(easyLevel)
                );
            } else if (titleType == 4) {
                q = motoDao.queryBuilder().where(
                        MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)),
                        MotoDao.Properties.Img.like("%km%")
                );
            } else if (titleType == 5) {//无图
                q = motoDao.queryBuilder().where(
                        MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)),
                        MotoDao.Properties.Img.eq("")
                );
            } else if (titleType == 6) {
                q = motoDao.queryBuilder().where(
                        MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)),
                        MotoDao.Properties.SubjectClassification.like("%" + subjectType + "%")
                );
            } else if (titleType == 7) {
                q = motoDao.queryBuilder().where(
                        MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)),
                        MotoDao.Properties.NewType.like("%" + subjectTypeName + "%")
                );
            } else {
                q = null;
            }
            temp = q.list();
            if (temp != null && temp.size() != 0) {
                all.addAll(temp);
            }
        } else if (type == 8) {
            temp = motoDao.queryBuilder().where(
                    MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)),
                    MotoDao.Properties.Practice_times.eq(0)
            ).list();
            if (temp != null && temp.size() != 0) {
                all.addAll(temp);
            }
        } else if (type == 9) {//错题
            List<Moto> temp1;
            // Start 1 or 3 carries the wrong flag. With isToday, the error date must also equal
            // today's.
            if (isToday) {
                temp1 = motoDao.queryBuilder()
                        .where(MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this))
                                , MotoDao.Properties.ErrorTime.eq(DateUtils.formatDate(new Date()))
                                , motoDao.queryBuilder().or(MotoDao.Properties.Start.eq(1), MotoDao.Properties.Start.eq(3))).list();
            } else {
                temp1 = motoDao.queryBuilder()
                        .where(MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this))
                                , motoDao.queryBuilder().or(MotoDao.Properties.Start.eq(1), MotoDao.Properties.Start.eq(3))
                        ).list();
            }
            if (temp1 != null && temp1.size() != 0) {
                all.addAll(temp1);
            }
        } else if (type == 10) {//收藏
            List<Moto> temp2;
            // Start 2 or 3 carries the collect flag. With isToday, the collect date must also
            // equal today's.
            if (isToday) {
                temp2 = motoDao.queryBuilder()
                        .where(MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this))
                                , MotoDao.Properties.CollectTime.eq(DateUtils.formatDate(new Date()))
                                , motoDao.queryBuilder().or(MotoDao.Properties.Start.eq(2), MotoDao.Properties.Start.eq(3))).list();
            } else {
                temp2 = motoDao.queryBuilder()
                        .where(MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this))
                                , motoDao.queryBuilder().or(MotoDao.Properties.Start.eq(2), MotoDao.Properties.Start.eq(3))).list();
            }
            if (temp2 != null && temp2.size() != 0) {
                all.addAll(temp2);
            }
        } else if (type == 11) {
            // Replays a stored test. The record whose date equals thisTime gives comma-separated
            // wrong answers and question ids, which submitExam writes side by side. Questions are
            // fetched one id at a time so they keep the record's order, and an id with no row is
            // skipped.
            List<ExamRecord> temp2 = AppApplication.getDaoSession().getExamRecordDao().queryBuilder().where(ExamRecordDao.Properties.Date.eq(thisTime)).list();
            if (temp2 != null && temp2.size() > 0) {
                ExamRecord examRecord = temp2.get(0);
                if (!TextUtils.isEmpty(examRecord.getErrorAnswers())) {
                    errorAnswers = Arrays.asList(examRecord.getErrorAnswers().split(","));
                }

                List<String> moToIds = new ArrayList<>();
                if (!TextUtils.isEmpty(examRecord.getIds())) {
                    moToIds = Arrays.asList(examRecord.getIds().split(","));
                }
                for (String id : moToIds) {
                    temp = motoDao.queryBuilder().where(MotoDao.Properties.Id.eq(id)).list();
                    if (temp != null && temp.size() != 0) {
                        all.addAll(temp);
                    }
                }
            }

        } else if (type == 12) {
            // At most 200 rows flagged as necessary.
            List<Moto> temp1 = motoDao.queryBuilder()
                    .where(MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this))
                            , MotoDao.Properties.Necessary.eq(1)
                    ).limit(200).list();
            if (temp1 != null && temp1.size() != 0) {
                all.addAll(temp1);
            }
        }else if (type == 13) {
            // Rows whose Training value equals position make up one set.
            List<Moto> temp1 = motoDao.queryBuilder()
                    .where(MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this))
                            , MotoDao.Properties.Training.eq(position)).list();
            if (temp1 != null && temp1.size() != 0) {
                all.addAll(temp1);
            }
        }

        if (all.size() != 0) {
            this.motos.addAll(all);
            // Type-1 rows get the fixed pair of options. Other rows parse the selection column as
            // a JSON string array: a parse error leaves an empty list, and a null result gives no
            // options.
            for (Moto m : motos) {
                String selection = m.getSelection();
                List<String> strings = new ArrayList<>();
                if (m.getType() == 1) {
                    strings.add("A. 正确");
                    strings.add("B. 错误");
                } else {
                    try {
                        strings = new Gson().fromJson(selection, new TypeToken<ArrayList<String>>() {
                        }.getType());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                List<SelectionInfo> infos = new ArrayList<>();
                if (strings != null) {
                    for (String s : strings) {
                        // The third SelectionInfo value depends on type: 3 for types 2 and 7, 2
                        // for type 11 and 1 otherwise.
                        if (type == 2 || type == 7) {
                            infos.add(new SelectionInfo(s, 0, 3));
                        } else if (type == 11) {
                            infos.add(new SelectionInfo(s, 0, 2));
                        } else {
                            infos.add(new SelectionInfo(s, 0, 1));
                        }
                    }
                }
                exams.add(new Exam(
                        (int) m.getId(), m.getTitle(), m.getSelection(), m.getDesc(),
                        m.getAnswer(), m.getKmtype(), m.getType(), m.getEasylevel(),
                        m.getSubjectType(), m.getImg(), m.getPractice_times(), m.getError_count(), m.getCorrect_count(),
                        m.getLevel(), m.getNum(), m.getStart(), m.getCollectTime(), m.getErrorTime(), m.getLastErrorAnswer(),
                        m.getSkillDesc(), m.getVideoUrl(), m.getVideoPic(), m.getVideoMaxUrl(), m.getJing_desc(), m.getNecessary(), m.getTraining(), m.getSubjectClassification(), m.getNewType(), infos));
            }
            tvError.setText("" + errorCount);
            tvRight.setText("" + correctCount);
            mTvPos.setText("1/" + exams.size());

            // One ungraded flag per exam, so selectedFlags lines up with exams before the page
            // listener reads it.
            for (int i = 0; i < exams.size(); i++) {
                selectedFlags.add(0);
            }
            initViewPager();
        }
    }

    /**
     * Grades every question of the test, saves an ExamRecord and opens the score screen. Each
     * wrong or blank question costs 2 of 100 points, with a floor of 0. Example: 3 wrong type-1/2
     * questions and 2 wrong of other types give 100 - 6 - 4 = 90. Wrong answers that were actually
     * picked are recorded on the question and listed with its id in the record; blank ones only
     * lower the score.
     */
    public void submitExam() {
        if (this.exams != null) {
            exams.size();
            StringBuilder errorItemIds = new StringBuilder();
            // This local builder hides the field of the same name, and the field is not changed
            // here.
            StringBuilder errorAnswers = new StringBuilder();
            for (Exam exam : exams) {
                Integer[] thisPos = exam.getSelectPos();
                String selectAnswer = "";
                String answer = exam.getAnswer();
                // Types 1 and 2 are judged on the first slot alone.
                if (exam.getType() == 1 || exam.getType() == 2) {
                    selectAnswer = appendAnswerLetter(selectAnswer, thisPos[0], exam.getType());
                    if (!selectAnswer.equals(answer)) {
                        if (!TextUtils.isEmpty(selectAnswer)) {
                            errorAnswers.append(selectAnswer).append(",");
                            recordWrongAnswer(exam);
                            errorItemIds.append(exam.getId()).append(",");
                        }
                        singleErrorCount++;
                    }

                } else {
                    for (int i = 0; i < thisPos.length; i++) {
                        selectAnswer = appendAnswerLetter(selectAnswer, thisPos[i], exam.getType());
                    }
                    if (!selectAnswer.equals(answer)) {
                        // Questions of other types that are answered wrong or left blank also get
                        // their practice count raised.
                        savePracticeTimes(exam);
                        if (!TextUtils.isEmpty(selectAnswer)) {
                            errorAnswers.append(selectAnswer).append(",");
                            recordWrongAnswer(exam);
                            errorItemIds.append(exam.getId()).append(",");
                        }
                        multiErrorCount++;
                    }
                }

            }

            int realScore = 100 - singleErrorCount * 2 - multiErrorCount * 2;

            if (realScore < 0) {
                realScore = 0;
            }
            // 1800 is the 30-minute start value set in onCreate, so this gives the seconds spent.
            int usedTime = 1800 - countdownSeconds;
            ExamRecordDao recordDao = AppApplication.getDaoSession().getExamRecordDao();
            ExamRecord record = new ExamRecord();
            // The record is keyed by a millisecond timestamp, which is passed on as thisTime, the
            // key that type 11 uses to load this record again.
            Long date = (System.currentTimeMillis()) + 1;
            record.setDate(date);
            // Each list is comma-joined and the trailing comma is cut off; an empty list leaves
            // the field unset.
            if (!TextUtils.isEmpty(errorAnswers.toString()))
                record.setErrorAnswers(errorAnswers.toString().substring(0, errorAnswers.toString().length() - 1));
            if (!TextUtils.isEmpty(errorItemIds.toString()))
                record.setIds(errorItemIds.toString().substring(0, errorItemIds.toString().length() - 1));
            record.setKm(UserPrefs.getKm(this));
            record.setScore(realScore);
            record.setScends(usedTime);
            recordDao.insert(record);

            int score = realScore;
            JSONObject json = new JSONObject();
            if (UserPrefs.isLoginState(this)) {
                try {
                    json.put("examId", record.getDate());
                    json.put("score", record.getScore());
                    json.put("time", record.getScends());
                    // The subject is sent as 1 for kmy and as 2 for anything else.
                    if ((UserPrefs.getKm(this).equals("kmy"))) {
                        json.put("type", 1);
                    } else {
                        json.put("type", 2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Success and failure both end on the score screen with the same extras; failure
                // only adds a toast.
                HttpClient.post(this, ApiUrls.subjectScoreUrl, json, new HttpCallbacks.ResponseCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        dismissLoadingDialog();
                        Intent intent = new Intent(RandomSelectAct.this, TestScoreActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("score", score);
                        bundle.putInt("errorNum", singleErrorCount + multiErrorCount);
                        bundle.putLong("thisTime", date);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        showToast("成绩上传失败");
                        dismissLoadingDialog();
                        Intent intent = new Intent(RandomSelectAct.this, TestScoreActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("score", score);
                        bundle.putInt("errorNum", singleErrorCount + multiErrorCount);
                        bundle.putLong("thisTime", date);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        finish();
                    }
                }, this);
            } else {
                dismissLoadingDialog();
                Intent intent = new Intent(RandomSelectAct.this, TestScoreActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("score", score);
                bundle.putInt("errorNum", singleErrorCount + multiErrorCount);
                bundle.putLong("thisTime", date);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        } else {
            Toast.makeText(this, "请检查网络", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reuses one MediaPlayer. reset clears the previous source, prepareAsync prepares in the
     * background, and start is tried 400 ms later if nothing is playing. Errors such as a missing
     * file are caught and printed.
     */
    public void playAudio(String path) {
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
            mediaPlayer.setLooping(false);
            mIndexViewpager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mediaPlayer.isPlaying()) {
                        mediaPlayer.start();
                    }
                }
            }, 400);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void applyBackgroundTheme(boolean isOpen) {
        int textColor;
        if (isOpen) {
            StatusBarUtil.setColor(this, Color.parseColor("#1d232f"));
            parent.setBackgroundColor(getResources().getColor(R.color.bg_sub_color));
            textColor = R.color.bg_color;
            tvRight.setTextColor(getResources().getColor(R.color.bg_color));
        } else {
            StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
            parent.setBackgroundColor(getResources().getColor(R.color.white));
            tvRight.setTextColor(getResources().getColor(R.color.text_title_color));
            textColor = R.color.text_content_color;
        }
        tvError.setTextColor(getResources().getColor(textColor));
        tvCounttime.setTextColor(getResources().getColor(textColor));
        tvJoin.setTextColor(getResources().getColor(textColor));
        mTvPos.setTextColor(getResources().getColor(textColor));
        mTvCollect.setTextColor(getResources().getColor(textColor));
        tvErrorTitle.setTextColor(getResources().getColor(textColor));
    }

    /**
     * Leaving a test: when questions are loaded, the user must confirm, and nothing is graded or
     * saved. With no questions it simply closes.
     */
    public void confirmExit() {
        if (motos.size() == 0) {
            finish();
        } else {
            exitDialog = new ConfirmDialog(this, "您正在考试，退出后成绩将作废且错题无法保存到错题库，确定是否退出？", "取消", "确定");
            exitDialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onPositive() {
                    finish();
                }

                @Override
                public void onNegative() {
                    exitDialog.dismiss();
                }
            });
            exitDialog.show();
        }

    }

    /**
     * Ends a practice session. For types 3, 6 and 12 it stores the current page as the resume
     * point, per subject where the lists are split. It then counts answered and wrong questions,
     * records each wrong one, and opens DoEndActivity with the elapsed seconds, wrong count and
     * answered count. The screen closes in both branches.
     */
    public void finishPractice() {
        if (motos.size() == 0) {
            finish();
        } else {
            if (type == 3) {
                if (UserPrefs.getKm(this).equals("kmy")) {
                    List<Integer> lists = UserPrefs.getPos2List(this);
                    // The resume index goes into slot lastIndex of a list kept per subject.
                    lists.set(lastIndex, currentPosition);
                    UserPrefs.setPos2List(lists, this);
                } else if (UserPrefs.getKm(this).equals("kms")) {
                    List<Integer> lists = UserPrefs.getPos3List(this);
                    lists.set(lastIndex, currentPosition);
                    UserPrefs.setPos3List(lists, this);
                }

            } else if (type == 6) {
                List<Integer> mtcytList = UserPrefs.getPosMtcytList(this);
                mtcytList.set(lastIndex, currentPosition);
                UserPrefs.setPosMtcyctList(mtcytList, this, StateFlags.level);
            }else if (type == 12) {
                List<Integer> lists = null;
                if(UserPrefs.getKm(this).equals("kmy")) {
                    lists  = UserPrefs.getPos200List(this,1);
                }else{
                    lists  = UserPrefs.getPos200List(this,2);
                }
                // When the saved list is empty, the index is inserted instead of replacing an
                // entry.
                if(lists.size()>0){
                    lists.set(lastIndex, currentPosition);
                }else{
                    lists.add(lastIndex, currentPosition);
                }
                if(UserPrefs.getKm(this).equals("kmy")) {
                     UserPrefs.setPos200List(lists,this,1);
                }else{
                    UserPrefs.setPos200List(lists,this,2);
                }

            }
            int wrongAnswer = 0;
            int doNum = 0;
            for (Exam exam : exams) {
                Integer[] thisPos;
                String selectAnswer;
                String answer;
                if (exam.getType() == 1 || exam.getType() == 2) {
                    thisPos = exam.getSelectPos();
                    answer = exam.getAnswer();
                    selectAnswer = "";
                    selectAnswer = appendAnswerLetter(selectAnswer, thisPos[0], exam.getType());
                    if (!TextUtils.isEmpty(selectAnswer)) {
                        doNum += 1;
                    }
                    // Blank questions count as neither done nor wrong; only answered ones that
                    // differ from the key are recorded.
                    if (!selectAnswer.equals(answer) && !TextUtils.isEmpty(selectAnswer)) {
                        //存储和统计错误的
                        recordWrongAnswer(exam);
                        wrongAnswer += 1;
                    }
                } else {
                    answer = exam.getAnswer();
                    selectAnswer = "";
                    thisPos = exam.getSelectPos();
                    for (int i = 0; i < thisPos.length; i++) {
                        selectAnswer = appendAnswerLetter(selectAnswer, thisPos[i], exam.getType());
                    }
                    if (!TextUtils.isEmpty(selectAnswer)) {
                        doNum += 1;
                    }
                    if (!selectAnswer.equals(answer) && !TextUtils.isEmpty(selectAnswer)) {
                        recordWrongAnswer(exam);
                        wrongAnswer += 1;
                    }

                }
            }
            Bundle bundle = new Bundle();
            bundle.putInt("sendTime", elapsedSeconds);
            bundle.putInt("errorNum", wrongAnswer);
            bundle.putInt("doNum", doNum);
            startActivityWithAnim(DoEndActivity.class, bundle);
        }
        finish();
    }

    /**
     * Offers a jump back to the saved resume index. A saved 0 is the start of the list, so no
     * dialog appears. The prompt shows the index plus one. Example: a saved 14 asks about question
     * 15, and "yes" selects page 14.
     */
    public void showContinueDialog() {
        if (motos.size() == 0) {
            finish();
        } else {
           Integer position=0;
            if (type == 3) {
                if (UserPrefs.getKm(this).equals("kmy")) {
                    List<Integer>  lists = UserPrefs.getPos2List(this);
                    position = lists.get(lastIndex);
                } else if (UserPrefs.getKm(this).equals("kms")) {
                    List<Integer>  lists = UserPrefs.getPos3List(this);
                    position = lists.get(lastIndex);
                }

            } else if (type == 6) {
                List<Integer>  mtcytList = UserPrefs.getPosMtcytList(this);
                position = mtcytList.get(lastIndex);

            } else if (type == 12) {
                List<Integer> lists = null;
                if(UserPrefs.getKm(this).equals("kmy")) {
                    lists  = UserPrefs.getPos200List(this,1);
                }else{
                    lists  = UserPrefs.getPos200List(this,2);
                }
                if(lists.size()>0){
                    position = lists.get(lastIndex);
                }
            }
            if(position==0) return;
            final  Integer lastAnswered=position;
            continueDialog = new ConfirmDialog(this, "你上次做到第"+(position+1)+"道，是否继续练习？", "否", "是");
            continueDialog.setListener(new ConfirmDialog.ConfirmListener() {
                @Override
                public void onPositive() {
                    llBtn.setVisibility(View.VISIBLE);
                    mIndexViewpager.setCurrentItem(lastAnswered);
                    continueDialog.dismiss();
                }

                @Override
                public void onNegative() {
                    continueDialog.dismiss();
                }
            });
            continueDialog.show();
        }
    }




    /**
     * Sets every option of every exam to mode 1 for mode 0, or to mode 2 for mode 1, then restyles
     * the two tabs to show which is active. onPageSelected grades a page when it is left only
     * while its options are in mode 1.
     */
    public void switchMode(int mode) {
        for (Exam e : exams) {
            List<SelectionInfo> selectionInfos = e.getSelectionInfos();
            for (SelectionInfo selectionInfo : selectionInfos) {
                if (mode == 0) {
                    selectionInfo.setMode(1);
                } else {
                    selectionInfo.setMode(2);
                }
            }
        }
        if (mode == 0) {
            tvAnwerMode.setBackgroundResource(R.drawable.bg_straight);
            tvStudyMode.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvAnwerMode.setTextColor(Color.WHITE);
            tvStudyMode.setSelected(false);
        } else if (mode == 1) {
            tvAnwerMode.setBackgroundResource(0);
            tvStudyMode.setTextColor(Color.WHITE);
            tvAnwerMode.setTextColor(getResources().getColor(R.color.colorPrimary));
            tvStudyMode.setSelected(true);
        }
    }


}
