/*
 * A Butter Knife binding. Its constructor finds the required views rc and sv in the source view
 * and assigns them to the fragment. unbind sets those fields and the stored target to null.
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

public class OrderFragment_5_ViewBinding implements Unbinder {
  private OrderFragment_5 target;

  @UiThread
  public OrderFragment_5_ViewBinding(OrderFragment_5 target, View source) {
    this.target = target;

    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment_5 target = this.target;
    // Calling unbind again after target has been cleared throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rc = null;
    target.springView = null;
  }
}
