/*
 * Connects a ConserveRepairActivity to the views of a given view tree. Each required view is
 * looked up by id and stored in the activity's fields, and seven of those views also get a click
 * listener that forwards to the activity's onClick. The one-argument constructor uses the activity
 * window's decor view as that tree. unbind undoes the work exactly once: it clears the activity's
 * fields and then detaches the listeners through the view references this class keeps, so it must
 * not be called twice.
 */
package com.calvonor.customer.activity.sell;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class ConserveRepairActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null here is how it detects that the bindings were already
   * cleared.
   */
  private ConserveRepairActivity target;

  /**
   * Keeps the clickable view so unbind can still remove its listener after the activity's field is
   * nulled; the other View fields below do the same for the other clickable views.
   */
  private View view2131296985;

  private View view2131296984;

  private View view2131297276;

  private View view2131296354;

  private View view2131296366;

  private View view2131297151;

  private View view2131297250;

  public ConserveRepairActivity_ViewBinding(ConserveRepairActivity target) {
    // The decor view is the root of the whole window, so every id looked up below must exist
    // somewhere in the activity's window layout.
    this(target, target.getWindow().getDecorView());
  }

  public ConserveRepairActivity_ViewBinding(final ConserveRepairActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error ButterKnife raises when the id is missing
    // from source, so binding fails at construction rather than later on first use.
    view = Utils.findRequiredView(source, R.id.rl_zyyh, "field 'rl_zyyh' and method 'onClick'");
    // castView checks that the view really is a RelativeLayout, so changing the widget type in the
    // layout without changing the field type fails here.
    target.rl_zyyh = Utils.castView(view, R.id.rl_zyyh, "field 'rl_zyyh'", RelativeLayout.class);
    view2131296985 = view;
    // The debouncing listener drops a second click that arrives before clicks are re-enabled on
    // the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener passes the clicked view itself, so the activity's single onClick has to
        // tell the views apart by their id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zywx, "field 'rl_zywx' and method 'onClick'");
    target.rl_zywx = Utils.castView(view, R.id.rl_zywx, "field 'rl_zywx'", RelativeLayout.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onClick'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    view2131297276 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views are only stored and get no listener, so unbind just nulls their fields and has
    // nothing to detach.
    target.rv_brand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rv_brand'", RecyclerView.class);
    target.rv_class = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rv_class'", RecyclerView.class);
    target.rv_servive = Utils.findRequiredViewAsType(source, R.id.rv_servive, "field 'rv_servive'", RecyclerView.class);
    target.rv_image = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rv_image'", RecyclerView.class);
    target.tv_rich = Utils.findRequiredViewAsType(source, R.id.tv_rich, "field 'tv_rich'", TextView.class);
    target.ll_rich = Utils.findRequiredViewAsType(source, R.id.ll_rich, "field 'll_rich'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_back and tv_kefu get a listener but no activity field, so the view reference kept here is
    // the only way unbind can reach them again.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConserveRepairActivity target = this.target;
    // A second call to unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are released, so the null check above guards any later
    // call even if this call fails partway through.
    this.target = null;

    target.rl_zyyh = null;
    target.rl_zywx = null;
    target.tv_more = null;
    target.rv_brand = null;
    target.rv_class = null;
    target.rv_servive = null;
    target.rv_image = null;
    target.tv_rich = null;
    target.ll_rich = null;
    target.btn_next = null;
    target.btn_submit = null;
    target.tv_title = null;

    // Removing the listeners drops the anonymous handlers, each of which holds the activity, from
    // views that may outlive it.
    view2131296985.setOnClickListener(null);
    view2131296985 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131297276.setOnClickListener(null);
    view2131297276 = null;
    view2131296354.setOnClickListener(null);
    view2131296354 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
  }
}
