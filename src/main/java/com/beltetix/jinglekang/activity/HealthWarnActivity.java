/*
 * Shows and changes the user's health alert setting. initData reads the stored id, phone, password
 * and device token, then repeats the login request to read the current alertOnOff flag and set the
 * switch. Toggling the switch updates the label and posts the new flag with the user id. The
 * listener is attached before the login reply arrives, so setting the switch from that reply fires
 * it and posts the flag back whenever the state changes.
 */
package com.beltetix.jinglekang.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.Utils.SPHelper;
import com.beltetix.jinglekang.base.BaseActivity;
import com.beltetix.jinglekang.bean.LoginBean;
import com.beltetix.jinglekang.content.Url;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 健康预警
 */
public class HealthWarnActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.sc)
    Switch sc;

    private String phone;
    private String pass;
    private String deviceToken;
    private AlarmManager am;
    private PendingIntent pi;
    private long time;
    /**
     * String flag, "1" for on and "0" for off, matching the server's alertOnOff field.
     */
    private String alertOnOff;
    private String id;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_health_warn;
    }

    @Override
    protected void initData() {
        super.initData();

        // Values come from the "userinfo" preference file; this code does not check for missing
        // keys.
        SPHelper sp_phone = new SPHelper(this, "userinfo");

        id = sp_phone.getString("id");

        //获取存储手机号
        phone = sp_phone.getString("phone");
        //获取存储密码
        pass = sp_phone.getString("pass");

        SPHelper sp_device = new SPHelper(this, "umdeviceToken");
        //获取存储deviceToken
        deviceToken = sp_device.getString("deviceToken");

        initInfo();

        sc.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    alertOnOff="1";
                    // The back view's text also serves as the on/off label.
                    tvBack.setText("开");
                    initOnOff(alertOnOff);
                }else {
                    alertOnOff="0";
                    tvBack.setText("关");
                    initOnOff(alertOnOff);
                }
            }
        });
    }

    /**
     * Only a "200" result changes the switch; other results and parse errors leave it in its
     * initial state.
     */
    private void initInfo() {
        OkGo.<String>post(Url.URL+"userInfo/login.do")
                .params("phone", phone)
                .params("pass", pass)
                .params("andoirdDeviceToken", deviceToken)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("userInfo/login.do", "login response received");
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String result = jsonObject.getString("result");
                            if (result.equals("200")) {
                                Gson gson = new Gson();
                                LoginBean loginBean = gson.fromJson(response.body(), LoginBean.class);
                                String alertOnOff = loginBean.getData().getAlertOnOff();
                                if (alertOnOff.equals("1")){
                                    sc.setChecked(true);
                                }else {
                                    sc.setChecked(false);
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {

        finish();
    }

    /**
     * The reply is only logged, so the switch shows the requested state whatever the server
     * answers.
     */
    private void initOnOff(String alertOnOff) {
        OkGo.<String>post(Url.URL+"userInfo/setingAlertOnOff")
                .params("id", id)
                .params("alertOnOff", alertOnOff)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.e("setingAlertOnOff", response.body());
                    }
                });
    }
}
