/*
 * Connects OrderFragment_2's rc and springView fields to the views with ids rc and sv under the
 * given root view, and clears both fields again on unbind.
 */
package com.beltetix.jinglekang.fragment.orderfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.beltetix.jinglekang.R;

public class OrderFragment_2_ViewBinding implements Unbinder {
  private OrderFragment_2 target;

  @UiThread
  public OrderFragment_2_ViewBinding(OrderFragment_2 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is missing or the view has another type, so the layout
    // must contain both.
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment_2 target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc = null;
    target.springView = null;
  }
}
