/*
 * Shows the cities of one province in a ListView and reports a tapped city through
 * AddressCallBack. setId refills cityList in place, and the adapter wraps that same list object,
 * so both see the new cities. The tapped city's id is kept in code, and each redraw colours that
 * row and shows its select icon. Callers place the view obtained from getListview.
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
import com.selsavo.user.util.L;

import java.util.ArrayList;
import java.util.List;

public class CityFragment implements AdapterView.OnItemClickListener {

    private List<SelectAddress.CityListBean> cityList = new ArrayList<>();
    private AddressAdapter adapter;
    private String code;
    private Context context;
    private AddressCallBack mcallBack;
    private ListView listview;
    private String provinceId;

    public CityFragment(Context context, AddressCallBack mcallBack) {
        this.context = context;
        this.mcallBack = mcallBack;
        initView();
    }

    /**
     * clear and addAll keep the list instance the adapter holds. Assigning a new list would leave
     * the adapter showing the old cities. code is not reset, so a city with the last tapped id
     * stays marked.
     */
    public void setId(SelectAddress selectAddress) {
        if (selectAddress == null) return;
        cityList.clear();
        cityList.addAll(selectAddress.getCityList());
        adapter.notifyDataSetChanged();
    }

    public ListView getListview() {
        return listview;
    }

    /**
     * Runs from the constructor, after the field initializers. With provinceId still null there,
     * the adapter wraps the empty cityList.
     */
    public View initView() {
        listview = (ListView) LayoutInflater.from(context).inflate(R.layout.select_address_pop_listview, null);
        L.i("city", "----------------->" + provinceId);
        if (provinceId != null) {
            SelectAddress selectAddress = AddressManagerUtils.getInstance().findProvinceById(provinceId);
            L.i("provinceById", "----------------->" + selectAddress.toString());
            cityList = selectAddress.getCityList();
        }
        adapter = new AddressAdapter(cityList);

        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        return listview;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes cityList, which is also the adapter's list, so taps and rows line up.
        // The refresh moves the highlight to the new row.
        code = cityList.get(position).getId();
        if (mcallBack != null)
            mcallBack.selectCity(cityList.get(position));
        adapter.notifyDataSetChanged();
    }

    class AddressAdapter extends BaseAdapter {
        private List<SelectAddress.CityListBean> list;

        public AddressAdapter(List<SelectAddress.CityListBean> list) {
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
            // A fresh row is inflated on every call rather than reusing convertView. Because of
            // that, rows that do not match need no colour or icon reset.
            View v = LayoutInflater.from(context).inflate(R.layout.address_listiew_item_textview, null);
            TextView name = (TextView) v.findViewById(R.id.tvTextName);
            ImageView selec = (ImageView) v.findViewById(R.id.ivSelect);
            name.setText(list.get(position).getCity());

            if (list.get(position).getId().equals(code)) {
                name.setTextColor(context.getResources().getColor(R.color.new_redbg));
                selec.setVisibility(View.VISIBLE);
            }
            return v;
        }
    }
}
