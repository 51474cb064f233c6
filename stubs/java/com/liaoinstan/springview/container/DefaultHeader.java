/*
 * Stand-in for SpringView (com.liaoinstan.springview): the header SpringView shows at its top
 * while a refresh is running. A plain line of text.
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultHeader extends TextView {

    public DefaultHeader(Context context) {
        super(context);
        setText("刷新中…");
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }
}
