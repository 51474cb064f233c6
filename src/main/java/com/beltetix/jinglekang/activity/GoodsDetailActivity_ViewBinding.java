/*
 * Connects a GoodsDetailActivity to its layout by storing a BGABanner, a
 * SubsamplingScaleImageView, the back image and four text views in the activity's fields. Clicks
 * on iv_back, tv_add_car and tv_buy go to onViewClicked(View). All three listeners share one
 * handler, so the activity must branch on the view it is passed. The constructor binds, and
 * unbind, called once, clears every field and detaches the three listeners.
 */
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.beltetix.jinglekang.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  private View view2131689697;

  private View view2131690301;

  private View view2131690302;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are bound in this order: banner, back image, the two action texts, then the image and
   * text views. A missing or mistyped view stops binding there with IllegalStateException, and the
   * fields after it stay unset.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mContentBanner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'mContentBanner'", BGABanner.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131689697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'tvAddCar' and method 'onViewClicked'");
    target.tvAddCar = Utils.castView(view, R.id.tv_add_car, "field 'tvAddCar'", TextView.class);
    view2131690301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131690302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field imageView is bound to the view with id iv, which must be a
    // SubsamplingScaleImageView or castView throws.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", SubsamplingScaleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the field resets makes any later unbind call fail on the null
    // check rather than run twice.
    this.target = null;

    target.mContentBanner = null;
    target.ivBack = null;
    target.tvAddCar = null;
    target.tvBuy = null;
    target.imageView = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.tvPrice = null;

    // Listeners are removed after the fields are nulled. Until then each one still holds the final
    // target captured by the constructor.
    view2131689697.setOnClickListener(null);
    view2131689697 = null;
    view2131690301.setOnClickListener(null);
    view2131690301 = null;
    view2131690302.setOnClickListener(null);
    view2131690302 = null;
  }
}
