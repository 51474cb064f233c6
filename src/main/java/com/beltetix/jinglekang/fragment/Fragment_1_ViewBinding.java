// Generated code from Butter Knife. Do not modify!
package com.beltetix.jinglekang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.bingoogolapple.bgabanner.BGABanner;
import com.beltetix.jinglekang.R;
import com.beltetix.jinglekang.view.VerticalTextview;
import com.liaoinstan.springview.widget.SpringView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires a Fragment_1 instance to the views of a given layout: the constructor fills its view
 * fields and attaches click listeners, and unbind undoes both. Several views share each of the
 * target's three handlers (onViewClicked, onViewClicked1 and onViewClicked3), so a handler can
 * tell the views apart only by the view passed in.
 */
public class Fragment_1_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null afterwards marks the binding as spent.
   */
  private Fragment_1 target;

  /**
   * Each viewNNN field keeps a view that got a listener, so unbind can detach it. Some of these
   * views, such as those for tv_saomiao and tv_search, are not stored on the target.
   */
  private View view2131296991;

  private View view2131297098;

  private View view2131297093;

  private View view2131297094;

  private View view2131297097;

  private View view2131297095;

  private View view2131296980;

  private View view2131296981;

  private View view2131296982;

  private View view2131296983;

  private View view2131297092;

  private View view2131297082;

  /**
   * Must run on the main thread, with source being the inflated root that holds every id looked up
   * below. A missing id makes the lookup throw, naming the field or method from the description
   * text, and the binding stops part way.
   */
  @UiThread
  public Fragment_1_ViewBinding(final Fragment_1 target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: assigned, cast into the target field, saved in its
    // viewNNN field, then given a listener.
    View view;
    // Fields without clicks are found and cast in one step; a view of another type fails with an
    // error instead of being stored.
    target.mContentBanner = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'mContentBanner'", BGABanner.class);
    target.rc = Utils.findRequiredViewAsType(source, R.id.rc, "field 'rc'", RecyclerView.class);
    target.springView = Utils.findRequiredViewAsType(source, R.id.sv, "field 'springView'", SpringView.class);
    target.vt = Utils.findRequiredViewAsType(source, R.id.vt, "field 'vt'", VerticalTextview.class);
    view = Utils.findRequiredView(source, R.id.tv_health_data, "field 'tvHealthData' and method 'onViewClicked3'");
    target.tvHealthData = Utils.castView(view, R.id.tv_health_data, "field 'tvHealthData'", TextView.class);
    view2131296991 = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, then calls doClick,
    // which hands the view to the target's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    // tv_11 shares onViewClicked3 with tv_health_data, so that handler receives either view.
    view = Utils.findRequiredView(source, R.id.tv_11, "field 'tv11' and method 'onViewClicked3'");
    target.tv11 = Utils.castView(view, R.id.tv_11, "field 'tv11'", TextView.class);
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    // tv_singe goes to onViewClicked1, the handler also used by tv_saomiao and tv_search below.
    view = Utils.findRequiredView(source, R.id.tv_singe, "field 'tvSinge' and method 'onViewClicked1'");
    target.tvSinge = Utils.castView(view, R.id.tv_singe, "field 'tvSinge'", TextView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // From here through tv_4, seven views share onViewClicked: tv_invitation, ll_top, ll_ask and
    // tv_1 to tv_4.
    view = Utils.findRequiredView(source, R.id.tv_invitation, "field 'tvInvitation' and method 'onViewClicked'");
    target.tvInvitation = Utils.castView(view, R.id.tv_invitation, "field 'tvInvitation'", TextView.class);
    view2131297094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored but given no listener, so unbind only clears it and keeps no viewNNN field for it.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onViewClicked'");
    target.llTop = Utils.castView(view, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ask, "field 'llAsk' and method 'onViewClicked'");
    target.llAsk = Utils.castView(view, R.id.ll_ask, "field 'llAsk'", LinearLayout.class);
    view2131297095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_4, "field 'tv4' and method 'onViewClicked'");
    target.tv4 = Utils.castView(view, R.id.tv_4, "field 'tv4'", TextView.class);
    view2131296983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound only for its click: no target field receives this view, so its viewNNN field is the
    // only reference to it here.
    view = Utils.findRequiredView(source, R.id.tv_saomiao, "method 'onViewClicked1'");
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked1'");
    view2131297082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  /**
   * Reverses the constructor: clears the target's view fields, then detaches each listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    Fragment_1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the check above and throws.
    this.target = null;

    // Drops the target's references to the old views, so none of them is reached through these
    // fields after unbinding.
    target.mContentBanner = null;
    target.rc = null;
    target.springView = null;
    target.vt = null;
    target.tvHealthData = null;
    target.tv11 = null;
    target.tvSinge = null;
    target.tvInvitation = null;
    target.ll = null;
    target.llTop = null;
    target.llAsk = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;

    // Removing each listener stops clicks on a still-referenced view from reaching the unbound
    // target; each field is nulled only after its listener is removed.
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297094.setOnClickListener(null);
    view2131297094 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297095.setOnClickListener(null);
    view2131297095 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297082.setOnClickListener(null);
    view2131297082 = null;
  }
}
