/*
 * Connects the views of the activity's layout to the activity's fields and sends clicks from seven
 * of those views to target.onClick, then undoes both in unbind. The constructor looks up each id
 * under the source view and casts it to the field's type. It keeps each clickable view in a field
 * of its own so that unbind can detach its listener later. Call unbind at most once: it clears
 * target first, so a second call finds null and throws IllegalStateException.
 */
package com.calvonor.customer.activity.goods;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;

public class GoodsSearcListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a null value means the bindings are already gone.
   */
  private GoodsSearcListActivity target;

  /**
   * These references exist only so unbind can remove the listeners. For tv_cancel, reset_btn and
   * confirm_btn they are the only references held, because those views have no field on the
   * target.
   */
  private View rbAllClick;
  private View rbPriceClick;
  private View rbNewClick;
  private View tvSxClick;
  private View tvCancelClick;
  private View resetBtnClick;
  private View confirmBtnClick;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity
   * window. The content view must already be set, or the required lookups below fail.
   */
  public GoodsSearcListActivity_ViewBinding(GoodsSearcListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSearcListActivity_ViewBinding(final GoodsSearcListActivity target, View source) {
    this.target = target;

    // The description string only feeds the exception message that is thrown when the id is
    // missing or the view has the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // The view is looked up once and used for both the field and the listener, so both refer to
    // the same instance.
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'rb_all' and method 'onClick'");
    target.rb_all = Utils.castView(view, R.id.rb_all, "field 'rb_all'", CheckBox.class);
    rbAllClick = view;
    // Every debounced listener forwards to the one target.onClick, which must tell the views apart
    // by id. The debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price, "field 'rb_price' and method 'onClick'");
    target.rb_price = Utils.castView(view, R.id.rb_price, "field 'rb_price'", CheckBox.class);
    rbPriceClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_new, "field 'rb_new' and method 'onClick'");
    target.rb_new = Utils.castView(view, R.id.rb_new, "field 'rb_new'", CheckBox.class);
    rbNewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    target.tv_lowestPrice = Utils.findRequiredViewAsType(source, R.id.tv_lowestPrice, "field 'tv_lowestPrice'", EditText.class);
    target.tv_highestPrice = Utils.findRequiredViewAsType(source, R.id.tv_highestPrice, "field 'tv_highestPrice'", EditText.class);
    target.cb_list_type = Utils.findRequiredViewAsType(source, R.id.cb_list_type, "field 'cb_list_type'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tv_sx' and method 'onClick'");
    target.tv_sx = Utils.castView(view, R.id.tv_sx, "field 'tv_sx'", TextView.class);
    tvSxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.ll_showdata = Utils.findRequiredViewAsType(source, R.id.ll_showdata, "field 'll_showdata'", LinearLayout.class);
    target.ll_netdata = Utils.findRequiredViewAsType(source, R.id.ll_netdata, "field 'll_netdata'", LinearLayout.class);
    // The next three views get a click handler but no field on the target.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'onClick'");
    resetBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    confirmBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has been set to null.
    GoodsSearcListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rb_all = null;
    target.rb_price = null;
    target.rb_new = null;
    target.srl_control = null;
    target.rv_refresh = null;
    target.et_search = null;
    target.expandableListView = null;
    target.tv_lowestPrice = null;
    target.tv_highestPrice = null;
    target.cb_list_type = null;
    target.tv_sx = null;
    target.drawerLayout = null;
    target.ll_showdata = null;
    target.ll_netdata = null;

    // Detaching the listeners releases the anonymous classes, which capture target.
    rbAllClick.setOnClickListener(null);
    rbAllClick = null;
    rbPriceClick.setOnClickListener(null);
    rbPriceClick = null;
    rbNewClick.setOnClickListener(null);
    rbNewClick = null;
    tvSxClick.setOnClickListener(null);
    tvSxClick = null;
    tvCancelClick.setOnClickListener(null);
    tvCancelClick = null;
    resetBtnClick.setOnClickListener(null);
    resetBtnClick = null;
    confirmBtnClick.setOnClickListener(null);
    confirmBtnClick = null;
  }
}
