/*
 * Shows a scrolling list of numbered entries for one level, each a PageMode that describes a slice
 * by level, start offset and limit. createView binds the layout and fills pageModes from a
 * per-level table in loadPagesForLevel. It then builds an adapter over that list and attaches it
 * to the XRecyclerView. TitleHodler rows display each entry's title, and onDestroyView releases
 * the views bound in createView.
 */
package com.priberel.app.moto.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.priberel.app.moto.R;
import com.priberel.app.moto.adapter.BaseRecyclerAdapter;
import com.priberel.app.moto.adapter.BaseViewHolder2;
import com.priberel.app.moto.base.BaseFragment;
import com.priberel.app.moto.mode.PageMode;

import java.util.ArrayList;
import java.util.List;

public class SelectionFragment extends BaseFragment {
    @BindView(R.id.recyview)
    XRecyclerView recyview;
    @BindView(R.id.fl_banner1)
    FrameLayout mFlBanner1;
    /**
     * Returned by ButterKnife.bind in createView and released in onDestroyView.
     */
    Unbinder unbinder;
    private BaseRecyclerAdapter adapter;

    /**
     * Private and never reassigned in this class, so loadPagesForLevel always takes the case for
     * level 1.
     */
    private int level = 1;

    private List<PageMode> pageModes = new ArrayList<>();


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initRecyclerView runs, because it reads recyview.
        View view = inflater.inflate(R.layout.fragment_selection, null);
        unbinder = ButterKnife.bind(this, view);
        // The list is filled before the adapter is built from pageModes.
        loadPagesForLevel();
        initRecyclerView();
        return view;

    }

    public void initRecyclerView() {
        // The adapter uses item_selection rows. createHolder wraps each row in a TitleHodler, and
        // bindData casts the holder back to that type.
        adapter = new BaseRecyclerAdapter<PageMode>(getActivity(), pageModes, R.layout.item_selection) {
            @Override
            protected BaseViewHolder2 createHolder(View view, int viewType) {
                return new TitleHodler(view);
            }
            @Override
            public void bindData(RecyclerView.ViewHolder holder, int position, PageMode bean) {
                TitleHodler hodler = (TitleHodler) holder;
                // A null entry leaves whatever title the recycled row showed before.
                if (bean != null) {
                    hodler.mTvTitle.setText(bean.getTitle());
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setReverseLayout(false);
        recyview.setLayoutManager(manager);
        recyview.setAdapter(adapter);
        // Pull-to-refresh is off; entries come only from loadPages.
        recyview.setPullRefreshEnabled(false);
        adapter.setOnItemClickListener(new BaseViewHolder2.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                PageMode pageMode=pageModes.get(position-1);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls recyview and mFlBanner1. A second call would throw
        // IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Builds count - 1 entries, for i from 1 to count - 1, and entry i starts at (i - 1) * limit.
     * For example, count 11 and limit 50 give ten entries starting at 0, 50, ..., 450. A count of
     * 1 or less yields no entries.
     */
    public void loadPages(int count, int level, int limit) {
        // Clearing first means a repeat call replaces the earlier entries instead of appending to
        // them.
        pageModes.clear();
        for (int i = 1; i < count; i++) {
            PageMode page = new PageMode();
            page.setTitle("真题试卷" + i);
            page.setLevel(level);
            page.setStart((i - 1) * limit);
            page.setLimit(limit);
            pageModes.add(page);
        }
    }

    public void loadPagesForLevel() {
        // Each level maps to an entry count and page size. For example, level 4 gives 16 entries
        // of 100, starting at 0 through 1500. Levels without a case, such as 16, leave pageModes
        // as it was.
        switch (level) {
            case 1:
            case 8:
            case 10:
            case 15:
                loadPages(11, level, 50);
                break;
            case 2:
                loadPages(5, level, 50);
                break;
            case 3:
                loadPages(14, level, 50);
                break;
            case 4:
                loadPages(17, level, 100);
                break;
            case 5:
                loadPages(21, level, 100);
                break;
            case 6:
            case 9:
                loadPages(16, level, 100);
                break;
            case 7:
            case 19:
                loadPages(13, level, 100);
                break;
            case 11:
            case 12:
                loadPages(13, level, 50);
                break;
            case 13:
                loadPages(12, level, 50);
                break;
            case 14:
                loadPages(11, level, 80);
                break;
            case 17:
                loadPages(9, level, 50);
                break;
            case 18:
            case 21:
                loadPages(11, level, 100);
                break;
            case 20:
                loadPages(9, level, 40);
                break;
            case 22:
                loadPages(12, level, 80);
                break;
        }
    }

    /**
     * Row holder for item_selection. ButterKnife.bind in the constructor fills mTvTitle once per
     * holder.
     */
    class TitleHodler extends BaseViewHolder2{
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        public TitleHodler(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
