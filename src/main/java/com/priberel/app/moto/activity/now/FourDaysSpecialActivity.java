/*
 * Shows a list of special entries built from two string-array resources, one row per name.
 * onCreate binds the views, builds the RecyclerView and adapter in initViews, and then fills the
 * shared specials list in loadSpecials. The adapter must exist before loadSpecials calls
 * notifyDataSetChanged. Each row shows its description, and the first three positions also get an
 * icon to the right of their title text. Tapping a row opens OneDaysActivity with the row position
 * as its type.
 */
package com.priberel.app.moto.activity.now;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priberel.app.moto.R;
import com.priberel.app.moto.adapter.BaseRecyclerAdapter;
import com.priberel.app.moto.adapter.BaseViewHolder2;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.mode.FourDaysSpecial;
import com.priberel.app.moto.utils.BannerJumpUtils;
import com.priberel.app.moto.utils.StatusBarUtil;
import com.priberel.app.moto.view.UserAgreementDialog2;

import java.util.ArrayList;
import java.util.List;

public class FourDaysSpecialActivity extends BaseActivity {


    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Created in setupRecycler over the same specials list instance, so adding to specials and
     * notifying is enough to show new rows.
     */
    private BaseRecyclerAdapter<FourDaysSpecial> adapter;
    private List<FourDaysSpecial> specials = new ArrayList<>();
    /**
     * Passed to BannerJumpUtils.checkAndRun on each row click and dismissed in onDestroy if it is
     * non-null.
     */
    private UserAgreementDialog2 dialog;


    private void setupRecycler() {
        // Rows are inflated from adapter_four_days_item, and createHolder wraps each one in
        // ViewHolder so that bindData can cast the holder back to it.
        adapter = new BaseRecyclerAdapter<FourDaysSpecial>(this, specials, R.layout.adapter_four_days_item) {
            @Override
            protected BaseViewHolder2 createHolder(View view, int viewType) {
                return new ViewHolder(view);
            }

            @SuppressLint("UseCompatLoadingForDrawables")
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void bindData(RecyclerView.ViewHolder holder, int position, FourDaysSpecial data) {
                ViewHolder viewHolder = (ViewHolder) holder;
                holder.itemView.setOnClickListener(view -> {
                    // The next page opens only through BannerJumpUtils.checkAndRun. The bundle
                    // carries the list position, so the row order decides which type
                    // OneDaysActivity receives.
                    BannerJumpUtils.checkAndRun(FourDaysSpecialActivity.this, dialog, () -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", position);
                        startActivityWithAnim(OneDaysActivity.class, bundle);
                    });
                });
                // Only positions 0, 1 and 2 set a right-hand icon on tvHowDay; no other case
                // touches it.
                switch (position) {
                    case 0:
                        Drawable imgenable = context.getDrawable(R.mipmap.haidao);
                        if (imgenable != null) {
                            // setCompoundDrawables draws nothing for a drawable without bounds, so
                            // the bounds are first set to the drawable's own minimum size. A null
                            // drawable leaves the text view unchanged.
                            imgenable.setBounds(0, 0, imgenable.getMinimumWidth(), imgenable.getMinimumHeight());
                            viewHolder.tvHowDay.setCompoundDrawables(null, null, imgenable, null);
                        }
                        break;

                    case 1:
                        Drawable imgenable1 = context.getDrawable(R.mipmap.chongwu);
                        if (imgenable1 != null) {
                            imgenable1.setBounds(0, 0, imgenable1.getMinimumWidth(), imgenable1.getMinimumHeight());
                            viewHolder.tvHowDay.setCompoundDrawables(null, null, imgenable1, null);
                        }
                        break;

                    case 2:
                        Drawable imgenable2 = context.getDrawable(R.mipmap.sici);
                        if (imgenable2 != null) {
                            imgenable2.setBounds(0, 0, imgenable2.getMinimumWidth(), imgenable2.getMinimumHeight());
                            viewHolder.tvHowDay.setCompoundDrawables(null, null, imgenable2, null);
                        }
                        break;
                }
                viewHolder.tvFourDaysFun.setText(data.getDescStr());
            }
        };
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
    }

    private void loadSpecials() {
        // Names and values are paired by index, and entry i of each becomes one FourDaysSpecial;
        // for example, three names give three rows.
        String[] names = getResources().getStringArray(R.array.galias_name);
        String[] values = getResources().getStringArray(R.array.galias_value);
        // values is read with the same index, so the value array needs at least as many entries as
        // the name array or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < names.length; i++) {
            specials.add(new FourDaysSpecial(names[i], values[i]));
        }
        // One full refresh after the loop; without it the RecyclerView keeps showing the empty
        // list it was attached with.
        adapter.notifyDataSetChanged();
    }

    private void initViews() {
        titleText.setText(getResources().getString(R.string.four_day_special));
        setupRecycler();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks the views up in this
        // layout. Binding must come before initViews, which uses titleText and recycle.
        setContentView(R.layout.activity_four_days_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.parseColor("#ffffff"));
        StatusBarUtil.setLightMode(this, true);
        initViews();
        loadSpecials();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog may never have been created, hence the null check.
        if (dialog != null) {
            dialog.dismiss();
            dialog.cancel();
        }
    }

    /**
     * Wired to the back view by FourDaysSpecialActivity_ViewBinding.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Row holder whose fields Butter Knife fills through
     * FourDaysSpecialActivity$ViewHolder_ViewBinding when the constructor calls ButterKnife.bind.
     */
    static class ViewHolder extends BaseViewHolder2 {

        @BindView(R.id.tv_how_day)
        TextView tvHowDay;
        @BindView(R.id.tv_four_days_fun)
        TextView tvFourDaysFun;
        @BindView(R.id.iv_four_days_fun1)
        ImageView ivFourDaysFun1;
        @BindView(R.id.rl_bg)
        RelativeLayout rlBg;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
