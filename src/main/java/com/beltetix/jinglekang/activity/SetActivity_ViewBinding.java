// Generated code from Butter Knife. Do not modify!
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.beltetix.jinglekang.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SetActivity's back and logout text views. A click on either goes to target.onViewClicked
 * with the clicked view, which tells the two apart by id.
 */
public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it and throws if it is already null.
   */
  private SetActivity target;

  /**
   * Kept so unbind can remove the tv_back click listener.
   */
  private View view2131296973;

  /**
   * Kept so unbind can remove the tv_logout click listener.
   */
  private View view2131297083;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Looks up views from the activity's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws IllegalStateException with this description if tv_logout is absent or is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    view2131297083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A repeated unbind throws here rather than failing on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvLogout = null;

    // Clearing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297083.setOnClickListener(null);
    view2131297083 = null;
  }
}
