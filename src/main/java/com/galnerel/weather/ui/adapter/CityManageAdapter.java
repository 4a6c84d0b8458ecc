/*
 * Lists the saved cities as rows, each showing its name, a mark on the default city, and today's
 * temperature, weather text and icon fetched separately for each row. onBindViewHolder starts a
 * weather request and writes the answer back into the same holder only if that holder still shows
 * the city. The suit list, read once in the constructor, maps a weather code to an icon name.
 * Deleting goes through a confirmation dialog that removes the city from both the list and
 * CityController, and a tap on a row reports the city name to the listener set by setListener.
 */
package com.galnerel.weather.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnerel.weather.R;
import com.galnerel.weather.db.CityController;
import com.galnerel.weather.db.DbController;
import com.galnerel.weather.dialog.AddCityDialog;
import com.galnerel.weather.dialog.DeleteCityDialog;
import com.galnerel.weather.entity.Weather;
import com.galnerel.weather.entity.db.City;
import com.galnerel.weather.entity.db.Suit;
import com.galnerel.weather.http.RequestManager;
import com.galnerel.weather.listener.OnWeatherListener;
import com.galnerel.weather.util.Utils;

import java.util.List;

public class CityManageAdapter extends RecyclerView.Adapter<CityManageAdapter.Holder> {

    /**
     * The city list is held by reference, so removals in the delete callback change the same list
     * object the constructor was given.
     */
    private final Context ctx;
    private OnClickListener listener;
    private List<City> cityList;
    /**
     * Weather-code to icon-name pairs, read once in the constructor and searched on every weather
     * answer.
     */
    private List<Suit> mSuits;

    public CityManageAdapter(Context ctx, List<City> cityList) {
        this.ctx = ctx;
        this.cityList = cityList;
        mSuits = DbController.getInstance(ctx).searAll();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_city_manager, parent, false);
        return new Holder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        City city = cityList.get(position);
        final String cityName = city.getCity();
        holder.mTvCity.setText(cityName);
        // INVISIBLE rather than GONE keeps the row layout the same whether or not the mark is
        // shown.
        if (city.getIsDefault()) {
            holder.mTvMark.setVisibility(View.VISIBLE);
        } else {
            holder.mTvMark.setVisibility(View.INVISIBLE);
        }

        // A new request is sent on every bind, including rebinds of the same row while scrolling.
        // The name is sent without its last character, so an empty city name would throw here.
        RequestManager.getInstance().requestWeatherForPointCity(cityName.substring(0, cityName.length() - 1), new
                OnWeatherListener() {
                    @Override
                    public void onWeatherSuccess(Weather weather) {
                        // A holder rebound to another city since the request ignores the answer.
                        if (!TextUtils.equals(holder.mTvCity.getText(), cityName)) {
                            return;
                        }
                        // Only the first future entry is used. A null or empty list changes
                        // nothing, so a recycled holder keeps whatever temperature and weather
                        // text it showed before.
                        List<Weather.ResultBean.FutureBean> future = weather.getResult().getFuture();
                        if (future != null && future.size() > 0) {
                            Weather.ResultBean.FutureBean bean = future.get(0);
                            holder.mTvTemp.setText(bean.getTemperature());
                            holder.mTvWeather.setText(bean.getWeather());

                            String mWid = "";
                            // A thinkTime of 0 selects the night code, and any other value selects
                            // the day code.
                            int thinkTime = Utils.thinkTime(ctx);
                            if (thinkTime == 0) {
                                //夜晚
                                mWid = bean.getWid().getNight();
                            } else {
                                //白天
                                mWid = bean.getWid().getDay();
                            }

                            // The first suit whose wid matches sets the icon and ends the
                            // callback. With no match the icon is left empty.
                            holder.mIvWeather.setImageDrawable(null);
                            for (Suit suit : mSuits) {
                                if (TextUtils.equals(mWid, suit.getWid())) {
                                    holder.mIvWeather.setImageResource(Utils.getResourceId(ctx, suit.getResName()));
                                    return;
                                }
                            }
                        }
                    }

                    @Override
                    public void onWeatherFail(int code, String msg) {

                    }
                });


        holder.mBtnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DeleteCityDialog(ctx, new AddCityDialog.OnRemoteListener() {
                    @Override
                    public void onRemoteSuccess() {
                        // The index is the position captured when this row was bound. After the
                        // removal, notifyDataSetChanged rebinds every row, which sends a new
                        // weather request for each visible row.
                        cityList.remove(position);
                        CityController.getInstance(ctx).delete(cityName);
                        notifyDataSetChanged();
                    }

                }).show();
            }
        });


        // A tap anywhere on the row layout passes the full stored city name, not the shortened one
        // used for the request.
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(cityName);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return cityList.size();
    }


    /**
     * Caches the row's child views once per inflated view, so binding does no view lookups.
     */
    class Holder extends RecyclerView.ViewHolder {

        private TextView mTvCity;
        private TextView mTvMark;
        private ImageView mIvWeather;
        private TextView mTvTemp;
        private TextView mTvWeather;
        private Button mBtnDelete;
        private RelativeLayout mLayout;

        public Holder(@NonNull View view) {
            super(view);


            mTvCity = view.findViewById(R.id.tv_city);
            mTvMark = view.findViewById(R.id.tv_mark);
            mIvWeather = view.findViewById(R.id.iv_weather);
            mTvTemp = view.findViewById(R.id.tv_temperature);
            mTvWeather = view.findViewById(R.id.tv_weather_status);
            mBtnDelete = view.findViewById(R.id.delete_btn);
            mLayout = view.findViewById(R.id.rl_layout);
        }
    }


    /**
     * A null or unset listener makes row taps do nothing.
     */
    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(String city);
    }

}
