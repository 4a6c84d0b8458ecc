/*
 * Lets the user pick a province, then opens CityActivity for that province's cities. Provinces
 * come from ProvinceController's local store. When the store has none, the activity asks
 * RequestManager for the city list and receives it in onCitySetSuccess, which writes provinces and
 * cities into the store, reloads them and rebuilds the list. The province field is shared by the
 * adapter, the click handler and the letter index, so it must be loaded and sorted before
 * initAdapter wires them together.
 */
package com.galnerel.weather.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnerel.weather.R;
import com.galnerel.weather.db.ProvinceController;
import com.galnerel.weather.entity.CitySet;
import com.galnerel.weather.entity.db.CityChildren;
import com.galnerel.weather.entity.db.Province;
import com.galnerel.weather.http.RequestManager;
import com.galnerel.weather.listener.OnCitySetListener;
import com.galnerel.weather.ui.adapter.ProvinceListAdapter;
import com.galnerel.weather.ui.base.BaseActivity;
import com.galnerel.weather.util.PinYinUtils;
import com.galnerel.weather.view.QuickIndexBar;

import java.util.Collections;
import java.util.List;

public class AddCityActivity extends BaseActivity implements OnCitySetListener {
    @BindView(R.id.rl_tool_layout)
    RelativeLayout mToolLayout;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar_onBack)
    ImageView mToolbarBack;
    @BindView(R.id.listview)
    ListView mListView;
    @BindView(R.id.quickindexbar)
    QuickIndexBar mQuickindexbar;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    private ProvinceController mController;
    /**
     * Current province rows. The click and index handlers read this list by position, so it must
     * stay in the same order as the adapter's list.
     */
    private List<Province> province;

    @Override
    protected int getContentId() {
        return R.layout.activity_add_city;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mController = ProvinceController.getInstance(this);
        /**
         * 1、获取数据库下的省/直辖/自治区数据
         * 2、数据库无数据从网上请求城市数据
         */
        province = mController.queryAllProviceData();
        // Null and empty both mean nothing is stored yet; the network path then fills the store
        // and calls initAdapter from onCitySetSuccess.
        if (province != null && province.size() > 0) {
            initAdapter();
        } else {
            RequestManager.getInstance().requestCityList(this);
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        /**
         * 1、省份按字母排列。
         * 2、设置到listview，点击省进入城市添加
         */
        Collections.sort(province);
        // The list is sorted in place before the adapter receives it, so adapter positions and
        // province indices match.
        mListView.setAdapter(new ProvinceListAdapter(this, province));

        // Position indexes straight into province because the adapter shows that same sorted list;
        // finishing removes this picker from the back stack.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, CityActivity.class);
            intent.putExtra("name", province.get(position).getName());
            intent.putExtra("id", province.get(position).getId());
            startActivity(intent);
            finish();
        });

        mQuickindexbar.setOnLetterChangeListener(new QuickIndexBar.OnLetterChangeListen() {

            @Override
            public void onLetterChange(String letter) {
                mTvHint.setVisibility(View.VISIBLE);
                mTvHint.setText(letter);
                // Scans for the first province whose pinyin starts with the tapped letter. If
                // entries at positions 4 and 5 match, the list scrolls to 4; with no match the
                // list stays where it is.
                for (int postion = 0; postion < province.size(); postion++) {
                    if ((province.get(postion).getPy().charAt(0) + "").equals(letter)) {
                        // 将listview滚动到特定的条目
                        mListView.setSelection(postion);
                        break;
                    }

                }

            }

            @Override
            public void onResert() {
                // Hides the letter bubble again when the index bar resets.
                mTvHint.setVisibility(View.INVISIBLE);
            }
        });
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        mToolLayout.setBackgroundResource(R.color.colorBlue1);
        mToolbarTitle.setText(R.string.choose_province);
        mToolbarTitle.setTextColor(Color.WHITE);
        mToolbarBack.setImageResource(R.drawable.icon_back_white);
    }

    @Override
    public void onCitySetSuccess(CitySet citySet) {
        /**
         * 1、动态插入数据到省表里面
         * 2、判断省表里面的城市是那个省的
         * 3、动态插入到城市表里面
         * 4、查询省数据，刷新列表
         */
        List<CitySet.ResultBean> result = citySet.getResult();
        for (int i = 0; i < result.size(); i++) {
            CitySet.ResultBean resultBean = result.get(i);
            String province = resultBean.getProvince();
            /**
             * 插入数据到数据库
             */
            Province pro = new Province();
            pro.setName(province);
            String pinyin = PinYinUtils.getPinyin(province);
            pro.setPy(pinyin);
            mController.insertParentData(pro);

            // Reads the province back to get its stored id. The name check skips the city when the
            // row read back has a different name.
            Province pro2 = mController.queryParent(pro);
            if (TextUtils.equals(province, pro2.getName())) {
                CityChildren cityName = new CityChildren();
                cityName.setName(resultBean.getCity());
                // Links the city to its province through the stored id rather than the name.
                cityName.setParentId(pro2.getId());
                mController.insertChildrenData(cityName);
            }
            // Reload and rebuild run after every result entry, so the list reflects each insert as
            // it happens.
            this.province = mController.queryAllProviceData();
            initAdapter();
        }

    }

    @Override
    public void onCitySetFail(int statusCode, String message) {

    }

    @OnClick(R.id.toolbar_onBack)
    public void onViewClicked() {
        finish();
    }

}
