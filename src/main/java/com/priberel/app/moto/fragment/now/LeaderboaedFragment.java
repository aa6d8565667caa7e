/*
 * Shows a ranking screen with a header for the current user (avatar, name, description, own rank)
 * above a list of ranked entries, each with a score, a name and a time. createView binds the
 * views, builds the adapter over the shared scoreRanks list and starts a load. onResume refreshes
 * the header and loads again. loadRanking posts the subject type, plus the user id when someone is
 * signed in, to the score endpoint. On success it fills the own-rank view, posts a LoginEvent, and
 * refills the list in place before notifying the adapter.
 */
package com.priberel.app.moto.fragment.now;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.priberel.app.moto.R;
import com.priberel.app.moto.api.ApiUrls;
import com.priberel.app.moto.adapter.BaseViewHolder2;
import com.priberel.app.moto.adapter.BaseRecyclerAdapter;
import com.priberel.app.moto.base.BaseFragment;
import com.priberel.app.moto.mode.LeaderBean;
import com.priberel.app.moto.mode.LoginEvent;
import com.priberel.app.moto.net.HttpCallbacks;
import com.priberel.app.moto.net.HttpClient;
import com.priberel.app.moto.utils.FormatValidator;
import com.priberel.app.moto.utils.ImageLoader;
import com.priberel.app.moto.utils.JsonUtils;
import com.priberel.app.moto.utils.UserPrefs;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import okhttp3.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LeaderboaedFragment extends BaseFragment {

    @BindView(R.id.iv_user_icon)
    CircleImageView ivIcon;
    @BindView(R.id.tv_user_name)
    TextView tvName;
    @BindView(R.id.tv_ming_ci)
    TextView tvMingCi;
    @BindView(R.id.llk)
    LinearLayout llRanking;
    @BindView(R.id.recyview)
    RecyclerView recyview;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    private BaseRecyclerAdapter adapter;
    /**
     * The adapter is built over this same list object, so loadRanking clears and refills it in
     * place rather than assigning a new list. A new list assigned to this field would not reach
     * the adapter, which would keep showing the old rows.
     */
    private List<LeaderBean.DataBean.ScoreRankBean> scoreRanks = new ArrayList<>();

    Unbinder unbinder;

    /**
     * Holds one row of R.layout.item_rank. The adapter's createHolder makes one for each inflated
     * row, and bindData casts holders back to this type.
     */
    static class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_pai_ming)
        TextView tvPaiMing;
        @BindView(R.id.iv_icon)
        CircleImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_exam_num)
        TextView tvExamNum;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Turns a count of seconds into minutes and seconds, padding each to two digits. For example,
     * 125 gives 02分05秒 and 3725 gives 62分05秒, because minutes are never folded into hours.
     */
    private String formatTime(long time) {
        StringBuilder stringBuilder = new StringBuilder();
        long sencond = time % 60;
        long mi = time / (60);
        stringBuilder.append(mi >= 10 ? "" : "0").append(mi).append("分");
        if (sencond < 10) {
            stringBuilder.append("0");
        }
        stringBuilder.append(sencond).append("秒");

        return stringBuilder.toString();
    }

    /**
     * The loading indicator stays up until either callback dismisses it.
     */
    private void loadRanking() {
        showLoading("");
        HashMap<String, String> params = new HashMap<>();
        // The userId parameter is sent only for a signed-in user; otherwise the request carries
        // just the type.
        if (UserPrefs.isLoginState(getContext())) {
            params.put("userId", UserPrefs.getUser(getContext()).getUserId() + "");
        }
        // The type is 1 or 2, as returned by getUserType.
        params.put("type", getUserType() + "");
        HttpClient.post(getContext(), ApiUrls.subjectScoreUrl, params, new HttpCallbacks.ResponseCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                dismissLoading();
                showToast("获取失败");
            }

            @Override
            public void onSuccess(String s) {
                dismissLoading();
                // The views are unbound once the screen is gone.
                if (tvLogin == null) return;
                LeaderBean bean = JsonUtils.fromJson(s, LeaderBean.class);
                if (bean.getData() != null) {
                    if (UserPrefs.isLoginState(getContext())) {
                        tvLogin.setVisibility(View.GONE);
                        llRanking.setVisibility(View.VISIBLE);
                        // A rank of 0 shows the R.string.run text at size 20 instead of a number
                        // at size 14.
                        if (bean.getData().getRank()!=0){
                            tvMingCi.setText(String.valueOf(bean.getData().getRank()));
                            tvMingCi.setTextSize(14);
                        }else {
                            tvMingCi.setText(R.string.run);
                            tvMingCi.setTextSize(20);
                        }
                        // The event is posted only after a successful load for a signed-in user,
                        // and its status text is set before posting.
                        LoginEvent event = new LoginEvent(true);
                        event.setLoginStatus("成绩");
                        EventBus.getDefault().post(event);
                    }
                    // When the response has no list, the rows from the previous load stay on
                    // screen.
                    if (bean.getData().getScoreRank() != null) {
                        scoreRanks.clear();
                        scoreRanks.addAll(bean.getData().getScoreRank());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Fills the header from UserPrefs. When signed out it uses fixed placeholder texts; when
     * signed in it uses the stored name, the stored description (with a default when that is null)
     * and the avatar.
     */
    private void refreshUserInfo() {
        if (!UserPrefs.isLoginState(getActivity())) {
            tvName.setText("摩头车学员");
            tvMingCi.setText("--");
            tvDesc.setText("登陆后，你也可以进榜单");
        } else {
            tvName.setText(UserPrefs.getUser(getActivity()).getName());
            if (UserPrefs.getUser(getActivity()).getDesc() != null) {
                tvDesc.setText(UserPrefs.getUser(getActivity()).getDesc());
            } else {
                tvDesc.setText("快乐驾驶，你我同行");
            }
            // Glide shows ic_user_head until the stored image has loaded.
            DrawableTypeRequest<String> requestBuilder = Glide.with(getActivity()).load(UserPrefs.getUser(getActivity()).getImg());
            requestBuilder.placeholder(R.drawable.ic_user_head);
            requestBuilder.into(ivIcon);
            tvLogin.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        // The header is filled before the adapter is attached, and onResume fills it again each
        // time the screen returns.
        refreshUserInfo();
        adapter = new BaseRecyclerAdapter<LeaderBean.DataBean.ScoreRankBean>(getContext(), scoreRanks, R.layout.item_rank) {
            @Override
            protected BaseViewHolder2 createHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @SuppressLint("NewApi")
            @Override
            public void bindData(RecyclerView.ViewHolder holder, int position, LeaderBean.DataBean.ScoreRankBean bean) {
                // The cast holds because createHolder returns only this ViewHolder type.
                ViewHolder holder1 = (ViewHolder) holder;

                holder1.tvExamNum.setText(getString(R.string.score, bean.getScore()));

                // Rows are recycled, so every branch sets both the rank background and the time
                // color. The else branch clears any medal background left on a reused top-three
                // row. For positions 0 to 2, the rank text is cleared only when the medal drawable
                // loads.
                if (position == 0) {
                    Drawable drawable = getContext().getDrawable(R.drawable.icon_first);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder1.tvPaiMing.setBackground(drawable);
                        holder1.tvPaiMing.setText("");
                    }
                    holder1.tvTime.setTextColor(getResources().getColor(R.color.main_color));
                } else if (position == 1) {
                    Drawable drawable = getContext().getDrawable(R.drawable.icon_second);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder1.tvPaiMing.setBackground(drawable);
                        holder1.tvPaiMing.setText("");
                    }
                    holder1.tvTime.setTextColor(getResources().getColor(R.color.main_color));
                } else if (position == 2) {
                    Drawable drawable = getContext().getDrawable(R.drawable.icon_third);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        holder1.tvPaiMing.setBackground(drawable);
                        holder1.tvPaiMing.setText("");
                    }
                    holder1.tvTime.setTextColor(getResources().getColor(R.color.main_color));
                } else {
                    // Ranks are 1-based, so position 3 shows 4.
                    holder1.tvPaiMing.setText(String.valueOf(position + 1));
                    holder1.tvPaiMing.setBackground(null);
                    holder1.tvTime.setTextColor(getResources().getColor(R.color.text_gray));
                }
                // mask the middle digits of a phone number
                if (FormatValidator.isPhoneNumber(bean.getUserName())) {
                    String startStr = bean.getUserName().substring(0, 3);
                    String endstr = bean.getUserName().substring(7, 11);
                    holder1.tvName.setText(startStr + "****" + endstr);
                } else {
                    holder1.tvName.setText(bean.getUserName());
                }
                holder1.tvTime.setText(formatTime(bean.getTime()));
                // A null or empty image falls back to default_avatar, which also replaces any
                // avatar left in a recycled row.
                if (bean.getUserImg() != null && !TextUtils.isEmpty(bean.getUserImg())) {
                    ImageLoader.loadImage(getContext(), bean.getUserImg(), holder1.ivIcon);
                } else {
                    holder1.ivIcon.setImageResource(R.drawable.default_avatar);
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyview.setLayoutManager(linearLayoutManager);
        recyview.setAdapter(adapter);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_leaderboaed, container, false);
        // The Unbinder is kept so that onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        initRecyclerView();
        loadRanking();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this call the bound view fields are null, and the tvLogin check in onSuccess
        // relies on that.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading UserPrefs here makes the header and the request reflect a sign-in or a
        // subject switch made while the screen was away.
        refreshUserInfo();
        loadRanking();
    }

    @OnClick({R.id.tv_login, R.id.rl_user})
    public void onViewClicked(View view) {
        // Both clickable views share one branch. A signed-out user is sent to login, and for a
        // signed-in user the login prompt is only hidden.
        switch (view.getId()) {
            case R.id.tv_login:
            case R.id.rl_user:
                if (!UserPrefs.isLoginState(getActivity())) {
                    toLogin();
                } else {
                    tvLogin.setVisibility(View.GONE);
                }
                break;
        }
    }


    // 1 for subject "kmy", otherwise 2
    public int getUserType() {
        // The result becomes the type parameter of the ranking request.
        return UserPrefs.getKm(getActivity()).equals("kmy") ? 1 : 2;
    }
}
