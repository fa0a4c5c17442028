/*
 * Holds one process-wide list of provinces, each a SelectAddress carrying its cities, and finds
 * entries by id or by name. The list starts empty and is swapped wholesale by setProvinces.
 * ProvinceFragment reads it when given no list of its own, and the district list reads it for
 * lookups.
 */
package com.selsavo.user.util.addresspicker;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerUtils {
    public static final int VERSION = 1;
    private static AddressManagerUtils ins;
    private List<SelectAddress> provinces;

    /**
     * Returns the same instance on every call. It is synchronized so that only one is ever
     * created.
     */
    public synchronized static AddressManagerUtils getInstance() {
        if (ins == null) {
            ins = new AddressManagerUtils();
        }

        return ins;
    }

    protected AddressManagerUtils() {
        this.provinces = new ArrayList<>();
    }

    public void setProvinces(List<SelectAddress> provinces) {
        // Keeps the caller's list object itself, so later changes to that list show through here.
        this.provinces = provinces;
    }

    public List<SelectAddress> getAllProvinces() {
        return this.provinces;
    }

    public int getProvinceCount() {
        return provinces.size();
    }

    /**
     * A linear scan returns the first match, or null when none matches.
     */
    public SelectAddress findProvinceById(String id) {
        for (SelectAddress p : provinces) {
            if (p.getId().equals(id))
                return p;
        }
        return null;
    }

    public SelectAddress findProvinceByName(String name) {
        for (SelectAddress p : provinces) {
            if (p.getProvince().equals(name))
                return p;
        }
        return null;
    }


    /**
     * Joins the names with hyphens and drops the district when it is null or empty, so ("A", "B",
     * "") gives "A-B".
     */
    public String getAddress(String provinceName, String cityName, String districtName) {
        String result = provinceName + "-" + cityName;
        if (!TextUtils.isEmpty(districtName)) {
            result = result + "-" + districtName;
        }
        return result;

    }

}
