/*
 * Connects a HealthPointActivity to its layout. The tv_back text becomes tvBack, and its debounced
 * clicks call the no-argument onViewClicked(). The tv_grade and tv_suggest texts are stored for
 * the activity to use, and unbind undoes this once.
 */
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beltetix.jinglekang.R;

public class HealthPointActivity_ViewBinding implements Unbinder {
  private HealthPointActivity target;

  private View view2131689910;

  @UiThread
  public HealthPointActivity_ViewBinding(HealthPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthPointActivity_ViewBinding(final HealthPointActivity target, View source) {
    this.target = target;

    View view;
    // Here the back control is a TextView with id tv_back, so castView throws if the layout puts
    // an image under that id.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131689910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthPointActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvGrade = null;
    target.tvSuggest = null;

    // The listener is detached even though the fields are already null, because the view still
    // holds it and, through it, the activity.
    view2131689910.setOnClickListener(null);
    view2131689910 = null;
  }
}
