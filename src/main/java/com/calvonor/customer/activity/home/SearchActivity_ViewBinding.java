/*
 * Binds SearchActivity's views from a source view, which defaults to the window's decor view. The
 * two recycler views and the search box are looked up as typed fields. The cancel, clear-text,
 * iv_del and iv_del1 views are stored on the activity and each given a debouncing click listener,
 * and all four call the same onClick, which branches on the view id. Each clickable view is also
 * kept in a field here so unbind can detach its listener. unbind nulls every field it set and
 * throws if called a second time.
 */
package com.calvonor.customer.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131297160;

  private View view2131296622;

  private View view2131296592;

  private View view2131296593;

  /**
   * Binds against the whole activity window.
   */
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The "required" lookups throw when an id is absent from source, so the layout must contain
   * every id bound here.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mHotSearchView = Utils.findRequiredViewAsType(source, R.id.hot_search_ry, "field 'mHotSearchView'", RecyclerView.class);
    target.mHistorySearchView = Utils.findRequiredViewAsType(source, R.id.history_search_ry, "field 'mHistorySearchView'", RecyclerView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The view found here serves both the activity field, after a type-checked cast, and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131297160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_textDel, "field 'iv_textDel' and method 'onClick'");
    target.iv_textDel = Utils.castView(view, R.id.iv_textDel, "field 'iv_textDel'", ImageView.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'iv_del' and method 'onClick'");
    target.iv_del = Utils.castView(view, R.id.iv_del, "field 'iv_del'", ImageView.class);
    view2131296592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del1, "field 'iv_del1' and method 'onClick'");
    target.iv_del1 = Utils.castView(view, R.id.iv_del1, "field 'iv_del1'", ImageView.class);
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHotSearchView = null;
    target.mHistorySearchView = null;
    target.et_search = null;
    target.tv_cancel = null;
    target.iv_textDel = null;
    target.iv_del = null;
    target.iv_del1 = null;

    // Detaching each listener drops its reference to the activity held in target.
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296592.setOnClickListener(null);
    view2131296592 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
  }
}
