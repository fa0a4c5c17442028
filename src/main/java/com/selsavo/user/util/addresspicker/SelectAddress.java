/*
 * Holds one province of the province, city and district tree, with getters only and a lookup of a
 * city by id.
 */
package com.selsavo.user.util.addresspicker;

import java.util.List;

/**
 * One province of the area tree from getAreaList: province → cityList → areaList.
 * JSON: {"id","province","cityList":[{"id","city","areaList":[{"id","area"}]}]}
 */
public class SelectAddress {
    private String id;
    private String province;
    /**
     * May be null when the JSON has no cityList; findCityById then returns null.
     */
    private List<CityListBean> cityList;

    public String getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    /** The first city with this id, or null. */
    public CityListBean findCityById(String id) {
        // Scans in list order and compares ids with equals, so a repeated id returns its first
        // city.
        if (cityList != null) {
            for (CityListBean c : cityList) {
                if (c.getId().equals(id)) return c;
            }
        }
        return null;
    }

    /**
     * One city inside a province, holding its districts as AreaListBean entries.
     */
    public static class CityListBean {
        private String id;
        private String city;
        private List<AreaListBean> areaList;

        public String getId() {
            return id;
        }

        public String getCity() {
            return city;
        }

        public List<AreaListBean> getAreaList() {
            return areaList;
        }

        /**
         * Returns the very same list as getAreaList.
         */
        public List<AreaListBean> getAllAreaListBeans() {
            return areaList;
        }

        public static class AreaListBean {
            private String id;
            private String area;

            public String getId() {
                return id;
            }

            public String getArea() {
                return area;
            }
        }
    }
}
