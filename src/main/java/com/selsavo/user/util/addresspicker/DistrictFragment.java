/*
 * Shows the districts of one city in a ListView and reports a tapped district through
 * AddressCallBack. setId refills districtsList in place, and the adapter wraps the same list
 * object, so a refresh shows the new districts. The id of the tapped district is stored in code.
 * getView marks the row with that id using the highlight colour and the visible select icon. The
 * view is handed out through getListview.
 */
package com.selsavo.user.util.addresspicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.selsavo.user.R;

import java.util.ArrayList;
import java.util.List;

public class DistrictFragment implements AdapterView.OnItemClickListener {

    private List<SelectAddress.CityListBean.AreaListBean> districtsList = new ArrayList<>();
    private Context context;
    private AddressCallBack mcallBack;

    private AddressAdapter adapter;
    private ListView listview;
    private String code;
    private String cityId;
    private String provinceId;

    public DistrictFragment(Context context, AddressCallBack mcallBack) {
        this.context = context;
        this.mcallBack = mcallBack;
        initView();
    }

    /**
     * A city with a null area list simply leaves the list empty. The same list object is refilled
     * so the adapter keeps pointing at it. code survives the refill, so a district with the last
     * tapped id stays marked.
     */
    public void setId(SelectAddress.CityListBean cityListBean) {
        if (cityListBean == null) return;
        districtsList.clear();

        List<SelectAddress.CityListBean.AreaListBean> list = cityListBean.getAreaList();
        if (list != null)
            districtsList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public ListView getListview() {
        return listview;
    }

    /**
     * Called from the constructor while cityId is still null, so the lookup is skipped and the
     * adapter wraps the initially empty districtsList.
     */
    public View initView() {
        listview = (ListView) LayoutInflater.from(context).inflate(R.layout.select_address_pop_listview, null);

        if (cityId != null) {
            SelectAddress.CityListBean cityListBean = AddressManagerUtils.getInstance().findProvinceById(provinceId).findCityById(cityId);
            if (cityListBean != null)
                districtsList = cityListBean.getAllAreaListBeans();
        }
        adapter = new AddressAdapter(districtsList);

        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        return listview;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions match the adapter because both use districtsList. The refresh redraws the
        // highlight on the tapped row.
        code = districtsList.get(position).getId();
        if (mcallBack != null)
            mcallBack.selectDistrict(districtsList.get(position));
        adapter.notifyDataSetChanged();
    }

    class AddressAdapter extends BaseAdapter {
        private List<SelectAddress.CityListBean.AreaListBean> list;

        public AddressAdapter(List<SelectAddress.CityListBean.AreaListBean> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            if (list != null) {
                return list.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated each call, so only the matching row has to be coloured and the
            // others start plain.
            View v = LayoutInflater.from(context).inflate(R.layout.address_listiew_item_textview, null);
            TextView name = (TextView) v.findViewById(R.id.tvTextName);
            ImageView selec = (ImageView) v.findViewById(R.id.ivSelect);
            name.setText(list.get(position).getArea());

            if (list.get(position).getId().equals(code)) {
                name.setTextColor(context.getResources().getColor(R.color.new_redbg));
                selec.setVisibility(View.VISIBLE);
            }
            return v;
        }
    }
}
