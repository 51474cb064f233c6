/*
 * Connects a HealthTestActivity to its layout. The tv_back text and two LinearLayouts, ll_jingzhui
 * and ll_yaozhui, are stored in fields. Each gets a debounced listener that calls
 * onViewClicked(View) with the clicked view, so the activity picks the action from that view.
 * unbind, allowed once, clears the three fields and listeners.
 */
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.jinglekang.R;

public class HealthTestActivity_ViewBinding implements Unbinder {
  private HealthTestActivity target;

  private View view2131689910;

  private View view2131689905;

  private View view2131689908;

  @UiThread
  public HealthTestActivity_ViewBinding(HealthTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Passing another source view binds against that subtree instead, but every id below must still
   * be found under it or construction throws IllegalStateException.
   */
  @UiThread
  public HealthTestActivity_ViewBinding(final HealthTestActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131689910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The row layouts themselves take the listener, so a tap inside one that no child consumes
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_jingzhui, "field 'llJingzhui' and method 'onViewClicked'");
    target.llJingzhui = Utils.castView(view, R.id.ll_jingzhui, "field 'llJingzhui'", LinearLayout.class);
    view2131689905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaozhui, "field 'llYaozhui' and method 'onViewClicked'");
    target.llYaozhui = Utils.castView(view, R.id.ll_yaozhui, "field 'llYaozhui'", LinearLayout.class);
    view2131689908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.llJingzhui = null;
    target.llYaozhui = null;

    // Each listener captures target, so leaving it attached would keep the activity reachable from
    // its views.
    view2131689910.setOnClickListener(null);
    view2131689910 = null;
    view2131689905.setOnClickListener(null);
    view2131689905 = null;
    view2131689908.setOnClickListener(null);
    view2131689908 = null;
  }
}
