/*
 * Shows the saved cities in a RecyclerView and keeps the list current. On start, it registers with
 * EventBus, loads every City from CityController and orders default cities to the front, then
 * builds the adapter. Any CityEvent, such as the one CityActivity posts after an insert, reloads
 * the list on the main thread in the same order. Tapping a city starts MainActivity with the city
 * name, and the add button opens AddCityActivity. The EventBus registration made in initData is
 * released in onDestroy.
 */
package com.galnerel.weather.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnerel.weather.R;
import com.galnerel.weather.ad.helper.InformationFlowHelper;
import com.galnerel.weather.ad.util.Logger;
import com.galnerel.weather.ad.util.Tool;
import com.galnerel.weather.db.CityController;
import com.galnerel.weather.entity.db.City;
import com.galnerel.weather.event.CityEvent;
import com.galnerel.weather.ui.adapter.CityManageAdapter;
import com.galnerel.weather.ui.base.BaseActivity;
import com.galnerel.weather.view.SwipeItemLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc 城市管理-列表界面
 */
public class CityManagerActivity extends BaseActivity {

    private String TAG = "CityManagerActivity";

    @BindView(R.id.toolbar_onBack)
    ImageView mToolbarBack;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.rl_tool_layout)
    RelativeLayout rlToolLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.skip)
    TextView mTvSkip;

    private CityManageAdapter cityManageAdapter;

    /**
     * The same list object is given to the adapter, so onCityUpdate refills it in place rather
     * than replacing it, and notifyDataSetChanged is enough.
     */
    private List<City> mCityList = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState){
        super.initData(savedInstanceState);
        // Registration comes before the adapter is built. onCityUpdate reads cityManageAdapter, so
        // an event that arrives before initAdapter runs would find it null.
        registerEventBus();
        initCityList();

        InformationFlowHelper helper = InformationFlowHelper.create(CityManagerActivity.this);
        helper.destroy();
        float adWidth = Tool.px2dip(this, Tool.getScreenWidth(this)) - 40;
        helper.loadCacheInformationFlowAd(adWidth, 0);

    }

    private void initCityList(){
        List<City> cities = CityController.getInstance(CityManagerActivity.this).searAll();
        for (int i = 0; i < cities.size(); i++) {
            City city = cities.get(i);
            if (city.getIsDefault()) {
                // Each default city goes to index 0, so with several defaults the last one read
                // ends first: A, B default, C, D default gives D, B, A, C.
                mCityList.add(0, city);
            } else {
                mCityList.add(city);
            }
        }
        initAdapter();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbarTitle.setText(R.string.city_manager);
        mToolbarTitle.setTextColor(Color.WHITE);
        mToolbarBack.setImageResource(R.drawable.icon_back_white);
        mTvSkip.setTextColor(Color.WHITE);
        mTvSkip.setText(R.string.add_city);
        mTvSkip.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        cityManageAdapter = new CityManageAdapter(CityManagerActivity.this, mCityList);
        cityManageAdapter.setListener(new CityManageAdapter.OnClickListener() {
            @Override
            public void onClick(String name) {
                Intent intent = new Intent(CityManagerActivity.this, MainActivity.class);
                intent.putExtra("cityName", name);
                // Starting with a new-task flag leaves the back stack handling to the launch flags
                // rather than to this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // This touch listener is added to the RecyclerView so swipe gestures on SwipeItemLayout
        // rows are handled.
        mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this));
        mRecyclerView.setAdapter(cityManageAdapter);
        cityManageAdapter.notifyDataSetChanged();

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_city_manager;
    }

    /**
     * Both the back arrow and the skip text route here; the id decides the action.
     */
    @OnClick({R.id.toolbar_onBack, R.id.skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_onBack:
                finish();
                break;
            case R.id.skip:
                startActivity(new Intent(CityManagerActivity.this, AddCityActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityUpdate(CityEvent event) {
        Logger.outPut(TAG, "onCityUpdate");
        // The list is cleared first so a reload never duplicates entries, then it is rebuilt with
        // the same default-first ordering as initCityList.
        mCityList.clear();
        List<City> cities = CityController.getInstance(CityManagerActivity.this).searAll();
        for (int i = 0; i < cities.size(); i++) {
            City city = cities.get(i);
            if (city.getIsDefault()) {
                mCityList.add(0, city);
            } else {
                mCityList.add(city);
            }
        }
        cityManageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy stops EventBus from delivering events to a dead activity.
        unregisterEventBus();
    }

    private void registerEventBus() {//注册
        EventBus.getDefault().register(CityManagerActivity.this);
    }

    private void unregisterEventBus() {//解除注册
        EventBus.getDefault().unregister(CityManagerActivity.this);
    }

}
