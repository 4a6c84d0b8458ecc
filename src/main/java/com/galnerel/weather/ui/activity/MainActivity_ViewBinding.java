/*
 * Binds MainActivity's thirteen view fields to their layout ids and wires the add and setting
 * buttons to onViewClicked. Each lookup is required, so a missing or mistyped view fails at bind
 * time rather than later. unbind nulls every field and removes both click listeners. It throws if
 * called twice.
 */
package com.galnerel.weather.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnerel.weather.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already gone.
     */
    private MainActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View addView;
    private View settingView;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.mTvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'mTvDetailAddress'", TextView.class);
        target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
        target.mTvTemperature = Utils.findRequiredViewAsType(source, R.id.tv_temperature, "field 'mTvTemperature'", TextView.class);
        target.mTvTodayWeatherStatus = Utils.findRequiredViewAsType(source, R.id.tv_today_weather_status, "field 'mTvTodayWeatherStatus'", TextView.class);
        target.mTvDirectWind = Utils.findRequiredViewAsType(source, R.id.tv_direct_wind, "field 'mTvDirectWind'", TextView.class);
        target.mTvPowerWind = Utils.findRequiredViewAsType(source, R.id.tv_power_wind, "field 'mTvPowerWind'", TextView.class);
        target.mTvHumidityValue = Utils.findRequiredViewAsType(source, R.id.tv_humidity_value, "field 'mTvHumidityValue'", TextView.class);
        target.mTvAqiValue = Utils.findRequiredViewAsType(source, R.id.tv_aqi_value, "field 'mTvAqiValue'", TextView.class);
        target.mTvAqiStatus = Utils.findRequiredViewAsType(source, R.id.tv_aqi_status, "field 'mTvAqiStatus'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // The view is fetched once as a plain View, then cast for the field and reused for the
        // click listener.
        view = Utils.findRequiredView(source, R.id.iv_add, "field 'mIvAdd' and method 'onViewClicked'");
        target.mIvAdd = Utils.castView(view, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
        addView = view;
        // The debouncing listener drops clicks that follow too closely on one another before
        // passing the view on to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'");
        target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvTempSymbol = Utils.findRequiredViewAsType(source, R.id.tv_temp_symbol, "field 'mTvTempSymbol'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Reading and clearing target first makes any second unbind fail right away.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDetailAddress = null;
        target.mTvCity = null;
        target.mTvTemperature = null;
        target.mTvTodayWeatherStatus = null;
        target.mTvDirectWind = null;
        target.mTvPowerWind = null;
        target.mTvHumidityValue = null;
        target.mTvAqiValue = null;
        target.mTvAqiStatus = null;
        target.mRecyclerView = null;
        target.mIvAdd = null;
        target.mIvSetting = null;
        target.mTvTempSymbol = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // back into the activity.
        addView.setOnClickListener(null);
        addView = null;
        settingView.setOnClickListener(null);
        settingView = null;
    }
}
