// Generated code from Butter Knife. Do not modify!
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.beltetix.jinglekang.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds MyJInDouActivity's title, add text, list and back text in a view tree. Only the back text
 * gets a click listener, which calls onViewClicked().
 */
public class MyJInDouActivity_ViewBinding implements Unbinder {
  private MyJInDouActivity target;

  /**
   * Keeps the back view so unbind can detach its listener.
   */
  private View view2131296973;

  @UiThread
  public MyJInDouActivity_ViewBinding(MyJInDouActivity target) {
    // The root is the window's decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyJInDouActivity_ViewBinding(final MyJInDouActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvAddDiary is bound as a plain field; no click listener is attached to it here.
    target.tvAddDiary = Utils.findRequiredViewAsType(source, R.id.tv_add_diary, "field 'tvAddDiary'", TextView.class);
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    // Throws IllegalStateException if tv_back is missing or is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131296973 = view;
    // A repeat tap before the next main-thread frame is dropped by the debouncing listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyJInDouActivity target = this.target;
    // A second call throws because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAddDiary = null;
    target.rc = null;
    target.tvBack = null;

    // Clears the back view's listener so it no longer refers to the activity.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
  }
}
