/*
 * Lets the user pick a region (province, city, area) from a popup and type a street address.
 * Depending on the isSelect extra, it either hands the combined text back to the caller or posts
 * the parts to the server. On start it fetches the region list and stores it in the shared
 * AddressManagerUtils instance. The popup's callback writes the three region fields, and the
 * submit handler reads them later, so a region must be picked before submitting can succeed.
 */
package com.selsavo.user.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.Response;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.error.RxUtils;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.L;
import com.selsavo.user.util.addresspicker.AddressManagerUtils;
import com.selsavo.user.util.addresspicker.SelectAddresFinish;
import com.selsavo.user.util.addresspicker.SelectAddress;
import com.selsavo.user.util.addresspicker.SelectAddressPop;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserAddressActivity extends BaseActivity {
    @BindView(R.id.edt_address)
    EditText edt_address;
    @BindView(R.id.tv_user_address_value)
    TextView tv_user_address_value;
    /**
     * When true, submitting returns the address as an activity result. When false, it saves the
     * address through updateAddress.
     */
    private boolean isSelect;
    /**
     * These are set only by the popup callback and stay null until the user picks a region.
     */
    private String PROVINCE,CITY,AREA;

    @Override
    protected void initView() {
        enableSupportActionBar();
        // If the launcher sets no isSelect extra, the default is true and the screen acts as a
        // picker.
        isSelect=getIntent().getBooleanExtra("isSelect",true);
        loadSelectAddressList();
    }

    @OnClick({R.id.btn_submit, R.id.rl_user_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // PROVINCE alone is checked as the sign that a region has been picked.
                if (TextUtils.isEmpty(PROVINCE)){
                    showToastMsgShort("请选择所在地区");
                }else if (TextUtils.isEmpty(edt_address.getText().toString().trim())){
                    // The field's hint text doubles as the prompt shown when the street address is
                    // blank.
                    showToastMsgShort(edt_address.getHint().toString());
                }else {
                    if (isSelect){
                        Intent intent=new Intent();
                        // The parts are joined with no separator. For example, province "A", city
                        // "B", area "C" and street "12 Road" give "ABC12 Road" under the "address"
                        // key.
                        intent.putExtra("address",PROVINCE+CITY+AREA+edt_address.getText().toString().trim());
                        setResult(RESULT_OK,intent);
                        finish();
                    }else {
                        updateAddress(PROVINCE, CITY, AREA, edt_address.getText().toString().trim());
                    }
                }
                break;
            case R.id.rl_user_address:
                // Each tap builds a new popup. Its callback is registered before show, so the
                // selection can reach this activity.
                SelectAddressPop selectAddressPop = new SelectAddressPop();
                selectAddressPop.setSelectAddresFinish(new SelectAddresFinish() {
                    @Override
                    public void finish( String PROVINCE, String CITY, String AREA) {
                        UserAddressActivity.this.PROVINCE=PROVINCE;
                        UserAddressActivity.this.CITY=CITY;
                        UserAddressActivity.this.AREA=AREA;
                        // The stored fields keep the raw values passed by the popup. The label
                        // shows the text that AddressManagerUtils builds from them.
                        String curArea = AddressManagerUtils.getInstance().getAddress( PROVINCE,CITY,AREA);
                        tv_user_address_value.setText(curArea);
                    }
                });
                selectAddressPop.show(getFragmentManager(), "address");
                break;
        }
    }

    /**
     * Posts the four parts to the app host. Any reply that reaches onNext is treated as done: its
     * message is toasted, RESULT_OK is set and the activity closes.
     */
    private void updateAddress(String PROVINCE, String CITY, String AREA, String ADDRESS) {
        // The loading view shown here is cleared by onError or onComplete.
        showLoadingView(null,null);
        RequestMapParams params=new RequestMapParams();
        params.put("PROVINCE",PROVINCE);
        params.put("CITY",CITY);
        params.put("AREA",AREA);
        params.put("ADDRESS",ADDRESS);
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .updateAddress(params.build())
                .compose(RxUtils.< com.selsavo.user.bean.Response<String>>handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.selsavo.user.bean.Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(com.selsavo.user.bean.Response<String> t) {
                        showToastMsgShort(t.getMessage());
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingView();
                    }
                });
    }

    /**
     * Fetches the region list on the io scheduler and delivers it on the main thread. It must
     * finish before the popup has data to work from.
     */
    private void loadSelectAddressList() {
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .getAreaList()
                .compose(RxUtils.< com.selsavo.user.bean.Response<List<SelectAddress>>>handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<com.selsavo.user.bean.Response<List<SelectAddress>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(com.selsavo.user.bean.Response<List<SelectAddress>> t) {
                        // Replaces the province list held by the shared AddressManagerUtils
                        // instance with the server's list.
                        AddressManagerUtils.getInstance().setProvinces(t.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingView();
                    }
                });
    }

    @Override
    protected String getActivityName() {
        return "所在地区";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_address;
    }

    @Override
    protected Context getContext() {
        return this;
    }
}
