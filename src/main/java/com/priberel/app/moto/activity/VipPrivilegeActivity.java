/*
 * Shows a fixed list of VIP benefits, built in code rather than fetched, in a ListView through
 * DaTiJiQiaoQuanYiAdapter.
 */
package com.priberel.app.moto.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.priberel.app.moto.R;
import com.priberel.app.moto.adapter.DaTiJiQiaoQuanYiAdapter;
import com.priberel.app.moto.base.BaseActivity;
import com.priberel.app.moto.mode.VipQuanYiMode;

import java.util.ArrayList;
import java.util.List;

/** What the VIP membership gives: one row per benefit; a row's button goes back to practise. */
public class VipPrivilegeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_privilege);
        ((TextView) findViewById(R.id.title_text)).setText("VIP特权");
        findViewById(R.id.leftbtn).setOnClickListener(v -> finish());
        // Each row holds three strings: a short label, a heading and a description. Changing a
        // benefit means editing these lines.
        List<VipQuanYiMode> rows = new ArrayList<>();
        rows.add(new VipQuanYiMode("精选题", "精选200题", "覆盖考试重点，快速通关"));
        rows.add(new VipQuanYiMode("无限练", "不限次数练习", "题库与模拟考试不限次数"));
        rows.add(new VipQuanYiMode("技巧", "答题技巧", "每道题的速记口诀与讲解"));
        rows.add(new VipQuanYiMode("视频", "讲解视频", "难题配套视频讲解"));
        DaTiJiQiaoQuanYiAdapter adapter = new DaTiJiQiaoQuanYiAdapter(this, rows);
        // Every row's button has the same action: close this screen and return to whichever screen
        // opened it.
        adapter.setListener(this::finish);
        ((ListView) findViewById(R.id.list_quanyi)).setAdapter(adapter);
    }
}
