/*
 * Home screen that hosts three tab fragments in a pager and, on creation, runs setup in a fixed
 * order: it binds views, sets up the tabs and the first-run agreement, seeds local practice lists,
 * then requests settings, products and a question-bank update from the server. Network callbacks
 * write their results into UserPrefs and the greenDAO Moto table. The question update is applied
 * only after the user confirms in UpdateSubjectDialog, and then UpdateSuccess is posted on
 * EventBus. onResume repeats the red envelope request until a dialog has been shown, and again
 * after a new login. onClick and onNewIntent keep the tab highlights in step with the visible
 * page.
 */
package com.priberel.app.moto.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMShareAPI;
import com.priberel.app.moto.CitySelect.util.GsonUtil;
import com.priberel.app.moto.R;
import com.priberel.app.moto.adapter.ExamPagerAdapter;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.api.StateFlags;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.Base4Activity;
import com.priberel.app.moto.fragment.AdvisoryFragment;
import com.priberel.app.moto.fragment.ExamFragment;
import com.priberel.app.moto.fragment.MyFragment;
import com.priberel.app.moto.greendao.MotoDao;
import com.priberel.app.moto.mode.Moto;
import com.priberel.app.moto.mode.Moto1;
import com.priberel.app.moto.mode.ProductInfo;
import com.priberel.app.moto.mode.RedBean;
import com.priberel.app.moto.mode.Setting;
import com.priberel.app.moto.mode.UpdateSuccess;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.view.ConfirmDialog;
import com.priberel.app.moto.view.NoScrollViewPager;
import com.priberel.app.moto.view.RedEnvelopeDialog;
import com.priberel.app.moto.view.UpdateSubjectDialog;
import com.priberel.app.moto.view.UserAgreementDialog;

import okhttp3.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Home activity: hosts the exam, advisory and profile tabs, syncs the question bank,
 * loads settings and products, and shows the user agreement and red envelope dialogs.
 */
public class MainActivity extends Base4Activity {

    /**
     * Becomes true once a red envelope dialog has been shown; together with the login flag it
     * decides in onResume whether to ask the server again.
     */
    private boolean redEnvelopeShown = false;

    /**
     * Static, so every instance of the activity shares it; it stays true only for the two seconds
     * after a first back press.
     */
    private static Boolean backPressedOnce = false;
    private ExamPagerAdapter pagerAdapter;
    /**
     * Runs the task that resets backPressedOnce; scheduled tasks run on the timer's own background
     * thread, not the UI thread.
     */
    Timer exitTimer = new Timer();
    private UserAgreementDialog userAgreementDialog;
    private UpdateSubjectDialog updateSubjectDialog;
    private RedEnvelopeDialog redEnvelopeDialog;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.iv_tab_icon1)
    ImageView ivTabIcon1;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.iv_tab_sign)
    ImageView ivTabSign;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.iv_tab_icon3)
    ImageView ivTabIcon3;
    @BindView(R.id.tv_my)
    TextView tvMy;

    /**
     * Asks the server for question changes newer than the stored update code and, if any come
     * back, offers them to the user in a dialog.
     */
    private void syncQuestionBank() {
        HashMap<String, String> requestParams = new HashMap<>();
        // The stored code is one above the highest version applied last time, so the server is
        // asked only for newer rows.
        int version = UserPrefs.getUpdateCode(this);
        requestParams.put("version", String.valueOf(version));

        HttpClient.post(MainActivity.this, ApiUrls.subjectRenewalUrl, requestParams, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(String response) {

                // Any code other than 1 is treated as no update, and nothing is shown.
                if (JsonUtils.getCode(response) != 1) {
                    return;
                }
                String data = JsonUtils.getData(response);
                final List<Moto1> moto1s = JsonUtils.parseList(data, Moto1.class);

                MotoDao motoDao = AppApplication.getDaoSession().getMotoDao();
                ArrayList<Moto> motos = new ArrayList<>();

                // With an empty list no dialog appears and the stored update code stays unchanged.
                if (moto1s.size() > 0) {
                    updateSubjectDialog = new UpdateSubjectDialog(MainActivity.this);
                    // The database work runs only when the dialog reports success, not when the
                    // response arrives.
                    updateSubjectDialog.setOnUpdateListener(new UpdateSubjectDialog.UpdateCallback() {
                        @Override
                        public void success() {
                            // maxVersion starts at 0, so if every row has version 0 or less the
                            // stored code becomes 1.
                            int maxVersion = 0;
                            int index = 0;
                            for (Moto1 moto1 : moto1s) {
                                ++index;
                                if (moto1.getVersion() > maxVersion) {
                                    maxVersion = moto1.getVersion();
                                }
                                Moto moto = new Moto();
                                moto.setId(moto1.getId());
                                moto.setAnswer(moto1.getAnswer());
                                moto.setCollectTime(moto1.getCollectTime());
                                moto.setCorrect_count(moto1.getCorrectCount());
                                moto.setDesc(moto1.getDesc());
                                moto.setEasylevel(moto1.getEasyLevel());
                                moto.setError_count(moto1.getErrorCount());
                                moto.setErrorTime(moto1.getErrorTime());
                                moto.setImg(moto1.getImg());
                                moto.setJing_desc(moto1.getJingDesc());
                                moto.setKmtype(moto1.getKmType());
                                moto.setLastErrorAnswer(moto1.getLastErrorAnswer());
                                moto.setNecessary(moto1.getNecessary());
                                moto.setNewType(moto1.getNewType());
                                moto.setNum(moto1.getNum());
                                moto.setPractice_times(moto1.getPracticeTimes());
                                moto.setSelection(moto1.getSelection());
                                moto.setSkillDesc(moto1.getSkillDesc());
                                moto.setStart(moto1.getStart());
                                moto.setStatus(moto1.getStatus());
                                moto.setSubjectClassification(moto1.getSubjectClassification());
                                moto.setSubjectType(moto1.getSubjectType());
                                moto.setTitle(moto1.getTitle());
                                moto.setTraining(moto1.getTraining());
                                moto.setType(moto1.getType());
                                moto.setVideoMaxUrl(moto1.getVideoMaxUrl());
                                moto.setVideoPic(moto1.getVideoPic());
                                moto.setVideoUrl(moto1.getVideoUrl());
                                motos.add(moto);
                                // New questions with status 2 are inserted; existing ones are deleted (status 1) or replaced.
                                List<Moto> motoList = motoDao.queryBuilder().where(MotoDao.Properties.Id.eq(moto1.getId())).list();
                                // Four cases, by local presence and incoming status: absent with
                                // status 2 inserts; absent with any other status is skipped;
                                // present with status 1 deletes by the shared id; present with any
                                // other status removes the stored row and inserts the new one,
                                // replacing it whole, practice counts included.
                                if (motoList.size() <= 0) {
                                    if (moto.getStatus() == 2) {
                                        motoDao.insert(moto);
                                    }
                                } else {
                                    if (moto.getStatus() == 1) {
                                        motoDao.delete(moto);
                                    } else {
                                        Moto motoToDelete = motoDao.queryBuilder().where(MotoDao.Properties.Id.eq(moto1.getId())).list().get(0);
                                        motoDao.delete(motoToDelete);
                                        motoDao.insert(moto);
                                    }
                                }
                                // Integer percentage of rows handled so far; with 3 rows the bar
                                // goes 33, 66, 100.
                                int percent = index * 100 / moto1s.size();
                                updateSubjectDialog.setProgress(percent);
                            }
                            // Example: versions 3, 5 and 4 give maxVersion 5, so 6 is stored and
                            // sent as the version on the next sync.
                            UserPrefs.setUpdateCode(maxVersion + 1, MainActivity.this);
                            // Counts are read back after all changes, so they cover the whole
                            // local bank, not just this batch.
                            int jyCount = motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq("kmy")).list().size();
                            int jxCount = motoDao.queryBuilder().where(MotoDao.Properties.Kmtype.eq("kms")).list().size();
                            updateSubjectDialog.showSubjectCounts(jyCount, jxCount);
                            // Lets subscribers elsewhere reload their question data after the
                            // update.
                            EventBus.getDefault().post(new UpdateSuccess());
                        }
                    });
                    updateSubjectDialog.show();
                }

            }
        });
    }

    /**
     * Builds the pages in the order the tab indexes assume: 0 exam, 1 advisory, 2 profile.
     */
    private void initTabs() {
        List<Fragment> homeFragments = new ArrayList<>();
        ExamFragment examFragment = new ExamFragment();
        AdvisoryFragment advisoryFragment = new AdvisoryFragment();
        MyFragment myFragment = new MyFragment();
        homeFragments.add(examFragment);
        homeFragments.add(advisoryFragment);
        homeFragments.add(myFragment);
        pagerAdapter = new ExamPagerAdapter(getSupportFragmentManager(), homeFragments);
        // A limit of size minus one, here 2, keeps every page alive while switching tabs.
        viewPager.setOffscreenPageLimit(homeFragments.size() - 1);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        ivTabIcon1.setSelected(true);
        tvIndex.setSelected(true);
        // Created every time but shown only while the stored flag is unset; setting the flag right
        // away means it appears once until the preferences are cleared.
        userAgreementDialog = new UserAgreementDialog(this);
        if (!UserPrefs.isShowUserAgreement(this)) {
            userAgreementDialog.show();
            UserPrefs.setShowUserAgreement(true, this);
        }
    }

    /**
     * Runs only for a logged-in user: asks the discount endpoint whether a red envelope can be
     * claimed and shows it if so.
     */
    private void showRedEnvelope() {
        if (UserPrefs.isLoginState(this)) {
            HashMap<String, String> requestParams = new HashMap<>();
            requestParams.put("applyType", String.valueOf(2));
            requestParams.put("type", String.valueOf(1));
            HttpClient.post(this, ApiUrls.discountUrl, requestParams, new HttpCallbacks.ResponseCallback<String>() {
                @Override
                public void onFailure(Request request, Exception e) {
                    e.getStackTrace();
                }

                @Override
                public void onSuccess(String response) {
                    // Clears the post-login flag on every successful reply, even when no envelope
                    // is offered, so the login-triggered retry in onResume happens once per login.
                    if (UserPrefs.isGetLogin(MainActivity.this)) {
                        UserPrefs.setGetLogin(false, MainActivity.this);
                    }
                    final RedBean redBean = GsonUtil.getBean(JsonUtils.getData(response), RedBean.class);
                    if (redBean == null) {
                        return;
                    }

                    // Only isAcquire equal to 1 shows the dialog; any other value leaves
                    // redEnvelopeShown false, so the next onResume asks again.
                    if (redBean.getIsAcquire() == 1) {
                        redEnvelopeShown = true;
                        redEnvelopeDialog = new RedEnvelopeDialog(MainActivity.this, redBean.getId(), redBean.getSum());
                        // When the user receives the envelope, a confirm dialog about the coupon
                        // follows; CouponDialogListener handles its buttons.
                        redEnvelopeDialog.setOnReceiveListener(() -> {
                            ConfirmDialog couponDialog = new ConfirmDialog(MainActivity.this, "优惠卷有效期为24小时，请在我的优惠卷中查看。", "取消", "去看看");
                            couponDialog.setListener(new CouponDialogListener(MainActivity.this, couponDialog));
                            couponDialog.show();
                        });
                        redEnvelopeDialog.show();
                    }
                }
            });
        }
    }

    /**
     * Sends two independent requests whose replies may arrive in either order; each reply writes
     * its own preferences, and nothing here waits on them.
     */
    public void loadSettingsAndProducts() {
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("id", "203");
        requestParams.put("level", "1");
        HttpClient.post(MainActivity.this, ApiUrls.settingsUrl, requestParams, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(String response) {
                // A non-1 code or a null parsed object leaves all previously stored settings
                // unchanged.
                if (JsonUtils.getCode(response) != 1) {
                    return;
                }
                String data = JsonUtils.getData(response);

                Setting setting = JsonUtils.parseObject(data, Setting.class);
                if (setting == null) {
                    return;
                }

                UserPrefs.setLimitTimes(setting.getTimes(), MainActivity.this);
                UserPrefs.setCommentName(setting.getOfficialAccounts(), MainActivity.this);

                // Each flag is stored as true only when the server value is exactly 1; 0, 2 or any
                // other value stores false.
                if (setting.getIsCheck() == 1) {
                    UserPrefs.setCheck(true, MainActivity.this);
                } else {
                    UserPrefs.setCheck(false, MainActivity.this);
                }
                if (setting.getIsLimit() == 1) {
                    UserPrefs.setLimit(true, MainActivity.this);
                } else {
                    UserPrefs.setLimit(false, MainActivity.this);
                }
                if (setting.getIsOpenAd() == 1) {
                    UserPrefs.setAd(true, MainActivity.this);
                } else {
                    UserPrefs.setAd(false, MainActivity.this);
                }
            }
        });

        HashMap<String, String> productParams = new HashMap<>();
        productParams.put("applyType", "yswymotorcycle");
        // Asks for products of types 1 and 4 in one call; the reply list is then read by position.
        productParams.put("type", "1,4");

        HttpClient.post(MainActivity.this, ApiUrls.productArrayUrl, productParams, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onSuccess(String response) {
                if (JsonUtils.getCode(response) != 1) {
                    return;
                }
                String data = JsonUtils.getData(response);
                Gson gson = new Gson();
                List<ProductInfo> productInfoList = gson.fromJson(data, new TypeToken<List<ProductInfo>>() {
                }.getType());
                // An empty or null list stores nothing. The first product fills price slot 1 and
                // also supplies the product type id; a second one, if present, fills slot 2 only.
                // Any further entries are ignored.
                if (productInfoList != null && productInfoList.size() != 0) {
                    ProductInfo moProduct = productInfoList.get(0);
                    if (moProduct != null) {
                        UserPrefs.setMoney(moProduct.getSum(), MainActivity.this, 1);
                        UserPrefs.setJiamoney(moProduct.getPrice(), MainActivity.this, 1);
                        UserPrefs.setMtcProductType(moProduct.getId(), MainActivity.this);
                    }
                    if (productInfoList.size() > 1) {
                        ProductInfo mtcProduct = productInfoList.get(1);
                        if (mtcProduct != null) {
                            UserPrefs.setMoney(mtcProduct.getSum(), MainActivity.this, 2);
                            UserPrefs.setJiamoney(mtcProduct.getPrice(), MainActivity.this, 2);
                        }
                    }
                }
            }
        });
    }

    /**
     * Seeds the five saved practice-position lists with twenty zeros on the first run only, then
     * clears the first-run flag.
     */
    public void initLocalStats() {
        // The flag is read before anything is written, so the seeding decision uses the state
        // stored at launch.
        boolean isFirstRun = UserPrefs.isFirst2(this);
        // The third flag is reset to false on every launch, independent of the first-run check.
        if (UserPrefs.isThird(this)) {
            UserPrefs.setThird(false, this);
        }
        if (isFirstRun) {
            try {
                List<Integer> list = new ArrayList<>();
                int i = 0;
                while (i < 20) {
                    list.add(0);
                    ++i;
                }
                UserPrefs.setPosList(list, this);
                UserPrefs.setPos1List(list, this);
                UserPrefs.setPos2List(list, this);
                UserPrefs.setPos3List(list, this);
                UserPrefs.setPosMtcyctList(list, this, StateFlags.mode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sits outside the try, so the first-run flag is cleared even if a write fails, and
            // seeding is not attempted again.
            UserPrefs.setFirst2(false, this);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK so its login and share callbacks receive them.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each branch sets the pager page and marks only the matching tab's icon and label as
     * selected; the indexes must match the order built in initTabs.
     */
    @OnClick({R.id.rl_tab_home, R.id.rl_tab_my, R.id.rl_tab_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_tab_home:
                viewPager.setCurrentItem(0);
                ivTabIcon1.setSelected(true);
                tvIndex.setSelected(true);
                ivTabSign.setSelected(false);
                tvSignUp.setSelected(false);
                tvMy.setSelected(false);
                ivTabIcon3.setSelected(false);
                break;
            case R.id.rl_tab_sign:
                viewPager.setCurrentItem(1);
                ivTabSign.setSelected(true);
                tvSignUp.setSelected(true);
                ivTabIcon1.setSelected(false);
                tvIndex.setSelected(false);
                tvMy.setSelected(false);
                ivTabIcon3.setSelected(false);
                break;
            case R.id.rl_tab_my:
                viewPager.setCurrentItem(2);
                ivTabSign.setSelected(false);
                tvSignUp.setSelected(false);
                ivTabIcon1.setSelected(false);
                tvIndex.setSelected(false);
                tvMy.setSelected(true);
                ivTabIcon3.setSelected(true);
                break;
            default:
                break;
        }

    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the window settings are in place before the base class
        // sets up the activity.
        prepareWindow();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initTabs, which uses the bound pager and tab views.
        ButterKnife.bind(this);
        setupActivity(this);

        // Local setup runs before the network calls; the three requests then complete
        // asynchronously.
        initTabs();
        initLocalStats();
        loadSettingsAndProducts();
        syncQuestionBank();
    }

    @Override
    protected void onDestroy() {
        // Each dialog is dismissed if it exists so it does not outlive the activity window; the
        // red envelope and update dialogs exist only when a server reply created them.
        super.onDestroy();
        if (userAgreementDialog != null) {
            userAgreementDialog.dismiss();
            userAgreementDialog.cancel();
        }
        if (redEnvelopeDialog != null) {
            redEnvelopeDialog.dismiss();
            redEnvelopeDialog.cancel();
        }
        if (updateSubjectDialog != null) {
            updateSubjectDialog.dismiss();
            updateSubjectDialog.cancel();
        }
    }

    // Back must be pressed twice within two seconds to exit.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Toast toast;

        // A first press sets the flag, shows a toast and schedules its reset 2000 ms later; a
        // press while the flag is still set finishes the activity and ends the process with
        // System.exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!backPressedOnce) {
                backPressedOnce = true;
                toast = Toast.makeText(getBaseContext(),
                        "再按一次退出摩托车驾考助手",
                        Toast.LENGTH_SHORT);
                toast.show();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                };
                exitTimer.schedule(task, 2000);
            } else {
                this.finish();
                System.exit(0);
            }
        }
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see this one.
        setIntent(intent);
        String page = intent.getStringExtra("page");
        // Only the extra value goto switches to the exam page, with highlights matching the home
        // tab; other intents leave the page unchanged.
        if (page != null && page.equals("goto")) {
            viewPager.setCurrentItem(0);
            ivTabIcon1.setSelected(true);
            tvIndex.setSelected(true);
            ivTabSign.setSelected(false);
            tvSignUp.setSelected(false);
            tvMy.setSelected(false);
            ivTabIcon3.setSelected(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests again until a dialog has been shown, and once more after a login sets the flag;
        // for example, if the first reply offers no envelope, every later resume asks again.
        if (!redEnvelopeShown || UserPrefs.isGetLogin(this)) {
            showRedEnvelope();
        }
    }

    }
