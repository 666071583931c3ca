/*
 * Wires HomeChildFragment to its layout. The constructor finds each view by id in source, stores
 * thirteen of them in the fragment's fields, and gives nine views a debounced click listener. All
 * nine listeners forward the tapped view to the fragment's one onClick. Those nine views are also
 * kept in this object's own fields: seven of them have no field on the fragment, and unbind needs
 * every one of them to remove its listener. unbind must follow the constructor and may run only
 * once.
 */
package com.calvonor.customer.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;
import com.calvonor.customer.ui.CountDownTextView;
import com.calvonor.customer.ui.banner.BannerViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of HomeChildFragment and sends clicks on its shortcut entries, the seckill strip
 * and the newcomer-gift image to HomeChildFragment.onClick.
 */
public class HomeChildFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings were already cleared.
   */
  private HomeChildFragment target;

  /**
   * This field and the six below hold views that have a click handler but no fragment field. They
   * exist only so unbind can detach those listeners.
   */
  private View tvQqqgView;

  private View tvZxjdView;

  private View tvXzhqView;

  private View tvZyyhView;

  private View ivRqjxView;

  private View ivBktjView;

  private View ivJqsxView;

  /**
   * Also stored on the fragment as ll_msviewpager. It is held here too so unbind can still clear
   * its listener after the fragment field is nulled.
   */
  private View llMsviewpagerView;

  /**
   * Same role as llMsviewpagerView, for the view the fragment keeps as iv_xinshou.
   */
  private View ivXinshouView;

  public HomeChildFragment_ViewBinding(final HomeChildFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once, cast into a fragment field if there is
    // one, and then given its listener.
    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", BannerViewPager.class);
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // raw view is still needed for setOnClickListener. The description string shows up in the
    // exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_msviewpager, "field 'll_msviewpager' and method 'onClick'");
    target.ll_msviewpager = Utils.castView(view, R.id.ll_msviewpager, "field 'll_msviewpager'", LinearLayout.class);
    llMsviewpagerView = view;
    // Debounced, so a quick second tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view unchanged to the one shared handler.
        target.onClick(p0);
      }
    });
    // Plain field bindings with no listener. Each one throws if its id is missing or the view has
    // another class.
    target.tv_mstime = Utils.findRequiredViewAsType(source, R.id.tv_mstime, "field 'tv_mstime'", CountDownTextView.class);
    target.ll_secondskill = Utils.findRequiredViewAsType(source, R.id.ll_secondskill, "field 'll_secondskill'", LinearLayout.class);
    target.rv_like = Utils.findRequiredViewAsType(source, R.id.rv_like, "field 'rv_like'", RecyclerView.class);
    target.rv_discount = Utils.findRequiredViewAsType(source, R.id.rv_discount, "field 'rv_discount'", RecyclerView.class);
    target.ll_discount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'll_discount'", LinearLayout.class);
    target.ll_mxtk = Utils.findRequiredViewAsType(source, R.id.ll_mxtk, "field 'll_mxtk'", LinearLayout.class);
    target.ll_ad = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'll_ad'", LinearLayout.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.rl_tongkuan = Utils.findRequiredViewAsType(source, R.id.rl_tongkuan, "field 'rl_tongkuan'", RecyclerView.class);
    target.zkBannerView = Utils.findRequiredViewAsType(source, R.id.zk_bannerView, "field 'zkBannerView'", BannerViewPager.class);
    // Same pattern as ll_msviewpager: the view is bound to a field and also forwards clicks.
    view = Utils.findRequiredView(source, R.id.iv_xinshou, "field 'iv_xinshou' and method 'onClick'");
    target.iv_xinshou = Utils.castView(view, R.id.iv_xinshou, "field 'iv_xinshou'", ImageView.class);
    ivXinshouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views only get listeners; the message mentions just the method because no
    // field is bound.
    view = Utils.findRequiredView(source, R.id.tv_qqqg, "method 'onClick'");
    tvQqqgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zxjd, "method 'onClick'");
    tvZxjdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xzhq, "method 'onClick'");
    tvXzhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zyyh, "method 'onClick'");
    tvZyyhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rqjx, "method 'onClick'");
    ivRqjxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bktj, "method 'onClick'");
    ivBktjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jqsx, "method 'onClick'");
    ivJqsxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the lines below can still clear the
    // fragment.
    HomeChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are cleared first, so the fragment drops its references to these views.
    target.bannerView = null;
    target.ll_msviewpager = null;
    target.tv_mstime = null;
    target.ll_secondskill = null;
    target.rv_like = null;
    target.rv_discount = null;
    target.ll_discount = null;
    target.ll_mxtk = null;
    target.ll_ad = null;
    target.srl_control = null;
    target.rl_tongkuan = null;
    target.zkBannerView = null;
    target.iv_xinshou = null;

    // Removing each listener breaks the view's link to the anonymous listener, which holds target.
    // The field is then nulled so this object lets go of the view as well.
    tvQqqgView.setOnClickListener(null);
    tvQqqgView = null;
    tvZxjdView.setOnClickListener(null);
    tvZxjdView = null;
    tvXzhqView.setOnClickListener(null);
    tvXzhqView = null;
    tvZyyhView.setOnClickListener(null);
    tvZyyhView = null;
    ivRqjxView.setOnClickListener(null);
    ivRqjxView = null;
    ivBktjView.setOnClickListener(null);
    ivBktjView = null;
    ivJqsxView.setOnClickListener(null);
    ivJqsxView = null;
    llMsviewpagerView.setOnClickListener(null);
    llMsviewpagerView = null;
    ivXinshouView.setOnClickListener(null);
    ivXinshouView = null;
  }
}
