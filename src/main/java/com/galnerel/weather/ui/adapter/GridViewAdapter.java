/*
 * Fills future-day forecast cells from a list of forecast beans, showing the weekday, a short
 * date, weather text, icon, temperature and wind direction. The icon code is picked for day or
 * night by Utils.thinkTime and matched against the suit list read once in the constructor. The
 * bean list is shared by reference, so after the caller changes it this adapter must be notified.
 */
package com.galnerel.weather.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnerel.weather.R;
import com.galnerel.weather.db.DbController;
import com.galnerel.weather.entity.Weather;
import com.galnerel.weather.entity.db.Suit;
import com.galnerel.weather.util.Utils;

import java.util.List;

public class GridViewAdapter extends RecyclerView.Adapter<GridViewAdapter.Holder> {
    private Context ctx;
    private List<Weather.ResultBean.FutureBean> mFutureList;
    private List<Suit> mSuits;

    public GridViewAdapter(Context ctx, List<Weather.ResultBean.FutureBean> futureBeans) {
        this.ctx = ctx;
        this.mFutureList = futureBeans;

        mSuits = DbController.getInstance(ctx).searAll();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_future, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

        // With an empty list nothing is shown, since getItemCount also returns zero.
        if (mFutureList.size() > 0) {
            Weather.ResultBean.FutureBean bean = mFutureList.get(position);
            holder.mTvWeek.setText(Utils.getWeek(bean.getDate()));

            String date = bean.getDate();
            // Keeps the text after the first hyphen, so a yyyy-MM-dd value shows as MM-dd. A date
            // without a hyphen gives an indexOf of -1, so the whole string is kept.
            holder.mTvDate.setText(date.substring(date.indexOf("-") + 1, date.length()));
            holder.mTvWeather.setText(bean.getWeather());

            String wid = "";
            // A value of 0 selects the night code, and any other value selects the day code.
            int thinkTime = Utils.thinkTime(ctx);
            if (thinkTime == 0) {
                //夜晚
                wid = bean.getWid().getNight();
            } else {
                //白天
                wid = bean.getWid().getDay();
            }

            // The first matching suit wins. If none matches, the image view is left empty.
            holder.mIvWeather.setImageDrawable(null);
            for (Suit suit : mSuits) {
                if (TextUtils.equals(wid, suit.getWid())) {

                    holder.mIvWeather.setImageResource(Utils.getResourceId(ctx, suit.getResName()));
                    break;
                }
            }

            // Reads the bean again by position; it is the same object as bean above.
            holder.mTvTemp.setText(mFutureList.get(position).getTemperature());
            holder.mTvWind.setText(mFutureList.get(position).getDirect());
        }
    }

    @Override
    public int getItemCount() {
        return mFutureList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private final TextView mTvWeek;
        private final TextView mTvDate;
        private final ImageView mIvWeather;
        private final TextView mTvWeather;
        private final TextView mTvTemp;
        private final TextView mTvWind;

        public Holder(@NonNull View view) {
            super(view);

            mTvWeek = view.findViewById(R.id.tv_week);
            mTvDate = view.findViewById(R.id.tv_date);
            mIvWeather = view.findViewById(R.id.iv_weather);
            mTvWeather = view.findViewById(R.id.tv_weather_status);
            mTvTemp = view.findViewById(R.id.tv_temperature);
            mTvWind = view.findViewById(R.id.tv_direct_wind);
        }
    }
}
