package com.telnemex.pptdaka.mvp.model.bean;

import java.util.List;

/**
 * Province list where each province holds its own city names.
 */
public class ProvinceCityBean {
    public List<ProvinceBean> provinces;

    /**
     * Non-static inner classes, so creating one needs an enclosing instance and each keeps a
     * reference to it.
     */
    public class ProvinceBean {
        public List<CityBean> citys;
        public String provinceName;

        public class CityBean {

            public String citysName;
        }
    }
}
