/*
 * Menu screen that shows a toolbar with a back arrow, fills a frame with an information-flow ad
 * sized to the screen, and sends taps on its rows to the constellation, almanac and city-manager
 * screens. The base activity takes the layout from getContentId and calls initData and initWidget.
 * The bound view fields must already be set when initData passes mFrameAdLayout to the ad helper.
 * The helper is asked to destroy its ad in onDestroy, after the base cleanup.
 */
package com.galnerel.weather.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnerel.weather.R;
import com.galnerel.weather.ad.helper.InformationFlowHelper;
import com.galnerel.weather.ad.util.Tool;
import com.galnerel.weather.ui.base.BaseActivity;

public class MenuActivity extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_onBack)
    ImageView mToolbarBack;
    @BindView(R.id.fl_ad)
    FrameLayout mFrameAdLayout;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //穿山甲
        int frame_width = Tool.px2dip(MenuActivity.this,
                Tool.getScreenWidth(MenuActivity.this)) - 20;
        // The ad width is the screen width converted from pixels by px2dip, less 20; for example,
        // if px2dip reports 360 the helper gets 340. The trailing 0 is passed to the helper as is.
        InformationFlowHelper.create(this).showPangolinInfoFlow(mFrameAdLayout, this, frame_width, 0);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_menu;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolbarTitle.setText(R.string.menu);
        mToolbarBack.setImageResource(R.drawable.icon_back);
    }

    /**
     * One handler serves all four ids, and the switch picks the action from the tapped view's id.
     * The back arrow only finishes this activity.
     */
    @OnClick({R.id.toolbar_onBack, R.id.ll_constellation, R.id.ll_almanac, R.id.ll_add_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_onBack:
                finish();
                break;
            case R.id.ll_constellation:
                startActivity(new Intent(this, ConstellationActivity.class));
                break;
            case R.id.ll_almanac:
                startActivity(new Intent(this, AlmanacActivity.class));
                break;
            case R.id.ll_add_city:
                startActivity(new Intent(this,CityManagerActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //穿山甲
        InformationFlowHelper.create(this).destroy();
    }
}
