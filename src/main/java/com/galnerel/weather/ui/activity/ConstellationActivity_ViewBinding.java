/*
 * Connects ConstellationActivity's annotated fields and click handler to real views. The
 * constructor looks up each required view by id in the source view, checks its type and assigns it
 * to the target. It then routes clicks on the back view and the change-sign view to onViewClicked.
 * The one-argument constructor uses the window's decor view as the source. unbind reverses all of
 * this once, nulling every target field and removing both click listeners.
 */
package com.galnerel.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnerel.weather.R;

public class ConstellationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there; that null is how a second unbind is detected.
   */
  private ConstellationActivity target;

  /**
   * The back view is kept only so unbind can remove its listener; the next field does the same for
   * the change-sign view.
   */
  private View view2131296378;

  private View view2131296648;

  @UiThread
  public ConstellationActivity_ViewBinding(ConstellationActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstellationActivity_ViewBinding(final ConstellationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // quoted field in the message.
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mTvAll'", TextView.class);
    target.mTvHealth = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'mTvHealth'", TextView.class);
    target.mTvLove = Utils.findRequiredViewAsType(source, R.id.tv_love, "field 'mTvLove'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'mTvWork'", TextView.class);
    target.mTvQFriend = Utils.findRequiredViewAsType(source, R.id.tv_QFriend, "field 'mTvQFriend'", TextView.class);
    target.mTvColor = Utils.findRequiredViewAsType(source, R.id.tv_color, "field 'mTvColor'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_numbers, "field 'mTvNumber'", TextView.class);
    target.mTvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'mTvSummary'", TextView.class);
    target.mFrameAdLayout1 = Utils.findRequiredViewAsType(source, R.id.fl_ad1, "field 'mFrameAdLayout1'", FrameLayout.class);
    target.mFrameAdLayout2 = Utils.findRequiredViewAsType(source, R.id.fl_ad2, "field 'mFrameAdLayout2'", FrameLayout.class);
    // This view has no field on the target; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296378 = view;
    // DebouncingOnClickListener filters rapid repeat clicks and forwards the rest to doClick with
    // the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_astro, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstellationActivity target = this.target;
    // A second call throws instead of passing silently, because the first call already cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBanner = null;
    target.mIvIcon = null;
    target.mTvAll = null;
    target.mTvHealth = null;
    target.mTvLove = null;
    target.mTvMoney = null;
    target.mTvWork = null;
    target.mTvQFriend = null;
    target.mTvColor = null;
    target.mTvNumber = null;
    target.mTvSummary = null;
    target.mFrameAdLayout1 = null;
    target.mFrameAdLayout2 = null;

    // Removing the listeners drops the anonymous classes that still reference the activity.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
  }
}
