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
import cn.bingoogolapple.bgabanner.BGABanner;
import com.beltetix.jinglekang.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds HealthyDevelopActivity's back image, title, banner and answer text in a view tree and
 * assigns them to its fields. Back clicks go to onViewClicked, and unbind clears everything again.
 */
public class HealthyDevelopActivity_ViewBinding implements Unbinder {
  private HealthyDevelopActivity target;

  /**
   * Holds the iv_back view so unbind can detach the listener it was given.
   */
  private View view2131296987;

  @UiThread
  public HealthyDevelopActivity_ViewBinding(HealthyDevelopActivity target) {
    // The root is the window's decor view, so this overload works only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthyDevelopActivity_ViewBinding(final HealthyDevelopActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view with id iv_back is not an ImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These three views are only looked up and cast to their types; no listeners are attached to
    // them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mContentBanner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'mContentBanner'", BGABanner.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthyDevelopActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.mContentBanner = null;
    target.answer = null;

    // Removing the listener drops the view's reference back to the activity, which nulling the
    // fields alone would not do.
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
  }
}
