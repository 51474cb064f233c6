/*
 * Connects a GetIntegralActivity to its layout. The iv_back image is stored in ivBack and its
 * clicks call the no-argument onViewClicked(). The rc and ll views are only stored, and unbind
 * undoes all of this once.
 */
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.jinglekang.R;

public class GetIntegralActivity_ViewBinding implements Unbinder {
  private GetIntegralActivity target;

  private View view2131689697;

  @UiThread
  public GetIntegralActivity_ViewBinding(GetIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetIntegralActivity_ViewBinding(final GetIntegralActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689697 = view;
    // The debouncing listener drops clicks that arrive before its re-enable, posted to the view's
    // handler, has run. This holds across all such listeners, not just this view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rc = null;
    target.ll = null;

    // The anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    view2131689697.setOnClickListener(null);
    view2131689697 = null;
  }
}
