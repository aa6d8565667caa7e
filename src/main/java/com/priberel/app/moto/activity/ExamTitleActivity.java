package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberel.app.moto.activity.now.TranscriptAndLeaderboardActivity;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.mode.User;
import com.priberel.app.moto.utils.BannerJumpUtils;
import com.priberel.app.moto.utils.ImageLoader;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.UserAgreementDialog2;

/**
 * Start screen for the mock exam. The texts depend on the stored subject key, and the user block
 * depends on login state.
 */
public class ExamTitleActivity extends BaseActivity {

    @BindView(2131297364)
    TextView mTvType;//提示
    @BindView(2131296648)
    RelativeLayout leftbtn;
    @BindView(2131297053)
    TextView titleText;
    @BindView(2131297211)
    TextView tvCx;
    @BindView(2131297363)
    TextView tvTs;
    @BindView(2131297252)
    ImageView tvIcon;
    @BindView(2131297295)
    TextView tvName;
    @BindView(2131297215)
    TextView tvDesc;
    @BindView(2131297220)
    TextView tvEdit;
    @BindView(2131296757)
    LinearLayout llUser;
    /**
     * Never assigned in this class, so showLoginDialog always receives null here.
     */
    private UserAgreementDialog2 dialog;
    @BindView(2131297242)
    TextView tvExamType;
    @BindView(2131297247)
    TextView tvHege;

    @OnClick({2131296648, 2131297300, 2131297220, 2131296757})
    public void onClick(View view) {
        switch (view.getId()) {
            case 2131296648:
                finish();
                break;

            case 2131297300:
                // Only a logged-in user can start the exam. Otherwise the login dialog is shown
                // and the page stays open.
                if (UserPrefs.isLoginState(ExamTitleActivity.this)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    // Type 2 is the same extra that ExamListActivity passes to RandomSelectAct.
                    startActivityWithAnim(RandomSelectAct.class, bundle);
                    // 进入考试后关闭当前页面
                    finish();
                } else {
                    BannerJumpUtils.showLoginDialog(dialog, ExamTitleActivity.this);
                }

                break;
            case 2131296757:
                // Tapping the user area does something only when logged out.
                if (!UserPrefs.isLoginState(ExamTitleActivity.this)) {
                    toLogin();
                }
                break;
            case 2131297220:
                // Opens the transcript page whether or not the user is logged in.
                startActivityWithAnim(TranscriptAndLeaderboardActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492911);
        ButterKnife.bind(this);
        tvEdit.setText("成绩单");
        tvEdit.setVisibility(View.VISIBLE);
        // Only "kmy" and "kms" are handled. Any other key leaves the texts as the layout defines
        // them. Both subjects total 50 questions: 20+30 and 20+20+10.
        if (UserPrefs.getKm(this).equals("kmy")) {
            tvExamType.setText("科目一");
            titleText.setText("科目一模拟考试");
            tvCx.setText("摩托车 D/E/F");
            tvTs.setText("50题，30分钟");
            mTvType.setText("判断题20道、单选题30道");
        } else if (UserPrefs.getKm(this).equals("kms")) {
            tvExamType.setText("科目四");
            titleText.setText("科目四模拟考试");
            tvCx.setText("摩托车 D/E/F");
            tvTs.setText("50题，30分钟");
            mTvType.setText("判断题20道、单选题20道、多选题10道");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a login made on another page shows up here when the user
        // returns.
        if (UserPrefs.isLoginState(ExamTitleActivity.this)) {
            if (TextUtils.isEmpty(UserPrefs.getUserName(this))) {
                tvDesc.setText( "快乐驾驶，你我同行");
                String phone = UserPrefs.getPhone(this);
                // Keeps the first 3 and last 4 characters, so 13812345678 shows as 138****5678.
                // The phone must be non-null with at least 4 characters.
                tvName.setText("（账号：" + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) + "）");

                // Default avatar, used when no user name is stored.
                tvIcon.setImageDrawable(getResources().getDrawable(2131231377));
            } else {
                tvName.setText(UserPrefs.getUserName(this));
                tvDesc.setText(" 快乐驾驶，你我同行");
                ImageLoader.loadImage(this, UserPrefs.getUserImg(ExamTitleActivity.this), tvIcon);
            }
            // Runs after the branch above, so a non-empty image or name on the stored User
            // overrides what that branch set.
            User user = UserPrefs.getUser(ExamTitleActivity.this);
            if (!TextUtils.isEmpty(user.getImg())) {
                ImageLoader.loadImage(ExamTitleActivity.this, user.getImg(), tvIcon);
            }
            if (!TextUtils.isEmpty(user.getName())) {
                tvName.setText(user.getName());
            }
        }

    }
}
