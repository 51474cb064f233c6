/*
 * Fills OrderFragment_1's rc and springView fields from the views with ids rc and sv in the
 * inflated layout, and nulls them again on unbind.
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

public class OrderFragment_1_ViewBinding implements Unbinder {
  private OrderFragment_1 target;

  @UiThread
  public OrderFragment_1_ViewBinding(OrderFragment_1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment_1 target = this.target;
    // unbind may run only once: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc = null;
    target.springView = null;
  }
}
