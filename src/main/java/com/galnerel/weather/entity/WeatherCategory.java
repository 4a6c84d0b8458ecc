package com.galnerel.weather.entity;

import java.util.List;

/**
 * The weather kinds: each kind's id (wid) and its name.
 */
public class WeatherCategory {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String wid;
        private String weather;

        public String getWid() {
            return wid;
        }

        public String getWeather() {
            return weather;
        }
    }
}
