/*
 * Builds the profile screen. It shows the login state, name, avatar and VIP expiry taken from
 * UserPrefs, shows exam statistics counted from the local greenDAO tables, and routes taps to
 * other activities or dialogs. createView binds the views, registers with EventBus and runs
 * initView, which sets motoDao before loadExamStats queries it; onDestroyView undoes the binding
 * and registration and dismisses the dialogs it holds. onResume recomputes stats and redraws the
 * header, then, when logged in, fetchUserInfo saves the server's user data, starts loadVipInfo and
 * redraws again. Login and payment events update the header and VIP label on the main thread.
 */
package com.priberel.app.moto.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.priberel.app.moto.CitySelect.CityPickerActivity;
import com.priberel.app.moto.CitySelect.bean.City;
import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.activity.AboutActivity;
import com.priberel.app.moto.activity.DrivingSchoolActivity;
import com.priberel.app.moto.activity.FeedbackActivity;
import com.priberel.app.moto.activity.SettingActivity;
import com.priberel.app.moto.activity.now.CouponActivity;
import com.priberel.app.moto.activity.now.MyInfoActivity;
import com.priberel.app.moto.activity.now.OrderListActivity;
import com.priberel.app.moto.activity.user.LoginActivity;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseFragment;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.greendao.ExamRecordDao;
import com.priberel.app.moto.greendao.MotoDao;
import com.priberel.app.moto.mode.ExamRecord;
import com.priberel.app.moto.mode.IsVipMode;
import com.priberel.app.moto.mode.LoginSuccessInfo;
import com.priberel.app.moto.mode.PaySuccess;
import com.priberel.app.moto.mode.User;
import com.priberel.app.moto.utils.AppUtils;
import com.priberel.app.moto.utils.DateUtils;
import com.priberel.app.moto.utils.ImageLoader;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.ConfirmDialog;
import com.priberel.app.moto.view.ShareDialog;
import com.priberel.app.moto.view.UserAgreementDialog2;
import com.priberel.app.moto.view.WeChatrDialog;

import okhttp3.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint({"NewApi"})
public class MyFragment extends BaseFragment {

    @BindView(R.id.tv_wdsc)
    TextView tvWdsc;

    @BindView(R.id.tv_bjb)
    TextView tvBjb;

    @BindView(R.id.tv_ctjl)
    TextView tvCtjl;

    @BindView(R.id.tv_my_fun1)
    TextView tvMyFun1;

    @BindView(R.id.tv_my_fun2)
    TextView tvMyFun2;

    @BindView(R.id.tv_my_fun3)
    TextView tvMyFun3;

    @BindView(R.id.tv_my_fun4)
    TextView tvMyFun4;

    @BindView(R.id.tv_my_fun5)
    TextView tvMyFun5;

    @BindView(R.id.tv_my_fun6)
    TextView tvMyFun6;

    @BindView(R.id.tv_account)
    TextView tvAccount;

    @BindView(R.id.tv_desc)
    TextView tvDesc;

    @BindView(R.id.vipsj)
    TextView vipsj;

    @BindView(R.id.iv_head)
    ImageView mIvHead;

    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.tv_kemusi)
    TextView mTvKemuSi;

    @BindView(R.id.tv_kemuyi)
    TextView mTvKemuyi;

    @BindView(R.id.tv_type)
    TextView tvType;
    // Returned by ButterKnife.bind in createView and released in onDestroyView; it must not be
    // unbound twice.
    Unbinder unbinder;

    // Set in initView; every statistics query in loadExamStats goes through it, so it must be set
    // before the first call.
    private MotoDao motoDao;

    // Dialogs are kept in fields so onDestroyView can dismiss whichever are still showing when the
    // view goes away.
    private WeChatrDialog wechatDialog;
    private ShareDialog shareDialog;
    private ConfirmDialog confirmDialog;

    // Written to their three labels as plain numbers in onResume.
    private int bjbCount = 0;
    private int ctjlCount = 0;
    private int wdscCount = 0;
    private UserAgreementDialog2 loginDialog;


    // Each case either handles the tap itself and returns, or picks an activity class and breaks
    // to the shared openActivity call at the end. The user info, coupon and order entries need a
    // logged-in user; otherwise they show the login dialog and open nothing.
    @OnClick({R.id.rl_setting, R.id.rl_feedback, R.id.ll_my_fun1, R.id.rl_user_info, R.id.rl_customer_service, R.id.rl_city, R.id.ll_my_fun2, R.id.ll_my_fun3, R.id.tv_kemuyi, R.id.tv_kemusi, R.id.tv_my_coupon, R.id.tv_my_order, R.id.tv_my_share, R.id.rl_about, R.id.rl_school1, R.id.rl_school2})
    @SuppressLint({"NewApi"})
    public void onClick(View view) {
        Intent intent;
        Class cls;
        switch (view.getId()) {
            case R.id.rl_customer_service:
                // Opens a confirm dialog whose positive button tries to start a QQ chat with this
                // number.
                showServiceDialog("123456789");
                return;
            case R.id.rl_feedback:
                cls = FeedbackActivity.class;
                break;
            case R.id.rl_school1:
                intent = new Intent(getActivity(), DrivingSchoolActivity.class);
                // Both school rows open the same activity; only the int extra "type", 1 or 2,
                // tells them apart.
                intent.putExtra("type", 1);
                startActivity(intent);
                return;
            case R.id.rl_about:
                cls = AboutActivity.class;
                break;
            case R.id.rl_school2:
                intent = new Intent(getActivity(), DrivingSchoolActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                return;
            case R.id.rl_city:
                // Request code 99 is the one onActivityResult checks before reading the picked
                // city.
                startActivityForResult(new Intent(getContext(), CityPickerActivity.class), 99);
                return;
            case R.id.rl_setting:
                cls = SettingActivity.class;
                break;
            case R.id.rl_user_info:
                if (UserPrefs.isLoginState(getActivity())) {
                    cls = MyInfoActivity.class;
                    break;
                }
                showLoginDialog();
                return;
            case R.id.tv_my_coupon:
                if (UserPrefs.isLoginState(getActivity())) {
                    cls = CouponActivity.class;
                    break;
                }
                showLoginDialog();
                return;
            case R.id.tv_my_order:
                if (UserPrefs.isLoginState(getActivity())) {
                    cls = OrderListActivity.class;
                    break;
                }
                showLoginDialog();
                return;
            case R.id.tv_my_share:
                // A new ShareDialog is built on each tap; the field keeps only the latest one for
                // onDestroyView to dismiss.
                this.shareDialog = new ShareDialog(getActivity());
                this.shareDialog.show();
                return;
            default:
                return;
        }
        openActivity(cls);
    }

    // Redraws the header from UserPrefs. A logged-in user with no stored user name gets a default
    // title, and the phone number is shown as the account; otherwise the stored name and image are
    // used.
    private void refreshUserInfo() {
        User info = UserPrefs.getUser(getActivity());
        if (UserPrefs.isLoginState(getActivity())) {
            if (TextUtils.isEmpty(UserPrefs.getUserName(getActivity()))) {
                this.tvDesc.setText("快乐驾驶，你我同行");
                this.tvAccount.setText("（账号：" + UserPrefs.getPhone(getActivity()) + "）");
                this.tvAccount.setVisibility(View.VISIBLE);
                this.userName.setText("备考利器");
                this.mIvHead.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.user_default_avatar));
            } else {
                this.userName.setText(UserPrefs.getUserName(getActivity()));
                this.tvDesc.setText("快乐驾驶，你我同行");
                this.tvAccount.setVisibility(View.GONE);
                ImageLoader.loadImage(getActivity(), UserPrefs.getUserImg(getActivity()), this.mIvHead);
            }
            // Runs after the branch above, so any non-empty image, name or description in the
            // stored User wins. For example, a stored user name "A" with a User name "B" ends up
            // showing "B".
            if (!TextUtils.isEmpty(info.getImg())) {
                ImageLoader.loadImage(getActivity(), info.getImg(), this.mIvHead);
            }

            if (!TextUtils.isEmpty(info.getName())) {
                this.userName.setText(info.getName());
            }
            if (!TextUtils.isEmpty(info.getDesc())) {
                this.tvDesc.setText(info.getDesc());
            }

            // The expiry label is shown only when either VIP flag is set and the formatted stop
            // time is non-empty. The early return keeps the GONE below from hiding it.
            if (UserPrefs.isExamVip(getActivity()) || UserPrefs.isVideoVip(getActivity())) {
                String vipDate = DateUtils.formatDate(UserPrefs.getMtctime(getActivity()));
                if (!TextUtils.isEmpty(vipDate)) {
                    this.vipsj.setText("VIP有效期：" + vipDate);
                    this.vipsj.setVisibility(View.VISIBLE);
                    return;
                }
            }
            this.vipsj.setVisibility(View.GONE);
        } else {
            // Logged out: prompt text, default avatar, and the account and VIP labels hidden.
            this.tvDesc.setText("练习久一点，拿证早一点");
            this.userName.setText("立即登录");
            vipsj.setVisibility(View.GONE);
            tvAccount.setVisibility(View.GONE);
            this.mIvHead.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.default_avatar));
        }
    }

    // Asks the qualifications endpoint for the "yswymotorcycle" VIP state and saves it in
    // UserPrefs. Nothing is redrawn here; the flags are read by later header redraws.
    private void loadVipInfo() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("applyType", "yswymotorcycle");
        HttpClient.post(getActivity(), ApiUrls.qualificationsUrl, hashMap, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception exc) {
                exc.printStackTrace();
            }

            @Override
            public void onSuccess(String response) {
                // Only code 1 is handled; any other code leaves the stored flags as they were.
                if (JsonUtils.getCode(response) == 1) {
                    IsVipMode isVipMode = JsonUtils.fromJson(JsonUtils.getData(response), IsVipMode.class);
                    // Any type other than 0 counts as exam VIP. The stop time is saved whatever
                    // the type.
                    boolean z = isVipMode.getType() != 0;
                    UserPrefs.setMtctime(isVipMode.getStopTime(), getActivity());
                    UserPrefs.setExamVip(z, getActivity());
                    // With no function list, the video VIP flag is left unchanged.
                    if (isVipMode.getFunction() == null) {
                        return;
                    }
                    ArrayList arrayList = new ArrayList();
                    arrayList.addAll(isVipMode.getFunction());
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        // An entry equal to 8 sets video VIP. This method never sets the flag back
                        // to false.
                        if (((Integer) it.next()).intValue() == 8) {
                            UserPrefs.setVideoVip(true, getActivity());
                        }
                    }
                }
            }
        });
    }

    @SuppressLint({"SetTextI18n"})
    private void loadExamStats(String km) {
        int errorCount = this.motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(km), this.motoDao.queryBuilder().or(MotoDao.Properties.Start.eq(1), MotoDao.Properties.Start.eq(3))).list().size();
        int collectCount = this.motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(km), this.motoDao.queryBuilder().or(MotoDao.Properties.Start.eq(2), MotoDao.Properties.Start.eq(3))).list().size();
        int totalCount = this.motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(km)).list().size();
        int practisedCount = this.motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq(km), MotoDao.Properties.Practice_times.gt(0)).list().size();
        // Float division, then truncation: 45 practised of 120 gives 37.5, shown as "37%". With no
        // rows, 0/0 is NaN, which casts to 0, so the label shows "0%".
        this.tvMyFun1.setText(((int) ((float) practisedCount / totalCount * 100.0F)) + "%");
        this.tvMyFun3.setText(String.valueOf(errorCount));
        this.tvMyFun4.setText(String.valueOf(totalCount));
        this.tvMyFun6.setText(String.valueOf(collectCount));
        // The average uses integer division: scores 90 and 85 give 175 / 2 = 87. With no records,
        // both labels show 0.
        List<ExamRecord> records = AppApplication.getDaoSession().getExamRecordDao().queryBuilder().where(ExamRecordDao.Properties.Km.eq(km)).list();
        int score = 0;
        int count = 0;
        if (records != null && records.size() > 0) {
            count = records.size();
            for (ExamRecord examRecord : records) {
                score += examRecord.getScore();
            }
            score /= count;
        }
        this.tvMyFun5.setText(String.valueOf(count));
        this.tvMyFun2.setText(String.valueOf(score));
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_my, null);
        this.unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView. EventBus throws if the same object
        // registers twice, so these two calls must stay paired.
        EventBus.getDefault().register(this);
        // initView writes to bound views, so it must run after bind.
        initView(view);
        return view;
    }

    @Override
    public void showLoginDialog() {
        this.loginDialog = new UserAgreementDialog2(getActivity());
        this.loginDialog.setListener(new UserAgreementDialog2.OnAgreementListener() {
            @Override
            public void onDisagree() {
                MyFragment.this.openActivity(LoginActivity.class);
                MyFragment.this.loginDialog.dismiss();
            }

            @Override
            public void onAgree() {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                AppApplication.getInstance().getWxApi().sendReq(req);
                MyFragment.this.loginDialog.dismiss();
            }
        });
        this.loginDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the city picker started with 99 is handled; a pick that returns no data intent is
        // ignored.
        if (requestCode == 99 && intent != null) {
            City city = (City) intent.getSerializableExtra("city");
            // Saves the city as Gson JSON and shows its name at once, without waiting for
            // onResume.
            UserPrefs.setCity1(new Gson().toJson(city), getActivity());
            this.tvType.setText(city.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Takes the view produced by BaseFragment's onCreateView and binds this fragment's
        // @BindView fields to it.
        View view = super.onCreateView(layoutInflater, viewGroup, bundle);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.wechatDialog != null) {
            this.wechatDialog.dismiss();
            this.wechatDialog.cancel();
        }
        this.unbinder.unbind();
        EventBus.getDefault().unregister(this);
        if (this.loginDialog != null) {
            this.loginDialog.dismiss();
            this.loginDialog = null;
        }
        if (this.shareDialog != null) {
            this.shareDialog.dismiss();
        }
        if (this.confirmDialog != null) {
            this.confirmDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginSuccessInfo loginSuccessInfo) {
        if (loginSuccessInfo.isSuccessful()) {
            if (UserPrefs.isLoginState(getActivity())) {
                if (TextUtils.isEmpty(UserPrefs.getUserName(getActivity()))) {
                    this.tvDesc.setText("快乐驾驶，你我同行");
                    this.tvAccount.setText("（账号：" + UserPrefs.getPhone(getActivity()) + "）");
                    this.tvAccount.setVisibility(View.VISIBLE);
                    this.mIvHead.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.user_default_avatar));
                } else {
                    this.userName.setText(UserPrefs.getUserName(getActivity()));
                    this.tvDesc.setText("快乐驾驶，你我同行");
                    ImageLoader.loadImage(getActivity(), UserPrefs.getUserImg(getActivity()), this.mIvHead);
                }
                if (UserPrefs.isExamVip(getActivity()) || UserPrefs.isVideoVip(getActivity())) {
                    String vipDate = DateUtils.formatDate(UserPrefs.getMtctime(getActivity()));
                    if (!TextUtils.isEmpty(vipDate)) {
                        this.vipsj.setText("VIP有效期：" + vipDate);
                        this.vipsj.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                this.vipsj.setVisibility(View.GONE);
                return;
            }
            this.tvDesc.setText("注册登录，获取VIP题库");
            this.userName.setText("立即登录");
            this.mIvHead.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.default_avatar));
            this.vipsj.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PaySuccess paySuccess) {
        if (paySuccess.getIsSuccss() == 1) {
            if (UserPrefs.isVideoVip(getActivity()) || UserPrefs.isExamVip(getActivity())) {
                String vipDate = DateUtils.formatDate(UserPrefs.getMtctime(getActivity()));
                if (!TextUtils.isEmpty(vipDate)) {
                    this.vipsj.setText("VIP有效期：" + vipDate);
                    this.vipsj.setVisibility(View.VISIBLE);
                    return;
                }
            }
            this.vipsj.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        City city = UserPrefs.getCity(getActivity());
        if (city != null) {
            this.tvType.setText(city.getName());
        }
        loadExamStats("kmy");
        this.mTvKemuSi.setBackgroundResource(R.drawable.bg_kemu_unselected);
        this.mTvKemuyi.setBackgroundResource(R.drawable.bg_kemu_selected);
        refreshUserInfo();
        this.tvWdsc.setText("" + this.wdscCount);
        this.tvBjb.setText("" + this.bjbCount);
        this.tvCtjl.setText("" + this.ctjlCount);

        // Runs after loadExamStats, so the exam-count and average labels end up with the stored
        // subject's values, not "kmy"'s, when the two subjects differ.
        List<ExamRecord> list = AppApplication.getDaoSession().getExamRecordDao().queryBuilder().where(ExamRecordDao.Properties.Km.eq(UserPrefs.getKm(getContext()))).list();
        int score = 0;
        int size = 0;
        if (list != null && list.size() > 0) {
            size = list.size();
            for (ExamRecord examRecord : list) {
                score += examRecord.getScore();
            }
            score /= size;
        }
        this.tvMyFun5.setText(String.valueOf(size));
        this.tvMyFun2.setText(String.valueOf(score));

        if (UserPrefs.isLoginState(getActivity())) {
            fetchUserInfo();
        }
    }

    // Posts an empty body to the user info endpoint. Code 1 saves the data JSON as the user and,
    // if it parses to a User, calls loadVipInfo. Codes -2 and -4 clear both VIP flags and toast
    // the server message; -3 only toasts. Every success response ends with refreshUserInfo;
    // failures are only logged.
    public void fetchUserInfo() {
        HashMap<String, String> hashMap = new HashMap<>();
        HttpClient.post(getActivity(), ApiUrls.userInfoUrl, hashMap, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception exc) {
                exc.printStackTrace();
            }

            @Override
            public void onSuccess(String response) {
                int code = JsonUtils.getCode(response);
                if (code == 1) {
                    User user = JsonUtils.fromJson(JsonUtils.getData(response), User.class);
                    String data = JsonUtils.getData(response);

                    UserPrefs.setUser(data, getActivity());

                    if (user != null) {
                        loadVipInfo();
                    }
                } else if (code == -4 || code == -2) {
                    UserPrefs.setExamVip(false, getActivity());
                    UserPrefs.setVideoVip(false, getActivity());
                    showToast(JsonUtils.getMessage(response));
                } else if (code == -3) {
                    showToast(JsonUtils.getMessage(response));
                }
                refreshUserInfo();
            }
        });
    }

    public void initView(View view) {
        // motoDao must be set before loadExamStats below queries it.
        this.motoDao = AppApplication.getDaoSession().getMotoDao();
        AppApplication.getDaoSession().getErrorExamDao();
        AppApplication.getDaoSession().getCollectExamDao();
        loadExamStats("kmy");
    }

    // Starts a QQ chat through the custom QQ URI. If QQ is missing, a toast says so; if QQ is
    // present but no activity resolves the intent, nothing happens.
    public void openQqChat(String qqNumber) {
        if (AppUtils.isQqInstalled(getActivity())) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqNumber));
            if (AppUtils.isIntentAvailable(getActivity(), intent)) {
                startActivity(intent);
                return;
            }
            return;
        }
        Toast.makeText(getActivity(), "安装qq后才能联系客服！", Toast.LENGTH_SHORT).show();
    }

    // qqNumber is final so the listener can capture it. Both buttons dismiss the dialog; the
    // positive one first tries openQqChat with the same number.
    public void showServiceDialog(final String qqNumber) {
        this.confirmDialog = new ConfirmDialog(getActivity(), "工作日客服早上9点到下午6点一直在线，如有疑问请在工作日联系客服QQ：" + qqNumber, "取消", "联系", true);
        this.confirmDialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onPositive() {
                MyFragment.this.openQqChat(qqNumber);
                MyFragment.this.confirmDialog.dismiss();
            }

            @Override
            public void onNegative() {
                MyFragment.this.confirmDialog.dismiss();
            }
        });
        this.confirmDialog.show();
    }
}
