package com.beltetix.jinglekang.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.base.BaseActivity;

/**
 * Shows the invitation code that login stored. The list has no data source and stays empty.
 */
public class GetIntegralActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_get_integral;
    }

    @Override
    protected void initData() {
        super.initData();
        // tv_code is looked up here because the committed binding binds only ivBack, rc and ll.
        TextView tvCode = (TextView) findViewById(R.id.tv_code);
        tvCode.setText("我的邀请码：" + new SPHelper(this, "userinfo").getString("code"));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rc.setLayoutManager(manager);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
