/*
 * Shows the pre-exam screen for the current subject and the user card, and lets a logged-in user
 * start a mock exam. onCreate fills in the exam title, vehicle class, question count and question
 * mix from the subject key in UserPrefs. onResume refreshes the user name and avatar from
 * UserPrefs each time the screen comes back. Starting the exam opens RandomSelectAct with type 2
 * and closes this screen; a logged-out user gets a login dialog instead. The top-right edit view
 * opens the transcript and leaderboard screen.
 */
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

import com.priberel.app.moto.R;
import com.priberel.app.moto.activity.now.TranscriptAndLeaderboardActivity;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.mode.User;
import com.priberel.app.moto.utils.BannerJumpUtils;
import com.priberel.app.moto.utils.ImageLoader;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.UserAgreementDialog2;

public class ExamTitleActivity extends BaseActivity {

    @BindView(R.id.tv_type)
    TextView mTvType;//提示
    @BindView(R.id.leftbtn)
    RelativeLayout leftbtn;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_cx)
    TextView tvCx;
    @BindView(R.id.tv_ts)
    TextView tvTs;
    @BindView(R.id.tv_icon)
    ImageView tvIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    /**
     * Handed to BannerJumpUtils.showLoginDialog when a logged-out user tries to start an exam.
     */
    private UserAgreementDialog2 dialog;
    @BindView(R.id.tv_exam_type)
    TextView tvExamType;
    @BindView(R.id.tv_hege)
    TextView tvHege;

    @OnClick({R.id.leftbtn, R.id.tv_now_exam, R.id.tv_edit, R.id.ll_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;

            case R.id.tv_now_exam:
                if (UserPrefs.isLoginState(ExamTitleActivity.this)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    // Finishing right after the launch takes this screen out of the back stack
                    // behind the exam.
                    startActivityWithAnim(RandomSelectAct.class, bundle);
                    // 进入考试后关闭当前页面
                    finish();
                } else {
                    BannerJumpUtils.showLoginDialog(dialog, ExamTitleActivity.this);
                }

                break;
            case R.id.ll_user:
                // Tapping the user card only acts when logged out; for a logged-in user it does
                // nothing.
                if (!UserPrefs.isLoginState(ExamTitleActivity.this)) {
                    toLogin();
                }
                break;
            case R.id.tv_edit:
                startActivityWithAnim(TranscriptAndLeaderboardActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_title);
        ButterKnife.bind(this);
        tvEdit.setText("成绩单");
        tvEdit.setVisibility(View.VISIBLE);
        // Only the keys "kmy" and "kms" are handled here; any other subject key leaves the
        // layout's default texts in place.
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
        // When logged out, nothing in the user card is changed, so it keeps the layout's content.
        if (UserPrefs.isLoginState(ExamTitleActivity.this)) {
            // With no user name saved, the card shows a masked phone number that keeps the first
            // three and last four digits: 13800001234 is shown as 138****1234 inside the account
            // label.
            if (TextUtils.isEmpty(UserPrefs.getUserName(this))) {
                tvDesc.setText( "快乐驾驶，你我同行");
                String phone = UserPrefs.getPhone(this);
                tvName.setText("（账号：" + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) + "）");

                tvIcon.setImageDrawable(getResources().getDrawable(R.drawable.user_default_avatar));
            } else {
                tvName.setText(UserPrefs.getUserName(this));
                tvDesc.setText(" 快乐驾驶，你我同行");
                ImageLoader.loadImage(this, UserPrefs.getUserImg(ExamTitleActivity.this), tvIcon);
            }
            // The stored User is applied last, so its non-empty image and name override whatever
            // the branch above set.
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
