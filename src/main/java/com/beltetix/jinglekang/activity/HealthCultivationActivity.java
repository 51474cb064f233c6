/*
 * A menu screen that routes to other activities. Four text items each open HealthyDevelopActivity
 * with a different healthyType, "1" to "4". The fifth item opens HealthWarnActivity only when the
 * inherited islogin flag is true; otherwise it shows a toast and stays on this screen. Back closes
 * the screen.
 */
package com.beltetix.jinglekang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.base.BaseActivity;

public class HealthCultivationActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_health_cultivation;
    }

    /**
     * A single handler serves all six bound views and chooses the action by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.ll_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_1:
                // The type is passed as a string inside a nested Bundle under the extra key
                // "bundle", not as a top-level extra. The other three cases repeat this shape and
                // differ only in the value.
                Intent intent = new Intent(this, HealthyDevelopActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("healthyType", "1");
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                break;
            case R.id.tv_2:
                Intent intent1 = new Intent(this, HealthyDevelopActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("healthyType", "2");
                intent1.putExtra("bundle", bundle1);
                startActivity(intent1);
                break;
            case R.id.tv_3:
                Intent intent2 = new Intent(this, HealthyDevelopActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("healthyType", "3");
                intent2.putExtra("bundle", bundle2);
                startActivity(intent2);
                break;
            case R.id.tv_4:
                Intent intent3 = new Intent(this, HealthyDevelopActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("healthyType", "4");
                intent3.putExtra("bundle", bundle3);
                startActivity(intent3);
                break;
            case R.id.ll_5:
                // islogin is not declared in this class; when it is false, nothing is started and
                // the user only sees the toast.
                if (!islogin) {
                    Toast.makeText(HealthCultivationActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent4 = new Intent(this, HealthWarnActivity.class);
                    startActivity(intent4);
                }

                break;
        }
    }
}
