/*
 * Read-only tree for one city's weather answer. result holds a RealtimeBean for the current
 * conditions and a list of FutureBean days, and each day nests a WidBean with kind ids for day and
 * night. Every value, numbers included, is kept as a String, so any arithmetic needs parsing
 * first.
 */
package com.galnerel.weather.entity;

import java.util.List;

/**
 * A city's weather answer: the current conditions and the forecast days.
 */
public class Weather {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private RealtimeBean realtime;
        /**
         * One entry per forecast day, in the order received; null when the answer has no future
         * list.
         */
        private List<FutureBean> future;

        public RealtimeBean getRealtime() {
            return realtime;
        }

        public List<FutureBean> getFuture() {
            return future;
        }

        public static class RealtimeBean {
            /**
             * Strings rather than numbers, so a missing value reads as null and an unusual one
             * survives as text.
             */
            private String temperature;
            private String humidity;
            private String info;
            private String direct;
            private String power;
            private String aqi;

            public String getTemperature() {
                return temperature;
            }

            public String getHumidity() {
                return humidity;
            }

            public String getInfo() {
                return info;
            }

            public String getDirect() {
                return direct;
            }

            public String getPower() {
                return power;
            }

            public String getAqi() {
                return aqi;
            }
        }

        public static class FutureBean {
            /**
             * yyyy-MM-dd
             */
            private String date;
            private String temperature;
            private String weather;
            /**
             * Kind ids for this date, held per half of the day.
             */
            private WidBean wid;
            private String direct;

            public String getDate() {
                return date;
            }

            public String getTemperature() {
                return temperature;
            }

            public String getWeather() {
                return weather;
            }

            public WidBean getWid() {
                return wid;
            }

            public String getDirect() {
                return direct;
            }

            /**
             * The weather kind ids for the day and for the night.
             */
            public static class WidBean {
                /**
                 * Day and night are separate ids because one date can have two different kinds.
                 */
                private String day;
                private String night;

                public String getDay() {
                    return day;
                }

                public String getNight() {
                    return night;
                }
            }
        }
    }
}
