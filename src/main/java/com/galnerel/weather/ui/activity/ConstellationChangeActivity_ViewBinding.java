/*
 * Binds ConstellationChangeActivity's toolbar back icon, title, toolbar layout and RecyclerView
 * fields by id. Back-icon clicks are routed to the no-argument onViewClicked. unbind clears those
 * fields and the listener, and throws if it is called a second time.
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

public class ConstellationChangeActivity_ViewBinding implements Unbinder {
  private ConstellationChangeActivity target;

  private View view2131296520;

  @UiThread
  public ConstellationChangeActivity_ViewBinding(ConstellationChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConstellationChangeActivity_ViewBinding(final ConstellationChangeActivity target, View source) {
    this.target = target;

    View view;
    // The back view is looked up once and used both as a field and as a click target; castView
    // then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_onBack, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_onBack, "field 'mToolbarBack'", ImageView.class);
    view2131296520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolLayout = Utils.findRequiredViewAsType(source, R.id.rl_tool_layout, "field 'mToolLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConstellationChangeActivity target = this.target;
    // The first unbind nulls the target, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolLayout = null;
    target.mRecyclerView = null;

    // Removing the listener drops its reference to the activity.
    view2131296520.setOnClickListener(null);
    view2131296520 = null;
  }
}
