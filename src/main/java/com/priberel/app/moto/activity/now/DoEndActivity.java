/*
 * Shows the summary screen after a practice run, in two parts. The first part covers elapsed time,
 * wrong and answered counts, and accuracy, all taken from the launching intent's extras. The
 * second part is the share of the current subject's questions ever practised, read from the local
 * greenDAO store. onCreate inflates the layout, binds views with Butter Knife and only then calls
 * showStatistics, which writes to the bound views. Both buttons close the screen; the practice
 * button first opens the random practice screen.
 */
package com.priberel.app.moto.activity.now;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

public class DoEndActivity extends BaseActivity {


    @BindView(R.id.donut_progress)
    WeighingMeterView donutProgress;
    @BindView(R.id.tv_do_end_fun_1)
    TextView tvDoEndFun1;
    @BindView(R.id.tv_do_end_fun_2)
    TextView tvDoEndFun2;
    @BindView(R.id.tv_do_end_fun_3)
    TextView tvDoEndFun3;
    @BindView(R.id.tv_do_end_fun_4)
    TextView tvDoEndFun4;
    @BindView(R.id.progressBarH)
    ProgressBar progressBarH;
    @BindView(R.id.tv_do_end_fun_desc_1)
    TextView tvDoEndFunDesc1;
    @BindView(R.id.tv_do_end_fun_5)
    TextView tvDoEndFun5;
    @BindView(R.id.tv_do_end_fun_6)
    TextView tvDoEndFun6;
    @BindView(R.id.tv_rate)
    TextView tvRate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_do_end_page);
        ButterKnife.bind(this);
        showStatistics();
    }

    /**
     * The practice button opens RandomSelectAct with type 3 and then finishes, so going back from
     * there skips this summary; the back row only finishes.
     */
    @OnClick({R.id.liangbianfan, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.liangbianfan:
                Bundle extras = new Bundle();
                extras.putInt("type", 3);
                startActivity(new Intent(this, RandomSelectAct.class).putExtras(extras));
                finish();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Turns a count of seconds into zero-padded minutes and seconds joined by a full-width colon.
     * For example, 125 gives minutes 2 and seconds 5, so "02：05"; minutes are not capped, so 6000
     * gives "100：00".
     */
    private String formatDuration(final int duration) {
        StringBuilder durationText = new StringBuilder();
        int seconds = duration % 60;
        int minutes = duration / 60;
        durationText.append(minutes >= 10 ? "" : "0").append(minutes).append("：");
        durationText.append(seconds < 10 ? "0" : "").append(seconds);
        return durationText.toString();
    }

    /**
     * Colors and sizes only the last character, the unit suffix, at 15 dip, leaving the rest
     * unstyled. colorHex defaults to grey when null and must be a form Color.parseColor accepts.
     * fullText needs at least one character or the span range starts at -1; every caller appends a
     * suffix.
     */
    private SpannableString buildColoredSuffix(String fullText, @Nullable String colorHex) {
        String searchSuffix = fullText;
        if (colorHex == null) colorHex = "#AAAAAA";
        SpannableString spannable = new SpannableString(searchSuffix);
        ForegroundColorSpan suffixColorSpan = new ForegroundColorSpan(Color.parseColor(colorHex));
        spannable.setSpan(suffixColorSpan, searchSuffix.length() - 1, searchSuffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new AbsoluteSizeSpan(15, true), searchSuffix.length() - 1, searchSuffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @SuppressLint("SetTextI18n")
    private void showStatistics() {
        donutProgress.setColors("#FFCCCC", "#ab178fff", 280);
        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // sendTime is read as whole seconds; a missing key gives 0 and so "00：00".
            int sendTime = extras.getInt("sendTime");
            String duration = formatDuration(sendTime);
            tvDoEndFun1.setText(buildColoredSuffix(duration + "秒", null));
            tvDoEndFun2.setText(buildColoredSuffix(extras.getInt("errorNum", 0) + "题", null));
            tvDoEndFun3.setText(buildColoredSuffix(extras.getInt("doNum") + "题", null));
            // Skipped when doNum is 0 or absent, which avoids dividing by zero and leaves the rate
            // text and gauge untouched. For example, doNum 20 and errorNum 5 give 1 - 5/20 = 0.75,
            // and the gauge animates to 0.75 * 300 = 225.
            if (extras.getInt("doNum") != 0) {
                float rate = 1 - (float) extras.getInt("errorNum") / extras.getInt("doNum");
                tvRate.setText(buildColoredSuffix(BannerJumpUtils.formatPercent(rate), "#FF0000"));
                donutProgress.animateTo(rate * 300, new DecelerateInterpolator());
            }
        }
        final MotoDao motoDao = AppApplication.getDaoSession().getMotoDao();
        final QueryBuilder<Moto> queryBuilder = motoDao.queryBuilder();
        // all questions of the current subject
        List<Moto> allMotos = queryBuilder.where(MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this))).list();
        // Questions of the same subject whose Practice_times is 0, that is, never practised.
        List<Moto> undoneMotos = motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(UserPrefs.getKm(this)), MotoDao.Properties.Practice_times
                .eq(0)).list();
        if (allMotos == null || undoneMotos == null)
            return;
        // Share of questions practised at least once; for example, 400 in total with 100 undone
        // gives 1 - 100/400 = 0.75, so the bar shows 75.
        final float rate = 1 - (float) undoneMotos.size() / allMotos.size();
        tvDoEndFun5.setText(getResources().getString(R.string.end_yi_zuo, (allMotos.size() - undoneMotos.size())));
        tvDoEndFun6.setText(getResources().getString(R.string.end_wei_zuo, undoneMotos.size()));
        progressBarH.setProgress((int) (100 * rate));
        tvDoEndFun4.setText(BannerJumpUtils.formatPercent(rate));
        // Pushes the percentage label right by the same fraction of the display width so it
        // follows the bar's end; a 1080-pixel display at rate 0.75 gives a margin of 810. The cast
        // needs tvDoEndFun4's parent to be a LinearLayout.
        int marginLeft = (int) (getWindowManager().getDefaultDisplay().getWidth() * rate);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvDoEndFun4.getLayoutParams();
        layoutParams.setMargins(marginLeft, 40, 30, 0);
        tvDoEndFun4.setLayoutParams(layoutParams);
    }
}
