/*
 * Connects a HealthCultivationActivity to its layout. Six views (the back image, four text views
 * and a LinearLayout) are each stored in a field. Each also gets a debounced click listener that
 * calls onViewClicked(View) with the clicked view. Every click reaches the same handler, so the
 * activity has to tell them apart by the view or its id. unbind, allowed once, nulls all six
 * fields and removes all six listeners.
 */
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.jinglekang.R;

public class HealthCultivationActivity_ViewBinding implements Unbinder {
  private HealthCultivationActivity target;

  /**
   * There is one field per clickable view, kept so unbind can detach each listener. The set must
   * match the six setOnClickListener calls in the constructor and the six removals in unbind.
   */
  private View view2131689697;

  private View view2131689876;

  private View view2131689877;

  private View view2131689878;

  private View view2131689880;

  private View view2131690022;

  @UiThread
  public HealthCultivationActivity_ViewBinding(HealthCultivationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so the layout must contain iv_back, tv_1 to tv_4 and ll_5. If
   * an id is missing, findRequiredView throws IllegalStateException naming the field.
   */
  @UiThread
  public HealthCultivationActivity_ViewBinding(final HealthCultivationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each lookup reuses the local view variable, so the value must be saved to its field before
    // the next findRequiredView overwrites it.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    view2131689876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    view2131689877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    view2131689878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    view2131689880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_5 is cast to LinearLayout, so a layout that puts another view type under this id fails in
    // castView.
    view = Utils.findRequiredView(source, R.id.ll_5, "field 'll5' and method 'onViewClicked'");
    target.ll5 = Utils.castView(view, R.id.ll_5, "field 'll5'", LinearLayout.class);
    view2131690022 = view;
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
    HealthCultivationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first makes a repeated unbind throw at the check above instead of
    // touching released views.
    this.target = null;

    target.ivBack = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.ll5 = null;

    // Dropping the listeners breaks the path from each view to the activity through the captured
    // target.
    view2131689697.setOnClickListener(null);
    view2131689697 = null;
    view2131689876.setOnClickListener(null);
    view2131689876 = null;
    view2131689877.setOnClickListener(null);
    view2131689877 = null;
    view2131689878.setOnClickListener(null);
    view2131689878 = null;
    view2131689880.setOnClickListener(null);
    view2131689880 = null;
    view2131690022.setOnClickListener(null);
    view2131690022 = null;
  }
}
