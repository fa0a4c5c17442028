/*
 * Runs a three-step address picker in a bottom dialog. Picking a province loads its cities and
 * resets the later tabs. Picking a city either loads its districts or, when it has none, finishes
 * at once. Picking a district finishes. Finishing hands the three names to the SelectAddresFinish
 * callback and dismisses. showTab puts one level's list in the container at a time and colours its
 * tab.
 */
package com.selsavo.user.util.addresspicker;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selsavo.user.R;

import java.util.List;

/**
 * Bottom dialog picking province → city → district from AddressManagerUtils' tree. The tabs show
 * the names chosen so far and step back to an earlier level. A city without districts finishes
 * with an empty district.
 */
public class SelectAddressPop extends DialogFragment implements AddressCallBack, View.OnClickListener {
    private static final String HINT = "请选择";
    private SelectAddresFinish selectAddresFinish;
    private ProvinceFragment provinceFragment;
    private CityFragment cityFragment;
    private DistrictFragment districtFragment;
    private FrameLayout container;
    private TextView tvProvince, tvCity, tvDistrict;
    /**
     * The names picked so far; provinceName stays null until a province is chosen, which keeps the
     * city tab from opening.
     */
    private String provinceName, cityName;

    public void setSelectAddresFinish(SelectAddresFinish selectAddresFinish) {
        this.selectAddresFinish = selectAddresFinish;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.pop_select_address, parent, false);
        container = root.findViewById(R.id.fl_address_list);
        tvProvince = root.findViewById(R.id.tv_address_province);
        tvCity = root.findViewById(R.id.tv_address_city);
        tvDistrict = root.findViewById(R.id.tv_address_district);
        tvProvince.setOnClickListener(this);
        tvCity.setOnClickListener(this);
        root.findViewById(R.id.tv_address_close).setOnClickListener(this);
        // The three level lists are built anew each time the view is created; the province list
        // gets AddressManagerUtils' provinces here, the others get their data only when a choice
        // calls setId.
        provinceFragment = new ProvinceFragment(getActivity(), AddressManagerUtils.getInstance().getAllProvinces(), this);
        cityFragment = new CityFragment(getActivity(), this);
        districtFragment = new DistrictFragment(getActivity(), this);
        showTab(0);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        // Full width at the bottom and 420 dp tall, converted to pixels: with a density of 2.0 the
        // window is 840 px high.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (420 * getResources().getDisplayMetrics().density));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_address_close) {
            dismiss();
        } else if (id == R.id.tv_address_province) {
            showTab(0);
        } else if (id == R.id.tv_address_city && provinceName != null) {
            showTab(1);
        }
    }

    /** 0 province, 1 city, 2 district: shows that level's list and marks its tab. */
    private void showTab(int level) {
        ListView list = level == 0 ? provinceFragment.getListview()
                : level == 1 ? cityFragment.getListview() : districtFragment.getListview();
        // Clears the container before adding, so it holds only one list and a list moved back in
        // has no other parent.
        container.removeAllViews();
        container.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView[] tabs = {tvProvince, tvCity, tvDistrict};
        for (int i = 0; i < tabs.length; i++) {
            // The active level's tab takes the new_redbg colour; the other two turn grey.
            tabs[i].setTextColor(i == level ? getResources().getColor(R.color.new_redbg) : Color.parseColor("#333333"));
        }
    }

    @Override
    public void selectProvince(SelectAddress selectAddress) {
        provinceName = selectAddress.getProvince();
        // A new province voids any earlier city, so the city tab resets to the hint and the
        // district tab stays hidden until a city with districts is chosen.
        cityName = null;
        cityFragment.setId(selectAddress);
        tvProvince.setText(provinceName);
        tvCity.setText(HINT);
        tvCity.setVisibility(View.VISIBLE);
        tvDistrict.setVisibility(View.GONE);
        showTab(1);
    }

    @Override
    public void selectCity(SelectAddress.CityListBean city) {
        cityName = city.getCity();
        tvCity.setText(cityName);
        List<SelectAddress.CityListBean.AreaListBean> areas = city.getAreaList();
        // A city with a null or empty district list ends the picking here and reports "" as the
        // district.
        if (areas == null || areas.isEmpty()) {
            done("");
            return;
        }
        districtFragment.setId(city);
        tvDistrict.setText(HINT);
        tvDistrict.setVisibility(View.VISIBLE);
        showTab(2);
    }

    @Override
    public void selectDistrict(SelectAddress.CityListBean.AreaListBean areaListBean) {
        tvDistrict.setText(areaListBean.getArea());
        done(areaListBean.getArea());
    }

    private void done(String districtName) {
        // The callback is optional; without it the dialog still closes.
        if (selectAddresFinish != null) {
            selectAddresFinish.finish(provinceName, cityName, districtName);
        }
        dismiss();
    }
}
