// Generated code from Butter Knife. Do not modify!
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.beltetix.jinglekang.R;
import com.github.mikephil.charting.charts.LineChart;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds BlueGetDataActivity's views by id and stores them in its fields, and hooks six of those
 * views to its click handlers; unbind undoes both, so the activity no longer holds its views or
 * listeners.
 */
public class BlueGetDataActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set by the constructor and cleared first in unbind. Null here marks a
   * binding that has already been released.
   */
  private BlueGetDataActivity target;

  /**
   * The six view2131... fields hold the views that got click listeners. They are kept only so
   * unbind can remove those listeners again.
   */
  private View view2131296987;

  private View view2131296998;

  private View view2131296999;

  private View view2131296995;

  private View view2131296997;

  private View view2131296989;

  @UiThread
  public BlueGetDataActivity_ViewBinding(BlueGetDataActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's content
    // with a matching id can be found. The layout must already be set on the window when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BlueGetDataActivity_ViewBinding(final BlueGetDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, when the id is
    // absent from the layout. A removed or renamed view therefore fails at binding time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws if the view found under iv_back is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296987 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once. p0 is the clicked view, which
    // lets the one handler tell back and ll_1 to ll_4 apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    view2131296995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "field 'll4' and method 'onViewClicked'");
    target.ll4 = Utils.castView(view, R.id.ll_4, "field 'll4'", LinearLayout.class);
    view2131296997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_5 is bound as a field only and gets no click listener.
    target.ll5 = Utils.findRequiredViewAsType(source, R.id.ll_5, "field 'll5'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_disconnection, "field 'tvDisconnection' and method 'onViewClicked'");
    target.tvDisconnection = Utils.castView(view, R.id.tv_disconnection, "field 'tvDisconnection'", TextView.class);
    view2131296989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked overload, unlike the other five listeners, which
        // pass the clicked view.
        target.onViewClicked();
      }
    });
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.tvtoplystatus = Utils.findRequiredViewAsType(source, R.id.tvtoplystatus, "field 'tvtoplystatus'", TextView.class);
    target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tvText1'", TextView.class);
    // The chart field is bound from the lc2 id, not from an id that matches the field's name.
    target.chart = Utils.findRequiredViewAsType(source, R.id.lc2, "field 'chart'", LineChart.class);
    target.tvHealthData = Utils.findRequiredViewAsType(source, R.id.tv_health_data, "field 'tvHealthData'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvLl3status = Utils.findRequiredViewAsType(source, R.id.tv_ll3status, "field 'tvLl3status'", TextView.class);
    target.tvLystatus = Utils.findRequiredViewAsType(source, R.id.tv_lystatus, "field 'tvLystatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueGetDataActivity target = this.target;
    // A second unbind call throws here. Clearing target before the rest is what keeps this check
    // working.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected even if the activity object lives on.
    target.ivBack = null;
    target.tvTop = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.ll5 = null;
    target.tvDisconnection = null;
    target.rc = null;
    target.tvtoplystatus = null;
    target.tvText1 = null;
    target.chart = null;
    target.tvHealthData = null;
    target.rl1 = null;
    target.ll = null;
    target.tvLl3status = null;
    target.tvLystatus = null;

    // Each anonymous listener captures the activity, so removing it cuts the link from the view
    // back to the activity.
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296989.setOnClickListener(null);
    view2131296989 = null;
  }
}
