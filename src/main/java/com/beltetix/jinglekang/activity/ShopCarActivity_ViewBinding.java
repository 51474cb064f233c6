// Generated code from Butter Knife. Do not modify!
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.beltetix.jinglekang.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the cart screen's eleven views. tv_back and tv_guanli call target.onViewClicked.
 * iv_all_choose_1, tv_pay, iv_all_choose_2 and tv_cancel call target.onViewClicked1. Each call
 * passes the clicked view so the handler can switch on its id. The remaining views are bound as
 * fields only.
 */
public class ShopCarActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the binding as already released.
   */
  private ShopCarActivity target;

  /**
   * Each of the six View fields keeps one clickable view so unbind can remove its listener. Views
   * without a click handler are not kept here.
   */
  private View view2131296973;

  private View view2131297084;

  private View view2131297085;

  private View view2131297065;

  private View view2131297087;

  private View view2131297088;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // Searches the decor view, so the activity's layout must be set before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws IllegalStateException with the quoted description when its id
    // is missing. castView throws when the found view is not of the given class.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view with no click handler is looked up and cast in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guanli, "field 'tvGuanli' and method 'onViewClicked'");
    target.tvGuanli = Utils.castView(view, R.id.tv_guanli, "field 'tvGuanli'", TextView.class);
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    // From here the selection, pay and cancel controls go to the second handler, onViewClicked1,
    // which the target must declare with a View parameter.
    view = Utils.findRequiredView(source, R.id.iv_all_choose_1, "field 'ivAllChoose1' and method 'onViewClicked1'");
    target.ivAllChoose1 = Utils.castView(view, R.id.iv_all_choose_1, "field 'ivAllChoose1'", ImageView.class);
    view2131297085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.tvSunprice = Utils.findRequiredViewAsType(source, R.id.tv_sunprice, "field 'tvSunprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked1'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_all_choose_2, "field 'ivAllChoose2' and method 'onViewClicked1'");
    target.ivAllChoose2 = Utils.castView(view, R.id.iv_all_choose_2, "field 'ivAllChoose2'", ImageView.class);
    view2131297087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked1'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the fields cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvGuanli = null;
    target.rc = null;
    target.ivAllChoose1 = null;
    target.tvSunprice = null;
    target.tvPay = null;
    target.ll1 = null;
    target.ivAllChoose2 = null;
    target.tvCancel = null;
    target.ll2 = null;

    // Removes all six listeners, each of which holds the activity, then drops the view references.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
    view2131297085.setOnClickListener(null);
    view2131297085 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131297088.setOnClickListener(null);
    view2131297088 = null;
  }
}
