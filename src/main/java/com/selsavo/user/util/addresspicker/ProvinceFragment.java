/*
 * Shows the provinces in a ListView and reports a tapped province through AddressCallBack. The
 * tapped or preset province is kept in selectAddress, which the inner adapter reads to mark the
 * row whose id matches. The view is handed out through getListview. getAddressAdapter lets callers
 * force a redraw after setId.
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

public class ProvinceFragment implements AdapterView.OnItemClickListener {

    private Context context;
    private AddressAdapter adapter;
    private ListView listview;
    private SelectAddress selectAddress;

    private List<SelectAddress> list = new ArrayList<>();
    private AddressCallBack callBack;


    public ProvinceFragment(Context context, List<SelectAddress> list, AddressCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        // Without a list of its own, this takes the manager's list object as it is at
        // construction. A later setProvinces replaces the manager's reference, not this one.
        if (list == null) {
            this.list = AddressManagerUtils.getInstance().getAllProvinces();
        } else {
            this.list = list;
        }
        initView();
    }

    /**
     * Only records the selection and does not redraw. The mark appears after the adapter from
     * getAddressAdapter is notified.
     */
    public void setId(SelectAddress p) {
        this.selectAddress = p;
    }

    public ListView getListview() {
        return listview;
    }

    public View initView() {
        listview = (ListView) LayoutInflater.from(context).inflate(R.layout.select_address_pop_listview, null);

        adapter = new AddressAdapter(list);
        L.i("list", "长度---------------------->" + list.size());
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
        return listview;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tap becomes the new selection before the callback runs, and the refresh then moves
        // the mark to that row.
        selectAddress = list.get(position);
        if (callBack != null)
            callBack.selectProvince(list.get(position));
        adapter.notifyDataSetChanged();
    }

    public AddressAdapter getAddressAdapter() {
        return adapter;
    }

    public class AddressAdapter extends BaseAdapter {
        private List<SelectAddress> list;

        public AddressAdapter(List<SelectAddress> list) {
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
            View v = LayoutInflater.from(context).inflate(R.layout.address_listiew_item_textview, null);
            TextView name = (TextView) v.findViewById(R.id.tvTextName);
            ImageView selec = (ImageView) v.findViewById(R.id.ivSelect);
            name.setText(list.get(position).getProvince());

            // Rows are matched by id, not by object identity, so an equal-id province from another
            // list still highlights.
            if (selectAddress != null && list.get(position).getId().equals(selectAddress.getId())) {
                name.setTextColor(context.getResources().getColor(R.color.new_redbg));
                selec.setVisibility(View.VISIBLE);
            }
            return v;
        }
    }
}
