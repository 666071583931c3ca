/*
 * Connects BirthdayAddressActivity's annotated view fields and click handler to its layout, and
 * removes them again. The one-argument constructor searches the activity window's decor view. The
 * two-argument constructor finds each required view by id, fills the five fields, and gives
 * btn_add, tv_back and tv_modify_address a debounced listener that forwards to target.onClick. The
 * three clickable views are kept in fields so that unbind can remove their listeners. unbind
 * clears the target first, so a second call throws IllegalStateException.
 */
package com.calvonor.customer.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class BirthdayAddressActivity_ViewBinding implements Unbinder {
  private BirthdayAddressActivity target;

  /**
   * btn_add view, kept so unbind can detach its listener.
   */
  private View view2131296335;

  /**
   * tv_back view, kept so unbind can detach its listener.
   */
  private View view2131297151;

  /**
   * tv_modify_address view, kept so unbind can detach its listener.
   */
  private View view2131297273;

  @UiThread
  public BirthdayAddressActivity_ViewBinding(BirthdayAddressActivity target) {
    // Searches the whole window, so the layout must already be set; the required lookups below
    // fail when an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BirthdayAddressActivity_ViewBinding(final BirthdayAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.layout_address = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layout_address'", RelativeLayout.class);
    // btn_add is both a field and a click source. It is looked up once as a plain View, then cast
    // for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", LinearLayout.class);
    view2131296335 = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap does not start
    // AddAddressActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_address, "method 'onClick'");
    view2131297273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BirthdayAddressActivity target = this.target;
    // Checked before anything is cleared, so a repeat unbind fails loudly instead of dereferencing
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_phone = null;
    target.tv_address = null;
    target.layout_address = null;
    target.btn_add = null;

    // Detaching the listeners drops their references to the activity, which the anonymous classes
    // captured.
    view2131296335.setOnClickListener(null);
    view2131296335 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297273.setOnClickListener(null);
    view2131297273 = null;
  }
}
