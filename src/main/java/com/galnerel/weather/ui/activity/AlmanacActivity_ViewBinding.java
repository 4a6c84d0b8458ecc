/*
 * Fills AlmanacActivity's view fields from its layout and attaches click listeners to the back
 * arrow, the detail prompt, the look-detail text and the two month arrows. Each listener forwards
 * the clicked view to onViewClicked(View), which switches on its id. Views that carry a listener
 * are also kept in fields so unbind can detach them. Construction must finish before the activity
 * touches its fields; unbind nulls every field and listener and may run only once.
 */
package com.galnerel.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnerel.weather.R;
import com.haibin.calendarview.CalendarView;

public class AlmanacActivity_ViewBinding implements Unbinder {
  private AlmanacActivity target;

  /**
   * Each of these five fields holds one clicked view so that unbind can later remove its listener.
   */
  private View view2131296520;

  private View view2131296659;

  private View view2131296671;

  private View view2131296383;

  private View view2131296382;

  @UiThread
  public AlmanacActivity_ViewBinding(AlmanacActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlmanacActivity_ViewBinding(final AlmanacActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // Fails with an error naming the field and method if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.toolbar_onBack, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_onBack, "field 'mToolbarBack'", ImageView.class);
    view2131296520 = view;
    // Each listener passes the view itself, which lets the single onViewClicked tell the five
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolLayout = Utils.findRequiredViewAsType(source, R.id.rl_tool_layout, "field 'mToolLayout'", RelativeLayout.class);
    target.mTvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'mTvCurrentDay'", TextView.class);
    target.mTvCurrentYearMonth = Utils.findRequiredViewAsType(source, R.id.tv_current_year_month, "field 'mTvCurrentYearMonth'", TextView.class);
    target.mTvLunar = Utils.findRequiredViewAsType(source, R.id.tv_lunar, "field 'mTvLunar'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mTvCurrentYearMonth1 = Utils.findRequiredViewAsType(source, R.id.tv_current_year_month_1, "field 'mTvCurrentYearMonth1'", TextView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.mTvCurrentYearMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_current_year_month_day, "field 'mTvCurrentYearMonthDay'", TextView.class);
    // The detail prompt is both a bound field and a click source, so it is found as a View and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_detail_info, "field 'mTvDetailInfo' and method 'onViewClicked'");
    target.mTvDetailInfo = Utils.castView(view, R.id.tv_detail_info, "field 'mTvDetailInfo'", TextView.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The look-detail text and both arrows get only a listener, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_look_detail, "method 'onViewClicked'");
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_per, "method 'onViewClicked'");
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    view2131296382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlmanacActivity target = this.target;
    // A second unbind fails instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbarBack = null;
    target.mToolLayout = null;
    target.mTvCurrentDay = null;
    target.mTvCurrentYearMonth = null;
    target.mTvLunar = null;
    target.mTvWeek = null;
    target.mTvCurrentYearMonth1 = null;
    target.mCalendarView = null;
    target.mTvCurrentYearMonthDay = null;
    target.mTvDetailInfo = null;

    // Removing the listeners drops the activity references held by the anonymous listener classes.
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296382.setOnClickListener(null);
    view2131296382 = null;
  }
}
