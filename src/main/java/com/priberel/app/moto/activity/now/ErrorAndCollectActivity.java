/*
 * Shows either the wrong-answer bank or the favourites list for the current Kmtype. The mode comes
 * from the int "type" extra that start() puts on the intent: 1 means errors, and any other value,
 * including the -1 default, means favourites. onCreate binds the views, initData fetches the Moto
 * DAO and reads the mode, updateHeader sets the titles and icons, and refreshCounts fills the
 * counters from greenDAO queries; onResume runs refreshCounts again. Tapping a row uses the count
 * shown in that row's TextView to decide whether RandomSelectAct opens, with a Bundle naming the
 * mode and whether only today's items are wanted.
 */
package com.priberel.app.moto.activity.now;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.priberel.app.moto.R;
import com.priberel.app.moto.activity.RandomSelectAct;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.greendao.MotoDao;
import com.priberel.app.moto.mode.Moto;
import com.priberel.app.moto.utils.DateUtils;
import com.priberel.app.moto.utils.StatusBarUtil;
import com.priberel.app.moto.utils.UserPrefs;

import java.util.Date;
import java.util.List;

public class ErrorAndCollectActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_errorOrCollectNum)
    TextView tvErrorOrCollectNum;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_title_type)
    TextView tvTitleType;
    @BindView(R.id.tv_tittle)
    TextView tvTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.iv_errorCollect_icon)
    ImageView ivErrorCollectIcon;
    @BindView(R.id.rl_item)
    RelativeLayout rlItem;
    @BindView(R.id.iv_errorCollect_icon2)
    ImageView ivErrorCollectIcon2;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.rl_item2)
    RelativeLayout rlItem2;

    /**
     * Must be set before refreshCounts runs, which is why initData assigns it before calling
     * updateHeader.
     */
    private MotoDao motoDao;
    /**
     * 1 selects the error bank and every other value selects favourites, so each method branches
     * on 1 versus not-1.
     */
    private int listType;

    /**
     * Counts Moto rows for the Kmtype stored in UserPrefs. Error mode counts rows whose Start is 1
     * or 3, and favourites mode counts rows whose Start is 2 or 3. The today count also requires
     * ErrorTime or CollectTime to equal today as DateUtils.formatDate renders it, so stored times
     * only match if they were written in that same format.
     */
    private void refreshCounts() {

        // In error mode row 1 is "all" and row 2 is "today", so the total goes to tvNum1 and the
        // day count to tvNum2; the else branch swaps them to match the labels updateHeader sets.
        if (listType == 1) {
            List<Moto> errorList = motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)), motoDao.queryBuilder().or(MotoDao.Properties.Start.eq(1), MotoDao.Properties.Start.eq(3))).list();
            // A null list and an empty list both show 0, so every counter holds a parsable number
            // afterwards.
            if (errorList != null && errorList.size() > 0) {
                tvErrorOrCollectNum.setText(String.valueOf(errorList.size()));
                tvNum1.setText(String.valueOf(errorList.size()));
            } else {
                tvErrorOrCollectNum.setText(String.valueOf(0));
                tvNum1.setText(String.valueOf(0));
            }


            List<Moto> exList = motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)), MotoDao.Properties.ErrorTime.eq(DateUtils.formatDate(new Date())), motoDao.queryBuilder().or(MotoDao.Properties.Start.eq(1), MotoDao.Properties.Start.eq(3))).list();
            if (exList != null && exList.size() > 0) {
                tvNum2.setText(String.valueOf(exList.size()));
            } else {
                tvNum2.setText(String.valueOf(0));
            }


        } else {
            // Here the total feeds tvNum2 and today's favourites feed tvNum1, because in this mode
            // row 2 is labelled all and row 1 today.
            List<Moto> errorList = motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)), motoDao.queryBuilder().or(MotoDao.Properties.Start.eq(2), MotoDao.Properties.Start.eq(3))).list();
            if (errorList != null && errorList.size() > 0) {
                tvErrorOrCollectNum.setText(String.valueOf(errorList.size()));
                tvNum2.setText(String.valueOf(errorList.size()));
            } else {
                tvErrorOrCollectNum.setText(String.valueOf(0));
                tvNum2.setText(String.valueOf(0));
            }


            List<Moto> exList = motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)), MotoDao.Properties.CollectTime.eq(DateUtils.formatDate(new Date())), motoDao.queryBuilder().or(MotoDao.Properties.Start.eq(2), MotoDao.Properties.Start.eq(3))).list();
            if (exList != null && exList.size() > 0) {
                tvNum1.setText(String.valueOf(exList.size()));
            } else {
                tvNum1.setText(String.valueOf(0));
            }

        }


    }

    private void initData() {
        motoDao = AppApplication.getDaoSession().getMotoDao();
        listType = getIntent().getIntExtra("type", -1);
        updateHeader();

    }

    public static final void start(Activity activity, int type) {
        Intent intent = new Intent(activity, ErrorAndCollectActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_and_collect);
        // Views must be bound before initData, since updateHeader and refreshCounts write to them.
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBar(this);
        initData();
    }

    /**
     * rl_item passes 1 and rl_item2 passes 2 to startRandomPractice; rv_exam logs Umeng event "4"
     * and opens the exam screen in either mode.
     */
    @OnClick({R.id.rl_back, R.id.rl_item2, R.id.rl_item, R.id.rv_exam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_item2:
                startRandomPractice(2);

                break;
            case R.id.rl_item:

                startRandomPractice(1);
                break;
            case R.id.rv_exam:
                MobclickAgent.onEvent(this, "4");
                // 考场自测
                startActivityWithAnim(DoExamCenterActivity.class);
                break;
        }
    }

    /**
     * type names the tapped row (1 for rl_item, 2 for rl_item2). Its count is read back from that
     * row's TextView, so refreshCounts must have filled it, and a count of zero or less shows a
     * toast and stops. isToDay is set only for the today row, which is row 1 in favourites mode
     * and row 2 in error mode. Example: in error mode, tapping rl_item2 while tvNum2 shows 3 opens
     * RandomSelectAct with isToDay true and type 9.
     */
    private void startRandomPractice(int type) {
        boolean isToDay = false;
        if (type == 1) {
            if (listType == 1) {
                // 全部错题

                String countStr = tvErrorOrCollectNum.getText().toString().trim();
                // The "all" row checks the header total, which refreshCounts keeps equal to that
                // row's number.
                if (Integer.parseInt(countStr) <= 0) {
                    showToast(getResources().getString(R.string.text_error_num_is_zero,"错题"));
                    return;
                }
            } else {
                // 今日收藏

                String countStr = tvNum1.getText().toString().trim();
                if (Integer.parseInt(countStr) <= 0) {
                    showToast(getResources().getString(R.string.text_colloect_num_is_zero,"收藏"));
                    return;
                }
                isToDay = true;
            }

        } else {
            if (listType != 1) {
                // 全部收藏

                String countStr = tvErrorOrCollectNum.getText().toString().trim();
                if (Integer.parseInt(countStr) <= 0) {
                    showToast(getResources().getString(R.string.text_error_num_is_zero,"收藏"));
                    return;
                }
            } else {
                String countStr = tvNum2.getText().toString().trim();
                if (Integer.parseInt(countStr) <= 0) {
                    showToast(getResources().getString(R.string.text_colloect_num_is_zero,"错题"));
                    return;
                }
                isToDay = true;
            }
        }

        Bundle params = new Bundle();
        params.putBoolean("isToDay", isToDay);
        // 9 for the error bank and 10 for favourites; which row was tapped only changes isToDay.
        params.putInt("type", this.listType == 1 ? 9 : 10);
        startActivityWithAnim(RandomSelectAct.class, params);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Queries again each time the screen returns to the front, so rows changed while another
        // screen was shown are counted.
        refreshCounts();
    }


    /**
     * Labels and icons depend only on listType. The rows read all/today for errors and today/all
     * for favourites, an order that refreshCounts and startRandomPractice both rely on.
     */
    private void updateHeader() {
        if (listType == 1) {
            tvTitle.setText("错题库");
            rlHead.setBackgroundResource(R.drawable.shape_corner4_error_collect);
            tvTitleType.setText("错题数");
            tvType.setText("全部错题");
            ivErrorCollectIcon.setImageResource(R.drawable.icon_all_error);
            tvType2.setText("今日错题");
            ivErrorCollectIcon2.setImageResource(R.drawable.icon_day_error);
        } else {
            tvTitle.setText("收藏夹");
            rlHead.setBackgroundResource(R.drawable.shape_corner4_collect);
            tvTitleType.setText("收藏题数");
            tvType.setText("今日收藏");
            ivErrorCollectIcon.setImageResource(R.drawable.icon_day_error);
            tvType2.setText("全部收藏");
            ivErrorCollectIcon2.setImageResource(R.drawable.icon_all_error);

        }

        refreshCounts();
    }

}
