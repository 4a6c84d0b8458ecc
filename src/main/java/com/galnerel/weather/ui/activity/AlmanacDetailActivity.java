/*
 * Shows one day's almanac page. The year, month and day strings and a weekday index arrive as
 * Intent extras. The Gregorian date text is drawn at once, and the same date, joined with dashes,
 * is sent to RequestManager with this activity as the OnAlmanacListener. When onAlmanacSuccess is
 * called, the result fills the lunar-date, hint, weekday and the other result text views.
 * Alongside, an information-flow ad is chosen by Constants.AD_SHOW_TYPE and loaded into the info
 * layout, and a banner is loaded into the banner frame and destroyed in onDestroy.
 */
package com.galnerel.weather.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galnerel.weather.R;
import com.galnerel.weather.ad.helper.BannerHelper;
import com.galnerel.weather.ad.helper.InformationLeftFlowHelper;
import com.galnerel.weather.ad.util.Constants;
import com.galnerel.weather.ad.util.Logger;
import com.galnerel.weather.ad.util.Tool;
import com.galnerel.weather.entity.Almanac;
import com.galnerel.weather.http.RequestManager;
import com.galnerel.weather.listener.OnAlmanacListener;
import com.galnerel.weather.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 万年历-日历界面
 */
public class AlmanacDetailActivity extends BaseActivity implements OnAlmanacListener {

    private String TAG = "AlmanacDetailActivity";

    /**
     * Indexed by mWeek, so index 0 is Sunday and 6 is Saturday; any index outside 0..6 throws when
     * onAlmanacSuccess reads it.
     */
    private String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    @BindView(R.id.tv_yangli)
    TextView mTvYangli;

    @BindView(R.id.tv_nongli)
    TextView mTvNongli;

    @BindView(R.id.tv_hint)
    TextView mTvHint;

    @BindView(R.id.tv_week)
    TextView mTvWeek;

    @BindView(R.id.tv_yi)
    TextView mTvYi;

    @BindView(R.id.tv_ji)
    TextView mTvJi;

    @BindView(R.id.toolbar_onBack)
    ImageView toolbarOnBack;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.tv_wuxing)
    TextView mTvWuxing;
    @BindView(R.id.tv_chongsha)
    TextView mTvChongsha;
    @BindView(R.id.tv_jishen)
    TextView mTvJishen;
    @BindView(R.id.tv_xiongshen)
    TextView mTvXiongshen;
    @BindView(R.id.tv_baiji)
    TextView mTvBaiji;

    @BindView(R.id.fl_info)
    LinearLayout mInfoLeftLayout;

    /**
     * Holds the containers handed to the information-flow ad helper; initData adds
     * mInfoLeftLayout, so it must run before loadInformationFlowAd reads the list.
     */
    private List<LinearLayout> mLayoutList = new ArrayList<>();

    //横幅广告
    @BindView(R.id.fl_banner)
    FrameLayout mFrameBanner;

    //黄历日期组合
    private String mDay;
    private String mMonth;
    private String mYear;

    private int mWeek;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Intent intent = getIntent();
        mDay = intent.getStringExtra("day");
        mMonth = intent.getStringExtra("month");
        mYear = intent.getStringExtra("year");
        // Falls back to 0, which shows Sunday, when the caller sent no "week" extra.
        mWeek = intent.getIntExtra("week", 0);
        Logger.outPut(TAG, mYear + "-" + mMonth + "-" + mDay);

        // The date is joined as sent, with no zero padding: year "Y", month "3" and day "7" give
        // "Y-3-7". An absent extra joins as "null".
        RequestManager.getInstance().requestAlmanac(mYear + "-" + mMonth + "-" + mDay, this);
        mLayoutList.add(mInfoLeftLayout);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        mToolbarTitle.setTextColor(Color.rgb(101, 101, 101));
        mToolbarTitle.setText("万年历");

        // Drawn straight from the extras, so it shows before the almanac request answers.
        mTvYangli.setText(mYear + "年" + mMonth + "月" + mDay + "日");
        //加载信息流广告
        loadInformationFlowAd();
        //加载横幅广告
        BannerHelper.create(this).loadBanner(mFrameBanner, this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_almanac_detail;
    }

    @Override
    public void onAlmanacSuccess(Almanac almanac) {
        Almanac.ResultBean result = almanac.getResult();
        String yinli = result.getYinli();
        // The lunar string must contain "年". For "X年Y", temps[0] is "X" and goes to the hint with
        // "年" added back, and temps[1] is "Y" and goes to the lunar view. Without "年" the array
        // has one element, and reading temps[1] throws.
        String[] temps = yinli.split("年");
        mTvNongli.setText(temps[1]);
        mTvHint.setText(temps[0] + "年");
        mTvYi.setText(result.getYi());
        mTvJi.setText(result.getJi());
        // The weekday comes from the Intent extra, not from the almanac result.
        mTvWeek.setText(weeks[mWeek]);

        mTvWuxing.setText(result.getWuxing());
        mTvBaiji.setText(result.getBaiji());
        mTvChongsha.setText(result.getChongsha());
        mTvJishen.setText(result.getJishen());
        mTvXiongshen.setText(result.getXiongshen());
    }

    @Override
    public void onAlmanacFail(int err_code, String message) {

    }


    /**
     * Chooses the ad helper call by Constants.AD_SHOW_TYPE. Type 1 always uses the call that takes
     * a screen width in dp and a height of 120, type 2 always uses the other call, and types 3 and
     * 4 alternate between them. Any other value loads no ad.
     */
    private void loadInformationFlowAd() {
        Logger.outPut(TAG, "loadInformationFlowAd");
        if (Constants.AD_SHOW_TYPE == 1) {
            Logger.outPut(TAG, "loadInformationFlowAd1");
            float screenWidthDp = Tool.px2dip(this, Tool.getScreenWidth(this));
            InformationLeftFlowHelper.create(AlmanacDetailActivity.this)
                    .showPangolinLeftInfoFlow(mLayoutList, AlmanacDetailActivity.this, screenWidthDp, 120);
        }
        //固定使用腾讯
        if (Constants.AD_SHOW_TYPE == 2) {
            Logger.outPut(TAG, "loadInformationFlowAd2");
            InformationLeftFlowHelper.create(getApplicationContext())
                    .showTencentInfoLeftFlow(mLayoutList, AlmanacDetailActivity.this);
        }
        //穿山甲与腾讯轮询
        if (Constants.AD_SHOW_TYPE == 3) {
            Logger.outPut(TAG, "loadInformationFlowAd3");
            // The stored InfoLeft marker is flipped on every visit, so successive visits
            // alternate. Here, a marker equal to the first constant shows the width-taking ad and
            // leaves the second constant for next time.
            if (Tool.getShareValue(Constants.InfoLeft) == Constants.PANGOLIN) {
                Tool.setShareValue(Constants.InfoLeft, Constants.TENCENT);
                float screenWidthDp = Tool.px2dip(this, Tool.getScreenWidth(this));
                InformationLeftFlowHelper.create(getApplicationContext())
                        .showPangolinLeftInfoFlow(mLayoutList, AlmanacDetailActivity.this, screenWidthDp, 120);
            } else {
                Tool.setShareValue(Constants.InfoLeft, Constants.PANGOLIN);
                InformationLeftFlowHelper.create(getApplicationContext())
                        .showTencentInfoLeftFlow(mLayoutList, AlmanacDetailActivity.this);
            }
        }
        //腾讯与穿山甲轮询
        if (Constants.AD_SHOW_TYPE == 4) {
            Logger.outPut(TAG, "loadInformationFlowAd4");
            // Same alternation as type 3 with the pairing reversed: a marker equal to the first
            // constant shows the call without a width, and the other branch shows the width-taking
            // one.
            if (Tool.getShareValue(Constants.InfoLeft) == Constants.PANGOLIN) {
                Tool.setShareValue(Constants.InfoLeft, Constants.TENCENT);
                InformationLeftFlowHelper.create(getApplicationContext())
                        .showTencentInfoLeftFlow(mLayoutList, AlmanacDetailActivity.this);
            } else {
                Tool.setShareValue(Constants.InfoLeft, Constants.PANGOLIN);
                float screenWidthDp = Tool.px2dip(this, Tool.getScreenWidth(this));
                InformationLeftFlowHelper.create(getApplicationContext())
                        .showPangolinLeftInfoFlow(mLayoutList, AlmanacDetailActivity.this, screenWidthDp, 120);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, so the banner ad loaded in initWidget is released when the
        // page goes away.
        BannerHelper.create(AlmanacDetailActivity.this).destroyAd();
    }

}
