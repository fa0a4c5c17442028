/*
 * Callback taking the picked province, city and district names together.
 */
package com.selsavo.user.util.addresspicker;

public interface SelectAddresFinish {
    void finish(String provinceName, String cityName, String districtName);
}
