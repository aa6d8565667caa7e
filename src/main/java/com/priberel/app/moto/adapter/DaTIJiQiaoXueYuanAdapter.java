/*
 * Supplies item_xueyuan rows to an AdapterView from a list of XueYuanMode items, showing each
 * item's icon, name and description. getView either reuses a recycled row together with the
 * ViewHolder stored in its tag, or inflates a new row and attaches a holder to it. It then fills
 * the holder's views from the item at that position.
 */
package com.priberel.app.moto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priberel.app.moto.R;
import com.priberel.app.moto.mode.XueYuanMode;
import com.priberel.app.moto.utils.ImageLoader;

import java.util.List;

public class DaTIJiQiaoXueYuanAdapter extends BaseAdapter {
    private List<XueYuanMode> items;
    private Context context;

    public DaTIJiQiaoXueYuanAdapter(Context context, List<XueYuanMode> xueYuanModes) {
        this.context = context;
        this.items = xueYuanModes;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView index the list directly, so they rely
        // on being asked only for positions below this count.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder mHolder;
        if (null == convertView) {
            view = LayoutInflater.from(context).inflate(R.layout.item_xueyuan, parent, false);
            mHolder = new ViewHolder(view);
            // The holder is stored in the tag so a recycled row can skip the view lookups.
            view.setTag(mHolder);
        } else {
            view = convertView;
            mHolder = (ViewHolder) view.getTag();
        }
        XueYuanMode item = items.get(position);
        // The icon is loaded when the item has a non-empty URL; otherwise the default shows.
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageLoader.loadImage(context, item.getIcon(), mHolder.ivIcon);
        } else {
            // Setting the default here also clears an icon left over from the item this recycled
            // row showed before.
            mHolder.ivIcon.setImageResource(R.drawable.user_default_avatar);
        }
        mHolder.tvName.setText(item.getName());
        mHolder.tvDesc.setText(item.getDesc());

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
