// Generated code from Butter Knife. Do not modify!
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.beltetix.jinglekang.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds HealthWarnActivity's back text and switch by id, assigns them to its fields and routes
 * back clicks to onViewClicked. unbind undoes all of this.
 */
public class HealthWarnActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HealthWarnActivity target;

  /**
   * Keeps the clickable back view so unbind can remove its listener.
   */
  private View view2131296973;

  @UiThread
  public HealthWarnActivity_ViewBinding(HealthWarnActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthWarnActivity_ViewBinding(final HealthWarnActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method, when tv_back is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131296973 = view;
    // The debouncing listener drops a repeat tap that arrives before the next main-thread frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Only the view is assigned here; no change listener is attached to the switch.
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthWarnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.sc = null;

    view2131296973.setOnClickListener(null);
    view2131296973 = null;
  }
}
