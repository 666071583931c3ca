/*
 * Binds the views of a home fragment's layout to that fragment's fields and routes clicks to its
 * single onClick method. The constructor looks up each required view in the given root view and
 * casts it to its field's type. For the six clickable views it installs a listener that forwards
 * the clicked view to target.onClick, so onClick must tell them apart by view. unbind must run
 * once, when the views go away; a second call throws.
 */
package com.calvonor.customer.fragment.home;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calvonor.customer.R;
import com.calvonor.customer.ui.NestedExpandaleListView;

public class HomeChildTwoFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; the first unbind sets it to null, which is how
   * a repeat call is detected.
   */
  private HomeChildTwoFragment target;

  /**
   * Each clickable view is kept in its own field only so unbind can remove its listener; none of
   * these fields are assigned on the fragment.
   */
  private View view2131296895;

  private View view2131296906;

  private View view2131296905;

  private View view2131297366;

  private View view2131296418;

  private View view2131296931;

  public HomeChildTwoFragment_ViewBinding(final HomeChildTwoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws rather than returning null when the id is missing from the
    // layout or the view has another type; the quoted text only names the field in that error
    // message.
    target.rv_recommend_sub = Utils.findRequiredViewAsType(source, R.id.rv_recommend_sub, "field 'rv_recommend_sub'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'rb_all' and method 'onClick'");
    target.rb_all = Utils.castView(view, R.id.rb_all, "field 'rb_all'", CheckBox.class);
    view2131296895 = view;
    // The debouncing listener ignores clicks that follow too closely on an earlier one, so a quick
    // double tap reaches onClick once.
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
    target.rv_brand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rv_brand'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.srl_control = Utils.findRequiredViewAsType(source, R.id.srl_control, "field 'srl_control'", SmartRefreshLayout.class);
    target.cb_list_type = Utils.findRequiredViewAsType(source, R.id.cb_list_type, "field 'cb_list_type'", CheckBox.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.tv_lowestPrice = Utils.findRequiredViewAsType(source, R.id.tv_lowestPrice, "field 'tv_lowestPrice'", EditText.class);
    target.tv_highestPrice = Utils.findRequiredViewAsType(source, R.id.tv_highestPrice, "field 'tv_highestPrice'", EditText.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", NestedExpandaleListView.class);
    // These last three views have no field on the fragment; they are looked up only to attach the
    // shared click listener.
    view = Utils.findRequiredView(source, R.id.tv_sx, "method 'onClick'");
    view2131297366 = view;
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
    view = Utils.findRequiredView(source, R.id.reset_btn, "method 'onClick'");
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling the field first means any later unbind sees null and throws
    // instead of clearing twice.
    HomeChildTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping the old view tree alive after its views
    // are destroyed.
    target.rv_recommend_sub = null;
    target.rb_all = null;
    target.rb_price = null;
    target.rb_new = null;
    target.rv_brand = null;
    target.recyclerView = null;
    target.srl_control = null;
    target.cb_list_type = null;
    target.drawerLayout = null;
    target.tv_lowestPrice = null;
    target.tv_highestPrice = null;
    target.expandableListView = null;

    // Each anonymous listener captures the fragment, so removing it drops the view's reference to
    // the fragment before the stored view is released.
    view2131296895.setOnClickListener(null);
    view2131296895 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131297366.setOnClickListener(null);
    view2131297366 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
  }
}
