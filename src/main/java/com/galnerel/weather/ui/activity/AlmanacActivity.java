/*
 * Shows a month calendar with today's date, weekday and lunar date, and follows the user's date
 * selection. initData reads today from the CalendarView, zero-pads month and day, and installs
 * listeners. Month changes update one header. Date selections store the chosen date in the
 * mSelected fields and show its details only when it differs from today. The detail prompt opens a
 * dialog whose success starts a reward video. Separately, a LockMoreEvent received over EventBus
 * opens AlmanacDetailActivity for the selected date. Registration with EventBus happens in
 * initData and is undone in onDestroy.
 */
package com.galnerel.weather.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnerel.weather.R;
import com.galnerel.weather.ad.activity.RewardVideoActivity;
import com.galnerel.weather.ad.util.Logger;
import com.galnerel.weather.dialog.AddCityDialog;
import com.galnerel.weather.dialog.LookMoreVideoDialog;
import com.galnerel.weather.event.LockMoreEvent;
import com.galnerel.weather.ui.base.BaseActivity;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlmanacActivity extends BaseActivity {
    @BindView(R.id.rl_tool_layout)
    RelativeLayout mToolLayout;
    @BindView(R.id.toolbar_onBack)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_current_year_month)
    TextView mTvCurrentYearMonth;
    @BindView(R.id.tv_current_day)
    TextView mTvCurrentDay;
    @BindView(R.id.tv_week)
    TextView mTvWeek;
    @BindView(R.id.tv_lunar)
    TextView mTvLunar;
    @BindView(R.id.tv_current_year_month_1)
    TextView mTvCurrentYearMonth1;
    private String TAG = "AlmanacActivity";
    @BindView(R.id.tv_current_year_month_day)
    TextView mTvCurrentYearMonthDay;
    @BindView(R.id.tv_detail_info)
    TextView mTvDetailInfo;
    /**
     * Index 0 holds the Sunday label, so getWeek() is used as a 0-based index that starts on
     * Sunday and must fall within 0 to 6.
     */
    private String[] weeks =
            {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    /**
     * Indexed by the lunar month - 1, so month 1 uses index 0 and month 12 uses index 11.
     */
    private String[] months = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
    //当前时间
    private String mCurYear;
    /**
     * Month and day are stored zero-padded, e.g. 3 becomes "03", so they compare equal with the
     * padded selection strings built in onCalendarSelect.
     */
    private String mCurMonth;
    private String mCurDay;
    private int mCurWeek;

    // 选中的时间
    private String mSelectedYear;
    private String mSelectedMonth;
    private String mSelectedDay;
    private int mSelectedWeek;


    @Override
    protected int getContentId() {
        return R.layout.activity_almanac;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        registerEventBus();

        // Pads single-digit values, so day 7 becomes "07"; two-digit days pass through unchanged.
        mCurDay = String.valueOf(mCalendarView.getCurDay());
        if (mCurDay.length() == 1) {
            mCurDay = "0" + mCurDay;
        }
        mTvCurrentDay.setText(mCurDay);
        mCurYear = String.valueOf(mCalendarView.getCurYear());
        mCurMonth = String.valueOf(mCalendarView.getCurMonth());
        if (mCurMonth.length() == 1) {
            mCurMonth = "0" + mCurMonth;
        }
        mTvCurrentYearMonth.setText(mCurYear + "年" + mCurMonth + "月");
        mTvCurrentYearMonth1.setText(mCurYear + "年" + mCurMonth + "月");

        // Weekday and lunar text come from whatever entry CalendarView has selected when initData
        // runs, not from the mCur fields.
        Calendar calendars = mCalendarView.getSelectedCalendar();
        mCurWeek = calendars.getWeek();
        mTvWeek.setText(weeks[mCurWeek]);

        String oriLunar = calendars.getLunarCalendar().getLunar();
        // Joins the month name from months with the day text from getLunar(); lunar month 1 reads
        // months[0], giving "一" followed by "月".
        mTvLunar.setText("农历" + months[calendars.getLunarCalendar().getMonth() - 1] + "月" + oriLunar);

        // Only the second year-month header follows scrolling; mTvCurrentYearMonth keeps showing
        // today's month.
        mCalendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                String month1 = String.valueOf(month);
                if (month1.length() == 1) {
                    month1 = "0" + month1;
                }
                mTvCurrentYearMonth1.setText(year + "年" + month1 + "月");
            }
        });

        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                Logger.outPut(TAG, "onCalendarSelect " + calendar.getYear() + calendar.getMonth() + calendar.getDay());
                String sYear = String.valueOf(calendar.getYear());
                mSelectedYear = sYear;

                String sMonth = String.valueOf(calendar.getMonth());
                if (sMonth.length() == 1) {
                    sMonth = "0" + sMonth;
                }
                mSelectedMonth = sMonth;

                String sDay = String.valueOf(calendar.getDay());
                if (sDay.length() == 1) {
                    sDay = "0" + sDay;
                }
                mSelectedDay = sDay;

                mSelectedWeek = calendar.getWeek();
                // Both strings use the same zero padding, so equality means the selection is
                // today. In that case the detail line is cleared and the prompt is hidden.
                String sData = sYear + "年" + sMonth + "月" + sDay + "日";
                String cData = mCurYear + "年" + mCurMonth + "月" + mCurDay + "日";
                if (sData.equals(cData)) {
                    mTvCurrentYearMonthDay.setText("");
                    mTvDetailInfo.setVisibility(View.INVISIBLE);
                } else {
                    // Any other selection shows the full date, the weekday from weeks, and the
                    // lunar month and day.
                    mTvCurrentYearMonthDay.setText(sYear + "年" + sMonth + "月" + sDay + "日 " + weeks[mSelectedWeek] + " 农历" + months[calendar.getLunarCalendar().getMonth() - 1] + "月" + calendar.getLunar());
                    mTvDetailInfo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        mToolLayout.setBackgroundResource(R.color.colorBlue1);
        mToolbarTitle.setTextColor(Color.WHITE);
        mToolbarTitle.setText(R.string.almanac);
        mToolbarBack.setImageResource(R.drawable.icon_back_white);
    }

    /**
     * One handler serves five views and dispatches on the clicked id.
     */
    @OnClick({R.id.toolbar_onBack, R.id.iv_per, R.id.iv_next, R.id.tv_look_detail, R.id.tv_detail_info})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.toolbar_onBack:
                finish();
                break;
            case R.id.tv_look_detail:
                // Opens details for today from the mCur fields, whatever is selected; onLookMore
                // uses the selected date instead.
                Intent intent = new Intent(this, AlmanacDetailActivity.class);
                intent.putExtra("day", mCurDay);
                intent.putExtra("year", mCurYear);
                intent.putExtra("month", mCurMonth);
                intent.putExtra("week", mCurWeek);
                startActivity(intent);
                break;
            case R.id.tv_detail_info:
                // The dialog's success callback only starts the reward video with the almanac
                // position; the detail screen is not opened here.
                new LookMoreVideoDialog(this, new AddCityDialog.OnRemoteListener() {
                    @Override
                    public void onRemoteSuccess() {
                        Intent intentVideo = new Intent(AlmanacActivity.this, RewardVideoActivity.class);
                        intentVideo.putExtra("pos", RewardVideoActivity.ALMANAC_POS);
                        AlmanacActivity.this.startActivity(intentVideo);
                    }
                }).show();
                break;
            case R.id.iv_per:
                mCalendarView.scrollToPre();
                break;
            case R.id.iv_next:
                mCalendarView.scrollToNext();
                break;
        }
    }

    /**
     * Opens details for the last selected date. The mSelected fields stay null and mSelectedWeek
     * stays 0 until onCalendarSelect has run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLookMore(LockMoreEvent event) {
        Intent detailIntent = new Intent(AlmanacActivity.this, AlmanacDetailActivity.class);
        detailIntent.putExtra("day", mSelectedDay);
        detailIntent.putExtra("year", mSelectedYear);
        detailIntent.putExtra("month", mSelectedMonth);
        detailIntent.putExtra("week", mSelectedWeek);
        startActivity(detailIntent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here means no later LockMoreEvent reaches this destroyed activity.
        unregisterEventBus();
    }

    private void registerEventBus() {
        // Runs from initData, so each instance registers once and is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(AlmanacActivity.this);
    }

    private void unregisterEventBus() {
        EventBus.getDefault().unregister(AlmanacActivity.this);
    }
}
