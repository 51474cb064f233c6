// Generated code from Butter Knife. Do not modify!
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.beltetix.jinglekang.R;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the detail screen's back image, question and answer texts, and a
 * SubsamplingScaleImageView. Only the back image is clickable, and it calls target.onViewClicked
 * with no arguments.
 */
public class TouTiaoDetailActivity_ViewBinding implements Unbinder {
  private TouTiaoDetailActivity target;

  /**
   * Holds the iv_back view so unbind can remove its listener.
   */
  private View view2131296987;

  @UiThread
  public TouTiaoDetailActivity_ViewBinding(TouTiaoDetailActivity target) {
    // The root is the window's decor view, so the lookups throw if the layout is not set yet.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TouTiaoDetailActivity_ViewBinding(final TouTiaoDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
    // The field imageView is bound to id iv and must be a SubsamplingScaleImageView, or castView
    // throws IllegalStateException.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv, "field 'imageView'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TouTiaoDetailActivity target = this.target;
    // Detects a repeated unbind, since the target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvAsk = null;
    target.answer = null;
    target.imageView = null;

    // Detaching the listener drops the view's hold on the activity.
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
  }
}
