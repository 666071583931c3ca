/*
 * Butter Knife binding for UserQrCodeActivity. The constructor looks up each required view under
 * the given root, assigns it to the activity's fields and attaches the back click, and unbind
 * reverses this. The one-argument form uses the window's decor view as root, so it needs the
 * content view to be set first.
 */
package com.calvonor.customer.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;
import com.calvonor.customer.ui.CircleImageView;

public class UserQrCodeActivity_ViewBinding implements Unbinder {
  private UserQrCodeActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View tvBackView;

  public UserQrCodeActivity_ViewBinding(UserQrCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserQrCodeActivity_ViewBinding(final UserQrCodeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or of another type, so the layout must contain every bound id.
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", CircleImageView.class);
    target.tv_userName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tv_userName'", TextView.class);
    target.iv_qrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrCode, "field 'iv_qrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    tvBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserQrCodeActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_head = null;
    target.tv_userName = null;
    target.iv_qrCode = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
