// Generated code from Butter Knife. Do not modify!
package com.beltetix.jinglekang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.beltetix.jinglekang.R;
import de.hdodenhof.circleimageview.CircleImageView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eighteen views into the fragment and wires twelve to handlers: onViewClicked1 for address,
 * diary and set; onViewClicked3 for civ and ll_1 to ll_3; onViewClicked(View) for tv_2 to tv_5;
 * and the no-argument onViewClicked for ll_head_2.
 */
public class Fragment_5_ViewBinding implements Unbinder {
  private Fragment_5 target;

  /**
   * There are twelve of these view fields, one for each clickable view, and each exists only so
   * that unbind can take its listener off.
   */
  private View view2131297043;

  private View view2131297030;

  private View view2131297110;

  private View view2131297005;

  private View view2131296981;

  private View view2131296982;

  private View view2131296983;

  private View view2131296984;

  private View view2131296998;

  private View view2131296999;

  private View view2131296995;

  private View view2131297107;

  @UiThread
  public Fragment_5_ViewBinding(final Fragment_5 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when source lacks the id, and each cast throws when the view is
    // not of the named class, so the layout must contain all eighteen ids.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked1'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131297043 = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive in quick succession, so a
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked1 receives the tapped view, which is how address, diary and set are told
        // apart.
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_diary, "field 'tvDiary' and method 'onViewClicked1'");
    target.tvDiary = Utils.castView(view, R.id.tv_diary, "field 'tvDiary'", TextView.class);
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onViewClicked1'");
    target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    // The avatar civ goes to onViewClicked3, the same handler as the ll_1 to ll_3 rows, not to
    // onViewClicked1.
    view = Utils.findRequiredView(source, R.id.civ, "field 'civ' and method 'onViewClicked3'");
    target.civ = Utils.castView(view, R.id.civ, "field 'civ'", CircleImageView.class);
    view2131297005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    // tvLevel, tvGold, tvName, tvName2 and civ2 get no listener, so unbind has only their fields
    // to clear.
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
    target.civ2 = Utils.findRequiredViewAsType(source, R.id.civ_2, "field 'civ2'", CircleImageView.class);
    // tv_2 to tv_5 share onViewClicked(View), and the fragment tells them apart by the view
    // argument.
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
    view = Utils.findRequiredView(source, R.id.tv_5, "field 'tv5' and method 'onViewClicked'");
    target.tv5 = Utils.castView(view, R.id.tv_5, "field 'tv5'", TextView.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_1 to ll_3 reuse onViewClicked3, so that handler receives these rows as well as civ.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'll1' and method 'onViewClicked3'");
    target.ll1 = Utils.castView(view, R.id.ll_1, "field 'll1'", LinearLayout.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'll2' and method 'onViewClicked3'");
    target.ll2 = Utils.castView(view, R.id.ll_2, "field 'll2'", LinearLayout.class);
    view2131296999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'll3' and method 'onViewClicked3'");
    target.ll3 = Utils.castView(view, R.id.ll_3, "field 'll3'", LinearLayout.class);
    view2131296995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked3(p0);
      }
    });
    // llHead1 is bound without a listener while llHead2 below gets one; only llHead2's clicks
    // reach the fragment.
    target.llHead1 = Utils.findRequiredViewAsType(source, R.id.ll_head_1, "field 'llHead1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_head_2, "field 'llHead2' and method 'onViewClicked'");
    target.llHead2 = Utils.castView(view, R.id.ll_head_2, "field 'llHead2'", LinearLayout.class);
    view2131297107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked overload, so this click hands the fragment no view.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_5 target = this.target;
    // The first unbind sets target to null before touching the fields, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fields are cleared, including the five that were bound without listeners.
    target.tvAddress = null;
    target.tvDiary = null;
    target.tvSet = null;
    target.civ = null;
    target.tvLevel = null;
    target.tvGold = null;
    target.tvName = null;
    target.tvName2 = null;
    target.civ2 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.ll1 = null;
    target.ll2 = null;
    target.ll3 = null;
    target.llHead1 = null;
    target.llHead2 = null;

    // Each of the twelve stored views loses its listener, which holds the fragment through the
    // captured target; one left behind would keep the fragment reachable from that view.
    view2131297043.setOnClickListener(null);
    view2131297043 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
    view2131296981.setOnClickListener(null);
    view2131296981 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296999.setOnClickListener(null);
    view2131296999 = null;
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
    view2131297107.setOnClickListener(null);
    view2131297107 = null;
  }
}
