/*
 * Shows one exam question as a page: its title, optional image, options, the user's and the
 * correct answer, the explanation, the answering tips and practice statistics. createView binds
 * the views and registers with EventBus. initViews then applies the saved font and night settings,
 * loadExam fills the views and infoList from the fragment arguments and the local greenDAO table,
 * and initAdapter wraps that same list in the option adapter. Tapping an option updates
 * exam.selectPos, may score the attempt in checkAnswer, and posts Event, NextMode and
 * EventShowContent for other listeners. Incoming Exam, SelectMode and SettingInfo events refresh
 * the statistics, the answer panel and the styling, and onDestroyView tears down the WebView, the
 * bindings and the subscription.
 */
package com.priberel.app.moto.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.priberel.app.moto.R;
import com.priberel.app.moto.activity.EditActivity;
import com.priberel.app.moto.activity.RandomSelectAct;
import com.priberel.app.moto.activity.now.Featured200Activity;
import com.priberel.app.moto.activity.now.ErrorCrrectionActivity;
import com.priberel.app.moto.activity.user.LoginActivity;
import com.priberel.app.moto.adapter.BaseViewHolder2;
import com.priberel.app.moto.adapter.BaseRecyclerAdapter;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseFragment;
import com.priberel.app.moto.greendao.MotoDao;
import com.priberel.app.moto.mode.CommentMode;
import com.priberel.app.moto.mode.Event;
import com.priberel.app.moto.mode.EventShowContent;
import com.priberel.app.moto.mode.Exam;
import com.priberel.app.moto.mode.Moto;
import com.priberel.app.moto.mode.NextMode;
import com.priberel.app.moto.mode.SelectMode;
import com.priberel.app.moto.mode.SelectionInfo;
import com.priberel.app.moto.mode.SettingInfo;
import com.priberel.app.moto.utils.BannerJumpUtils;
import com.priberel.app.moto.utils.HtmlUtils;
import com.priberel.app.moto.utils.ImageLoader;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.utils.network.NetworkChecker;
import com.priberel.app.moto.view.ConfirmDialog;
import com.priberel.app.moto.view.HtmlImageGetter;
import com.priberel.app.moto.view.UserAgreementDialog2;

import org.jsoup.Jsoup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.nodes.Element;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Registered as smartRefreshLayout's load-more listener in initViews. Load-more stays disabled
 * until updateLoadMoreState finds comments.
 */
public class SelectionDetailFragment extends BaseFragment implements OnLoadMoreListener {
    @BindView(R.id.recyview)
    XRecyclerView recyview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    /**
     * Set from the bind call in createView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_jixie)
    HtmlTextView tvJixie;
    /**
     * Shows explanations that contain an <img src= tag, while tvJixie shows the others. For a
     * non-empty explanation, loadExam shows one of the two and hides the other.
     */
    @BindView(R.id.tv_jixie1)
    WebView tvJixie1;
    @BindView(R.id.tv_pratcise)
    TextView tvPratcise;
    @BindView(R.id.tv_correct)
    TextView tvCorrect;
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_anwser_me)
    TextView tvAnswerMe;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.rl_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.tv_answerme_desc)
    TextView tvAnswerMeDesc;
    @BindView(R.id.tv_answer_desc)
    TextView tvAnswerDesc;
    @BindView(R.id.ll_parent)
    RelativeLayout mLlParent;

    @BindView(R.id.title_img)
    TextView mTitleImg;
    @BindView(R.id.bt_jiexi)
    Button btJiexi;
    @BindView(R.id.tv_notice)
    TextView tvNotice;

    @BindView(R.id.tv_jiuc)
    TextView tvJiuCuo;
    @BindView(R.id.tv_shuji_mijue)
    TextView tvShuJiMiJue;
    /**
     * Carries the touch listener from initScrollTouchListener and the near-bottom scroll listener
     * from createView.
     */
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @BindView(R.id.ll_jiexi_shiti)
    LinearLayout llShiTiJieXi;
    @BindView(R.id.view)
    View mView;

    @BindView(R.id.rl_jiqiao)
    RelativeLayout rlJiQiao;
    @BindView(R.id.rl_jiexi)
    RelativeLayout rlJiexi;
    @BindView(R.id.ll_analy)
    LinearLayout llAnaly;
    @BindView(R.id.rl_analy)
    RelativeLayout rlAnaly;
    @BindView(R.id.cuowu_lv)
    TextView tvCuowuLv;
    /**
     * Answer panel, hidden in createView. Among other cases it is shown once a question is scored,
     * when the explanation button is pressed, or on a SelectMode event with a non-zero position.
     */
    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;
    @BindView(R.id.tv_zuodui)
    TextView tvZuodui;
    @BindView(R.id.tv_jiqiao_title)
    TextView tvJiQioaTitle;
    /**
     * Tip text, shown across several lines whenever rls is hidden.
     */
    @BindView(R.id.tv_jiqiao)
    HtmlTextView tvJiQioa;
    @BindView(R.id.tv_shitijiexi)
    TextView tvShitijiexi;
    @BindView(R.id.tv_timujiexi)
    TextView tvTiMuJieXi;
    @BindView(R.id.tv_tag1)
    TextView tvTag1;
    @BindView(R.id.tv_tag2)
    TextView tvTag2;
    @BindView(R.id.tv_tag3)
    TextView tvTag3;

    /**
     * Hidden for VIP users and when UserPrefs.isSkillsLow holds; its background follows night
     * mode.
     */
    @BindView(R.id.rls)
    RelativeLayout rls;

    /**
     * Upgrade image, loaded only for non-VIP users. It and tv_shuji_mijue open the same screen.
     */
    @BindView(R.id.iv_go_vip)
    ImageView ivGoVip;

    /**
     * Refresh and load-more both start disabled in createView.
     */
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;


    /**
     * Options of the current question, filled by loadExam. The adapter holds this same list, so
     * refilling it or changing imgStatus on its items is what the rows show after a notify.
     */
    private List<SelectionInfo> infoList = new ArrayList<>();
    /**
     * Replaced by loadExam from the arguments and by a matching Exam event. onResume, onClick and
     * the option taps read it without a null check, so the arguments must carry one.
     */
    private Exam exam;
    private BaseRecyclerAdapter adapter;
    /**
     * The arguments' "type" value. 7 opens the answer panel after a single-answer tap, and 11
     * shows a stored wrong answer on creation.
     */
    private int sourceType;
    /**
     * Set only when sourceType is 11. In mode 2, bindData gives the option it maps to the wrong
     * icon.
     */
    private String errorAnswer;
    /**
     * Turned false by the explanation button and never set back, so later option taps only show a
     * toast.
     */
    private boolean canPractice = true;
    /**
     * Reset to 1 on every loadExam. Advanced by onLoadMore.
     */
    private int pageIndex = 1;
    /**
     * Only its size is read here: load-more is enabled when it holds at least one comment.
     */
    private List<CommentMode.DataBean> commentList = new ArrayList<>();

    ///显示的题目在list 中的 位置
    private int examPosition;

    /**
     * Gives every img element in the result of Jsoup.parse width="50%" and height="auto" so pictures fit
     * the WebView, then returns the markup as text.
     */
    public static String limitImageWidth(String htmlTag) {
        // Jsoup.parse wraps the fragment in html, head and body elements, so the returned string
        // is a whole document.
        Element doc = Jsoup.parse(htmlTag);
        for (Element ele : doc.getElementsByTag("img")) {
            // Replaces any width and height the img already carried.
            ele.attr("width", "50%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * Maps an answer to a 1-based option row: A to D give 1 to 4, 正确 gives 1, 错误 gives 2, and
     * anything else gives 0. Because rows compare against position + 1, a 0 matches no row. A null
     * answer would throw in the switch, so callers check TextUtils.isEmpty first.
     */
    private int answerToIndex(String answer) {
        switch (answer) {
            case "A":
                return 1;
            case "B":
                return 2;
            case "C":
                return 3;
            case "D":
                return 4;
            case "正确":
                return 1;
            case "错误":
                return 2;
        }
        return 0;
    }

    /**
     * Passes whether any comments are loaded to smartRefreshLayout.setEnableLoadMore.
     */
    private void updateLoadMoreState() {
        smartRefreshLayout.setEnableLoadMore(commentList.size()>0);
    }

    private void openAnsweringSkills() {
        openActivity(Featured200Activity.class);
    }

    /**
     * After each finger lift, polls the scroll view until its scrollY stops changing, so the
     * offset is followed through a fling.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initScrollTouchListener(){
        // A one-element array, so the anonymous listener and handler can both update the last seen
        // offset, which a captured local could not.
        int[] lastScroll = {0};
        scrollView.setOnTouchListener(new View.OnTouchListener() {


            // Re-checks the scroll position until it stops changing
            Handler handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    View view = (View)msg.obj;
                    if (msg.what == messageWhat) {
                        // When the offset equals the last reading, the scroll has settled and
                        // nothing is re-posted, which ends the loop. While it differs, the new
                        // offset is stored and another check runs 1 ms later. Example: starting at
                        // 0, readings 300, 420, 420 queue two re-checks and stop at the third.
                        if (lastScroll[0] == view.getScrollY()){
                            lastScroll[0] = view.getScrollY();
                        }else if (lastScroll[0] > view.getScrollY()){
                            handler.sendMessageDelayed(handler.obtainMessage(messageWhat,view),1);
                            lastScroll[0] = view.getScrollY();
                        }else {
                            handler.sendMessageDelayed(handler.obtainMessage(messageWhat,view),1);
                            lastScroll[0] = view.getScrollY();
                        }
                    }
                    // Returning false lets the Handler fall through to its own handleMessage,
                    // which does nothing for a plain Handler.
                    return false;
                }
            });

            // Instance initialisers have run by the time any touch arrives, so the handler reads
            // the final value.
            int messageWhat = -9983761;


            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch(action){
                    case MotionEvent.ACTION_UP:
                        handler.sendMessageDelayed(handler.obtainMessage(messageWhat,v),5);
                        break;
                    default:
                        break;
                }
                // The event is left unconsumed, so the NestedScrollView still scrolls and flings
                // as usual.
                return false;
            }
        });
    }


    /**
     * Needs the ButterKnife fields, so createView calls it right after bind. On first creation the
     * adapter is still null here; the loops in applyFontSize and applyNightMode don't reach it
     * because infoList is still empty. API 21 is required for Context.getDrawable in
     * applyNightMode.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void initViews() {
        smartRefreshLayout.setOnLoadMoreListener(this);
        applyFontSize(UserPrefs.getFontSize(getActivity()));
        applyNightMode(UserPrefs.isNightMode(getActivity()));
        initScrollTouchListener();
        NetworkChecker.check(getActivity());
    }

    public void initAdapter() {
        // Rows use item_selection3 and TitleHodler. Each bind rereads font size and night mode
        // from UserPrefs, which is how a settings change reaches the options after
        // notifyDataSetChanged.
        adapter = new BaseRecyclerAdapter<SelectionInfo>(getActivity(), infoList, R.layout.item_selection3) {
            @Override
            protected BaseViewHolder2 createHolder(View itemView, int viewType) {
                return new TitleHodler(itemView);
            }

            @Override
            public void bindData(RecyclerView.ViewHolder holder, final int position, SelectionInfo selectionModel1) {
                final TitleHodler titleHolder = (TitleHodler) holder;
                // Setting 1 gives 14sp and 2 gives 15sp, and any other value falls to 16sp,
                // whereas applyFontSize changes nothing for values outside 1 to 3.
                int fontSize = UserPrefs.getFontSize(getActivity());
                if (fontSize == 1) {
                    titleHolder.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                } else if (fontSize == 2) {
                    titleHolder.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                } else {
                    titleHolder.mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }

                if (UserPrefs.isNightMode(getActivity())) {
                    titleHolder.mTvTitle.setTextColor(getResources().getColor(R.color.defaultColor));
                } else {
                    titleHolder.mTvTitle.setTextColor(getResources().getColor(R.color.textColor));
                }
                if (selectionModel1 != null) {
                    titleHolder.mTvTitle.setText(selectionModel1.getSelection());
                }
                // Mode 1, answering. Types 1 and 2 hold one answer, so the icon follows imgStatus
                // (1 right, 0 neutral, anything else wrong), and a scored row also opens the
                // answer panel. Other types keep one selectPos slot per option, where non-zero
                // means ticked.
                if (selectionModel1.getMode() == 1) {
                    tvAnswerMe.setVisibility(View.VISIBLE);
                    tvAnswerMeDesc.setVisibility(View.VISIBLE);
                    if (exam.getType() == 1 || exam.getType() == 2) {
                        int imgStatus = selectionModel1.getImgStatus();
                        Drawable drawable;
                        if (imgStatus == 1) {
                            drawable = getResources().getDrawable(R.mipmap.right);
                            rlMode.setVisibility(View.VISIBLE);
                            updateLoadMoreState();
                        } else if (imgStatus == 0) {
                            drawable = getResources().getDrawable(R.mipmap.btn_n);
                        } else {
                            drawable = getResources().getDrawable(R.mipmap.wrong);
                            rlMode.setVisibility(View.VISIBLE);
                            updateLoadMoreState();
                        }
                        // setCompoundDrawables draws only a drawable whose bounds are set, so the
                        // minimum size is used as its bounds.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        titleHolder.mTvTitle.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        if (exam.getSelectPos()[position] == 0) {
                            titleHolder.mTvTitle.setChecked(false);
                        } else {
                            titleHolder.mTvTitle.setChecked(true);
                        }
                    }
                } else if (selectionModel1.getMode() == 2) {
                    // Mode 2, answer revealed. The row whose position + 1 equals the correct
                    // answer gets the right icon, the row matching errorAnswer gets the wrong
                    // icon, and the rest get the neutral one. Example: answer "B" and errorAnswer
                    // "D" mark positions 1 and 3.
                    tvAnswerMe.setVisibility(View.INVISIBLE);
                    tvAnswerMeDesc.setVisibility(View.INVISIBLE);

                    if (exam.getType() == 1 || exam.getType() == 2) {
                        rlMode.setVisibility(View.VISIBLE);
                        updateLoadMoreState();
                        String answer = exam.getAnswer();
                        int index = 0;
                        if (!TextUtils.isEmpty(answer)) {
                            index = answerToIndex(answer);
                        }
                        int errIndex = 0;
                        if (!TextUtils.isEmpty(errorAnswer)) {
                            errIndex = answerToIndex(errorAnswer);
                        }
                        Drawable drawable;
                        if (position+1 == index) {
                            drawable = getResources().getDrawable(R.mipmap.right);
                        } else if(!TextUtils.isEmpty(errorAnswer) && position+1 == errIndex){
                            drawable = getResources().getDrawable(R.mipmap.wrong);
                        } else {
                            drawable = getResources().getDrawable(R.mipmap.btn_n);
                        }
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        titleHolder.mTvTitle.setCompoundDrawables(drawable, null, null, null);
                    } else {
                        rlMode.setVisibility(View.VISIBLE);
                        updateLoadMoreState();
                        // Other types tick each row whose letter appears in the answer, with
                        // positions 0 to 5 standing for A to F. Example: "A,C" ticks positions 0
                        // and 2. Rows past position 5 get no setChecked call.
                        String answer = exam.getAnswer();
                        if (position == 0) {
                            if (answer.contains("A")) {
                                titleHolder.mTvTitle.setChecked(true);
                            } else {
                                titleHolder.mTvTitle.setChecked(false);
                            }
                        } else if (position == 1) {
                            if (answer.contains("B")) {
                                titleHolder.mTvTitle.setChecked(true);
                            } else {
                                titleHolder.mTvTitle.setChecked(false);
                            }
                        } else if (position == 2) {
                            if (answer.contains("C")) {
                                titleHolder.mTvTitle.setChecked(true);
                            } else {
                                titleHolder.mTvTitle.setChecked(false);
                            }
                        } else if (position == 3) {
                            if (answer.contains("D")) {
                                titleHolder.mTvTitle.setChecked(true);
                            } else {
                                titleHolder.mTvTitle.setChecked(false);
                            }
                        } else if (position == 4) {
                            if (answer.contains("E")) {
                                titleHolder.mTvTitle.setChecked(true);
                            } else {
                                titleHolder.mTvTitle.setChecked(false);
                            }
                        } else if (position == 5) {
                            if (answer.contains("F")) {
                                titleHolder.mTvTitle.setChecked(true);
                            } else {
                                titleHolder.mTvTitle.setChecked(false);
                            }
                        }
                    }
                } else {
                    // Any other mode: types 1 and 2 tick the row whose position + 1 equals
                    // selectPos[0], so a 0 there ticks none. Other types tick each row whose slot
                    // is non-zero.
                    if (exam.getType() == 1 || exam.getType() == 2) {
                        if (exam.getSelectPos()[0] == position + 1) {
                            titleHolder.mTvTitle.setChecked(true);
                        } else {
                            titleHolder.mTvTitle.setChecked(false);
                        }
                    } else {
                        if (exam.getSelectPos()[position] == 0) {
                            titleHolder.mTvTitle.setChecked(false);
                        } else {
                            titleHolder.mTvTitle.setChecked(true);
                        }
                    }
                }
                // Each bind sets a new listener that captures this row's position and holder.
                titleHolder.mTvTitle.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Reads the item from infoList at click time rather than using the bound
                        // item.
                        SelectionInfo selectionModel = infoList.get(position);
                        // Mode 2 rows ignore taps.
                        if (selectionModel.getMode() == 2) {
                            return;
                        }
                        // Outside mode 3, a non-zero imgStatus on any option means the question is
                        // already scored, so the tap is ignored. In mode 3 the rows stay tappable.
                        if (selectionModel.getMode() != 3) {
                            for (SelectionInfo selectionModel1 : infoList) {
                                if (selectionModel1.getImgStatus() != 0) {
                                    return;
                                }
                            }
                        }
                        if (!canPractice) {
                            showToast("已经查看解析无法练习此题");
                            return;
                        }
                        Event event = new Event();
                        // Events carry a 0-based index, one less than the "position" argument;
                        // onEventMainThread(Exam) compares against the same offset.
                        event.setPosition(examPosition - 1);
                        // Types other than 1 and 2 toggle this option's slot between 0 and
                        // position + 1, then rebuild the user's answer text from every slot.
                        if (exam.getType() != 1 && exam.getType() != 2) {
                            if (titleHolder.mTvTitle.isChecked()) {
                                Integer[] selectPos = exam.getSelectPos();
                                selectPos[position] = 0;
                                exam.setSelectPos(selectPos);
                                event.setSelectPos(selectPos);
                            } else {
                                Integer[] selectPos = exam.getSelectPos();
                                selectPos[position] = position + 1;
                                exam.setSelectPos(selectPos);
                                event.setSelectPos(selectPos);
                            }
                            StringBuilder builder = new StringBuilder();
                            for (int a : exam.getSelectPos()) {
                                // Requires the host activity to be RandomSelectAct, since the cast
                                // fails for any other host. Slots whose letter comes back empty
                                // are skipped.
                                if (!TextUtils.isEmpty(((RandomSelectAct) getActivity()).appendAnswerLetter("", a, exam.getType()))) {
                                    builder.append(((RandomSelectAct) getActivity()).appendAnswerLetter("", a, exam.getType()));
                                    builder.append(",");
                                }
                            }
                            // This drops the trailing comma, for example "A,C," becomes "A,C".
                            // With nothing selected the builder is empty, substring throws, and
                            // the catch empties the label.
                            try {
                                String answer = builder.toString().substring(0, builder.toString().length() - 1);
                                tvAnswerMe.setText(answer);
                            } catch (Exception e) {
                                tvAnswerMe.setText("");
                            }
                        } else {
                            // Types 1 and 2 keep the chosen row in selectPos[0], set to 0 when the
                            // tapped row was already checked. checkAnswer then scores position + 1
                            // and the label shows the tapped row's letter.
                            if (titleHolder.mTvTitle.isChecked()) {
                                Integer[] selectPos = exam.getSelectPos();
                                selectPos[0] = 0;
                                exam.setSelectPos(selectPos);
                                event.setSelectPos(selectPos);
                            } else {
                                Integer[] selectPos = exam.getSelectPos();
                                selectPos[0] = position + 1;
                                exam.setSelectPos(selectPos);
                                event.setSelectPos(selectPos);
                            }
                            checkAnswer(position + 1);
                            tvAnswerMe.setText(((RandomSelectAct) getActivity()).appendAnswerLetter("", position + 1, exam.getType()));

                            // Source type 7 also opens the answer panel after a single-answer tap.
                            if (sourceType == 7) {
                                rlMode.setVisibility(View.VISIBLE);
                            }
                        }
                        // The posted Event carries the selectPos just stored on exam, and the full
                        // redraw repaints every row from that state and from imgStatus.
                        postEvent(event);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setReverseLayout(false);

        recyview.setLayoutManager(linearLayoutManager);
        recyview.setAdapter(adapter);
        recyview.setPullRefreshEnabled(false);
    }

    /**
     * Reads the "exam", "position", "type" and "isMockExam" arguments and fills the question
     * views. Without arguments it changes only pageIndex, and with a null exam it also sets the
     * other arguments' fields. createView calls it before initAdapter, so the adapter starts over
     * the filled infoList; this method does not notify the adapter itself.
     */
    public void loadExam() {
        pageIndex = 1;
        Bundle bundle = getArguments();
        if (bundle != null) {
            exam = (Exam) bundle.getSerializable("exam");
            examPosition = bundle.getInt("position");
            sourceType = bundle.getInt("type");
            boolean isMockExam = bundle.getBoolean("isMockExam");
            if (isMockExam) {
                tvTitle.setCompoundDrawables(null,null,null,null);
            }
            if (exam != null) {
                // Looks the question up by id in the local greenDAO table. On a match, the
                // explanation and skill text come from the first row; otherwise the values from
                // the arguments stay.
                List<Moto> users = AppApplication.getDaoSession().getMotoDao().queryBuilder()
                        .where(MotoDao.Properties.Id.eq(exam.getId())).list();
                if (users!=null && users.size() > 0){
                    exam.setDesc(users.get(0).getDesc());
                    exam.setSkillDesc(users.get(0).getSkillDesc());
                }

                // Type 3 shows the explanation button only while its first option is in mode 1.
                // Type 2 and other types hide it and differ only in the divider drawable.
                if (exam.getType() == 3) {
                    mView.setBackgroundResource(R.drawable.line_bg);
                    List<SelectionInfo> infos = exam.getSelectionInfos();
                    if (infos.get(0).getMode() == 1) {
                        btJiexi.setVisibility(View.VISIBLE);
                    } else {
                        btJiexi.setVisibility(View.GONE);
                    }
                } else {
                    if (exam.getType() == 2) {
                        btJiexi.setVisibility(View.GONE);
                        mView.setBackgroundResource(R.drawable.mutil_line);
                    } else {
                        btJiexi.setVisibility(View.GONE);
                        mView.setBackgroundResource(R.drawable.line);
                    }
                }
                // 判断是否显示vip
                if (!UserPrefs.isExamVip(getContext())) {
                    // Non-VIP users get the upgrade image, and each loadExam call adds one to the
                    // stored skills count.
                    ImageLoader.loadResource(getActivity(), R.mipmap.goto_vip, ivGoVip);
                    UserPrefs.setSkillsNum(UserPrefs.getSkillsNum(getActivity()) + 1, getActivity());
                    //判断是否显示技巧
                    if (UserPrefs.isSkillsLow(getActivity())) {
                        // With few skills left, the tip box is hidden and the tip text may wrap,
                        // the same layout VIP users get.
                        rls.setVisibility(View.GONE);
                        tvJiQioa.setSingleLine(false);
                    }
                } else {
                    rls.setVisibility(View.GONE);
                    tvJiQioa.setSingleLine(false);
                }
                // Tips are filled in for every user; only the surrounding views differ by VIP
                // state.
                tvJiQioa.setHtml(HtmlUtils.formatHtml(exam.getSkillDesc()));

                // The second if/else sets the text that stays shown. With </b> present both tags
                // are removed, otherwise only <b>. The leading spaces are part of the title text.
                if (exam != null && exam.getTitle() != null) {
                    if (exam.getTitle().contains("<b>")) {
                        tvTitle.setText("           " + exam.getTitle().replaceAll("<b>", ""));
                    } else {
                        tvTitle.setText("           " + exam.getTitle());
                    }
                    if (exam.getTitle().contains("</b>")) {
                        tvTitle.setText("           " + exam.getTitle().replaceAll("<b>", "").replaceAll("</b>", ""));
                    } else {
                        tvTitle.setText("           " + exam.getTitle().replaceAll("<b>", ""));
                    }
                }

                // An explanation with an <img src= tag goes to the WebView with images at half
                // width; any other non-empty text goes to the HtmlTextView. A null or empty
                // explanation leaves both views as they were.
                String formatHTml = HtmlUtils.formatHtml(exam.getDesc());
                if (formatHTml != null) {
                    try {
                        if (!TextUtils.isEmpty(formatHTml)) {
                            if (formatHTml.contains("<img src=")) {
                                tvJixie1.setVisibility(View.VISIBLE);
                                tvJixie.setVisibility(View.GONE);
                                // Tapped links load in this same WebView.
                                tvJixie1.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        //使用WebView加载显示url
                                        view.loadUrl(url);
                                        //返回true
                                        return true;
                                    }
                                });
                                tvJixie1.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
                                tvJixie1.loadDataWithBaseURL(null, limitImageWidth(formatHTml), "text/html", "UTF-8", null);
                            } else {
                                tvJixie1.setVisibility(View.GONE);
                                tvJixie.setVisibility(View.VISIBLE);
                                tvJixie.setHtml(formatHTml);
                            }
                        }
                    } catch (Exception e) {
                        // A rendering failure is only logged, and the views keep whatever the
                        // calls before it set.
                        e.printStackTrace();
                    }
                }

                int practice_times = exam.getPractice_times();
                tvPratcise.setText("我已经做过" + practice_times + "次");
                // With no attempts the rate text is fixed and tvCuowuLv is left as it was. The
                // counts line still colours its two numbers by the index rule checkAnswer uses:
                // "我做过" is 3 characters and "次，做错" is 4, so the practice count starts at 3 and the
                // wrong count at 3 + its length + 4.
                if (practice_times == 0) {
                    tvCorrect.setText("正确率是0%");
                    String str = "我做过0次，做错0次";
                    SpannableString spannableStringBuilder = new SpannableString(str);
                    int length = String.valueOf(practice_times).length();
                    // Example: with practice_times 0 and correct_count 0, blue covers 3 to 4 and
                    // red covers 8 to 9, the two zeros.
                    int end = 3 + length + 4;
                    int length2 = String.valueOf(practice_times - exam.getCorrect_count()).length();
                    end = end + length2;
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#178FFF")), 3, 3 + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 3 + length + 4, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvZuodui.setText(spannableStringBuilder);
                } else {
                    // Example: 3 errors in 12 attempts give 3 / 12 * 100 = 25, shown as 答错率25%.
                    double error_count = exam.getError_count();
                    double practice_times_1 = practice_times;
                    String format = "答错率" + (int) Math.round((error_count / practice_times_1) * 100) + "%";
                    tvCuowuLv.setText(format);
                    // The wrong count is practice_times minus correct_count, not error_count.
                    // Example: 12 attempts with 9 correct give "我做过12次，做错3次", blue over 3 to 5
                    // ("12") and red over 9 to 10 ("3").
                    String str = "我做过" + practice_times + "次，做错" + (practice_times - exam.getCorrect_count()) + "次";
                    SpannableString spannableStringBuilder = new SpannableString(str);
                    int length = String.valueOf(practice_times).length();
                    int end = 3 + length + 4;
                    int length2 = String.valueOf(practice_times - exam.getCorrect_count()).length();
                    end = end + length2;
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#178FFF")), 3, 3 + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 3 + length + 4, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvZuodui.setText(spannableStringBuilder);
                }


                // tvAnswerMe starts with the correct answer in blue; a tap, source type 11 or a
                // SelectMode event changes it later.
                tvAnswer.setText(exam.getAnswer());
                tvAnswerMe.setTextColor(Color.parseColor("#178FFF"));
                tvAnswerMe.setText(exam.getAnswer());
                // A question image is wrapped in an img tag and rendered inside mTitleImg through
                // HtmlImageGetter.
                String img = exam.getImg();
                if (!TextUtils.isEmpty(img)) {
                    mTitleImg.setVisibility(View.VISIBLE);
                    img = "<p><img src=" + img + ">";
                    Html.ImageGetter imgGetter = new HtmlImageGetter(getActivity(), mTitleImg);
                    mTitleImg.setText(Html.fromHtml(img, imgGetter, null));
                } else {
                    mTitleImg.setVisibility(View.GONE);
                }
                List<SelectionInfo> selectionInfos = exam.getSelectionInfos();

                // A null or empty option list leaves infoList empty.
                infoList.clear();
                if (selectionInfos != null && selectionInfos.size() != 0) {
                    infoList.addAll(selectionInfos);
                }

            }

        }
    }

    public void postEvent(Event event) {
        EventBus.getDefault().post(event);
    }

    /**
     * From checkAnswer: b2 says whether the answer was right, and b is true only when it was right
     * and UserPrefs.isJeep holds.
     */
    public void postNextMode(boolean b, boolean b2) {
        EventBus.getDefault().post(new NextMode(b, b2));
    }

    /**
     * true applies the night palette and false the day palette to the themed views, then redraws
     * the options, whose colours bindData reads from UserPrefs.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void applyNightMode(boolean isCheck) {
        if (isCheck) {
            rls.setBackground(getActivity().getDrawable(R.drawable.night_card));
            tvJiuCuo.setTextColor(getResources().getColor(R.color.defaultColor));
            tvJiuCuo.setBackground(getActivity().getDrawable(R.drawable.night_jiuc));
            view1.setBackgroundColor(getResources().getColor(R.color.nightModeLineColor));
            view2.setBackgroundColor(getResources().getColor(R.color.nightModeLineColor));
            view3.setBackgroundColor(getResources().getColor(R.color.nightModeLineColor));
            tvAnswerMeDesc.setTextColor(getResources().getColor(R.color.defaultColor));
            tvAnswerDesc.setTextColor(getResources().getColor(R.color.defaultColor));
            // Night mode puts a plain colour on llAnswer, and day mode restores the answer_bg
            // drawable.
            llAnswer.setBackgroundColor(getResources().getColor(R.color.nightModeLineColor));
            mLlParent.setBackgroundColor(getResources().getColor(R.color.night_bg));
            tvJixie1.setBackgroundColor(getResources().getColor(R.color.night_bg));
            tvTitle.setTextColor(getResources().getColor(R.color.defaultColor));
            tvJixie.setTextColor(getResources().getColor(R.color.defaultColor));
            tvPratcise.setTextColor(getResources().getColor(R.color.defaultColor));
            tvCorrect.setTextColor(getResources().getColor(R.color.defaultColor));
            mTvNote.setTextColor(getResources().getColor(R.color.defaultColor));
            tvTag1.setTextColor(getResources().getColor(R.color.defaultColor));
            tvTag2.setTextColor(getResources().getColor(R.color.defaultColor));
            tvTag3.setTextColor(getResources().getColor(R.color.defaultColor));
            tvJiQioaTitle.setTextColor(getResources().getColor(R.color.defaultColor));
            tvJiQioa.setTextColor(getResources().getColor(R.color.defaultColor));
            tvShitijiexi.setTextColor(getResources().getColor(R.color.defaultColor));
            tvTiMuJieXi.setTextColor(getResources().getColor(R.color.defaultColor));
            tvZuodui.setTextColor(getResources().getColor(R.color.defaultColor));
            tvCuowuLv.setTextColor(getResources().getColor(R.color.defaultColor));
        } else {
            rls.setBackground(getActivity().getDrawable(R.drawable.order_buy_card_bg));
            tvJiuCuo.setTextColor(getResources().getColor(R.color.common_text));
            tvJiuCuo.setBackground(getActivity().getDrawable(R.drawable.jiuc));
            view1.setBackgroundColor(getResources().getColor(R.color.striteColor));
            tvJixie1.setBackgroundColor(getResources().getColor(R.color.day_bg));
            view2.setBackgroundColor(getResources().getColor(R.color.striteColor));
            view3.setBackgroundColor(getResources().getColor(R.color.striteColor));
            tvAnswerMeDesc.setTextColor(getResources().getColor(R.color.common_text));
            tvAnswerDesc.setTextColor(getResources().getColor(R.color.common_text));
            llAnswer.setBackground(getActivity().getDrawable(R.drawable.answer_bg));
            mLlParent.setBackgroundColor(getResources().getColor(R.color.day_bg));
            tvTitle.setTextColor(getResources().getColor(R.color.textColor));
            tvJixie.setTextColor(getResources().getColor(R.color.toumiColor));
            tvPratcise.setTextColor(getResources().getColor(R.color.toumiColor));
            tvCorrect.setTextColor(getResources().getColor(R.color.toumiColor));
            mTvNote.setTextColor(getResources().getColor(R.color.toumiColor));
            tvTag1.setTextColor(getResources().getColor(R.color.toumiColor));
            tvTag2.setTextColor(getResources().getColor(R.color.toumiColor));
            tvTag3.setTextColor(getResources().getColor(R.color.toumiColor));
            tvJiQioaTitle.setTextColor(getResources().getColor(R.color.toumiColor));
            tvJiQioa.setTextColor(getResources().getColor(R.color.toumiColor));
            tvShitijiexi.setTextColor(getResources().getColor(R.color.toumiColor));
            tvTiMuJieXi.setTextColor(getResources().getColor(R.color.toumiColor));
            tvZuodui.setTextColor(getResources().getColor(R.color.toumiColor));
            tvCuowuLv.setTextColor(getResources().getColor(R.color.toumiColor));
        }

        // Flips each option's setting flag and calls notifyDataSetChanged once per option; an
        // empty list triggers no redraw.
        for (SelectionInfo selectionInfo : infoList) {
            selectionInfo.setSettingFontSize(!selectionInfo.isSettingFontSize());
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Sizes 1, 2 and 3 set small, medium and large sp values and the WebView sizes SMALLEST,
     * NORMAL and LARGER. Any other value leaves the views unchanged but still redraws the options.
     * Example: size 2 sets the title to 15sp and the explanation WebView to NORMAL.
     */
    public void applyFontSize(int size) {
        WebSettings settings = tvJixie1.getSettings();
        if (size == 1) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvJixie.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvPratcise.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvCorrect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            mTvNote.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

            tvTag1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvTag2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvTag3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tvJiQioaTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvJiQioa.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvShitijiexi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTiMuJieXi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvZuodui.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvCuowuLv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            settings.setTextSize(WebSettings.TextSize.SMALLEST);
        } else if (size == 2) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvJixie.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvPratcise.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvCorrect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            mTvNote.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTag1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTag2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvTag3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvJiQioaTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvJiQioa.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvShitijiexi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            tvTiMuJieXi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvZuodui.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvCuowuLv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            settings.setTextSize(WebSettings.TextSize.NORMAL);
        } else if (size == 3) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvJixie.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvPratcise.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvCorrect.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mTvNote.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvTag1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvTag2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvTag3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvJiQioaTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvJiQioa.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvShitijiexi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
            tvTiMuJieXi.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvZuodui.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tvCuowuLv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            settings.setTextSize(WebSettings.TextSize.LARGER);
        }
        for (SelectionInfo selectionInfo : infoList) {
            selectionInfo.setSettingFontSize(!selectionInfo.isSettingFontSize());
            adapter.notifyDataSetChanged();
        }

    }

    /*
     * 验证答案
     * @param pos 答案选项 索引
     */
    public void checkAnswer(int pos) {
        //正确答案
        final String mode = exam.getAnswer();
        // Maps the correct answer to its 1-based row, as answerToIndex does. The answer must be
        // non-null and one of these six values, so that flag - 1 is a valid index in the wrong
        // branch.
        int flag = 0;
        switch (mode) {
            case "正确":
                flag = 1;
                break;
            case "错误":
                flag = 2;
                break;
            case "A":
                flag = 1;
                break;
            case "B":
                flag = 2;
                break;
            case "C":
                flag = 3;
                break;
            case "D":
                flag = 4;
                break;
        }
        // Right answer: the tapped row gets imgStatus 1, which also blocks further taps, the
        // counts rise and NextMode reports success. Wrong answer: the tapped row gets 2 and the
        // correct row gets 1, so bindData shows both icons, and the panel opens unless the row is
        // in mode 3.
        if ((pos) == flag) {
            tvAnswerMe.setTextColor(Color.parseColor("#178FFF"));
            infoList.get(pos - 1).setImgStatus(1);
            exam.setCorrect_count(exam.getCorrect_count() + 1);
            exam.setPractice_times(exam.getPractice_times() + 1);

            if (UserPrefs.isJeep(getActivity())) {
                postNextMode(true, true);
            } else {
                postNextMode(false, true);
            }
        } else {
            tvAnswerMe.setTextColor(Color.parseColor("#FF0000"));
            infoList.get(pos - 1).setImgStatus(2);
            infoList.get(flag - 1).setImgStatus(1);
            exam.setError_count(exam.getError_count() + 1);
            exam.setPractice_times(exam.getPractice_times() + 1);
            if (infoList.get(pos - 1).getMode() != 3) {
                rlMode.setVisibility(View.VISIBLE);
                updateLoadMoreState();
            }
            postNextMode(false, false);
        }

        // practice_times is at least 1 here, so the rate is defined. Example: 4 attempts with 1
        // correct and 3 errors give 答错率75% and "我做过4次，做错3次", with blue over 3 to 4 and red over 8
        // to 9.
        double error_count = exam.getError_count();
        double practice_times = exam.getPractice_times();
        String format = "答错率" + (int) Math.round((error_count / practice_times) * 100) + "%";
        tvCuowuLv.setText(format);
        String str = "我做过" + exam.getPractice_times() + "次，做错" + (exam.getPractice_times() - exam.getCorrect_count()) + "次";
        SpannableString spannableStringBuilder = new SpannableString(str);
        int length = String.valueOf(exam.getPractice_times()).length();
        int end = 3 + length + 4;
        int length1 = String.valueOf(exam.getPractice_times() - exam.getCorrect_count()).length();
        end = end + length1;
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#178FFF")), 3, 3 + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 3 + length + 4, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvZuodui.setText(spannableStringBuilder);

    }

    /**
     * API 23 is required for View.setOnScrollChangeListener. The order matters: views are bound
     * before initViews touches them, loadExam fills infoList before initAdapter wraps it, and the
     * EventBus registration here is undone in onDestroyView.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_selection3, null);
        unbinder = ButterKnife.bind(this, inflate);
        EventBus.getDefault().register(this);
        initViews();
        Bundle bundle = getArguments();
        if (bundle != null) {
            exam = (Exam) bundle.getSerializable("exam");
        }
        loadExam();
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // space is the distance from the viewport's bottom edge to the last child's
                // bottom, and under 150 px an EventShowContent is posted on every scroll step.
                // Example: child bottom 2000, height 1200 and scrollY 700 leave 100 px, so it
                // posts.
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int space = (view.getBottom()) - (scrollView.getHeight() + scrollY);
                if (space < 150) {
                    EventBus.getDefault().post(new EventShowContent(true, "" + exam.getId(), examPosition));
                }
            }
        });

        initAdapter();
        // Hidden once the adapter is set; rows bound later can show it again from bindData.
        rlMode.setVisibility(View.GONE);
        // Source type 11 opens with the panel shown and the stored wrong answer in red, and keeps
        // errorAnswer for the mode-2 row icons.
        if (sourceType == 11) {
            rlMode.setVisibility(View.VISIBLE);
            tvAnswerMe.setTextColor(Color.parseColor("#EB0909"));
            tvAnswerMe.setText(bundle.getString("errorAnswer"));
            errorAnswer = bundle.getString("errorAnswer");
        }
        // updateLoadMoreState re-enables load-more later, once comments exist.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        return inflate;
    }

    private UserAgreementDialog2 agreementDialog;

    /**
     * Declining opens the login screen; agreeing sends a WeChat OpenSDK SendAuth request with
     * scope snsapi_userinfo through the application's API object. The dialog is kept in a field so
     * onDestroy can dismiss it.
     */
    @Override
    public void showLoginDialog() {
        agreementDialog = new UserAgreementDialog2(getActivity());
        agreementDialog.setListener(new UserAgreementDialog2.OnAgreementListener() {
            @Override
            public void onDisagree() {
                openActivity(LoginActivity.class);
                agreementDialog.dismiss();
            }

            @Override
            public void onAgree() {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AppApplication.getInstance().getWxApi().sendReq(req);
                agreementDialog.dismiss();
            }
        });
        agreementDialog.show();
    }




    private ConfirmDialog confirmDialog;

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        pageIndex++;
    }

    /**
     * Binds fields to the view returned by the base class. The Unbinder from this call is
     * discarded; onDestroyView releases the one saved in createView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @OnClick({R.id.tv_notice, R.id.bt_jiexi, R.id.iv_go_vip, R.id.tv_shuji_mijue, R.id.tv_jiuc})
    public void onClick(View view) {
        switch (view.getId()) {
            // 添加知识点笔记
            case R.id.tv_notice:
                // Opens the note editor with the question id and the current note, if any;
                // onResume reloads the note on return.
                Bundle bundle = new Bundle();
                String text = mTvNote.getText().toString();
                bundle.putInt("id",exam.getId());
                if (!TextUtils.isEmpty(text)){
                    bundle.putString("note",text);
                }
                openActivity(EditActivity.class, bundle);
                break;
            case R.id.bt_jiexi:
                // Once pressed, canPractice stays false for this fragment, and option taps only
                // show a toast.
                if (canPractice) {
                    canPractice = false;
                }
                rlMode.setVisibility(View.VISIBLE);
                updateLoadMoreState();
                break;
            // 打开答题技巧VIP
            case R.id.iv_go_vip:
            case R.id.tv_shuji_mijue:
                openAnsweringSkills();
                break;
                // 开启纠错
            case R.id.tv_jiuc:
                // Passes the question id as a string; control then falls into default, which does
                // nothing.
                Bundle bb = new Bundle();
                bb.putString("subjectId",String.valueOf(exam.getId()));
                openActivity(ErrorCrrectionActivity.class,bb);
            default:
                break;
        }
    }

    /** The question's own note, also on return from EditActivity. */
    @Override
    public void onResume() {
        super.onResume();
        mTvNote.setText(getActivity().getSharedPreferences("notes", Context.MODE_PRIVATE).getString(String.valueOf(exam.getId()), ""));
    }

    @Override
    public void onDestroy() {
        // Dismisses and drops any dialog still held, so none stays on screen after the fragment is
        // gone.
        super.onDestroy();
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
        if (agreementDialog != null) {
            agreementDialog.dismiss();
            agreementDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is torn down first, then the bindings are released and the EventBus
        // subscription made in createView is removed.
        super.onDestroyView();
        if (tvJixie1 != null) {
            tvJixie1.stopLoading();
            tvJixie1.setWebViewClient(null);
            tvJixie1.clearHistory();
            tvJixie1.clearCache(true);
            // Loading about:blank replaces the rendered explanation before the view is released.
            tvJixie1.loadUrl("about:blank");
            // Pauses this WebView only; the other pages' WebViews keep their timers.
            tvJixie1.onPause();
            tvJixie = null;
        }

        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Only the page whose examPosition - 1 equals the event's position takes the new Exam, then
     * refreshes its practice count and correct rate. Example: 7 correct of 9 gives 77.8, rounded
     * to 正确率是78%.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Exam message) {
        if (message.getPosition() == examPosition - 1) {
            this.exam = message;

            int practice_times = exam.getPractice_times();
            tvPratcise.setText("我已经做过" + practice_times + "次");
            if (practice_times == 0) {
                tvCorrect.setText("正确率是0%");
            } else {
                double correct_count = exam.getCorrect_count();
                double foint = correct_count / (double) practice_times;
                int lv = (int) Math.round(foint * 100);
                tvCorrect.setText("正确率是" + lv + "%");
            }
        }

    }

    /**
     * Every page handles this event, since nothing filters by examPosition. After the options are
     * redrawn, position 0 hides the answer panel and any other value shows it with the correct
     * answer in blue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectMode message) {
        int position = message.getPosition();
        adapter.notifyDataSetChanged();
        if (position == 0) {
            rlMode.setVisibility(View.GONE);
        } else {
            rlMode.setVisibility(View.VISIBLE);
            updateLoadMoreState();
            tvAnswerMe.setTextColor(Color.parseColor("#178FFF"));
            tvAnswerMe.setText(exam.getAnswer());
        }
    }


    /**
     * When both flags are set, the size change applies and the background flag is ignored.
     */
    @SuppressLint("NewApi")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SettingInfo message) {
        if (message.isSettingSize()) {
            applyFontSize(message.getSize());
        } else if (message.isSettingBackgroud()) {
            applyNightMode(message.isOPen());
        }
    }


    /**
     * Row holder for one option. Its CheckedTextView carries the check state, the text and the
     * state icon that bindData sets.
     */
    class TitleHodler extends BaseViewHolder2 {

        @BindView(R.id.tv_title)
        CheckedTextView mTvTitle;

        public TitleHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
