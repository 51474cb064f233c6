/*
 * Receives the WeChat payment result sent to this activity, closes it, and tells the rest of the
 * app the outcome through a local broadcast with action "com.example.order". onCreate hands the
 * launching intent to the SDK, which calls onResp on this handler, and only responses of the pay
 * command type are acted on.
 */
package com.beltetix.jinglekang.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // Passing this as the handler is what routes the result to onResp; without this call no
        // outcome would be reported.
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {}

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Log.e("WXPayEntryActivity", "onPayFinish,errCode=" + resp.errCode);
            // finish only schedules the close, so the toasts and broadcasts below still run.
            this.finish();
            // Any errCode other than -2, -1 or 0 shows no message and sends no broadcast.
            switch (resp.errCode) {
                // Cancel and failure send the same "123" type and text, so listeners cannot tell
                // them apart.
                case -2:  //用户取消
                    Intent intents = new Intent();
                    intents.setAction("com.example.order");
                    intents.putExtra("type", "123");//类型123失败
                    LocalBroadcastManager.getInstance(WXPayEntryActivity.this).sendBroadcast(intents);
                    Toast.makeText(this, "支付失败请稍后重试", Toast.LENGTH_SHORT).show();
                    break;
                case -1: //支付失败
                    Intent intent = new Intent();
                    intent.setAction("com.example.order");
                    intent.putExtra("type", "123");//类型123失败
                    LocalBroadcastManager.getInstance(WXPayEntryActivity.this).sendBroadcast(intent);
                    Toast.makeText(this, "支付失败请稍后重试", Toast.LENGTH_SHORT).show();
                    break;
                case 0:  //支付成功
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    //发送通知
                    Intent intentcg = new Intent();
                    intentcg.setAction("com.example.order");
                    // Success is reported with type "3".
                    intentcg.putExtra("type", "3");
                    LocalBroadcastManager.getInstance(WXPayEntryActivity.this).sendBroadcast(intentcg);
                    break;
            }
        }
    }
}
