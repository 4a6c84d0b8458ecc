/*
 * Read-only holder of one almanac day. The top-level object wraps a single ResultBean in result,
 * and ResultBean exposes eight text fields through getters only, with no setters or other
 * constructors.
 */
package com.galnerel.weather.entity;

/**
 * One day of the almanac. yinli is the lunar date written as "X年Y".
 */
public class Almanac {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Any field absent from the data stays null, so callers must check it before use.
     */
    public static class ResultBean {
        private String yinli;
        private String wuxing;
        private String chongsha;
        private String baiji;
        private String jishen;
        private String yi;
        private String xiongshen;
        private String ji;

        public String getYinli() {
            return yinli;
        }

        public String getWuxing() {
            return wuxing;
        }

        public String getChongsha() {
            return chongsha;
        }

        public String getBaiji() {
            return baiji;
        }

        public String getJishen() {
            return jishen;
        }

        public String getYi() {
            return yi;
        }

        public String getXiongshen() {
            return xiongshen;
        }

        public String getJi() {
            return ji;
        }
    }
}
