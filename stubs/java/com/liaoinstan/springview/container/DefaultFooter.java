/*
 * Stand-in for SpringView (com.liaoinstan.springview): the footer SpringView shows at its
 * bottom while more rows are loading. A plain line of text.
 */
package com.liaoinstan.springview.container;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class DefaultFooter extends TextView {

    public DefaultFooter(Context context) {
        super(context);
        setText("加载中…");
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
    }
}
