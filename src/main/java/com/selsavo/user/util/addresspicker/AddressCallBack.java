/*
 * Callback receiving the province, city or district a user taps in a list.
 */
package com.selsavo.user.util.addresspicker;

public interface AddressCallBack {
    void selectProvince(SelectAddress selectAddress);
    void selectCity(SelectAddress.CityListBean city);
    void selectDistrict(SelectAddress.CityListBean.AreaListBean areaListBean);
}
