/*
 * Shows a grade and a suggestion text supplied by the caller. initData reads statusType and detail
 * from the Bundle under the "bundle" extra and puts them into two TextViews; back closes the
 * screen.
 */
package com.beltetix.jinglekang.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HealthPointActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    List<String> list = new ArrayList<>();
    private String statusType, detail;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_health_point;
    }

    @Override
    protected void initData() {
        super.initData();
        // Callers must pass a Bundle under "bundle". Without one, bundle is null and the next line
        // throws.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        statusType = bundle.getString("statusType");
        detail = bundle.getString("detail");
        tvGrade.setText(statusType);
        tvSuggest.setText(detail);
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
    }
}
