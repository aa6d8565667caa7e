/*
 * Shows the saved exam records for the current subject as a numbered list, with an empty-state
 * view when there are none. onCreate binds the views with ButterKnife and builds the adapter over
 * the records list. onResume then calls reloadData, which refills that same list from the
 * ExamRecord table and notifies the adapter, so the adapter must be set before the first reload.
 * Rows use TitleHodler, which binds its own views. The back button closes the screen, and the
 * practice button opens RandomSelectAct with type 2.
 */
package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.priberel.app.moto.R;
import com.priberel.app.moto.adapter.BaseRecyclerAdapter;
import com.priberel.app.moto.adapter.BaseViewHolder2;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.greendao.ExamRecordDao;
import com.priberel.app.moto.utils.UserPrefs;
import com.priberel.app.moto.mode.ExamRecord;

import java.util.ArrayList;
import java.util.List;

public class ExamListActivity extends BaseActivity {
    private BaseRecyclerAdapter adapter;
    /**
     * reloadData clears and refills this list in place and never assigns a new one, then only
     * calls notifyDataSetChanged on the adapter built over it.
     */
    private List<ExamRecord> records = new ArrayList<>();
    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.recyview)
    XRecyclerView recyview;
    @BindView(R.id.noitemview)
    LinearLayout noitemview;

    public void initRecyclerView() {
        // Each row is inflated from item_selection and wrapped in a TitleHodler, and bindData
        // casts the holder back to that type.
        adapter = new BaseRecyclerAdapter<ExamRecord>(ExamListActivity.this, records, R.layout.item_selection) {
            @Override
            protected BaseViewHolder2 createHolder(View view, int viewType) {
                return new TitleHodler(view);
            }
            @Override
            public void bindData(RecyclerView.ViewHolder holder, int position, ExamRecord model) {
                ((TitleHodler) holder).mTvArrow.setVisibility(View.GONE);
                // Row numbers start at 1: position 0 shows "1" and position 4 shows "5". Only a
                // non-null model gets its number text set.
                if (model != null) {
                    ((TitleHodler) holder).mTextNum.setText((position + 1) + "");
                }
                // Backgrounds repeat every ten rows: position 0 uses rank_bg1, position 9 uses
                // rank_bg10, and position 13 (13 % 10 = 3) uses rank_bg4.
                switch (position % 10) {
                    case 0:
                        ((TitleHodler) holder).mTextNum.setBackgroundResource(R.drawable.rank_bg1);
                        break;
                    case 1:
                        ((TitleHodler) holder).mTextNum.setBackgroundResource(R.drawable.rank_bg2);
                        break;
                    case 2:
                        ((TitleHodler) holder).mTextNum.setBackgroundResource(R.drawable.rank_bg3);
                        break;
                    case 3:
                        ((TitleHodler) holder).mTextNum.setBackgroundResource(R.drawable.rank_bg4);
                        break;
                    case 4:
                        ((TitleHodler) holder).mTextNum.setBackgroundResource(R.drawable.rank_bg5);
                        break;
                    case 5:
                        ((TitleHodler) holder).mTextNum.setBackgroundResource(R.drawable.rank_bg6);
                        break;
                    case 6:
                        ((TitleHodler) holder).mTextNum.setBackgroundResource(R.drawable.rank_bg7);
                        break;
                    case 7:
                        ((TitleHodler) holder).mTextNum.setBackgroundResource(R.drawable.rank_bg8);
                        break;
                    case 8:
                        ((TitleHodler) holder).mTextNum.setBackgroundResource(R.drawable.rank_bg9);
                        break;
                    case 9:
                        ((TitleHodler) holder).mTextNum.setBackgroundResource(R.drawable.rank_bg10);
                        break;
                    case 10:
                        ((TitleHodler) holder).mTextNum.setBackgroundResource(R.drawable.rank_bg11);
                        break;
                }
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ExamListActivity.this);
        // The layout is not reversed, so the first item of records, which is the newest by Date,
        // sits at the top.
        linearLayoutManager.setReverseLayout(false);
        recyview.setLayoutManager(linearLayoutManager);
        recyview.setAdapter(adapter);
        // With pull-to-refresh off, the list is refreshed only through onResume.
        recyview.setPullRefreshEnabled(false);//禁用下拉刷新

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up records written while another screen was in front.
        reloadData();
    }
    /**
     * Requires initRecyclerView to have run first, since it ends by notifying adapter and also
     * touches noitemview.
     */
    public void reloadData() {
        records.clear();
        // Keeps only records whose Km equals the subject key stored in UserPrefs, ordered by Date
        // from newest to oldest.
        records.addAll(AppApplication.getDaoSession().getExamRecordDao().queryBuilder()
                .where(ExamRecordDao.Properties.Km.eq(UserPrefs.getKm(this)))
                .orderDesc(ExamRecordDao.Properties.Date).list());
        // The empty-state view is visible exactly when the query returned no rows.
        noitemview.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    /**
     * RecyclerView 子item
     */
    class TitleHodler extends BaseViewHolder2 {

        @BindView(R.id.iv_arrow)
        ImageView mTvArrow;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.view)
        TextView mTextNum;

        /**
         * Binding in the constructor sets the row's views before bindData first runs for this
         * holder.
         */
        public TitleHodler(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    @OnClick({R.id.leftbtn, R.id.tv_practice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leftbtn:
                finish();
                break;
            case R.id.tv_practice:
                Bundle bundle = new Bundle();
                // Type 2 is the same value ExamTitleActivity sends when it starts an exam, so
                // RandomSelectAct opens in that same mode.
                bundle.putInt("type", 2);
                startActivityWithAnim(RandomSelectAct.class, bundle);
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);
        // Binding must come before initRecyclerView and onResume, which both use recyview and
        // noitemview.
        ButterKnife.bind(this);
        titleText.setText("考试记录");
        initRecyclerView();
    }
}
