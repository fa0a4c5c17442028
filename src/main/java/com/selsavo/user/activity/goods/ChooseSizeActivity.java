/*
 * sizeList and titleList are filled together from one response, so a list position points to the
 * same size in both. The activity posts the tapped size to EventBus and finishes, so the
 * subscriber that receives it has to be registered before this screen opens. The row index passed
 * in is stamped on each posted size.
 */
package com.selsavo.user.activity.goods;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.GoodsSize;
import com.selsavo.user.bean.Response;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.error.RxUtils;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.L;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Size picker of a spec row. A tap posts the size on EventBus tagged with the row's "index" extra
 * (the way ChooseColorActivity posts colours) and closes.
 */
public class ChooseSizeActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;

    private List<GoodsSize> sizeList;
    private List<String> titleList;
    private ArrayAdapter<String> sizeAdapter;
    /**
     * Row number from the caller; -1 when the intent carries no "index".
     */
    private int index;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_size;
    }

    @Override
    protected void initView() {
        enableSupportActionBar();
        index = getIntent().getIntExtra("index", -1);
        sizeList = new ArrayList<>();
        titleList = new ArrayList<>();
        // The adapter shows only titles, so it reads titleList, which is kept parallel to
        // sizeList.
        sizeAdapter = new ArrayAdapter<>(this, R.layout.item_text_list, R.id.tv_title, titleList);
        listView.setAdapter(sizeAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes sizeList because both lists were built in the same order.
                GoodsSize size = sizeList.get(position);
                // The object from the list is changed and posted, so its index stays set if the
                // same size is tapped again.
                size.setIndex(index);
                EventBus.getDefault().post(size);
                finish();
            }
        });
        loadSizeList();
    }

    private void loadSizeList() {
        RequestMapParams params = new RequestMapParams();
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class).getSizeList(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<List<GoodsSize>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<List<GoodsSize>> value) {
                        // Both lists are cleared together so they stay the same length even when
                        // the response fails.
                        sizeList.clear();
                        titleList.clear();
                        if (is201(value, true) && value.getData() != null) {
                            sizeList.addAll(value.getData());
                            for (GoodsSize size : sizeList) {
                                // One title per size, in order; for sizes [S, M], titleList
                                // becomes ["S", "M"].
                                titleList.add(size.getTITLE());
                            }
                        }
                        // Also called after a failed response, so the list is shown empty.
                        sizeAdapter.notifyDataSetChanged();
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
        return "商品尺寸";
    }

    @Override
    protected Context getContext() {
        return this;
    }
}
