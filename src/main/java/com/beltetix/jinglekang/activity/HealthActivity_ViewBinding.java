/*
 * Connects a HealthActivity to its layout. The iv_back image goes into ivBack, and its debounced
 * clicks call the no-argument onViewClicked(). rc and the SpringView with id sp are only stored.
 * unbind clears the three fields and the listener, and throws if called again.
 */
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.beltetix.jinglekang.R;

public class HealthActivity_ViewBinding implements Unbinder {
  private HealthActivity target;

  private View view2131689697;

  @UiThread
  public HealthActivity_ViewBinding(HealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthActivity_ViewBinding(final HealthActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689697 = view;
    // Clicks are debounced: once one is handled, further clicks are ignored until a re-enable
    // posted to the view has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    // The field springView is filled from id sp, and the view there must be a SpringView or
    // castView throws.
    target.springView = Utils.findRequiredViewAsType(source, R.id.sp, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthActivity target = this.target;
    // The binder's own target reference also serves as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rc = null;
    target.springView = null;

    view2131689697.setOnClickListener(null);
    view2131689697 = null;
  }
}
