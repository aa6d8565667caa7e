/*
 * Activity that shows a fixed list of practice-paper entries and opens RandomSelectAct for the row
 * that is tapped. onCreate binds the views, then initData reads title, type and specialType from
 * the intent extras. initRecyclerView then builds the adapter over the shared pages list, and
 * loadPages fills that list with numbered entries chosen by type and specialType. Calling
 * loadPages before initRecyclerView would fail, because it calls notifyDataSetChanged on
 * pageAdapter. A row click passes type, specialType and the click position to RandomSelectAct.
 */
package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.view.View;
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
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.mode.PageMode;
import com.priberel.app.moto.utils.ActivityTracker;
import com.priberel.app.moto.view.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class PulibcListAct extends BaseActivity {
    @BindView(R.id.recyview)
    XRecyclerView recyview;
    @BindView(R.id.title_text)
    TextView titleText;
    private BaseRecyclerAdapter pageAdapter;
    private String title;
    /**
     * loadPages only handles type 1, 3 and 5; any other value, including 0 when the extra is
     * missing, leaves the list empty.
     */
    private int type;
    /**
     * Only read when type is 5, where values 1 to 4 each select a ten-entry series; it is also
     * forwarded unchanged to RandomSelectAct on every click.
     */
    private int specialType;
    private ConfirmDialog dialog;
    @OnClick({R.id.back_btn})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.back_btn:
                finish();
                break;
        }
    }
    /**
     * The adapter is given this same list instance, so loadPages appends to it in place and then
     * notifies the adapter instead of handing over a new list.
     */
    private List<PageMode> pages = new ArrayList<>();

    class TitleHodler extends BaseViewHolder2{
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        public TitleHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public void initRecyclerView() {
        // Each row is inflated from item_btn_pages and wrapped in a TitleHodler, whose constructor
        // binds mTvTitle through the generated binding class.
        pageAdapter = new BaseRecyclerAdapter<PageMode>(PulibcListAct.this, pages,R.layout.item_btn_pages) {

            @Override
            protected BaseViewHolder2 createHolder(View view,int viewType) {
                return new TitleHodler(view);
            }

            @Override
            public void bindData(RecyclerView.ViewHolder viewHolder, int position, PageMode mode) {
                // This cast holds because createHolder above only ever creates TitleHodler
                // instances.
                TitleHodler titleHodler= (TitleHodler) viewHolder;
                // A null entry is skipped, so that row's title text is left as it was.
                if(mode!=null){
                   titleHodler.mTvTitle.setText(mode.getTitle());
                }
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(PulibcListAct.this);
        layoutManager.setReverseLayout(false);
        recyview.setLayoutManager(layoutManager);
        recyview.setAdapter(pageAdapter);
        // Pull-to-refresh is switched off because the entries are built locally by loadPages and
        // there is nothing to reload.
        recyview.setPullRefreshEnabled(false);
        pageAdapter.setOnItemClickListener(new BaseViewHolder2.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View view) {
                // Only the paper type, specialType and click position are forwarded; the row's
                // PageMode, including its title and start, is not passed on.
                Bundle bundle  = new Bundle();
                bundle.putInt("type",type);
                bundle.putInt("specialType",specialType);
                // the XRecyclerView header row makes the layout position the 1-based paper number
                bundle.putInt("position",position);
                startActivityWithAnim(RandomSelectAct.class,bundle);
            }
        });
    }

    public void loadPages()
    {
       // Type 1 builds ten entries numbered 1 to 10, each with level 1; start and specialType are
       // not set on them.
       if(type==1)
       {
           for(int i=1;i<=10;i++){
               PageMode mode=new PageMode();
               mode.setLevel(1);
               mode.setTitle("随机练习试卷"+i);
               pages.add(mode);
           }
       }else if(type==3){
           // Type 3 builds twenty entries (i from 1 to 20), each with start equal to its number,
           // e.g. the seventh entry gets start 7.
           for(int i=1;i<21;i++){
               PageMode mode=new PageMode();
               mode.setTitle("背题模式试卷"+i);
               mode.setStart(i);
               pages.add(mode);
           }
       }else if(type==5)
       {
           // Each specialType branch adds ten entries with start 1 to 10 and stores specialType on
           // each entry; a value outside 1 to 4 adds nothing.
           if(specialType==1)
           {
               for(int i=1;i<=10;i++){
                   PageMode mode=new PageMode();
                   mode.setTitle("操作系统原理-单选题"+i);
                   mode.setSpecialType(specialType);
                   mode.setStart(i);
                   pages.add(mode);
               }
           }else if(specialType==2)
           {
               for(int i=1;i<=10;i++){
                   PageMode mode=new PageMode();
                   mode.setTitle("操作系统原理-多选题"+i);
                   mode.setSpecialType(specialType);
                   mode.setStart(i);
                   pages.add(mode);
               }
           }else if(specialType==3)
           {
               for(int i=1;i<=10;i++){
                   PageMode mode=new PageMode();
                   mode.setTitle("计算机网络-单选题"+i);
                   mode.setSpecialType(specialType);
                   mode.setStart(i);
                   pages.add(mode);
               }
           }else if(specialType==4)
           {
               for(int i=1;i<=10;i++){
                   PageMode mode=new PageMode();
                   mode.setTitle("计算机网络-多选题"+i);
                   mode.setSpecialType(specialType);
                   mode.setStart(i);
                   pages.add(mode);
               }
           }
       }
        // The entries were added straight to the shared list, so the adapter must be told to
        // redraw; pageAdapter has to exist already at this point.
        pageAdapter.notifyDataSetChanged();
    }

    public void initData() {
        Bundle bundle=getIntent().getExtras();
        // Without extras, the title text is left unchanged and type and specialType stay 0, so the
        // list ends up empty.
        if(bundle!=null)
        {
          title=bundle.getString("title");
          titleText.setText(title);
          type=bundle.getInt("type");
          specialType=bundle.getInt("specialType");
        }
        // The adapter must be created before loadPages runs, because loadPages ends by notifying
        // it.
        initRecyclerView();
       loadPages();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_publc_list);
        // Binding has to happen before initData, which writes to titleText and attaches the
        // adapter to recyview.
        ButterKnife.bind(this);
        initData();
    }
    @Override
    protected void onResume(){
        super.onResume();
        // The resumed activity is reported to the shared ActivityTracker instance each time it
        // comes to the foreground.
        ActivityTracker.getInstance().onActivityResumed(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving the activity's window.
        if(dialog != null){
            dialog.dismiss();
            dialog = null;
        }

    }
}
