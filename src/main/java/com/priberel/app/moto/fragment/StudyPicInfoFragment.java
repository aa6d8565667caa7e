/*
 * Reads one PicBean.Data from the arguments, loads its picture through ImageLoader and fills in
 * its title and content. A tap on the picture passes that single picture to PreImageActivity.
 */
package com.priberel.app.moto.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.activity.PreImageActivity;
import com.priberel.app.moto.base.BaseFragment;
import com.priberel.app.moto.mode.PicBean;
import com.priberel.app.moto.utils.ImageLoader;

import java.util.ArrayList;

/** One picture ("data") with its name and explanation; a tap shows it enlarged. */
public class StudyPicInfoFragment extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_study_pic_info, container, false);
        // The arguments must hold a serializable PicBean.Data under "data"; without it the lookups
        // below fail.
        final PicBean.Data data = (PicBean.Data) getArguments().getSerializable("data");
        ImageView picture = view.findViewById(R.id.iv_icon);
        ImageLoader.loadImage(getActivity(), data.getUrl(), picture);
        ((TextView) view.findViewById(R.id.tv_name)).setText(data.getTitle());
        ((TextView) view.findViewById(R.id.tv_desc)).setText(data.getContent());
        picture.setOnClickListener(v -> {
            // PreImageActivity takes a list of addresses and a start position, so the one picture
            // goes as a list of one, shown from position 0.
            ArrayList<String> list = new ArrayList<>();
            list.add(data.getUrl());
            startActivity(new Intent(getActivity(), PreImageActivity.class).putExtra("list", list).putExtra("pos", 0));
        });
        return view;
    }
}
