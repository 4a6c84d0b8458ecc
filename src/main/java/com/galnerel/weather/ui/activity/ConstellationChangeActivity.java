/*
 * Lets the user pick a constellation from a three-column grid built from
 * Seal.getConstellationList. onItemClick posts an AstroEvent for ConstellationActivity and closes
 * this screen. onLockClick opens LookMoreVideoDialog, and its success callback starts
 * RewardVideoActivity with the item's position. A LockEvent later reaches onUnlock, which clears
 * the lock on the entry at its position and redraws the grid. The adapter built in processLogic
 * reads the list filled in initData.
 */
package com.galnerel.weather.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnerel.weather.R;
import com.galnerel.weather.ad.activity.RewardVideoActivity;
import com.galnerel.weather.ad.helper.InformationFlowHelper;
import com.galnerel.weather.ad.util.Tool;
import com.galnerel.weather.dialog.AddCityDialog;
import com.galnerel.weather.dialog.LookMoreVideoDialog;
import com.galnerel.weather.entity.Constellation;
import com.galnerel.weather.event.AstroEvent;
import com.galnerel.weather.event.LockEvent;
import com.galnerel.weather.ui.adapter.ConstellViewAdapter;
import com.galnerel.weather.ui.base.BaseActivity;
import com.galnerel.weather.util.Seal;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConstellationChangeActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar_onBack)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rl_tool_layout)
    RelativeLayout mToolLayout;

    /**
     * Passed to the adapter and changed in place by onUnlock, which then tells the adapter to
     * redraw.
     */
    private ArrayList<Constellation> mConstellationList;
    private ConstellViewAdapter mConstellViewAdapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_constellation_change;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Needed to receive LockEvent in onUnlock; onDestroy undoes it.
        registerEventBus();
        mConstellationList = Seal.getConstellationList();
        final InformationFlowHelper mFlowHelper = InformationFlowHelper.create(this);
        mFlowHelper.destroy();
        int dWidth = Tool.px2dip(this, Tool.getScreenWidth(this));
        // The ad width is the screen width in dp less 40, e.g. a 360 dp screen gives 320.
        mFlowHelper.loadCacheInformationFlowAd(dWidth - 40, 0);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolLayout.setBackgroundResource(R.color.colorBlue1);
        mToolbarTitle.setText(R.string.change_constell);
        mToolbarTitle.setTextColor(Color.WHITE);
        mToolbarBack.setImageResource(R.drawable.icon_back_white);
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Three columns per row, e.g. 12 entries give four rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mConstellViewAdapter = new ConstellViewAdapter(this, mConstellationList);
        mRecyclerView.setAdapter(mConstellViewAdapter);
        mConstellViewAdapter.setListener(new ConstellViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Constellation constellation) {
                // Posted on the default bus; ConstellationActivity reloads itself from the event,
                // so finishing right away is enough to return.
                EventBus.getDefault().post(new AstroEvent(constellation));
                finish();
            }

            @Override
            public void onLockClick(final int pos) {
                new LookMoreVideoDialog(ConstellationChangeActivity.this, new AddCityDialog.OnRemoteListener() {
                    @Override
                    public void onRemoteSuccess() {
                        Intent intent = new Intent(ConstellationChangeActivity.this, RewardVideoActivity.class);
                        // onUnlock uses the LockEvent position as an index into
                        // mConstellationList, so this extra must carry that same index.
                        intent.putExtra("pos", pos);
                        startActivity(intent);
                    }
                }).show();
            }

        });
    }

    @OnClick(R.id.toolbar_onBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * 注销EventBus
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops LockEvent delivery to this destroyed activity.
        unregisterEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnlock(LockEvent event) {
        int pos = event.getPos();
        // pos must be a valid index into mConstellationList, or get throws
        // IndexOutOfBoundsException.
        mConstellationList.get(pos).setLock(false);
        // A full refresh redraws every item, including the one just unlocked.
        mConstellViewAdapter.notifyDataSetChanged();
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
