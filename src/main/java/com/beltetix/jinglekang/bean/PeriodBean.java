package com.beltetix.jinglekang.bean;

import java.util.List;

/**
 * Collection totals per period, up to 4 (userInfo/userEquipmentData with type=1).
 */
public class PeriodBean {

    private List<Integer> dataSumCount;

    public List<Integer> getDataSumCount() {
        return dataSumCount;
    }
}
