/*
 * Connects GoodsListActivity to its layout: it looks up the views by id, stores them in the
 * activity's fields, and attaches click listeners to seven of them. All seven listeners forward to
 * the activity's single onClick(View), which must tell the views apart by id. The clickable views
 * are also kept in fields here, so that unbind() can remove their listeners after it has nulled
 * the activity's view fields. The one-argument constructor uses the window's decor view as the
 * search root, so it must run after the activity's content view has been set. unbind() may be
 * called only once.
 */
package com.calvonor.customer.activity.goods;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;
import com.calvonor.customer.ui.NestedExpandaleListView;

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value is how a second unbind() call is detected.
   */
  private GoodsListActivity target;

  /**
   * This field and the six below hold the views that got click listeners, so that unbind() can
   * detach those listeners later.
   */
  private View view2131296895;

  private View view2131296906;

  private View view2131296905;

  private View view2131296931;

  private View view2131297366;

  private View view2131297151;

  private View view2131296418;

  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // The lookups search the whole window, so they only succeed after the layout has been inflated
    // into the activity.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // This view is both stored in a field and wired to onClick, so it is found first as a plain
    // View and then cast.
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'rb_all' and method 'onClick'");
    target.rb_all = Utils.castView(view, R.id.rb_all, "field 'rb_all'", CheckBox.class);
    view2131296895 = view;
    // The debouncing listener ignores a click that arrives before the main thread re-enables it,
    // so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_price, "field 'rb_price' and method 'onClick'");
    target.rb_price = Utils.castView(view, R.id.rb_price, "field 'rb_price'", CheckBox.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_new, "field 'rb_new' and method 'onClick'");
    target.rb_new = Utils.castView(view, R.id.rb_new, "field 'rb_new'", CheckBox.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.rv_refresh = Utils.findRequiredViewAsType(source, R.id.rv_refresh, "field 'rv_refresh'", RecyclerView.class);
    // The field receives the custom NestedExpandaleListView type that the layout declares.
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", NestedExpandaleListView.class);
    target.tv_lowestPrice = Utils.findRequiredViewAsType(source, R.id.tv_lowestPrice, "field 'tv_lowestPrice'", EditText.class);
    target.tv_highestPrice = Utils.findRequiredViewAsType(source, R.id.tv_highestPrice, "field 'tv_highestPrice'", EditText.class);
    target.cb_list_type = Utils.findRequiredViewAsType(source, R.id.cb_list_type, "field 'cb_list_type'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_sx, "field 'tv_sx' and method 'onClick'");
    target.tv_sx = Utils.castView(view, R.id.tv_sx, "field 'tv_sx'", TextView.class);
    view2131297366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    // tv_back, reset_btn and confirm_btn only get listeners; no field in the activity holds them.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'onClick'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target into a local and then nulling the field makes any later call fail with
    // the IllegalStateException below.
    GoodsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields keeps it from holding the view tree after unbinding.
    target.tv_title = null;
    target.rb_all = null;
    target.rb_price = null;
    target.rb_new = null;
    target.srl_control = null;
    target.rv_refresh = null;
    target.expandableListView = null;
    target.tv_lowestPrice = null;
    target.tv_highestPrice = null;
    target.cb_list_type = null;
    target.tv_sx = null;
    target.drawerLayout = null;
    target.ll_nodata = null;

    // Each listener keeps a reference to the target, so it is removed before the stored view is
    // dropped.
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
  }
}
