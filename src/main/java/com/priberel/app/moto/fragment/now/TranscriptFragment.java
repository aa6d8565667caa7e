/*
 * Lists the saved exam records of the current subject in a RecyclerView and keeps that list fresh.
 * createView sets up the adapter over the records field. onResume refills that same list from the
 * ExamRecord table and then tells the adapter. A row tap sends the record's date to
 * RandomSelectAct, and the header text opens ExamListActivity.
 */
package com.priberel.app.moto.fragment.now;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.activity.ExamListActivity;
import com.priberel.app.moto.activity.RandomSelectAct;
import com.priberel.app.moto.adapter.BaseRecyclerAdapter;
import com.priberel.app.moto.adapter.BaseViewHolder2;
import com.priberel.app.moto.base.AppApplication;
import com.priberel.app.moto.base.BaseFragment;
import com.priberel.app.moto.greendao.ExamRecordDao;
import com.priberel.app.moto.mode.ExamRecord;
import com.priberel.app.moto.utils.UserPrefs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The "成绩" tab: the mock exams of the current subject, newest first, each with its score, time
 * used and date; a tap reviews that exam, and the header opens the full exam record list.
 */
public class TranscriptFragment extends BaseFragment {
    /**
     * Shared by the adapter and onResume; only its contents are replaced, so the adapter always
     * reads the same list object.
     */
    private final List<ExamRecord> records = new ArrayList<>();
    private BaseRecyclerAdapter<ExamRecord> adapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transcript, container, false);
        // One formatter per view, reused for every row, at minute precision.
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        adapter = new BaseRecyclerAdapter<ExamRecord>(getActivity(), records, R.layout.item_selection) {
            @Override
            protected BaseViewHolder2 createHolder(View row, int viewType) {
                return new BaseViewHolder2(row);
            }

            // The time used is stored in seconds and split into minutes and seconds for
            // transcript_row, so 125 gives 2 and 5; the date is the record's millisecond time in
            // the format above. A score of 90 or more gets rank_bg6 and anything lower rank_bg1,
            // so 92 takes rank_bg6 and 89 takes rank_bg1.
            @Override
            public void bindData(RecyclerView.ViewHolder holder, int position, ExamRecord record) {
                ((TextView) holder.itemView.findViewById(R.id.view)).setText(String.valueOf(record.getScore()));
                holder.itemView.findViewById(R.id.view).setBackgroundResource(record.getScore() >= 90 ? R.drawable.rank_bg6 : R.drawable.rank_bg1);
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(getString(R.string.transcript_row,
                        format.format(new Date(record.getDate())), record.getScends() / 60, record.getScends() % 60));
            }
        };
        adapter.setOnItemClickListener((position, v) -> {
            Intent review = new Intent(getActivity(), RandomSelectAct.class);
            // RandomSelectAct receives type 11 and the tapped record's date. The record is read
            // from records at tap time, so it matches the row as currently listed.
            review.putExtra("type", 11);
            review.putExtra("thisTime", records.get(position).getDate());
            startActivity(review);
        });
        RecyclerView list = view.findViewById(R.id.recyview);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list.setAdapter(adapter);
        view.findViewById(R.id.tv_edit).setOnClickListener(v -> openActivity(ExamListActivity.class));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, which comes after createView has made the adapter, so an exam
        // finished on another screen shows up on return. Clearing first keeps rows from doubling.
        records.clear();
        // Only rows whose KM equals the subject from UserPrefs, newest DATE first.
        records.addAll(AppApplication.getDaoSession().getExamRecordDao().queryBuilder()
                .where(ExamRecordDao.Properties.Km.eq(UserPrefs.getKm(getActivity())))
                .orderDesc(ExamRecordDao.Properties.Date).list());
        // The empty view shows exactly when the subject has no records.
        getView().findViewById(R.id.noitemview).setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }
}
