/*
 * Butter Knife view binding for AlmanacDetailActivity. The constructor looks up each annotated
 * view by id under the given root, the window's decor view by default, and stores it into the
 * activity's matching field. unbind clears those fields again. Ids are looked up as required, so a
 * layout missing any of them fails at bind time rather than at first use. No click listeners are
 * attached here.
 */
package com.galnerel.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnerel.weather.R;

public class AlmanacDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a second unbind
   * is detected.
   */
  private AlmanacDetailActivity target;

  @UiThread
  public AlmanacDetailActivity_ViewBinding(AlmanacDetailActivity target) {
    // Uses the whole window as the search root, so the content view must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlmanacDetailActivity_ViewBinding(AlmanacDetailActivity target, View source) {
    this.target = target;

    // Each required lookup both finds and casts the view. The quoted text names the field, so a
    // failure message points to the binding that broke.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mTvYangli = Utils.findRequiredViewAsType(source, R.id.tv_yangli, "field 'mTvYangli'", TextView.class);
    target.mTvNongli = Utils.findRequiredViewAsType(source, R.id.tv_nongli, "field 'mTvNongli'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mTvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'mTvWeek'", TextView.class);
    target.mTvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'mTvYi'", TextView.class);
    target.mTvJi = Utils.findRequiredViewAsType(source, R.id.tv_ji, "field 'mTvJi'", TextView.class);
    target.toolbarOnBack = Utils.findRequiredViewAsType(source, R.id.toolbar_onBack, "field 'toolbarOnBack'", ImageView.class);
    target.mTvWuxing = Utils.findRequiredViewAsType(source, R.id.tv_wuxing, "field 'mTvWuxing'", TextView.class);
    target.mTvChongsha = Utils.findRequiredViewAsType(source, R.id.tv_chongsha, "field 'mTvChongsha'", TextView.class);
    target.mTvJishen = Utils.findRequiredViewAsType(source, R.id.tv_jishen, "field 'mTvJishen'", TextView.class);
    target.mTvXiongshen = Utils.findRequiredViewAsType(source, R.id.tv_xiongshen, "field 'mTvXiongshen'", TextView.class);
    target.mTvBaiji = Utils.findRequiredViewAsType(source, R.id.tv_baiji, "field 'mTvBaiji'", TextView.class);
    // The view with id fl_info is bound as a LinearLayout, so the layout must declare it with a
    // compatible type or the cast fails.
    target.mInfoLeftLayout = Utils.findRequiredViewAsType(source, R.id.fl_info, "field 'mInfoLeftLayout'", LinearLayout.class);
    target.mFrameBanner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'mFrameBanner'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlmanacDetailActivity target = this.target;
    // Guards against a repeated unbind; the second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the constructor set, so the activity holds no views after
    // unbinding.
    target.mToolbarTitle = null;
    target.mTvYangli = null;
    target.mTvNongli = null;
    target.mTvHint = null;
    target.mTvWeek = null;
    target.mTvYi = null;
    target.mTvJi = null;
    target.toolbarOnBack = null;
    target.mTvWuxing = null;
    target.mTvChongsha = null;
    target.mTvJishen = null;
    target.mTvXiongshen = null;
    target.mTvBaiji = null;
    target.mInfoLeftLayout = null;
    target.mFrameBanner = null;
  }
}
