/*
 * Stand-in for RongCloud IMKit (io.rong): startCustomerServiceChat opens CustomerServiceActivity,
 * the plain chat screen of this stand-in, with the given title and the user's nickname.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;

import io.rong.imlib.model.CSCustomServiceInfo;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void startCustomerServiceChat(Context context, String customerServiceId, String title, CSCustomServiceInfo info) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        intent.putExtra(CustomerServiceActivity.EXTRA_TITLE, title);
        intent.putExtra(CustomerServiceActivity.EXTRA_NICK_NAME, info.getNickName());
        context.startActivity(intent);
    }
}
