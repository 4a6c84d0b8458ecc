package com.galnerel.weather.entity;

import java.util.List;

/**
 * The supported cities, one row per province and city pair.
 */
public class CitySet {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String province;
        private String city;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }
    }
}
