/*
 * Lists the cities of one province and lets the user add one of them. The province id arrives as
 * an Intent extra and is used to query ProvinceController for its city children, which back a
 * ListView. Tapping a row opens AddCityDialog. On its success callback, a new non-default City is
 * stored through CityController, a CityEvent is posted on EventBus so listening screens such as
 * CityManagerActivity reload, and this screen closes. On entry, a cached information-flow ad is
 * also prepared.
 */
package com.galnerel.weather.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galnerel.weather.R;
import com.galnerel.weather.ad.helper.InformationFlowHelper;
import com.galnerel.weather.ad.util.Tool;
import com.galnerel.weather.db.CityController;
import com.galnerel.weather.db.ProvinceController;
import com.galnerel.weather.dialog.AddCityDialog;
import com.galnerel.weather.entity.db.City;
import com.galnerel.weather.entity.db.CityChildren;
import com.galnerel.weather.event.CityEvent;
import com.galnerel.weather.ui.adapter.CityListAdapter;
import com.galnerel.weather.ui.base.BaseActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Desc 添加城市界面
 */
public class CityActivity extends BaseActivity {

    @BindView(R.id.toolbar_onBack)
    ImageView mToolbarBack;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.rl_tool_layout)
    RelativeLayout mToolLayout;

    @BindView(R.id.listview)
    ListView mListView;

    /**
     * Set once in initData and read both by the list adapter and by the row-click callback, which
     * uses the clicked position to pick the name.
     */
    private List<CityChildren> mCityList;

    private CityController mController;

    @Override
    protected void initData(Bundle savedInstanceState){
        super.initData(savedInstanceState);
        mController = CityController.getInstance(this);

        Intent intent = getIntent();
        intent.getStringExtra("name");
        // Defaults to 0 when the caller sends no "id" extra, and that value is still passed to the
        // query.
        long id = intent.getLongExtra("id", 0);

        mCityList = ProvinceController.getInstance(this).queryCityById(id);

        InformationFlowHelper helper = InformationFlowHelper.create(CityActivity.this);
        // The helper is destroyed before the new load, so any ad still held from an earlier screen
        // is released first.
        helper.destroy();
        // The ad width is the screen width in dp less 40; a 360 dp wide screen asks for a 320 dp
        // ad.
        float adWidth = Tool.px2dip(this, Tool.getScreenWidth(this)) - 40;
        helper.loadCacheInformationFlowAd(adWidth, 0);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolLayout.setBackgroundResource(R.color.colorBlue1);
        mToolbarTitle.setText(R.string.add_city);
        mToolbarTitle.setTextColor(Color.WHITE);
        mToolbarBack.setImageResource(R.drawable.icon_back_white);
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        mListView.setAdapter(new CityListAdapter(this, mCityList));
        // The lambda captures the clicked position, so the success callback adds the row that was
        // tapped even if it fires later.
        mListView.setOnItemClickListener((parent, view, position, id) -> new AddCityDialog(this, this, new AddCityDialog.OnRemoteListener() {
            @Override
            public void onRemoteSuccess() {
                City city = new City();
                // The stored city name is the list entry's name with "市" appended; for a child
                // named "N" the stored city is "N市".
                city.setCity(mCityList.get(position).getName() + "市");
                city.setIsDefault(false);
                mController.insert(city);

                // The 0 passed to CityEvent is not read by CityManagerActivity, which reloads its
                // whole list on any CityEvent.
                EventBus.getDefault().post(new CityEvent(0));
                Toast.makeText(CityActivity.this, "添加该城市成功", Toast.LENGTH_SHORT).show();
                // Closes the screen only after the insert and the event, so listeners have already
                // been told when the user returns.
                finish();
            }
        }).show());
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_city;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views after the base onCreate has run.
        ButterKnife.bind(CityActivity.this);
    }

    @OnClick(R.id.toolbar_onBack)
    public void onViewClicked() {
        finish();
    }

}
