/*
 * Holds the shop page in one reply: shop and company names, opening hours, logo and licence paths,
 * and two lists. Technicians come as HomeBean.MechanicListBean and service items as ProjectBean,
 * the same types PlaceOrderActivity receives as extras.
 */
package com.telsatra.motunhomeyh.bean;

import java.util.List;

/**
 * A shop's details with its technicians and service items.
 */
public class ShopContentBean {
    private String name;
    private String companyName;
    /**
     * Opening hours are kept as the server's strings, not parsed into times.
     */
    private String startTime;
    private String endTime;
    private String logo;
    private String licence;
    private List<HomeBean.MechanicListBean> mechanicList;
    private List<ProjectBean> massageItemList;

    public String getName() {
        return name;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLogo() {
        return logo;
    }

    public String getLicence() {
        return licence;
    }

    public List<HomeBean.MechanicListBean> getMechanicList() {
        return mechanicList;
    }

    public List<ProjectBean> getMassageItemList() {
        return massageItemList;
    }
}
