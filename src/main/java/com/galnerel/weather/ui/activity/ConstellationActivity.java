/*
 * Shows a daily fortune screen for one constellation. initData subscribes this activity to the
 * default EventBus and requests data for a fixed default sign name, passing the activity as the
 * OnAstroListener. onAstroSuccess then fills the text views from the returned Astro. Choosing
 * another sign happens in ConstellationChangeActivity, which posts an AstroEvent. onAstroUpdate
 * reacts by swapping the banner and icon images, requesting data for the new name and rerunning
 * the ad setup in initWidget. The subscription made in initData is paired with the unregister in
 * onDestroy.
 */
package com.galnerel.weather.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnerel.weather.R;
import com.galnerel.weather.ad.helper.InformationFlowHelper;
import com.galnerel.weather.ad.util.Logger;
import com.galnerel.weather.ad.util.Tool;
import com.galnerel.weather.entity.Constellation;
import com.galnerel.weather.entity.db.http.Astro;
import com.galnerel.weather.event.AstroEvent;
import com.galnerel.weather.http.RequestManager;
import com.galnerel.weather.listener.OnAstroListener;
import com.galnerel.weather.ui.base.BaseActivity;
import com.galnerel.weather.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConstellationActivity extends BaseActivity implements OnAstroListener {
    @BindView(R.id.iv_banner)
    ImageView mIvBanner;
    @BindView(R.id.tv_numbers)
    TextView mTvNumber;
    @BindView(R.id.tv_summary)
    TextView mTvSummary;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_all)
    TextView mTvAll;
    @BindView(R.id.tv_health)
    TextView mTvHealth;
    @BindView(R.id.tv_love)
    TextView mTvLove;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_work)
    TextView mTvWork;
    @BindView(R.id.tv_QFriend)
    TextView mTvQFriend;
    @BindView(R.id.tv_color)
    TextView mTvColor;
    @BindView(R.id.fl_ad1)
    FrameLayout mFrameAdLayout1;
    @BindView(R.id.fl_ad2)
    FrameLayout mFrameAdLayout2;

    /**
     * Tag passed to Logger.outPut by both request callbacks.
     */
    private String TAG = "ConstellationActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler against this activity's views;
        // the fields are null until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_constellation;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must happen before an AstroEvent is posted, or onAstroUpdate is never delivered;
        // onDestroy undoes it.
        registerEventBus();
        // The reply arrives later through onAstroSuccess or onAstroFail, so the views show layout
        // defaults until then.
        RequestManager.getInstance().requestConstellationList("白羊座", this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Converts the screen width from pixels to dp, the unit handed to the ad helper as the ad
        // width.
        int dWidth = Tool.px2dip(this, Tool.getScreenWidth(this));
        /**
         * 设置广告
         */
        List<View> mData = new ArrayList<>();
        mData.add(mFrameAdLayout1);
        mData.add(mFrameAdLayout2);
        // The count 2 matches the two frames placed in mData, in list order.
        InformationFlowHelper.create(this).showPangolinInfoFlowLeft(2, mData, this, dWidth, 0);
    }

    @Override
    public void onAstroSuccess(Astro astro) {
        Logger.outPut(TAG, astro.toString());
        // Percentage values get a "%" suffix, e.g. a value of 80 shows as "80%"; color, QFriend
        // and summary are shown unchanged.
        mTvAll.setText(astro.getAll() + "%");
        mTvHealth.setText(astro.getHealth() + "%");
        mTvLove.setText(astro.getLove() + "%");
        mTvMoney.setText(astro.getMoney() + "%");
        mTvWork.setText(astro.getWork() + "%");
        mTvColor.setText(astro.getColor());
        mTvQFriend.setText(astro.getQFriend());
        // Concatenating with an empty string turns the number into text before it reaches setText.
        mTvNumber.setText(astro.getNumber() + "");
        mTvSummary.setText(astro.getSummary());
    }

    @Override
    public void onAstroFail(int errorCode, String msg) {
        // Failure is only logged, so the views keep whatever they showed before.
        Logger.outPut(TAG, msg);
    }

    @OnClick({R.id.iv_back, R.id.tv_change_astro})
    public void onViewClicked(View view) {
        // Both ids are routed here by the binding class; any other id matches no case and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change_astro:
                // The chosen sign comes back through an AstroEvent on the bus, not as an activity
                // result.
                startActivity(new Intent(ConstellationActivity.this, ConstellationChangeActivity.class));
                break;
        }
    }

    /**
     * 注销EventBus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the default bus keeps a reference to the destroyed activity and keeps
        // delivering AstroEvents to it.
        unregisterEventBus();
    }

    /**
     * 星座更新界面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAstroUpdate(AstroEvent event) {
        // MAIN thread mode means the view updates below run on the UI thread wherever the event
        // was posted.
        Constellation constellation = event.getConstellation();
        String name = constellation.getName();
        // Utils.getResourceId maps the constellation's banner and icon values to drawable ids at
        // runtime.
        mIvBanner.setImageResource(Utils.getResourceId(this, constellation.getBanner()));
        mIvIcon.setImageResource(Utils.getResourceId(this, constellation.getIcon()));
        RequestManager.getInstance().requestConstellationList(name, this);
        // Reruns the ad setup, so the two ad frames are requested again for the new sign.
        initWidget();
    }

    /**
     * 注册EventBus
     */
    private void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * 注销EventBus
     */
    private void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }
}
