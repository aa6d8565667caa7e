/*
 * Shows the practice overview for the subject stored in UserPrefs: counts of wrong, collected and
 * never-practised questions, plus a gauge of the share practised, all queried from the local
 * greenDAO store. onCreate binds views, then initViews fetches the DAO and sets the title and
 * gauge colors. Only after that does refreshCounts run, since it needs the DAO. The continue
 * button opens the random practice screen, and both buttons close this one.
 */
package com.priberel.app.moto.activity.now;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberel.app.moto.R;
import com.priberel.app.moto.activity.RandomSelectAct;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.greendao.MotoDao;
import com.priberel.app.moto.mode.Moto;
import com.priberel.app.moto.utils.BannerJumpUtils;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.WeighingMeterView;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DoExamCenterActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_now_desc)
    TextView tvNowDesc;
    @BindView(R.id.tv_sua_ti_lv)
    TextView tvSuaTiLv;
    @BindView(R.id.tv_wei_zuo)
    TextView tvWeiZuo;
    @BindView(R.id.tv_cuo_ti)
    TextView tvCuoTi;
    @BindView(R.id.tv_shou_chang)
    TextView tvShouChang;
    @BindView(R.id.ll_do_num)
    LinearLayout llDoNum;
    @BindView(R.id.tv_ji_xu_zuo_ti)
    TextView tvJiXuZuoTi;
    @BindView(R.id.weighing)
    WeighingMeterView weighing;

    private MotoDao motoDao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_exam_page);

        ButterKnife.bind(this);
        initViews();
        refreshCounts();
    }

    @SuppressLint("SetTextI18n")
    private void initViews() {
        motoDao = AppApplication.getDaoSession().getMotoDao();
        String mode = getSubjectTitle();
        tvTitle.setText(mode);
        weighing.setColors("#00F3FF", "#ab178fff", 255,140f);
    }

    @OnClick({R.id.rl_back, R.id.tv_ji_xu_zuo_ti})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                break;
            case R.id.tv_ji_xu_zuo_ti:
                Bundle extras = new Bundle();
                extras.putInt("type", 3);
                startActivity(new Intent(this, RandomSelectAct.class).putExtras(extras));
                break;
            default:
                return;
        }
        finish();
    }

    private String getSubjectTitle() {

        // Any subject key other than "kmy" gets the second title.
        return UserPrefs.getKm(this).equals("kmy") ? "科目一顺序练习" : "科目四顺序练习";
    }

    private void refreshCounts() {
        // Start values 1 and 3 count as wrong; the collected query below uses 2 and 3, so a
        // question with Start 3 appears in both counts.
        QueryBuilder<Moto> errorQuery = motoDao.queryBuilder();
        List<Moto> errorMotos = errorQuery.where(MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)), motoDao.queryBuilder().or(MotoDao.Properties.Start
                .eq(1), MotoDao.Properties.Start.eq(3))).list();
        tvCuoTi.setText(errorMotos != null ? ""+errorMotos.size() : ""+0);

        List<Moto> collectedMotos = motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)), motoDao.queryBuilder().or(MotoDao
                .Properties.Start.eq(2), MotoDao.Properties.Start.eq(3))).list();
        tvShouChang.setText(errorMotos != null ? ""+collectedMotos.size() : ""+0);
        // Never-practised questions are those with Practice_times 0; the count label is left
        // unchanged if the list is null.
        List<Moto> undoneMotos = motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)), MotoDao.Properties.Practice_times
                .eq(0)).list();
        if (undoneMotos != null) {
            tvWeiZuo.setText(""+undoneMotos.size());
        }

        List<Moto> allMotos = motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this))).list();
        // The share practised is formatted by formatPercent, then its last character is dropped
        // and the rest parsed. This step therefore relies on that text being a number followed by
        // one character; a parsed 75 moves the gauge to 225.
        String rateText =BannerJumpUtils.formatPercent((float)(allMotos.size() - undoneMotos.size())/allMotos.size());
        weighing.animateTo(Float.parseFloat(rateText.substring(0,rateText.length()-1))*3f, new DecelerateInterpolator());
        SpannableString ss = new SpannableString(rateText);
        // The size 50 is in pixels, since no dip flag is passed, and covers every character but
        // the last.
        ss.setSpan(new AbsoluteSizeSpan(50), 0, rateText.length()-1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvSuaTiLv.setText(ss);
    }

}
