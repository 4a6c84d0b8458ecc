/*
 * Binds SettingActivity's five view fields and its click handler to views found by id under a root
 * view, and undoes this in unbind. The one-argument constructor uses the window's decor view as
 * the root. Every lookup is required and throws, naming the field or method in the message, so the
 * layout must contain all eight ids. The four clickable views each get a debouncing listener that
 * forwards the tapped view to onViewClicked. Their references are kept only so unbind can detach
 * those listeners.
 */
package com.galnerel.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnerel.weather.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View viewToolbarOnBack;

  private View viewLlYinsi;

  private View viewLlUser;

  private View viewLlIssue;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow serves as both a bound field and a click target, so one lookup feeds the cast
    // into mToolbarBack and also the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_onBack, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_onBack, "field 'mToolbarBack'", ImageView.class);
    viewToolbarOnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolLayout = Utils.findRequiredViewAsType(source, R.id.rl_tool_layout, "field 'mToolLayout'", RelativeLayout.class);
    target.mTvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'mTvVersionCode'", TextView.class);
    target.mFrameAdLayout = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'mFrameAdLayout'", FrameLayout.class);
    // Rows that only take clicks are never cast; they are stored solely to unhook them later.
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "method 'onViewClicked'");
    viewLlYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "method 'onViewClicked'");
    viewLlUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_issue, "method 'onViewClicked'");
    viewLlIssue = view;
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
    SettingActivity target = this.target;
    // target is nulled before anything else, so a second call throws here rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolLayout = null;
    target.mTvVersionCode = null;
    target.mFrameAdLayout = null;

    // Removing each listener before dropping the reference stops the views from calling back into
    // a destroyed activity.
    viewToolbarOnBack.setOnClickListener(null);
    viewToolbarOnBack = null;
    viewLlYinsi.setOnClickListener(null);
    viewLlYinsi = null;
    viewLlUser.setOnClickListener(null);
    viewLlUser = null;
    viewLlIssue.setOnClickListener(null);
    viewLlIssue = null;
  }
}
