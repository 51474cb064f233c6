/*
 * Splits the "type" text from the intent's "bundle" extra into non-empty lines and shows them
 * through a BuleListAdapter in a vertical list. Tapping back finishes the screen.
 */
package com.beltetix.jinglekang.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.adapter.BuleListAdapter;
import com.beltetix.jinglekang.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the sample record text Fragment_2 passes under "type", one line per row.
 */
public class DataActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rc)
    RecyclerView rc;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_data;
    }

    @Override
    protected void initData() {
        super.initData();
        // Throws NullPointerException if the intent has no "bundle" extra. A bundle without "type"
        // gives a null text, and the split below then throws.
        String text = getIntent().getBundleExtra("bundle").getString("type");
        List<String> lines = new ArrayList<>();
        // For "a\n\nb\n", split gives "a", "" and "b", because split drops the trailing empty
        // string. The length test then removes the "", leaving two rows.
        for (String line : text.split("\n")) {
            if (line.length() > 0) {
                lines.add(line);
            }
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(manager);
        rc.setAdapter(new BuleListAdapter(this, lines));
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
