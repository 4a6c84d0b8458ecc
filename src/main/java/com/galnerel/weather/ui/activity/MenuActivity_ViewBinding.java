/*
 * Binds MenuActivity's view fields and click handler to views found by id under a root view, and
 * undoes that in unbind. The one-argument constructor uses the window's decor view as the root.
 * Each required lookup throws, naming the field or method in the message, if its id is absent, so
 * the layout must hold all six ids. Each clickable view gets a debouncing listener that forwards
 * to onViewClicked. Its reference is kept so that unbind can detach the listener later.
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

public class MenuActivity_ViewBinding implements Unbinder {
  private MenuActivity target;

  private View viewToolbarOnBack;

  private View viewLlAddCity;

  private View viewLlAlmanac;

  private View viewLlConstellation;

  @UiThread
  public MenuActivity_ViewBinding(MenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuActivity_ViewBinding(final MenuActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    // The back arrow is looked up once. That one view is cast into mToolbarBack and also used as a
    // click target, so the field and the handler share one lookup.
    view = Utils.findRequiredView(source, R.id.toolbar_onBack, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_onBack, "field 'mToolbarBack'", ImageView.class);
    viewToolbarOnBack = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFrameAdLayout = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'mFrameAdLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_city, "method 'onViewClicked'");
    viewLlAddCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_almanac, "method 'onViewClicked'");
    viewLlAlmanac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_constellation, "method 'onViewClicked'");
    viewLlConstellation = view;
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
    MenuActivity target = this.target;
    // Clearing target first means a second unbind fails at once with this exception instead of
    // touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mToolbarBack = null;
    target.mFrameAdLayout = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // callbacks into the activity.
    viewToolbarOnBack.setOnClickListener(null);
    viewToolbarOnBack = null;
    viewLlAddCity.setOnClickListener(null);
    viewLlAddCity = null;
    viewLlAlmanac.setOnClickListener(null);
    viewLlAlmanac = null;
    viewLlConstellation.setOnClickListener(null);
    viewLlConstellation = null;
  }
}
