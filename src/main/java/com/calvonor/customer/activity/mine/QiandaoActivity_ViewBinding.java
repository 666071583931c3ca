/*
 * Connects QiandaoActivity's calendar and date-label fields to views found by id, and routes
 * back-button clicks to onClick. unbind clears both fields and the listener once.
 */
package com.calvonor.customer.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.calvonor.customer.R;

public class QiandaoActivity_ViewBinding implements Unbinder {
  private QiandaoActivity target;

  private View view2131297151;

  public QiandaoActivity_ViewBinding(QiandaoActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public QiandaoActivity_ViewBinding(final QiandaoActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of the wrong type throws an exception whose message names the
    // field.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131297151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QiandaoActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.tv_date = null;

    // Removing the listener means the back view no longer refers to the activity.
    view2131297151.setOnClickListener(null);
    view2131297151 = null;
  }
}
