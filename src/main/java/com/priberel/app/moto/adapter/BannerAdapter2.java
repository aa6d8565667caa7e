/*
 * Feeds a banner carousel with pages that are full-size, centre-cropped images. Each picture is
 * either loaded from a remote address or set from a bundled drawable.
 */
package com.priberel.app.moto.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.priberel.app.moto.mode.BannerBean;
import com.priberel.app.moto.utils.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/** The pictures of a banner: from the backend, or the app's own placeholder. */
public class BannerAdapter2 extends BannerAdapter<BannerBean, BannerAdapter2.Holder> {
    /**
     * Passed to ImageLoader as the context for loading remote pictures.
     */
    private final Activity activity;

    public BannerAdapter2(List<BannerBean> beans, Activity activity) {
        super(beans);
        this.activity = activity;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        // Each page is a bare ImageView that fills the banner, so no layout file is inflated and
        // Holder only keeps a typed reference to it.
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(image);
    }

    @Override
    public void onBindView(Holder holder, BannerBean bean, int position, int size) {
        // A non-null img always wins, and res is used only when img is null, so every bean needs
        // one of the two.
        if (bean.getImg() != null) {
            ImageLoader.loadImage(activity, bean.getImg(), holder.image);
        } else {
            holder.image.setImageResource(bean.getRes());
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
