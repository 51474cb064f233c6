/*
 * Stand-in for SpringView (com.liaoinstan.springview): a pull-to-refresh container around the
 * one scrolling child declared in XML. Pulling down further than a threshold while the child is
 * at its top calls onRefresh; pulling up at its bottom calls onLoadmore. The header or footer
 * stays visible until onFinishFreshAndLoad().
 */
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;

public class SpringView extends FrameLayout {

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private static final int NONE = 0, DOWN = 1, UP = 2;

    private final int touchSlop;
    private final float threshold;
    private DefaultHeader header;
    private DefaultFooter footer;
    private OnFreshListener listener;
    private float downY;
    private int pull = NONE;

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = 60 * getResources().getDisplayMetrics().density;
    }

    public void setHeader(DefaultHeader header) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        // Real SpringView shows the header while it is being pulled. Here it stays hidden until a
        // pull past the threshold is released and the refresh starts.
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setFooter(DefaultFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh or load: hides the header and footer. */
    public void onFinishFreshAndLoad() {
        if (header != null) {
            header.setVisibility(GONE);
        }
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows one gesture; returns true once it has become a pull this view handles. */
    private boolean track(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                float dy = ev.getY() - downY;
                if (pull == NONE && content != null) {
                    if (dy > touchSlop && !content.canScrollVertically(-1)) {
                        pull = DOWN;
                    } else if (dy < -touchSlop && !content.canScrollVertically(1)) {
                        pull = UP;
                    }
                }
                if (pull != NONE) {
                    content.setTranslationY(dy / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pull != NONE) {
                    // Real SpringView animates the content back into place on release; here it
                    // jumps back at once.
                    content().setTranslationY(0);
                    float distance = ev.getY() - downY;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        if (pull == DOWN && distance > threshold) {
                            start(header);
                            if (listener != null) {
                                listener.onRefresh();
                            }
                        } else if (pull == UP && -distance > threshold) {
                            start(footer);
                            if (listener != null) {
                                listener.onLoadmore();
                            }
                        }
                    }
                }
                pull = NONE;
                break;
        }
        return pull != NONE;
    }

    /** The scrolling child: the one child that is not the header or footer. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private void start(View shown) {
        if (shown != null) {
            shown.setVisibility(VISIBLE);
        }
    }
}
