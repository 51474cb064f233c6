// Generated code from Butter Knife. Do not modify!
package com.beltetix.jinglekang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.beltetix.jinglekang.R;
import com.liaoinstan.springview.widget.SpringView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds five views into the fragment, sends clicks on three of them to onViewClicked with the
 * tapped view, and undoes all of it in unbind.
 */
public class Fragment_3_ViewBinding implements Unbinder {
  private Fragment_3 target;

  /**
   * The three view fields hold the clickable views only so that unbind can detach their listeners.
   */
  private View view2131296980;

  private View view2131296981;

  private View view2131297105;

  @UiThread
  public Fragment_3_ViewBinding(final Fragment_3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clicks reach the same onViewClicked(View), and the view passed in is what lets
        // the fragment tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    view2131296981 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car, "field 'tvCar' and method 'onViewClicked'");
    // tvCar is bound as an ImageView; castView throws if the layout's tv_car view is of another
    // class.
    target.tvCar = Utils.castView(view, R.id.tv_car, "field 'tvCar'", ImageView.class);
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    // Bound from id sp, not from an id matching the field name; a layout without sp throws here.
    target.springView = Utils.findRequiredViewAsType(source, R.id.sp, "field 'springView'", SpringView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_3 target = this.target;
    // The first unbind sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tvCar = null;
    target.rc = null;
    target.springView = null;

    // Detaching the listeners drops the anonymous handlers that keep a reference to the fragment.
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
  }
}
