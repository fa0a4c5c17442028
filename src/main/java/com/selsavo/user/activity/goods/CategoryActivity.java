/*
 * Two-level category picker: the left list holds first-level types fetched on open, and the right
 * list holds the children of the selected one. The first type is selected and its children
 * requested as soon as the left list loads. Tapping a left item selects it and reloads the right
 * list. Tapping a right item returns that child, tagged with its parent's title, as the RESULT_OK
 * extra "type", and finishes. firstType is the state both lists share, and each request's
 * subscription goes into disposables.
 */
package com.selsavo.user.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.adapter.LeftMenuCategoryAdapter;
import com.selsavo.user.adapter.RightCategoryAdapter;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.Response;
import com.selsavo.user.bean.Type;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.error.RxUtils;
import com.selsavo.user.util.L;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends BaseActivity {
    @BindView(R.id.left_category)
    ListView leftListView;
    @BindView(R.id.right_category)
    ListView rightListView;
    /**
     * Both lists are handed to the adapters by reference, so every load clears and refills them in
     * place and then notifies the adapter.
     */
    private ArrayList<Type> leftCategoryList = new ArrayList<>();
    private ArrayList<Type> rightCategoryList = new ArrayList<>();
    private LeftMenuCategoryAdapter leftMenuCategoryAdapter;
    private RightCategoryAdapter rightCategoryAdapter;
    @Override
    protected String getActivityName() {
        return "选择商品分类";
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_categroy;
    }
    @Override
    protected Context getContext() {
        return this;
    }
    private ApiService apiService;
    /**
     * The selected first-level type. The first load sets it to the first entry and the left list
     * sets it to the tapped entry. It is read when a child is returned and when a child response
     * is checked for staleness.
     */
    private Type firstType;
    @Override
    protected void initView() {
        enableSupportActionBar();
        apiService = HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class);
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembers the selected first-level type so the returned child can carry its
                // title. The children of the previous one are cleared until the new ones arrive.
                firstType = leftCategoryList.get(position);
                if (firstType!=null) {
                    // Highlights the tapped row and empties the right list at once. The old
                    // children can then not be tapped and returned with the new parent's title
                    // while the request runs.
                    leftMenuCategoryAdapter.setSelectItem(position);
                    rightCategoryList.clear();
                    rightCategoryAdapter.notifyDataSetChanged();
                    loadRightCategory(firstType.getFIRSTTYPE_ID());
                }
            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The parent title is copied onto the child before it goes into the intent, so the
                // caller gets both levels from the one extra.
                Type type = rightCategoryList.get(position);
                if (type!=null) {
                    Intent data = new Intent();
                    type.setFIRSTTITLE(firstType.getTITLE());
                    data.putExtra("type", type);
                    CategoryActivity.this.setResult(RESULT_OK, data);
                    CategoryActivity.this.finish();
                }
            }
        });
        leftMenuCategoryAdapter = new LeftMenuCategoryAdapter(this,leftCategoryList);
        leftListView.setAdapter(leftMenuCategoryAdapter);
        rightCategoryAdapter = new RightCategoryAdapter(this,rightCategoryList);
        rightListView.setAdapter(rightCategoryAdapter);
        loadFirstCategory();
    }

    private void loadFirstCategory() {
        // The request runs on the io scheduler, and results come back on the main thread after
        // RxUtils.handleGlobalError has been applied.
        apiService.getFirstTypeList()
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<List<Type>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {L.v(d);
                        disposables.add(d);
                    }
                    @Override
                    public void onNext(Response<List<Type>> value) {
                        // The list is cleared before the check. A response that is201 rejects, or
                        // an empty list, leaves the left list empty and sends no child request.
                        leftCategoryList.clear();
                        if (is201(value,true)) {
                            if (value.getData().size() > 0) {
                                leftCategoryList.addAll(value.getData());
                            }
                        }
                        if (leftCategoryList.size()>0) {
                            // With, say, three types, the one at index 0 becomes the selection and
                            // its children are requested without any tap.
                            firstType = leftCategoryList.get(0);
                            loadRightCategory(firstType.getFIRSTTYPE_ID());
                        }
                        leftMenuCategoryAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Throwable e) {hideLoadingView();
                    }
                    @Override
                    public void onComplete() {hideLoadingView();
                    }
                });
    }

    /**
     * Each call replaces the right list with the children of the first-level type with this id.
     */
    private void loadRightCategory(String firstTypeId) {
        apiService.getSecondTypeList(firstTypeId)
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<List<Type>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {L.v(d);
                        disposables.add(d);
                    }
                    @Override
                    public void onNext(Response<List<Type>> value) {
                        // The children of a first-level type that is no longer selected are dropped.
                        if (!firstTypeId.equals(firstType.getFIRSTTYPE_ID())) {
                            return;
                        }
                        // Tapping A then B sends two requests. A's late answer fails the id check
                        // above, so only B's children refill the list here.
                        rightCategoryList.clear();
                        if (is201(value,true)) {
                            if (value.getData().size() > 0) {
                                rightCategoryList.addAll(value.getData());
                            }
                        }
                        rightCategoryAdapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Throwable e) {hideLoadingView();
                    }
                    @Override
                    public void onComplete() {hideLoadingView();
                    }
                });
    }

}
