/*
 * Butter Knife view binding for CityManagerActivity. It looks up each required view under the
 * root, stores it into the activity, and routes clicks on both the back arrow and the skip text to
 * the single onViewClicked, passing the clicked view so its id picks the action. unbind nulls the
 * fields and detaches both listeners. Each clickable view is kept in a separate field for that
 * purpose.
 */
package com.galnerel.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnerel.weather.R;

public class CityManagerActivity_ViewBinding implements Unbinder {
  private CityManagerActivity target;

  /**
   * Along with skipView, these references let unbind remove the listeners after the activity's
   * fields are nulled.
   */
  private View toolbarOnBackView;

  private View skipView;

  @UiThread
  public CityManagerActivity_ViewBinding(CityManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityManagerActivity_ViewBinding(final CityManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_onBack, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_onBack, "field 'mToolbarBack'", ImageView.class);
    toolbarOnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, since the target method switches on its id.
        target.onViewClicked(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // Reuses the local view variable for the second clickable view; the earlier one is already
    // saved in toolbarOnBackView.
    view = Utils.findRequiredView(source, R.id.skip, "field 'mTvSkip' and method 'onViewClicked'");
    target.mTvSkip = Utils.castView(view, R.id.skip, "field 'mTvSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlToolLayout = Utils.findRequiredViewAsType(source, R.id.rl_tool_layout, "field 'rlToolLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityManagerActivity target = this.target;
    // Throws when unbind is called again after the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mTvSkip = null;
    target.rlToolLayout = null;
    target.mRecyclerView = null;

    // Both listeners are detached so the views no longer reference the activity through them.
    toolbarOnBackView.setOnClickListener(null);
    toolbarOnBackView = null;
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
