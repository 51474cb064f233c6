/*
 * Settings screen with a back button and a logout button, both routed through onViewClicked by
 * Butter Knife. Logout clears the login flag and the user fields kept through SPHelper, sends a
 * local broadcast, opens MainActivity and closes this screen.
 */
package com.beltetix.jinglekang.activity;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltetix.jinglekang.MainActivity;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.base.BaseActivity;

/**
 * Settings; its one action logs out.
 */
public class SetActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_logout)
    TextView tvLogout;

    /**
     * The layout must contain tv_back and tv_logout, or binding fails.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_set;
    }

    /**
     * Both ids share one handler; the switch picks the action from the clicked view's id.
     */
    @OnClick({R.id.tv_back, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_logout:
                // Clears what LoginActivity stored, then restarts MainActivity the way login does.
                new SPHelper(getBaseContext(), "login").putValues(new SPHelper.ContentValue("islogin", false));
                // A null value removes the key.
                new SPHelper(getBaseContext(), "userinfo").putValues(
                        new SPHelper.ContentValue("id", null),
                        new SPHelper.ContentValue("rongToken", null),
                        new SPHelper.ContentValue("code", null),
                        new SPHelper.ContentValue("phone", null),
                        new SPHelper.ContentValue("pass", null));
                // A local broadcast with action com.example.corn and extra type "3" reaches only
                // receivers registered with LocalBroadcastManager in this app process.
                Intent intent = new Intent();
                intent.setAction("com.example.corn");
                intent.putExtra("type", "3");
                LocalBroadcastManager.getInstance(getBaseContext()).sendBroadcast(intent);
                // This runs after the stored values are cleared and the broadcast is sent. finish
                // then removes this screen from the back stack.
                startActivity(new Intent(SetActivity.this, MainActivity.class));
                finish();
                break;
        }
    }
}
