/*
 * Color picker backed by a server list that pull-to-refresh reloads. The int extra "index" sets
 * the mode. Without it, taps toggle any number of colors; with it, a tap leaves only that color
 * checked, and each chosen color is also posted on EventBus carrying the index. The top-right
 * button opens a SubmitDialog whose text is sent as a new color, after which the list reloads. The
 * choose button returns comma-joined ids and titles under COLORID and COLORNAME with RESULT_OK,
 * and finishes.
 */
package com.selsavo.user.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.adapter.ColorListAdapter;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.GoodsColor;
import com.selsavo.user.bean.Response;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.error.RxUtils;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.L;
import com.selsavo.user.widget.SubmitDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseColorActivity extends BaseActivity {
    /**
     * Result extra keys that the caller reads after RESULT_OK.
     */
    public static final String COLORID = "colorID";
    public static final String COLORNAME = "colorName";
    @BindView(R.id.right_btn)
    Button right_btn;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private List<GoodsColor> goodsColors;
    private ColorListAdapter colorListAdapter;
    /**
     * Item index passed by the caller, or -1 when the extra is absent, which selects multi-select
     * mode.
     */
    private int index;
    @Override
    protected String getActivityName() {
        return "商品颜色";
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_color;
    }
    @Override
    protected Context getContext() {
        return this;
    }
    @Override
    protected void initView() {
        enableSupportActionBar();
        index = getIntent().getIntExtra("index",-1);
        right_btn.setText("添加");
        right_btn.setVisibility(View.VISIBLE);
        goodsColors = new ArrayList<>();
        colorListAdapter = new ColorListAdapter(this,goodsColors);
        listView.setAdapter(colorListAdapter);
        loadColorList();
        // Only pull-down refresh is enabled; it reruns loadColorList, which replaces the whole
        // list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadColorList();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GoodsColor color = goodsColors.get(position);
                if(color!=null){
                    // Single-select mode unchecks every color before toggling the tapped one. With
                    // #2 checked, tapping #0 leaves only #0 checked. Tapping #2 itself clears it
                    // and then toggles it back on, so a tap never empties the selection.
                    if(index!=-1) {
                        for (GoodsColor clr : goodsColors) {
                            if(clr.isCheck())
                                clr.setCheck(false);
                        }
                    }
                    color.setCheck(!color.isCheck());
                }
                colorListAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.btn_choose,R.id.right_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.right_btn: {
                // The dialog hands its text to addColor on submit; the hint is set on the dialog's
                // input field after show.
                final SubmitDialog submitDialog = new SubmitDialog(this,new SubmitDialog.InputDialogClickListener() {
                    @Override
                    public void onSubmit(String content) {
                        addColor(content);
                    }
                });
                submitDialog.show();
                submitDialog.etContent.setHint("请输入颜色规格");
            }
            ;
            break;
            case R.id.btn_choose: {
                Intent data = new Intent();
                String colors ="";
                String colorNames="";
                // Checked ids 3 and 7, titled Red and Blue, build "3,7," and "Red,Blue,", and the
                // trailing comma is cut below. With nothing checked, both extras are empty
                // strings.
                for (GoodsColor color:goodsColors) {
                    if(color.isCheck()){
                        colors+=color.getCOLOR_ID()+",";
                        colorNames+=color.getTITLE()+",";
                        if(index!=-1) {//将选择的颜色和对应商品传回去
                            // Each checked color is posted as its own event with the caller's
                            // index, before the result is set.
                            color.setIndex(index);
                            EventBus.getDefault().post(color);
                        }
                    }
                }
                // A non-empty string always ends in a comma, so dropping the last character
                // removes it and leaves empty strings unchanged.
                if(colors.length()>1) {
                    colors = colors.substring(0, colors.length() - 1);
                }
                if(colorNames.length()>1) {
                    colorNames = colorNames.substring(0, colorNames.length() - 1);
                }
                data.putExtra(COLORID,colors);
                data.putExtra(COLORNAME,colorNames);
                setResult(RESULT_OK, data);
                finish();
            }
            ;
            break;
        }
    }

    private void addColor(String content) {
        // The loading view stays up until onError or onComplete of this request.
        showLoadingView(null,null);
        RequestMapParams params = new RequestMapParams();
        params.put("TITLE",content);
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class).getAddColor(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }
                    @Override
                    public void onNext(Response<String> value) {
                        // On success the server message is shown and the list is reloaded, so the
                        // new color appears.
                        if(is201(value,true)){
                            showToastMsgShort(value.getMessage());
                            loadColorList();
                        }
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

    private void loadColorList() {
        RequestMapParams params = new RequestMapParams();
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class).getColorList(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<List<GoodsColor>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }
                    @Override
                    public void onNext(Response<List<GoodsColor>> value) {
                        // The list is cleared before the check, so a rejected or empty response
                        // empties it. Check marks on the old objects are lost on every reload.
                        goodsColors.clear();
                        if(is201(value,true)){
                                if(value.getData().size()>0){
                                    goodsColors.addAll(value.getData());
                            }
                        }
                        colorListAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Both outcomes hide the loading view and stop the refresh animation, so a
                        // failed load does not leave the spinner running.
                        hideLoadingView();
                        refreshLayout.finishRefresh();
                    }
                    @Override
                    public void onComplete() {
                        hideLoadingView();
                        refreshLayout.finishRefresh();
                    }
                });
    }
}
