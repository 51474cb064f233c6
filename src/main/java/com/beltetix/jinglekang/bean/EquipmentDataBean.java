package com.beltetix.jinglekang.bean;

import java.util.List;

/**
 * The seven channel averages of the last upload (userInfo/userEquipmentData without type).
 */
public class EquipmentDataBean {

    private List<Float> data;

    public List<Float> getData() {
        return data;
    }
}
