/*
 * Ties SetActivity's view fields and click handling to its layout. The constructor looks up six
 * display views by id and assigns them to the activity's fields. It also finds fourteen clickable
 * views, each of which forwards to the activity's single onClick. The clickable views are kept in
 * fields so unbind can detach their listeners, and unbind can run only once per instance.
 */
package com.calvonor.customer.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private SetActivity target;

  /**
   * Clickable views are held here so unbind can remove their listeners.
   */
  private View tvBackView;
  private View btnLoginOutView;
  private View layoutHeadView;
  private View layoutNameView;
  private View layoutPhoneView;
  private View layoutBirthdayView;
  private View layoutBirthdayAddressView;
  private View layoutLoginPswView;
  private View layoutAddressView;
  private View layoutShimingView;
  private View layoutBankCardView;
  private View layoutLogoutView;
  private View layoutYszcView;
  private View layoutYhxyView;

  /**
   * Uses the window decor view as the search root, so the activity's content view must already be
   * set.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is absent or has the wrong
    // type, rather than leaving the field null.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_authStatus = Utils.findRequiredViewAsType(source, R.id.tv_authStatus, "field 'tv_authStatus'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    // Every clickable view calls the same SetActivity.onClick, which picks its action by view id;
    // DebouncingOnClickListener drops a click that comes right after another one.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onClick'");
    btnLoginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_head, "method 'onClick'");
    layoutHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_name, "method 'onClick'");
    layoutNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_phone, "method 'onClick'");
    layoutPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_birthday, "method 'onClick'");
    layoutBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_birthday_address, "method 'onClick'");
    layoutBirthdayAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_login_psw, "method 'onClick'");
    layoutLoginPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onClick'");
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shiming, "method 'onClick'");
    layoutShimingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_bank_card, "method 'onClick'");
    layoutBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_logout, "method 'onClick'");
    layoutLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yszc, "method 'onClick'");
    layoutYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yhxy, "method 'onClick'");
    layoutYhxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so they no longer hold the views.
    target.img_head = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_birthday = null;
    target.tv_authStatus = null;
    target.tv_version = null;

    // Each listener is removed before its reference is dropped, so the detached views stop calling
    // into the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btnLoginOutView.setOnClickListener(null);
    btnLoginOutView = null;
    layoutHeadView.setOnClickListener(null);
    layoutHeadView = null;
    layoutNameView.setOnClickListener(null);
    layoutNameView = null;
    layoutPhoneView.setOnClickListener(null);
    layoutPhoneView = null;
    layoutBirthdayView.setOnClickListener(null);
    layoutBirthdayView = null;
    layoutBirthdayAddressView.setOnClickListener(null);
    layoutBirthdayAddressView = null;
    layoutLoginPswView.setOnClickListener(null);
    layoutLoginPswView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    layoutShimingView.setOnClickListener(null);
    layoutShimingView = null;
    layoutBankCardView.setOnClickListener(null);
    layoutBankCardView = null;
    layoutLogoutView.setOnClickListener(null);
    layoutLogoutView = null;
    layoutYszcView.setOnClickListener(null);
    layoutYszcView = null;
    layoutYhxyView.setOnClickListener(null);
    layoutYhxyView = null;
  }
}
