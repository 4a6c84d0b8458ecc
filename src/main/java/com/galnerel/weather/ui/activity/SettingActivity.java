/*
 * Settings screen with a blue toolbar, a version label and an information-flow ad. Its rows open
 * either a web page screen or the issue-help screen. The privacy and user-agreement rows both
 * start WebActivity with a title extra and an integer flg of 1 or 2, which WebActivity uses to
 * choose which text view to show. The ad is shown in initData and destroyed through the helper in
 * onDestroy.
 */
package com.galnerel.weather.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnerel.weather.R;
import com.galnerel.weather.ad.helper.InformationFlowHelper;
import com.galnerel.weather.ad.util.Tool;
import com.galnerel.weather.ui.base.BaseActivity;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.rl_tool_layout)
    RelativeLayout mToolLayout;
    @BindView(R.id.toolbar_onBack)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.tv_version_code)
    TextView mTvVersionCode;
    @BindView(R.id.frame_ad)
    FrameLayout mFrameAdLayout;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //穿山甲
        int frame_width = Tool.px2dip(SettingActivity.this,
                Tool.getScreenWidth(SettingActivity.this)) - 20;
        // The width is the screen width in dp less 20; for example, if px2dip reports 400 the
        // helper gets 380.
        InformationFlowHelper.create(this).showPangolinInfoFlow(mFrameAdLayout, this, frame_width, 0);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolLayout.setBackgroundResource(R.color.colorBlue1);
        mToolbarTitle.setText(R.string.setting);
        mToolbarTitle.setTextColor(Color.WHITE);
        mToolbarBack.setImageResource(R.drawable.icon_back_white);
        // initWidget runs with the views already bound, so the label can be filled directly from
        // Tool.getVersionCode.
        mTvVersionCode.setText(Tool.getVersionCode(SettingActivity.this));
    }

    @OnClick({R.id.toolbar_onBack, R.id.ll_yinsi, R.id.ll_user, R.id.ll_issue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_onBack:
                finish();
                break;
            // A flg of 1 makes WebActivity show the privacy text view and hide the user-agreement
            // one. A flg of 2 has the opposite effect, and so does any other value.
            case R.id.ll_yinsi:
                Intent intent = new Intent(SettingActivity.this, WebActivity.class);
                intent.putExtra("title", "隐私声明");
                intent.putExtra("flg", 1);
                startActivity(intent);
                break;
            case R.id.ll_user:
                Intent intent2 = new Intent(SettingActivity.this, WebActivity.class);
                intent2.putExtra("title", "用户协议");
                intent2.putExtra("flg", 2);
                startActivity(intent2);
                break;
            case R.id.ll_issue:
                startActivity(new Intent(SettingActivity.this, IssueHelpActivity.class));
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
