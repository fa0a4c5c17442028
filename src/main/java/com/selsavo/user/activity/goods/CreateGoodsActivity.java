/*
 * Collects the data for a new goods listing and sends it in one addGoods request. The data covers
 * title, stall, category, banner and detail images, goods and try-on details, per-row
 * color/size/stock specs, a starting group count and prices. initView makes a candidate goods
 * number, fetches royalty settings for a derived price display, wires both image grids and adds
 * the first spec row. Chooser screens report back through onActivityResult, keyed by the REQUEST_
 * constants, or through EventBus events that carry a spec row index. Submitting runs a fixed
 * chain: validate, confirm the goods number with the server (regenerating until one is accepted),
 * upload banner images, upload detail images, then post the listing with the returned URLs.
 */
package com.selsavo.user.activity.goods;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.adapter.GoodsImgUpImgAdapter;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.GoodsColor;
import com.selsavo.user.bean.GoodsDetail;
import com.selsavo.user.bean.GoodsSize;
import com.selsavo.user.bean.Response;
import com.selsavo.user.bean.Royalty;
import com.selsavo.user.bean.Type;
import com.selsavo.user.bean.UploadBean;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.NetworkError;
import com.selsavo.user.net.error.RxUtils;
import com.selsavo.user.net.file_upload.FileRequestMapParams;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.L;
import com.selsavo.user.util.TimeUtil;
import com.selsavo.user.util.matisse.GifSizeFilter;
import com.selsavo.user.util.matisse.Glide4Engine;
import com.selsavo.user.widget.GridViewWithScrollView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the whole form in fields: values returned by chooser screens, the chosen image paths, the
 * spec rows and, during a submit, the URLs returned for uploaded images.
 */
public class CreateGoodsActivity extends BaseActivity {
    @BindView(R.id.tv_goods_id_value)
    TextView tv_goods_id_value;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_stalls)
    TextView tv_stalls;
    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.gv_images)
    GridViewWithScrollView mGoodsImgGridView;// 选择的商品banner图片
    @BindView(R.id.tv_goods_info)
    TextView tv_goods_info;
    @BindView(R.id.tv_try_report)
    TextView tv_try_report;
    @BindView(R.id.et_info)
    EditText et_info;
    @BindView(R.id.gv_detail_images)
    GridViewWithScrollView mGoodsDetailImgGridView;// 选择的商品detail图片
    /**
     * Starting group count; the minus and plus buttons and the keyboard done action keep it at 1
     * or more, and submit sends it as typed.
     */
    @BindView(R.id.et_count)
    EditText et_count;
    /**
     * Receives each spec row inflated by createChildView; rows are appended and no code here
     * removes them.
     */
    @BindView(R.id.layout_child_view_container)
    LinearLayout layout_child_view_container;
    @BindView(R.id.et_inPrice)
    EditText et_inPrice;
    @BindView(R.id.et_marketPrice)
    EditText et_marketPrice;
    /**
     * Filled only by the et_inPrice watcher, and only while royalty is loaded and the purchase
     * price is above 0.
     */
    @BindView(R.id.et_mmPrice)
    EditText et_mmPrice;

    /**
     * Each code pairs a chooser screen with its branch in onActivityResult. The two image codes
     * also pick the picker limit in getPhoto and the upload stage in upload().
     */
    private static final int REQUEST_GOODS_INFO = 1001;
    private static final int REQUEST_GOODS_TRY = 1002;
    private static final int REQUEST_GOODS_CATEGORY = 1003;
    private static final int REQUEST_GOODS_STALLS = 1004;
    private static final int REQUEST_GOODS_IMG_5 = 1005;
    private static final int REQUEST_GOODS_IMG_30 = 1006;

    /**
     * Returned by the goods-info screen and handed back to it as an extra, so it can reopen with
     * the earlier entries. submit reads its getters, so the submit checks require it to be set.
     */
    private GoodsDetail goodsInfo;
    /**
     * Same pattern as goodsInfo for the try-on screen; submit reads all the TRY_ and _INDEX values
     * from it.
     */
    private GoodsDetail tryInfo;
    /**
     * Category from CategoryActivity; submit sends both its first- and second-level type IDs, and
     * the goods-info screen also receives it.
     */
    private Type type;

    /**
     * Scratch value parsed by the minus and plus buttons; et_count itself stays the value that
     * submit sends.
     */
    private int startCount;
    /**
     * Null until getSystemInfo gets an accepted response; while null, the derived price stays
     * empty.
     */
    private Royalty royalty;

    /**
     * Stall name, stall id and market id are all set together from one stall chooser result.
     */
    private String stallsName;
    private String stallsId;
    /**
     * Also decides whether a market price is required before submitting.
     */
    private String marketId;
    /**
     * Shown on screen and sent as GOODS_NO. checkGoodsNo may replace it with a newly generated
     * value during a submit.
     */
    private String goodsId;
    /**
     * Spec rows in creation order. Since rows are only appended and each gets the next index tag,
     * a row's position here equals its tag, and the color and size events rely on that.
     */
    private List<View> viewList = new ArrayList<>();

    /**
     * Each adapter is built on the path list declared beside it. Adding or removing paths in that
     * list and calling notifyDataSetChanged is how its grid updates, so the list object must stay
     * the same after initView.
     */
    private GoodsImgUpImgAdapter mGoodsBannerImageAdapter;// 要上传商品图片的适配器
    private List<String> mGoodsBannerImagePaths = null;// 要上传商品图片的路径
    private GoodsImgUpImgAdapter mGoodsDetailImageAdapter;// 要上传商品图片的适配器
    private List<String> mGoodsDetailImagePaths = null;// 要上传商品图片的路径

    /**
     * Created on the first upload call and reused for every later file.
     */
    private ApiService apiService;
    /**
     * Replaced with empty lists by startSubmit on each attempt and filled in upload order. The
     * upload stages compare their sizes with the path counts to know when a stage is done.
     */
    private List<String> uploadedImg;
    private List<String> uploadedDetailImg;
    /**
     * Tag for the next spec row; it only increases, so tags start at 0 and never repeat.
     */
    private int index = 0;

    @Override
    protected String getActivityName() {
        return "发布商品";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_goods;
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected void initView() {
        // createGoodsID sets goodsId and writes it into tv_goods_id_value. getSystemInfo answers
        // asynchronously, so prices typed before it succeeds show no derived price until the field
        // is edited again.
        enableSupportActionBar();
        createGoodsID();
        getSystemInfo();
        // On the keyboard's done action, a count of 1 or less becomes 1 (for example 0 becomes 1),
        // and the cursor moves to the end. Returning false leaves the action unconsumed, so the
        // default handling still runs.
        et_count.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        String countStr = et_count.getText().toString();
                        // Nothing to clamp in an empty field; the done action is left to the
                        // default handling.
                        if (TextUtils.isEmpty(countStr)) {
                            return false;
                        }
                        if (Integer.parseInt(countStr) <= 1) {
                            et_count.setText("1");
                            et_count.setSelection(1);
                        } else {
                            et_count.setSelection(countStr.length());
                        }
                        break;
                }
                return false;
            }
        });
        // 选择商品图片
        mGoodsBannerImagePaths = new ArrayList<>();
        // 初始化适配器
        mGoodsBannerImageAdapter = new GoodsImgUpImgAdapter(mGoodsBannerImagePaths, this, 5, new GoodsImgUpImgAdapter.IDeleteSelectImageCallBack() {
            @Override
            public void deleteImage(int position) {
                // The grid passes the tapped item's position. Removing that path from the shared
                // list and refreshing drops the image from the grid and frees a picker slot.
                if (mGoodsBannerImageAdapter != null) {
                    mGoodsBannerImagePaths.remove(position);
                    mGoodsBannerImageAdapter.notifyDataSetChanged();
                }
            }
        });
        // 设置适配器
        mGoodsImgGridView.setAdapter(mGoodsBannerImageAdapter);
        // A tap anywhere in the grid opens the picker while fewer than 5 images are chosen; the
        // tapped position is not used here.
        mGoodsImgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mGoodsBannerImagePaths.size() < 5) {
                    getPhoto(REQUEST_GOODS_IMG_5);
                } else {
                    showToastMsgLong("选择图片数量已最大值，请删除再选择。");
                }
            }
        });

        // 选择商品图片
        mGoodsDetailImagePaths = new ArrayList<>();
        // 初始化适配器
        mGoodsDetailImageAdapter = new GoodsImgUpImgAdapter(mGoodsDetailImagePaths, this, 30, new GoodsImgUpImgAdapter.IDeleteSelectImageCallBack() {
            @Override
            public void deleteImage(int position) {
                // Detail grid counterpart of the banner delete callback, working on the list that
                // allows up to 30 images.
                if (mGoodsDetailImageAdapter != null) {
                    mGoodsDetailImagePaths.remove(position);
                    mGoodsDetailImageAdapter.notifyDataSetChanged();
                }
            }
        });
        // 设置适配器
        mGoodsDetailImgGridView.setAdapter(mGoodsDetailImageAdapter);
        // Same as the banner grid, but with a limit of 30 detail images.
        mGoodsDetailImgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mGoodsDetailImagePaths.size() < 30) {
                    getPhoto(REQUEST_GOODS_IMG_30);
                } else {
                    showToastMsgLong("选择图片数量已最大值，请删除再选择。");
                }
            }
        });

        // Registered here and unregistered in onDestroy, so onEventColor and onEventSize receive
        // events only while this screen exists.
        EventBus.getDefault().register(this);
        et_inPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The displayed price is the purchase price plus a percentage royalty plus a fixed
            // fee. For example, a price of 100 with a rate of 10 and a fee of 5 shows "115.0",
            // since the value is a double turned into text. An empty field, a price of 0 or less,
            // or a royalty not loaded yet clears the display.
            @Override
            public void afterTextChanged(Editable s) {
                String price = et_inPrice.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    et_mmPrice.setText("");
                } else {
                    double in = Double.valueOf(price);
                    // Both the royalty rate, taken as a percentage of the price, and the fixed fee
                    // come from the royalty loaded by getSystemInfo.
                    if (in > 0 && royalty != null) {
                        in = in + royalty.getSYS_ROYALTY_RATE() / 100.0 * in + royalty.getQUALITY_FEE();
                        et_mmPrice.setText(in + "");
                    } else {
                        et_mmPrice.setText("");
                    }
                }
            }
        });
        // The form always starts with one spec row, which gets tag 0.
        createChildView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, which ends the EventBus registration made in
        // initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * One click handler for every clickable control, dispatched on the view id.
     */
    @OnClick({R.id.tv_stalls, R.id.btn_submit, R.id.tv_category, R.id.tv_goods_info, R.id.tv_try_report, R.id.tv_add_child, R.id.popup_less, R.id.popup_more})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Checks run in a fixed order. The first failure shows its message and returns, so
                // each tap reports only one problem.
                if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                    showToastMsgShort("请填输入商品标题");
                    return;
                }
                if (TextUtils.isEmpty(tv_stalls.getText().toString().trim())) {
                    showToastMsgShort("请填档口");
                    return;
                }
                if (type == null) {
                    showToastMsgShort("请选择商品分类");
                    return;
                }
                // The paths list holds what the banner grid shows, so an empty grid stops the
                // submit here.
                if (mGoodsBannerImagePaths == null || mGoodsBannerImagePaths.size() == 0) {
                    showToastMsgShort("请填选择商品图");
                    return;
                }
                if (goodsInfo == null) {
                    showToastMsgShort("请填写商品信息");
                    return;
                }
                if (tryInfo == null) {
                    showToastMsgShort("请填写试穿信息");
                    return;
                }
                if (TextUtils.isEmpty(et_info.getText().toString().trim())) {
                    showToastMsgShort("请填输入商品介绍");
                    return;
                }
                if (mGoodsDetailImagePaths == null || mGoodsDetailImagePaths.size() == 0) {
                    showToastMsgShort("请填选择商品详情图");
                    return;
                }
                // Each spec row needs a color, a size and a stock count. The first incomplete row
                // is reported by its 1-based number, so a gap in the third row gives 3.
                if (viewList != null) {
                    boolean showMsg = false;
                    for (int i = 0; i < viewList.size(); i++) {
                        View v = viewList.get(i);
                        TextView tv_goods_color = v.findViewById(R.id.tv_goods_color);
                        TextView tv_goods_size = v.findViewById(R.id.tv_goods_size);
                        EditText tv_goods_count = v.findViewById(R.id.tv_goods_count);
                        if (TextUtils.isEmpty(tv_goods_color.getText().toString().trim())) {
                            showToastMsgShort("商品规格" + (i + 1) + "没有选择颜色");
                            showMsg = true;
                            break;
                        }
                        if (TextUtils.isEmpty(tv_goods_size.getText().toString().trim())) {
                            showToastMsgShort("商品规格" + (i + 1) + "没有选择尺寸");
                            showMsg = true;
                            break;
                        }
                        if (TextUtils.isEmpty(tv_goods_count.getText().toString().trim())) {
                            showToastMsgShort("规格颜色" + (i + 1) + "没有输入库存");
                            showMsg = true;
                            break;
                        }
                    }
                    if (showMsg) {
                        return;
                    }
                }
                if (TextUtils.isEmpty(et_inPrice.getText().toString().trim())) {
                    showToastMsgShort("请输入采购价");
                    return;
                }
                // The market price is required only when marketId contains one fixed market id;
                // for other markets it may stay empty.
                if (marketId != null && marketId.contains("d8200f45420141a39b12f509b86783df") && TextUtils.isEmpty(et_marketPrice.getText().toString().trim())) {
                    showToastMsgShort("请输入市场价");
                    return;
                }
                // An entered market price above 0 must be at least the derived price in
                // et_mmPrice. A market price of 0 or an empty derived price skips the comparison.
                // The derived price is used only for this check and is not sent.
                if (!TextUtils.isEmpty(et_marketPrice.getText().toString().trim())) {
                    double marketPrice = Double.valueOf(et_marketPrice.getText().toString().trim());
                    String mmPrice = et_mmPrice.getText().toString().trim();
                    if (marketPrice > 0 && !TextUtils.isEmpty(mmPrice) && marketPrice < Double.valueOf(mmPrice)) {
                        showToastMsgShort("市场价需要大于美美价");
                        return;
                    }
                }
                // All checks passed; from here the asynchronous chain started by startSubmit does
                // the rest.
                startSubmit();
                break;
            case R.id.popup_less:
                // An empty count is left untouched rather than parsed.
                if (TextUtils.isEmpty(et_count.getText().toString().trim())) {
                    return;
                }
                startCount = Integer.parseInt(et_count.getText().toString().trim());
                // Lowers the count but never below 1: 2 becomes 1, and 1 stays 1.
                if (startCount > 1) {
                    String countStr = String.valueOf(startCount - 1);
                    et_count.setText(countStr);
                    et_count.setSelection(countStr.length());
                }
                break;
            case R.id.popup_more:
                if (TextUtils.isEmpty(et_count.getText().toString().trim())) {
                    return;
                }
                startCount = Integer.parseInt(et_count.getText().toString().trim());
                // Raises the count by one with no upper bound, so 5 becomes 6.
                String countStr = String.valueOf(startCount + 1);
                et_count.setText(countStr);
                et_count.setSelection(countStr.length());
                break;
            case R.id.tv_add_child:
                createChildView();
                break;
            case R.id.tv_stalls:
                // The stall chooser returns the stall id, stall name and market id, which
                // onActivityResult reads for REQUEST_GOODS_STALLS.
                Intent intent = new Intent(getContext(), ChooseMarketActivity.class);
                intent.putExtra("isAddGoods", true);
                startActivityForResult(intent, REQUEST_GOODS_STALLS);
                break;
            case R.id.tv_category:
                Intent intent2 = new Intent(getContext(), CategoryActivity.class);
                startActivityForResult(intent2, REQUEST_GOODS_CATEGORY);
                break;
            case R.id.tv_goods_info:
                // Sends the current goods info and category so the input screen can show earlier
                // values. Both may still be null on the first visit.
                Intent intent1 = new Intent(getContext(), GoodsInfoInputActivity.class);
                intent1.putExtra("goods_info", goodsInfo);
                intent1.putExtra("goods_type", type);
                startActivityForResult(intent1, REQUEST_GOODS_INFO);
                break;
            case R.id.tv_try_report:
                // Sends the current try-on info, possibly null, to the report screen.
                Intent intent3 = new Intent(getContext(), TryWearReportActivity.class);
                intent3.putExtra("try_info", tryInfo);
                startActivityForResult(intent3, REQUEST_GOODS_TRY);
                break;
        }
    }

    /**
     * The loading view stays up across the whole chain. It is hidden on a failed number check or
     * upload, or when the final addGoods call finishes or fails.
     */
    private void startSubmit() {
        showLoadingView(null, null, false);
        // Fresh lists for every attempt, so URLs from an earlier failed attempt cannot throw off
        // the size checks in upload().
        uploadedImg = new ArrayList<>();
        uploadedDetailImg = new ArrayList<>();
        // The chain starts with the goods number check; the image uploads begin only after the
        // server accepts a number.
        checkGoodsNo(goodsId);
    }

    /**
     * Inflates one spec row, tags its color, size and count views and the row itself with the
     * current index, then appends the row to both the container and viewList. The container and
     * viewList must grow together, since events look rows up by position in viewList.
     */
    private void createChildView() {
        LinearLayout childView = (LinearLayout) LayoutInflater.from(CreateGoodsActivity.this).inflate(R.layout.item_goods_child, null);
        TextView tv_goods_color = childView.findViewById(R.id.tv_goods_color);
        TextView tv_goods_size = childView.findViewById(R.id.tv_goods_size);
        EditText tv_goods_count = childView.findViewById(R.id.tv_goods_count);
        // The click reads the tag when tapped and passes it as "index" to the color chooser. It
        // uses startActivity, not a result request, so no color reaches onActivityResult.
        tv_goods_color.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ChooseColorActivity.class);
                intent.putExtra("index", (Integer) tv_goods_color.getTag());
                startActivity(intent);
            }
        });
        // Same as the color listener, for the size chooser.
        tv_goods_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ChooseSizeActivity.class);
                intent.putExtra("index", (Integer) tv_goods_size.getTag());
                startActivity(intent);
            }
        });
        // All three views and the row share one tag; for example, the second row created gets 1.
        tv_goods_color.setTag(index);
        tv_goods_size.setTag(index);
        tv_goods_count.setTag(index);
        childView.setTag(index);
        layout_child_view_container.addView(childView);
        viewList.add(childView);
        // Incremented only after the row is in viewList, which keeps each tag equal to the row's
        // position.
        index++;
    }

    /**
     * Runs on the main thread. It writes the color title into the row at the event's index and
     * ignores an index past the end; for example, index 3 with two rows does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventColor(GoodsColor goodsColor) {
        if (viewList != null && viewList.size() > 0) {
            if (viewList.size() > goodsColor.getIndex()) {
                View v = viewList.get(goodsColor.getIndex());
                TextView tv_goods_color = v.findViewById(R.id.tv_goods_color);
                tv_goods_color.setText(goodsColor.getTITLE());
            }
        }
    }

    /**
     * Size counterpart of onEventColor, with the same index lookup and bounds check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSize(GoodsSize size) {
        if (viewList != null && viewList.size() > 0) {
            if (viewList.size() > size.getIndex()) {
                View v = viewList.get(size.getIndex());
                TextView tv_goods_size = v.findViewById(R.id.tv_goods_size);
                tv_goods_size.setText(size.getTITLE());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled chooser leaves earlier values and
        // labels as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_GOODS_STALLS:
                    stallsId = data.getStringExtra("stallsID");
                    stallsName = data.getStringExtra("stallsName");
                    marketId = data.getStringExtra("marketsID");
                    tv_stalls.setText(stallsName);
                    break;
                case REQUEST_GOODS_CATEGORY:
                    // The category label is shown as the first-level title and the title joined by
                    // a dash, and only when a category came back.
                    type = (Type) data.getSerializableExtra("type");
                    if (type != null) {
                        tv_category.setText(type.getFIRSTTITLE() + "-" + type.getTITLE());
                    }
                    break;
                case REQUEST_GOODS_IMG_5:
                    // Picked paths are appended to those already chosen. The picker was limited to
                    // the free slots, so the total stays within 5.
                    List<String> temp = Matisse.obtainPathResult(data);
                    if (temp != null) {
                        mGoodsBannerImagePaths.addAll(temp);
                    }
                    mGoodsBannerImageAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_GOODS_IMG_30:
                    // Same append as the banner case, for the detail list limited to 30.
                    List<String> temp2 = Matisse.obtainPathResult(data);
                    if (temp2 != null) {
                        mGoodsDetailImagePaths.addAll(temp2);
                    }
                    mGoodsDetailImageAdapter.notifyDataSetChanged();
                    break;
                case REQUEST_GOODS_INFO:
                    // The label changes to the filled text only when a value came back.
                    goodsInfo = (GoodsDetail) data.getSerializableExtra("goods_info");
                    if (goodsInfo != null) {
                        tv_goods_info.setText("已填写");
                    }
                    break;
                case REQUEST_GOODS_TRY:
                    tryInfo = (GoodsDetail) data.getSerializableExtra("try_info");
                    if (tryInfo != null) {
                        tv_try_report.setText("已填写");
                    }
                    break;
            }
        }
    }

    /**
     * Builds the addGoods form from the form fields, both detail objects and the uploaded URLs,
     * then posts it. It is called from upload only after every detail image has a URL. The banner
     * stage finished earlier with at least one URL, so uploadedImg.get(0) has an entry.
     */
    private void submit() {
        showLoadingView(null, null, false);
        RequestMapParams params = new RequestMapParams();
        params.put("FIRSTTYPE_ID", type.getFIRSTTYPE_ID());
        params.put("SECONDTYPE_ID", type.getSECONDTYPE_ID());
        params.put("MARKET_IDS", marketId);
        // The market price is sent as typed and may be empty for markets that do not require it.
        params.put("MARKET_PRICE", et_marketPrice.getText().toString().trim());
        params.put("STALLS_ID", stallsId);
        params.put("GOODS_NO", goodsId);
        params.put("TITLE", et_name.getText().toString().trim());
        // concatMap in upload keeps path order, so the thumbnail is the URL of the first banner
        // image in the grid.
        params.put("BREVIARY_IMG", uploadedImg.get(0));
        params.put("INTRODUCE", et_info.getText().toString().trim());
        // The starting count is sent as the raw field text, after the same trimming as the other
        // fields.
        params.put("START_GROUP_COUNT", et_count.getText().toString().trim());
        params.put("CLOTHES_TYPE", goodsInfo.getCLOTHES_TYPE());
        params.put("CLOTHES_STYLE", goodsInfo.getCLOTHES_STYLE());
        params.put("FIT_AGE", goodsInfo.getFIT_AGE());
        params.put("FIT_SEASON", goodsInfo.getFIT_SEASON());
        params.put("MAIN_FABRIC", goodsInfo.getMAIN_FABRIC());
        params.put("TRY_HEIGHT", tryInfo.getTRY_HEIGHT());
        params.put("TRY_WEIGHT", tryInfo.getTRY_WEIGHT());
        params.put("TRY_WAIST", tryInfo.getTRY_WAIST());
        params.put("DAY_SIZE", tryInfo.getDAY_SIZE());
        params.put("TRY_SIZE", tryInfo.getTRY_SIZE());
        params.put("TRY_EFFECT", tryInfo.getTRY_EFFECT());
        params.put("LENGTH_INDEX", tryInfo.getLENGTH_INDEX());
        params.put("SIZE_INDEX", tryInfo.getSIZE_INDEX());
        params.put("STYLE_INDEX", tryInfo.getSTYLE_INDEX());
        params.put("THICKNESS_INDEX", tryInfo.getTHICKNESS_INDEX());
        params.put("ELASTIC_INDEX", tryInfo.getELASTIC_INDEX());
        params.put("PURCHASE_PRICE", et_inPrice.getText().toString().trim());
        StringBuffer slideImgs = new StringBuffer();
        // URLs are joined with commas and no trailing comma; for example, three URLs a, b, c give
        // "a,b,c".
        if (uploadedImg != null && uploadedImg.size() > 0) {
            for (int i = 0; i < uploadedImg.size(); i++) {
                slideImgs.append(uploadedImg.get(i));
                if (i < uploadedImg.size() - 1) {
                    slideImgs.append(",");
                }
            }
        }
        params.put("slideImgs", slideImgs.toString());
        // Detail image URLs are joined the same way as the banner URLs.
        StringBuffer photoImgs = new StringBuffer();
        if (uploadedDetailImg != null && uploadedDetailImg.size() > 0) {
            for (int i = 0; i < uploadedDetailImg.size(); i++) {
                photoImgs.append(uploadedDetailImg.get(i));
                if (i < uploadedDetailImg.size() - 1) {
                    photoImgs.append(",");
                }
            }
        }
        params.put("photoImgs", photoImgs.toString());
        // Each row becomes "color,size,count", and rows are joined with "|". For example, two rows
        // give "Red,M,10|Blue,L,5", in viewList order.
        StringBuffer childGoodsItem = new StringBuffer();
        if (viewList != null) {
            for (int i = 0; i < viewList.size(); i++) {
                View v = viewList.get(i);
                TextView tv_goods_color = v.findViewById(R.id.tv_goods_color);
                TextView tv_goods_size = v.findViewById(R.id.tv_goods_size);
                EditText tv_goods_count = v.findViewById(R.id.tv_goods_count);
                childGoodsItem.append(tv_goods_color.getText().toString().trim() + "," + tv_goods_size.getText().toString().trim() + "," + tv_goods_count.getText().toString().trim());
                if (i < viewList.size() - 1) {
                    childGoodsItem.append("|");
                }
            }
        }
        params.put("childGoodsItem", childGoodsItem.toString());
        // The result arrives on the main thread. When is201 accepts it, the server message is
        // shown and the screen closes.
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .addGoods(params.build())
                .compose(RxUtils.handleGlobalError(CreateGoodsActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        if (is201(response, true)) {
                            showToastMsgShort(response.getMessage());
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hiding here and in onComplete ends the loading view shown at the start
                        // of the submit chain.
                        hideLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingView();
                    }
                });
    }

    /**
     * Builds a goods number from "S", a date formatted as yyMMdd and four distinct digits, then
     * shows it. Six date characters plus four digits after "S" make an 11-character number.
     */
    private void createGoodsID() {
        Random random = new Random();
        Set<Integer> set = new HashSet<>();
        // Repeated draws are dropped by the set, so the loop runs until four different digits are
        // held; draws 3, 8, 3, 1, 5 yield 3, 8, 1, 5.
        while (set.size() < 4) {
            set.add(random.nextInt(10));
        }
        StringBuffer strings = new StringBuffer();
        // Digits are appended in the set's iteration order, which need not match the order they
        // were drawn.
        Iterator<Integer> iterator = set.iterator();
        while (iterator.hasNext()) {
            strings.append(iterator.next() + "");
        }
        // The current time is passed to TimeUtil as seconds in a string, together with the yyMMdd
        // pattern.
        goodsId = "S" + TimeUtil.getStrTime(System.currentTimeMillis() / 1000L + "", "yyMMdd") + strings.toString();
        tv_goods_id_value.setText(goodsId);
    }

    /**
     * Asks the server whether goodsID may be used. When accepted, the banner upload stage starts.
     * Otherwise a new number is generated, shown and checked again, repeating until one is
     * accepted or the request errors.
     */
    private void checkGoodsNo(String goodsID) {
        RequestMapParams params = new RequestMapParams();
        params.put("GOODS_NO", goodsID);
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .checkGoodsNo(params.build())
                .compose(RxUtils.handleGlobalError(CreateGoodsActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        if (is201(response, false)) {
                            upload(mGoodsBannerImagePaths, REQUEST_GOODS_IMG_5);
                        } else {
                            // The new number replaces goodsId and the label before the next check,
                            // so the accepted number is the one that submit sends.
                            createGoodsID();
                            checkGoodsNo(goodsId);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingView();
                    }

                    // The loading view is left up here because the chain continues into the
                    // uploads.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 选择照片
     */
    private void getPhoto(final int requestCode) {
        // Asks for storage and camera permissions. If they are granted, opens the Matisse image
        // picker for whichever grid the request code stands for, and the result returns to
        // onActivityResult under the same code.
        RxPermissions rxPermissions = new RxPermissions(CreateGoodsActivity.this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // RxPermissions emits true only when every requested permission was
                        // granted; otherwise a refusal message is shown and no picker opens.
                        if (aBoolean) {
                            switch (requestCode) {
                                case REQUEST_GOODS_IMG_5:
                                    // The picker allows only the free banner slots, so 3 chosen
                                    // images leave room for 2 more. Camera capture is enabled,
                                    // with photos stored through the app's file provider
                                    // authority.
                                    Matisse.from(CreateGoodsActivity.this)
                                            .choose(MimeType.ofImage(), false)
                                            .theme(R.style.Matisse_Dracula)
                                            .countable(true)
                                            .capture(true)
                                            .captureStrategy(
                                                    new CaptureStrategy(true, getContext().getPackageName() + ".fileprovider", "test"))

                                            .maxSelectable(5 - mGoodsBannerImagePaths.size())
                                            .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new Glide4Engine())    // for glide-V4
                                            .setOnSelectedListener(new OnSelectedListener() {
                                                @Override
                                                public void onSelected(
                                                        @NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                                                    // Only logs the current selection; the paths
                                                    // actually used come from the activity result.
                                                    L.e("onSelected", "onSelected: pathList=" + pathList);
                                                }
                                            })
                                            .originalEnable(true)
                                            .maxOriginalSize(10)
                                            .autoHideToolbarOnSingleTap(true)
                                            .setOnCheckedListener(new OnCheckedListener() {
                                                @Override
                                                public void onCheck(boolean isChecked) {
                                                    L.e("isChecked", "onCheck: isChecked=" + isChecked);
                                                }
                                            })
                                            .forResult(REQUEST_GOODS_IMG_5);
                                    break;
                                case REQUEST_GOODS_IMG_30:
                                    // Detail picker with the same setup as the banner one, but the
                                    // free slots are counted against 30, so 12 chosen images allow
                                    // 18 more.
                                    Matisse.from(CreateGoodsActivity.this)
                                            .choose(MimeType.ofImage(), false)
                                            .theme(R.style.Matisse_Dracula)
                                            .countable(true)
                                            .capture(true)
                                            .captureStrategy(
                                                    new CaptureStrategy(true, getContext().getPackageName() + ".fileprovider", "test"))

                                            .maxSelectable(30 - mGoodsDetailImagePaths.size())
                                            .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new Glide4Engine())    // for glide-V4
                                            .setOnSelectedListener(new OnSelectedListener() {
                                                @Override
                                                public void onSelected(
                                                        @NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                                                    L.e("onSelected", "onSelected: pathList=" + pathList);
                                                }
                                            })
                                            .originalEnable(true)
                                            .maxOriginalSize(10)
                                            .autoHideToolbarOnSingleTap(true)
                                            .setOnCheckedListener(new OnCheckedListener() {
                                                @Override
                                                public void onCheck(boolean isChecked) {
                                                    L.e("isChecked", "onCheck: isChecked=" + isChecked);
                                                }
                                            })
                                            .forResult(REQUEST_GOODS_IMG_30);
                                    break;
                            }
                        } else {
                            // The permission refusal also stops the picker from opening for the
                            // detail grid.
                            showToastMsgShort("权限已被拒绝！");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads each file in path and collects the returned URLs, then starts the next stage. The
     * banner stage starts the detail stage, and the detail stage calls submit. A stage counts as
     * done only when the collected count reaches path.size(), so path must be non-empty, which the
     * submit checks ensure for both lists.
     */
    private void upload(final List<String> path, final int uploadType) {
        showLoadingView(null, null, false);
        // Created once and reused for every file and for both stages.
        if (apiService == null) {
            apiService = HttpHelper.getDefault(HostType.TYPE_APP)
                    .create(ApiService.class);
        }
        // Each inner Observable emits the URL and completes only when is201 accepts that file's
        // upload. A refused upload or a transport error is passed on to the outer error consumer,
        // which ends the chain and hides the loading view.
        Observable.fromIterable(path)
                .concatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(final String path) throws Exception {

                        // concatMap subscribes to one inner upload at a time and keeps their
                        // order, so URLs arrive in path order. Each inner Observable is subscribed
                        // on the io scheduler.
                        return Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {

                                // Each path becomes a File sent as the form part "IMG".
                                File file = new File(path);
                                FileRequestMapParams params = new FileRequestMapParams();
                                params.put("IMG", file);
                                apiService
                                        .upload(params.build())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<Response<UploadBean>>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(Response<UploadBean> response) {
                                                if (is201(response, true)) {
                                                    // Emitting the URL and then completing lets
                                                    // concatMap move on to the next path.
                                                    emitter.onNext(response.getData().getIMG_URL());
                                                    emitter.onComplete();
                                                } else {
                                                    // The server message becomes the error text, which
                                                    // the outer error consumer passes to NetworkError.
                                                    emitter.onError(new Throwable(response.getMessage()));
                                                }

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                emitter.onError(e);
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        });
                            }
                        }).subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String imgUrl) throws Exception {
                        // uploadType picks which list collects the URL and what runs once all URLs
                        // for this stage are in.
                        switch (uploadType) {
                            case REQUEST_GOODS_IMG_5:
                                uploadedImg.add(imgUrl);
                                // Equal sizes mean every banner has a URL; with three banners, the
                                // third URL starts the detail upload.
                                if (uploadedImg.size() == path.size()) {
                                    upload(mGoodsDetailImagePaths, REQUEST_GOODS_IMG_30);
                                }
                                break;
                            case REQUEST_GOODS_IMG_30:
                                uploadedDetailImg.add(imgUrl);
                                // Once every detail image has a URL, the listing is posted.
                                if (uploadedDetailImg.size() == path.size()) {
                                    submit();
                                }
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any failed upload ends the chain. The loading view is hidden and the
                        // error is reported through NetworkError.
                        hideLoadingView();
                        NetworkError.error(getContext(), throwable);
                    }
                });
    }

    /**
     * Loads the royalty rate and fixed fee once when the screen starts; the et_inPrice watcher
     * uses them for the derived price.
     */
    private void getSystemInfo() {
        RequestMapParams params = new RequestMapParams();
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
                .getRoyaltyAndQuality(params.build())
                .compose(RxUtils.handleGlobalError(CreateGoodsActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Royalty>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<Royalty> response) {
                        if (is201(response, true)) {
                            // The stored royalty affects the derived price from the next edit of
                            // et_inPrice on.
                            royalty = response.getData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Hides the loading view on failure as well as on completion.
                        hideLoadingView();
                    }

                    @Override
                    public void onComplete() {

                        hideLoadingView();
                    }
                });
    }
}
