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
import com.liaoinstan.springview.widget.SpringView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DiaryActivity's back button, title, add-diary button, list and SpringView into its fields.
 * Back clicks go to onViewClicked and add-diary clicks go to onViewClicked1.
 */
public class DiaryActivity_ViewBinding implements Unbinder {
  private DiaryActivity target;

  /**
   * The back button and, below, the add-diary button, kept so unbind can remove their listeners.
   */
  private View view2131296973;

  private View view2131297003;

  @UiThread
  public DiaryActivity_ViewBinding(DiaryActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiaryActivity_ViewBinding(final DiaryActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field and method if tv_back is missing or is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131296973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_diary, "field 'tvAddDiary' and method 'onViewClicked1'");
    target.tvAddDiary = Utils.castView(view, R.id.tv_add_diary, "field 'tvAddDiary'", TextView.class);
    view2131297003 = view;
    // The add-diary button gets its own no-argument handler, separate from the back handler, so
    // neither handler needs to check the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1();
      }
    });
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    // The springView field comes from the sp id.
    target.springView = Utils.findRequiredViewAsType(source, R.id.sp, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiaryActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.tvAddDiary = null;
    target.rc = null;
    target.springView = null;

    // Both listeners capture the activity, so they are removed before the view references are
    // dropped.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
  }
}
