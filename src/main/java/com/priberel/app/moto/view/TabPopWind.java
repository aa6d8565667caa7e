/*
 * A focusable popup holding a six-column grid with one cell per Exam, numbered from 1. Each cell's
 * background is chosen when the cell is drawn, from the exam's first selected position and the
 * page type given to setType. Tapping a cell passes its zero-based position to the listener and
 * closes the popup.
 */
package com.priberel.app.moto.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priberel.app.moto.mode.Exam;

import java.util.ArrayList;
import java.util.List;

/**
 * The question list: one numbered cell per question, answered ones coloured (blue in an exam,
 * green in practice); a tap jumps to that question.
 */
public class TabPopWind extends PopupWindow {
    private OnTabSelectListener listener;
    /**
     * Read whenever cells are drawn, so setType must come before the popup is shown; the default
     * of 0 gives the practice colour.
     */
    private int type;

    public interface OnTabSelectListener {
        void onTabSelected(int tab);
    }

    public TabPopWind(final Activity activity, final List<Exam> exams) {
        super(new GridView(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        GridView grid = (GridView) getContentView();
        grid.setNumColumns(6);
        List<String> numbers = new ArrayList<>();
        // Labels start at 1, so label "1" belongs to position 0.
        for (int i = 1; i <= exams.size(); i++) numbers.add(String.valueOf(i));
        grid.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, numbers) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = (TextView) super.getView(position, convertView, parent);
                Exam exam = exams.get(position);
                // An exam counts as answered when selectPos exists and its first entry is neither
                // null nor 0; for example {3} is answered, while {0} and {null} are not.
                boolean picked = exam.getSelectPos() != null && exam.getSelectPos()[0] != null && exam.getSelectPos()[0] != 0;
                int color = Color.WHITE;
                if (picked) {
                    // Types 2 and 7 use the light blue shade, and every other type uses the light
                    // green one.
                    color = type == 2 || type == 7 ? Color.parseColor("#BBDEFB") : Color.parseColor("#C8E6C9");
                }
                cell.setBackgroundColor(color);
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            // position is zero-based, one less than the number shown in the cell.
            if (listener != null) listener.onTabSelected(position);
            dismiss();
        });
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    /** The practice type of the page (2 and 7 are exams: picks are shown, not graded). */
    public void setType(int type) {
        this.type = type;
    }
}
