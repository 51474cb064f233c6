// Generated code from Butter Knife. Do not modify!
package com.beltetix.jinglekang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.beltetix.jinglekang.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Attaches AddDiaryActivity's back button and four period buttons to its onViewClicked; it sets no
 * fields, since the activity declares no bound views.
 */
public class AddDiaryActivity_ViewBinding implements Unbinder {
  private AddDiaryActivity target;

  /**
   * Keeps the back button; the four fields after it keep tv_week_1 to tv_week_4 in order, so
   * unbind can remove each listener.
   */
  private View view2131296973;

  private View view2131296980;

  private View view2131296981;

  private View view2131296982;

  private View view2131296983;

  @UiThread
  public AddDiaryActivity_ViewBinding(AddDiaryActivity target) {
    // Views are looked up under the decor view, so the activity's content layout must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDiaryActivity_ViewBinding(final AddDiaryActivity target, View source) {
    this.target = target;

    View view;
    // The description names only the method, because the view goes into no activity field; it
    // appears in the IllegalStateException thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view2131296973 = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap on
    // a period starts NewDiaryActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_1, "method 'onViewClicked'");
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_2, "method 'onViewClicked'");
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_3, "method 'onViewClicked'");
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week_4, "method 'onViewClicked'");
    view2131296983 = view;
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
    // The field itself is checked and cleared, as there are no activity fields to null; a second
    // call finds null and throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching each listener lets go of the anonymous listeners that reference the activity.
    view2131296973.setOnClickListener(null);
    view2131296973 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
  }
}
