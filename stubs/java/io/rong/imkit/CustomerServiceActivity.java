/*
 * Stand-in for RongCloud IMKit (io.rong): the customer-service chat screen. It shows the title
 * it was started with and a line saying this is the customer-service chat, with the
 * user's nickname. Its UI is built in code.
 */
package io.rong.imkit;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomerServiceActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_NICK_NAME = "nickName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(this);
        titleView.setText(title);
        titleView.setTextSize(20);
        layout.addView(titleView);

        TextView line = new TextView(this);
        line.setText("这里是客服会话，您的昵称：" + getIntent().getStringExtra(EXTRA_NICK_NAME));
        line.setTextSize(16);
        line.setPadding(0, padding, 0, 0);
        layout.addView(line);

        setContentView(layout);
    }
}
