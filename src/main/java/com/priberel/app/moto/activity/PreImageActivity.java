/*
 * Shows a swipeable full-screen gallery of the image urls passed in the list extra, opening at the
 * pos extra, with a title showing the position as n/total. The pager adapter inflates one
 * PhotoView page per url and loads it with Glide. Both setup and each page change go through
 * updatePage, which rewrites the title, refreshes the adapter and moves the pager to
 * currentPosition without animation.
 */
package com.priberel.app.moto.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;
import com.bumptech.glide.Glide;
import com.priberel.app.moto.R;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseActivity;

import java.util.ArrayList;

public class PreImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private Unbinder unbinder;
    @BindView(R.id.mViewPagerPreImage)
    ViewPager mViewPagerPreImage;
    private ImagePagerAdapter pagerAdapter;
    private ArrayList<String> imageUrls;
    @BindView(R.id.title_text)
    TextView title_text;

    /**
     * A 0-based page index shared by the title, the adapter's getItemPosition and the pager.
     */
    private int currentPosition = 0;

    private void initPager(){
        pagerAdapter = new ImagePagerAdapter(this);
        mViewPagerPreImage.setAdapter(pagerAdapter);
        mViewPagerPreImage.addOnPageChangeListener(this);
        updatePage();
    }

    private void updatePage(){
        // Example: currentPosition 2 with five urls shows 3/5.
        int num = currentPosition + 1;
        int size = imageUrls.size();
        title_text.setText(num+"/"+size);
        // This triggers getItemPosition, which re-creates only the current page.
        pagerAdapter.notifyDataSetChanged();
        // Passing false moves without animation; after a swipe the pager is already on this page.
        mViewPagerPreImage.setCurrentItem(currentPosition,false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_image);

        unbinder = ButterKnife.bind(this);
        imageUrls = getIntent().getStringArrayListExtra("list");
        // pos defaults to 0, the first image.
        currentPosition = getIntent().getIntExtra("pos",0);
        initPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick({R.id.backView})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backView:
                finish();
                break;
        }
    }

    /**
     * Builds one page per url and tags each page with its position, so getItemPosition can find
     * the current one.
     */
    public class ImagePagerAdapter extends PagerAdapter {

        private LayoutInflater inflater;

        public ImagePagerAdapter(Context context) {
            inflater = LayoutInflater.from(PreImageActivity.this);
        }

        @Override
        public int getCount() {
            // A missing list gives zero pages.
            return null == imageUrls ? 0 : imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the inflated view itself.
            return view.equals(object);
        }

        /**
         * Returns POSITION_NONE for the page whose tag equals currentPosition, so each
         * notifyDataSetChanged in updatePage destroys and rebuilds that page and reloads its
         * image, while every other page is kept.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            View view = (View) object;
            if(currentPosition == (Integer) view.getTag()){
                return POSITION_NONE;
            }else {
                return POSITION_UNCHANGED;
            }

        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching; the page is added to the container at index 0 below.
            View imageLayout = inflater.inflate(R.layout.item_pager_image, container, false);
            if(imageLayout!=null){
                PhotoView imageView = imageLayout.findViewById(R.id.image);
                String url = imageUrls.get(position);
                Glide.with(AppApplication.getInstance()).load(url).into(imageView);
                container.addView(imageLayout, 0);
            }
            // The tag holds the position that getItemPosition compares with currentPosition.
            imageLayout.setTag(position);
            return imageLayout;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Stores the new index, then updatePage refreshes the title and the current page.
        currentPosition = i;
        updatePage();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onPointerCaptureChanged(boolean b) {

    }
}
