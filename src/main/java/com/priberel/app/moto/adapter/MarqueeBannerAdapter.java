/*
 * Drives a banner of UserBuyVipMode.DataBean items, each shown as one item_marquee_banner page
 * with an avatar, a user name and a coloured time followed by a fixed suffix. The BannerAdapter
 * base class receives the list in the constructor and calls onCreateHolder and onBindView.
 * onCreateHolder inflates the page through inflateItem, which forces it to fill the banner.
 * onBindView then fills the page, falling back to a default avatar or an empty name.
 */
package com.priberel.app.moto.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.youth.banner.adapter.BannerAdapter;
import com.priberel.app.moto.R;
import com.priberel.app.moto.mode.UserBuyVipMode;
import com.priberel.app.moto.utils.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 这是跑马灯界面的适配器，RecyclerView形式
 */
public class MarqueeBannerAdapter extends BannerAdapter<UserBuyVipMode.DataBean, MarqueeBannerAdapter.ViewHolder> {
    /**
     * Used for image loading and string lookup in onBindView.
     */
    private Context context;

    public MarqueeBannerAdapter(List<UserBuyVipMode.DataBean> dataBeans, Context mContext) {
        super(dataBeans);
        context = mContext;

    }

    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflateItem(parent, R.layout.item_marquee_banner));
    }

    /**
     * Inflates the item without attaching it, then forces both dimensions to MATCH_PARENT so each
     * page fills the banner.
     */
    public static View inflateItem(@NonNull ViewGroup parent, @LayoutRes int itemRes) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemRes, parent, false);
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Passing the parent to inflate gives the view layout params, so they are non-null here.
        // They are rewritten only when a dimension differs, e.g. wrap_content height with
        // match_parent width becomes MATCH_PARENT for both.
        if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT
                || layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setLayoutParams(layoutParams);
        }

        return itemView;
    }

    @Override
    public void onBindView(MarqueeBannerAdapter.ViewHolder holder, UserBuyVipMode.DataBean data, int position, int size) {

        // An empty avatar or name shows the default avatar or no name.
        if (data.getUserImg() != null && !TextUtils.isEmpty(data.getUserImg())) {
            ImageLoader.loadImage(context, data.getUserImg(), holder.ivAvatar);
        } else {
            holder.ivAvatar.setImageResource(R.drawable.user_default_avatar);
        }

        if (data.getUserName() != null && !TextUtils.isEmpty(data.getUserName())) {
            // Setting an empty string in the else branch clears a name left over from an earlier
            // item bound to this recycled holder.
            holder.tvUserName.setText(data.getUserName());
        } else {
            holder.tvUserName.setText("");
        }

        // Looked up on each bind through the context, so it follows the context's current
        // resources.
        String suffix = context.getString(R.string.marquee_buy_suffix);
        // The time is wrapped in a coloured font tag and the resource string is appended after it,
        // then the whole text is parsed as HTML. For example, a timeStr of "10:30" gives "<font
        // color='#18D2E8'>10:30</font>" followed by the suffix. A null timeStr shows as the text "null".
        String html ="<font color='#18D2E8'>" + data.getTimeStr() + "</font>"+ suffix;

        // Parsing turns the font tag into a coloured span, so only the time takes that colour and
        // the suffix keeps the view's own text colour.
        holder.tvBuyTime.setText(Html.fromHtml(html));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_buy_time)
        TextView tvBuyTime;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
