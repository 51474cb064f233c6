/*
 * Lets the user pick cervical or lumbar self-testing and opens HealthTest2Activity with a bundle
 * under "bundle" whose "type" is "1" or "2"; the back view closes the screen.
 */
package com.beltetix.jinglekang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.base.BaseActivity;

/**
 * 健康自测
 */
public class HealthTestActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_jingzhui)
    LinearLayout llJingzhui;
    @BindView(R.id.ll_yaozhui)
    LinearLayout llYaozhui;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_health_test;
    }


    @OnClick({R.id.tv_back, R.id.ll_jingzhui, R.id.ll_yaozhui})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // "1" selects the cervical keywords and questionnaire in HealthTest2Activity.
            case R.id.ll_jingzhui://颈椎自测
                Intent intent = new Intent(this, HealthTest2Activity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type","1");
                intent.putExtra("bundle",bundle);
                startActivity(intent);
                break;
            // "2" selects the lumbar branch in both initData and initWord of HealthTest2Activity.
            case R.id.ll_yaozhui://腰椎自测
                Intent intent2 = new Intent(this, HealthTest2Activity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("type","2");
                intent2.putExtra("bundle",bundle2);
                startActivity(intent2);
                break;
        }
    }
}
