/*
 * Feeds an AdapterView with item_vip_quanyi rows, one per VipQuanYiMode, each showing three texts
 * and a button. Rows are recycled through a ViewHolder kept in the view tag. Every bind sets the
 * texts and puts a fresh click listener on the button. A button press reaches the optional
 * OnQuanYiClickListener without any item data, so the receiver cannot tell which row was pressed.
 */
package com.priberel.app.moto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priberel.app.moto.R;
import com.priberel.app.moto.mode.VipQuanYiMode;

import java.util.List;

public class DaTiJiQiaoQuanYiAdapter extends BaseAdapter {
    private List<VipQuanYiMode> items;
    private Context context;
    /**
     * May stay null. It is read when the button is pressed, so setting it after rows are shown
     * still takes effect.
     */
    private OnQuanYiClickListener listener;

    public DaTiJiQiaoQuanYiAdapter(Context context, List<VipQuanYiMode> vipQuanYiModes) {
        this.context = context;
        this.items = vipQuanYiModes;
    }

    public void setListener(OnQuanYiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows. getItem and getView assume the list is non-null whenever
        // they are called.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view;
        ViewHolder mHolder;
        if (null == convertView) {
            view = LayoutInflater.from(context).inflate(R.layout.item_vip_quanyi, parent, false);
            mHolder = new ViewHolder(view);
            view.setTag(mHolder);
        } else {
            view = convertView;
            mHolder = (ViewHolder) view.getTag();
        }

        VipQuanYiMode item = items.get(position);

        mHolder.tvNameLeft.setText(item.getNameLeft());
        mHolder.tvNameContentTop.setText(item.getNameContentTop());
        mHolder.tvNameContentBottom.setText(item.getNameContentBottom());
        // Replaces the listener left from an earlier bind of this recycled row. It is set again on
        // every getView call.
        mHolder.tvBtnViP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onBuyClick();
                }
            }
        });

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_name_left)
        TextView tvNameLeft;
        @BindView(R.id.tv_name_content_top)
        TextView tvNameContentTop;
        @BindView(R.id.tv_name_content_bottom)
        TextView tvNameContentBottom;
        @BindView(R.id.tv_btn_vip)
        TextView tvBtnViP;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Receives a press of the button in any row. There is no argument, so the row itself is not
     * identified.
     */
    public interface OnQuanYiClickListener {
        void onBuyClick();
    }
}
