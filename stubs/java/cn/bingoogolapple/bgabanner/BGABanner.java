/*
 * Stand-in for BGABanner (cn.bingoogolapple.bgabanner): a banner that makes one ImageView per
 * model, lets the Adapter fill it, shows one at a time (with its tip text, when tips are given)
 * and moves to the next every page-change duration. A click on the shown item calls the Delegate.
 */
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * setData rebuilds the ImageViews under the tip view and shows the first; the next runnable then
 * cycles them on the main-thread handler, by a plain visibility switch, only while the view is
 * attached and holds more than one item. BGABanner instead pages through a ViewPager the user can
 * swipe, with indicator points.
 */
public class BGABanner extends FrameLayout {

    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<ImageView> items = new ArrayList<>();
    private final TextView tipView;
    private List<String> tips;
    private Adapter adapter;
    private Delegate delegate;
    private int duration = 3000;
    private int current;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % items.size());
            handler.postDelayed(this, duration);
        }
    };

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        tipView = new TextView(context);
        tipView.setTextColor(Color.WHITE);
        tipView.setBackgroundColor(0x66000000);
        int padding = (int) (6 * getResources().getDisplayMetrics().density);
        tipView.setPadding(padding, padding, padding, padding);
        tipView.setVisibility(GONE);
        addView(tipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Time in ms each item stays shown. */
    public void setPageChangeDuration(int duration) {
        // Here this is the delay between item changes; in BGABanner it sets how long the
        // page-change animation runs, and the delay comes from the separate auto-play interval.
        this.duration = duration;
    }

    @SuppressWarnings("unchecked")
    public void setData(List<?> models, List<String> tips) {
        handler.removeCallbacks(next);
        for (ImageView item : items) {
            removeView(item);
        }
        items.clear();
        this.tips = tips;
        for (int i = 0; i < models.size(); i++) {
            final ImageView item = new ImageView(getContext());
            item.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int position = i;
            final Object model = models.get(i);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onBannerItemClick(BGABanner.this, item, model, position);
                    }
                }
            });
            items.add(item);
            addView(item, getChildCount() - 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (adapter != null) {
                adapter.fillBannerItem(this, item, model, i);
            }
        }
        show(0);
        startTurning();
    }

    /** Position of the item shown now. */
    public int getCurrentItem() {
        return current;
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        if (tips != null && position < tips.size() && !items.isEmpty()) {
            tipView.setText(tips.get(position));
            tipView.setVisibility(VISIBLE);
        } else {
            tipView.setVisibility(GONE);
        }
    }

    private void startTurning() {
        handler.removeCallbacks(next);
        if (items.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(next, duration);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
