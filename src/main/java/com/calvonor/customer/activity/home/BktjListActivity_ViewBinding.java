/*
 * Binds BktjListActivity's layout views to its fields and sends taps on the back button and the
 * ll_xl view to its onClick, through ButterKnife's Utils lookups and DebouncingOnClickListener.
 * The constructor assigns seven view fields and keeps the two clickable views in private fields.
 * unbind nulls the activity's fields, removes both listeners and drops the kept views.
 * dropDownMenu is not bound here; the activity builds it itself.
 */
package com.calvonor.customer.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;
import com.calvonor.customer.ui.banner.BannerViewPager;

public class BktjListActivity_ViewBinding implements Unbinder {
  private BktjListActivity target;

  private View view2131297151;

  private View view2131296772;

  public BktjListActivity_ViewBinding(BktjListActivity target) {
    // Looks up views under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BktjListActivity_ViewBinding(final BktjListActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a missing id or a view of another type fails here.
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.iv_topicIntroduceImg = Utils.findRequiredViewAsType(source, R.id.iv_topicIntroduceImg, "field 'iv_topicIntroduceImg'", ImageView.class);
    target.iv_xl = Utils.findRequiredViewAsType(source, R.id.iv_xl, "field 'iv_xl'", ImageView.class);
    target.ll_tab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'll_tab'", LinearLayout.class);
    target.recyclerView_tab = Utils.findRequiredViewAsType(source, R.id.recyclerView_tab, "field 'recyclerView_tab'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerViewPager.class);
    // Neither click target is stored on the activity; these private fields are the only references
    // unbind uses to detach them.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xl, "method 'onClick'");
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BktjListActivity target = this.target;
    // target is cleared before anything else, so a second unbind throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl_control = null;
    target.recyclerView = null;
    target.iv_topicIntroduceImg = null;
    target.iv_xl = null;
    target.ll_tab = null;
    target.recyclerView_tab = null;
    target.bannerView = null;

    // Detaching the listeners drops the anonymous listeners that captured the activity.
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
  }
}
