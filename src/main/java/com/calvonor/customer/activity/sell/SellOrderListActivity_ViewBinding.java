/*
 * Connects a SellOrderListActivity to its layout. The constructor finds each required view under a
 * root, stores it in the matching activity field, and installs a debounced listener on thirteen
 * views, each forwarding to the activity's single onClick. A view that is both a field and a click
 * target is looked up once and then cast, so one lookup serves both uses. Each clicked view is
 * also kept in a private field so unbind can detach its listener. unbind reverses all of this
 * once, leaving the activity's view fields null.
 */
package com.calvonor.customer.activity.sell;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class SellOrderListActivity_ViewBinding implements Unbinder {
    /**
     * The constructor sets this and unbind clears it; a null value marks the binding as already
     * released.
     */
    private SellOrderListActivity target;
    /**
     * There is one field per click target, holding the view whose listener unbind must remove.
     */
    private View view2131296910;
    private View view2131296908;
    private View view2131296941;
    private View view2131296950;
    private View view2131296979;
    private View view2131296944;
    private View view2131296967;
    private View view2131296969;
    private View view2131296970;
    private View view2131296971;
    private View view2131296968;
    private View view2131297151;
    private View view2131297341;

    /**
     * Binds views and click listeners to target. Uses the window's decor view as
     * source of lookup.
     *
     * @param target Activity to bind.
     */
    public SellOrderListActivity_ViewBinding(SellOrderListActivity target) {
        // The decor view is the root of the window's view tree, so every ID in the activity's
        // content view is reachable from it. The content view must already be set, or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds views and click listeners to the fields and methods of target.
     *
     * @param target Activity to bind.
     * @param source View root on which IDs will be looked up.
     */
    public SellOrderListActivity_ViewBinding(final SellOrderListActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, so the error thrown for a
        // missing view says what needed it.
        view = Utils.findRequiredView(source, R.id.rb_sale, "field 'rb_sale' and method 'onClick'");
        // castView throws if the found view is not a RadioButton, which catches a layout where
        // rb_sale has another type.
        target.rb_sale = Utils.castView(view, R.id.rb_sale, "field 'rb_sale'", RadioButton.class);
        view2131296910 = view;
        // Each listener holds target through the captured final parameter until unbind removes the
        // listener. Every listener forwards to the same onClick, which switches on the view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_recycle, "field 'rb_recycle' and method 'onClick'");
        target.rb_recycle = Utils.castView(view, R.id.rb_recycle, "field 'rb_recycle'", RadioButton.class);
        view2131296908 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Layouts and pagers that are fields only use the combined find-and-cast lookup and get no
        // listener.
        target.ll_recycle = Utils.findRequiredViewAsType(source, R.id.ll_recycle, "field 'll_recycle'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'onClick'");
        target.rl_all = Utils.castView(view, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
        view2131296941 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_dqr, "field 'rl_dqr' and method 'onClick'");
        target.rl_dqr = Utils.castView(view, R.id.rl_dqr, "field 'rl_dqr'", RelativeLayout.class);
        view2131296950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_yhs, "field 'rl_yhs' and method 'onClick'");
        target.rl_yhs = Utils.castView(view, R.id.rl_yhs, "field 'rl_yhs'", RelativeLayout.class);
        view2131296979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_close, "field 'rl_close' and method 'onClick'");
        target.rl_close = Utils.castView(view, R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
        view2131296944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // recycle_pager gets no click listener; the activity drives it through setCurrentItem and
        // its own page-change listener.
        target.recycle_pager = Utils.findRequiredViewAsType(source, R.id.recycle_pager, "field 'recycle_pager'", ViewPager.class);
        target.ll_sale = Utils.findRequiredViewAsType(source, R.id.ll_sale, "field 'll_sale'", LinearLayout.class);
        // The five sale tabs repeat the find, cast, store and listen sequence used for the four
        // recycle tabs.
        view = Utils.findRequiredView(source, R.id.rl_sale_all, "field 'rl_sale_all' and method 'onClick'");
        target.rl_sale_all = Utils.castView(view, R.id.rl_sale_all, "field 'rl_sale_all'", RelativeLayout.class);
        view2131296967 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sale_dqr, "field 'rl_sale_dqr' and method 'onClick'");
        target.rl_sale_dqr = Utils.castView(view, R.id.rl_sale_dqr, "field 'rl_sale_dqr'", RelativeLayout.class);
        view2131296969 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sale_jsz, "field 'rl_sale_jsz' and method 'onClick'");
        target.rl_sale_jsz = Utils.castView(view, R.id.rl_sale_jsz, "field 'rl_sale_jsz'", RelativeLayout.class);
        view2131296970 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sale_ysc, "field 'rl_sale_ysc' and method 'onClick'");
        target.rl_sale_ysc = Utils.castView(view, R.id.rl_sale_ysc, "field 'rl_sale_ysc'", RelativeLayout.class);
        view2131296971 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sale_close, "field 'rl_sale_close' and method 'onClick'");
        target.rl_sale_close = Utils.castView(view, R.id.rl_sale_close, "field 'rl_sale_close'", RelativeLayout.class);
        view2131296968 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sale_pager = Utils.findRequiredViewAsType(source, R.id.sale_pager, "field 'sale_pager'", ViewPager.class);
        // tv_back and tv_search are click targets only, with no activity field, so they are found
        // without a cast. The private field is then the only way to reach them again.
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
        view2131297151 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        view2131297341 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SellOrderListActivity target = this.target;
        // The first unbind call set target to null, so a second call throws here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that touches these views gets a NullPointerException
        // instead of a stale view.
        target.rb_sale = null;
        target.rb_recycle = null;
        target.ll_recycle = null;
        target.rl_all = null;
        target.rl_dqr = null;
        target.rl_yhs = null;
        target.rl_close = null;
        target.recycle_pager = null;
        target.ll_sale = null;
        target.rl_sale_all = null;
        target.rl_sale_dqr = null;
        target.rl_sale_jsz = null;
        target.rl_sale_ysc = null;
        target.rl_sale_close = null;
        target.sale_pager = null;

        // Listener removal goes through the private copies, which also covers tv_back and
        // tv_search, since the activity holds no reference to them.
        view2131296910.setOnClickListener(null);
        view2131296910 = null;
        view2131296908.setOnClickListener(null);
        view2131296908 = null;
        view2131296941.setOnClickListener(null);
        view2131296941 = null;
        view2131296950.setOnClickListener(null);
        view2131296950 = null;
        view2131296979.setOnClickListener(null);
        view2131296979 = null;
        view2131296944.setOnClickListener(null);
        view2131296944 = null;
        view2131296967.setOnClickListener(null);
        view2131296967 = null;
        view2131296969.setOnClickListener(null);
        view2131296969 = null;
        view2131296970.setOnClickListener(null);
        view2131296970 = null;
        view2131296971.setOnClickListener(null);
        view2131296971 = null;
        view2131296968.setOnClickListener(null);
        view2131296968 = null;
        view2131297151.setOnClickListener(null);
        view2131297151 = null;
        view2131297341.setOnClickListener(null);
        view2131297341 = null;
    }
}
