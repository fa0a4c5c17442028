/*
 * Loads an existing goods record into an edit form, lets the user change its images, category,
 * stall, info screens and color/size/stock rows, and posts the changed record back. initView
 * starts two requests at once: loadGoodsDetail fills every field from the server, and
 * getSystemInfo fetches rates that drive a watcher deriving the sell price from the purchase
 * price. Submitting runs a fixed chain of checks in onViewClick, then startSubmit. That splits
 * image entries into remote URLs and local files, upload sends local banner files and then local
 * detail files one by one, and submit posts the form. Spec rows are tagged with their position
 * when created. Color and size pickers report back over EventBus with that position, not through
 * onActivityResult. The uploaded* lists are the state shared across that chain, and each
 * startSubmit resets them.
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen that edits one goods record, identified by the GOODSID intent extra. It finishes with
 * RESULT_OK once the server accepts the update.
 */
public class EditGoodsActivity extends BaseActivity {


    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_stalls)
    TextView tv_stalls;

    @BindView(R.id.gv_images)
    GridViewWithScrollView mGoodsImgGridView;
    /**
     * Adapter for the banner grid. It is built over mGoodsBannerImagePaths, so changes to that
     * list show after notifyDataSetChanged.
     */
    private GoodsImgUpImgAdapter mGoodsBannerImageAdapter;
    /**
     * Banner image entries, capped at 5. It mixes remote URLs that came from the server with local
     * file paths picked through Matisse, and startSubmit tells them apart by the "http" prefix.
     * Null until initView runs.
     */
    private List<String> mGoodsBannerImagePaths = null;

    @BindView(R.id.tv_category)
    TextView tv_category;
    @BindView(R.id.tv_goods_info)
    TextView tv_goods_info;
    @BindView(R.id.tv_goods_id_value)
    TextView tv_goods_id_value;

    @BindView(R.id.tv_try_report)
    TextView tv_try_report;
    @BindView(R.id.gv_detail_images)
    GridViewWithScrollView mGoodsDetailImgGridView;
    private GoodsImgUpImgAdapter mGoodsDetailImageAdapter;
    /**
     * Detail image entries, capped at 30, mixed remote and local in the same way as the banner
     * list.
     */
    private List<String> mGoodsDetailImagePaths = null;

    /**
     * Holds the inflated spec rows, in the same order as viewList.
     */
    @BindView(R.id.layout_child_view_container)
    LinearLayout layout_child_view_container;


    @BindView(R.id.et_info)
    EditText et_info;

    @BindView(R.id.et_inPrice)
    EditText et_inPrice;
    @BindView(R.id.et_mmPrice)
    EditText et_mmPrice;
    @BindView(R.id.et_marketPrice)
    EditText et_marketPrice;
    @BindView(R.id.et_count)
    EditText et_count;

    /**
     * Set from the loaded record, or from the ChooseMarketActivity result, and sent as MARKET_IDS.
     */
    private String marketId;
    /**
     * Sent as STALLS_ID. It changes together with stallsName and marketId whenever a stall is
     * picked.
     */
    private String stallsId;
    private String stallsName;
    private String goodsId;

    private static final int REQUEST_GOODS_STALLS = 1004;
    private static final int REQUEST_GOODS_CATEGORY = 1003;
    private static final int REQUEST_GOODS_INFO = 1001;
    /**
     * Intent extra key that callers use to pass the id of the goods to edit. It is read once in
     * initView.
     */
    public static final String GOODSID = "goodsId";
    private static final int REQUEST_GOODS_TRY = 1002;
    /**
     * The two image request codes also serve as the uploadType in upload, to tell banner batches
     * from detail batches.
     */
    private static final int REQUEST_GOODS_IMG_5 = 1005;
    private static final int REQUEST_GOODS_IMG_30 = 1006;

    /**
     * After loading, this points to the same object as goodsDetail and tryInfo. A
     * GoodsInfoInputActivity result replaces it. Submit stops while it is null.
     */
    private GoodsDetail goodsInfo;
    /**
     * Starts as the loaded record and is replaced by a TryWearReportActivity result. Submit reads
     * the try-on fields from it.
     */
    private GoodsDetail tryInfo;
    /**
     * Category holder that submit reads both type IDs from. It is built in loadGoodsDetail or
     * replaced by the CategoryActivity result, and submit assumes one of the two has happened.
     */
    private Type type;

    /**
     * Spec rows in creation order. Rows are only ever appended, so position i holds the row whose
     * tag is i, and the color and size events index into this list.
     */
    private List<View> viewList = new ArrayList<>();
    /**
     * Next row tag. After each createChildView it equals viewList.size().
     */
    private int index = 0;
    private ApiService apiService;
    /**
     * Rates from getSystemInfo. The purchase-price watcher reads them, and that watcher is only
     * installed after they arrive.
     */
    private Royalty royalty;
    /**
     * Remote banner URLs for the current submit. It holds entries that were already remote, and
     * once a batch finishes it also gets the newly uploaded URLs appended. Its first item becomes
     * BREVIARY_IMG.
     */
    private List<String> uploadedOldImg;
    private List<String> uploadedOldDetailImg;
    /**
     * URLs returned by the current banner upload batch. upload compares its size with the batch
     * size to know when the batch is done.
     */
    private List<String> uploadedNewImg;
    private List<String> uploadedNewDetailImg;
    /**
     * Record as loaded from the server. submit takes GOODS_NO from it, so submitting relies on the
     * load having succeeded.
     */
    private GoodsDetail goodsDetail;


    @Override
    protected String getActivityName() {
        return "编辑商品";
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected int getContentViewId() {
        // Reuses the create-goods layout, so the edit screen binds the same view IDs as the create
        // screen.
        return R.layout.activity_create_goods;
    }


    /**
     * Last count parsed by the plus and minus buttons. It is only used inside those two cases.
     */
    private int startCount;

    @Override
    protected void initView() {
        enableSupportActionBar();
        // goodsId has to be read before loadGoodsDetail, which sends it as GOODS_ID.
        goodsId = getIntent().getStringExtra(EditGoodsActivity.GOODSID);
        showLoadingView(null, null);
        loadGoodsDetail(goodsId);
        // Runs in parallel with the detail load. Both requests hide the loading view when they
        // end, so the first one to finish removes it.
        getSystemInfo();
        // When the keyboard Done action fires, the group count is clamped to at least 1 and the
        // cursor goes to the end. For example "0" becomes "1" and "12" keeps its value with the
        // cursor after the 2. Empty text is left as is. Every path returns false, so the action is
        // never marked as handled.
        et_count.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        String countStr = et_count.getText().toString();
                        if (TextUtils.isEmpty(countStr)) {
                            return false;
                        }
                        int count = Integer.parseInt(countStr);
                        if (count <= 1) {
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

        mGoodsBannerImagePaths = new ArrayList<>();
        // The 5 passed here matches the banner cap that the click handler and the picker's
        // maxSelectable enforce.
        mGoodsBannerImageAdapter = new GoodsImgUpImgAdapter(mGoodsBannerImagePaths, this, 5, new GoodsImgUpImgAdapter.IDeleteSelectImageCallBack() {
            @Override
            public void deleteImage(int position) {
                if (mGoodsBannerImageAdapter != null) {
                    // The adapter's delete callback gives a list position, and removing that entry
                    // drops the image from what startSubmit will upload or keep.
                    mGoodsBannerImagePaths.remove(position);
                    mGoodsBannerImageAdapter.notifyDataSetChanged();
                }
            }
        });
        mGoodsImgGridView.setAdapter(mGoodsBannerImageAdapter);
        mGoodsImgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking any cell opens the picker only while fewer than 5 entries exist.
                // Otherwise a toast says the limit is reached.
                if (mGoodsBannerImagePaths.size() < 5) {
                    getPhoto(REQUEST_GOODS_IMG_5);
                } else {
                    showToastMsgLong("选择图片数量已最大值，请删除再选择。");
                }
            }
        });


        mGoodsDetailImagePaths = new ArrayList<>();
        // Same setup as the banner grid, but with a cap of 30 for detail images.
        mGoodsDetailImageAdapter = new GoodsImgUpImgAdapter(mGoodsDetailImagePaths, this, 30, new GoodsImgUpImgAdapter.IDeleteSelectImageCallBack() {
            @Override
            public void deleteImage(int position) {
                if (mGoodsDetailImageAdapter != null) {
                    mGoodsDetailImagePaths.remove(position);
                    mGoodsDetailImageAdapter.notifyDataSetChanged();
                }
            }
        });
        mGoodsDetailImgGridView.setAdapter(mGoodsDetailImageAdapter);
        mGoodsDetailImgGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With 30 entries already present, a click shows the limit toast instead of
                // opening the picker.
                if (mGoodsDetailImagePaths.size() < 30) {
                    getPhoto(REQUEST_GOODS_IMG_30);
                } else {
                    showToastMsgLong("选择图片数量已最大值，请删除再选择。");
                }

            }
        });



        // Registering here lets onEventColor and onEventSize receive picker results. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_submit, R.id.popup_less, R.id.popup_more, R.id.tv_goods_info, R.id.tv_try_report, R.id.tv_category, R.id.tv_add_child, R.id.tv_stalls})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // The checks run in a fixed order, and the first failure shows a toast and stops:
            // title, stall, at least one banner image, goodsInfo, tryInfo, introduction, at least
            // one detail image, each spec row, purchase price, then the market-price rule.
            // Category is not checked here, because type is already filled by loadGoodsDetail.
            case R.id.btn_submit:
                String trim = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    showToastMsgShort("请填输入商品标题");
                } else {
                    String stalls = tv_stalls.getText().toString().trim();
                    if (TextUtils.isEmpty(stalls)) {
                        showToastMsgShort("请填档口");
                    } else {
                        if (null == mGoodsBannerImagePaths || mGoodsBannerImagePaths.size() == 0) {
                            showToastMsgShort("请填选择商品图");
                        } else {
                            if (goodsInfo == null) {
                                showToastMsgShort("请填写商品信息");
                            } else {
                                if (tryInfo == null) {
                                    showToastMsgShort("请填写试穿信息");
                                } else {
                                    String info = et_info.getText().toString().trim();
                                    if (TextUtils.isEmpty(info)) {
                                        showToastMsgShort("请填输入商品介绍");
                                    } else {
                                        if (null == mGoodsDetailImagePaths || mGoodsDetailImagePaths.size() == 0) {
                                            showToastMsgShort("请填选择商品详情图");
                                        } else {
                                            // Rows are checked in order, each for color, then
                                            // size, then stock. The first gap breaks out of the
                                            // loop and reports the 1-based row number, so a second
                                            // row with no size names row 2.
                                            boolean needStop = false;
                                            if (viewList != null) {
                                                for (int i = 0; i < viewList.size(); i++) {
                                                    View item = viewList.get(i);
                                                    TextView tv_goods_color = item.findViewById(R.id.tv_goods_color);
                                                    TextView tv_goods_size = item.findViewById(R.id.tv_goods_size);
                                                    EditText tv_goods_count = item.findViewById(R.id.tv_goods_count);
                                                    if (TextUtils.isEmpty(tv_goods_color.getText().toString().trim())) {
                                                        needStop = true;
                                                        showToastMsgShort("商品规格" + (i + 1) + "没有选择颜色");
                                                        break;
                                                    }
                                                    if (TextUtils.isEmpty(tv_goods_size.getText().toString().trim())) {
                                                        needStop = true;
                                                        showToastMsgShort("商品规格" + (i + 1) + "没有选择尺寸");
                                                        break;
                                                    }
                                                    if (TextUtils.isEmpty(tv_goods_count.getText().toString().trim())) {
                                                        needStop = true;
                                                        showToastMsgShort("规格颜色" + (i + 1) + "没有输入库存");
                                                        break;
                                                    }
                                                }
                                            }
                                            if (!needStop) {
                                                // The purchase price is required. The sell price is
                                                // not checked on its own, because the watcher
                                                // derives it from this field.
                                                String priceIn = et_inPrice.getText().toString().trim();
                                                if (TextUtils.isEmpty(priceIn)) {
                                                    showToastMsgShort("请输入采购价");
                                                } else {
                                                    // The market price is optional. When it is given and
                                                    // positive, it must be at least the sell price, and
                                                    // equal is accepted. Market 90 with sell price 115
                                                    // is rejected. An empty sell price skips the check.
                                                    String exPrice = et_marketPrice.getText().toString().trim();
                                                    if (!TextUtils.isEmpty(exPrice)) {
                                                        double price = Double.valueOf(exPrice);
                                                        if (price > 0 && !TextUtils.isEmpty(et_mmPrice.getText().toString().trim())) {
                                                            double mmPrice = Double.valueOf(et_mmPrice.getText().toString().trim());
                                                            if (price < mmPrice) {
                                                                showToastMsgShort("市场价需要大于美美价");
                                                                return;
                                                            }
                                                        }
                                                    }
                                                    // Reached only when every check passed. startSubmit
                                                    // takes over from here.
                                                    startSubmit();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.tv_stalls:
                // Opens the stall picker. Its RESULT_OK data updates stallsId, stallsName and
                // marketId in onActivityResult.
                Intent addGoodsIntent1 = new Intent(getContext(), ChooseMarketActivity.class);
                addGoodsIntent1.putExtra("isAddGoods", true);
                startActivityForResult(addGoodsIntent1, REQUEST_GOODS_STALLS);
                break;
            case R.id.tv_category:
                Intent addGoodsIntent2 = new Intent(getContext(), CategoryActivity.class);
                startActivityForResult(addGoodsIntent2, REQUEST_GOODS_CATEGORY);
                break;
            case R.id.tv_goods_info:
                // Passes the current goodsInfo and type, so the info screen opens with the values
                // that are already set.
                Intent addGoodsIntent3 = new Intent(getContext(), GoodsInfoInputActivity.class);
                addGoodsIntent3.putExtra("goods_info", goodsInfo);
                addGoodsIntent3.putExtra("goods_type", type);
                startActivityForResult(addGoodsIntent3, REQUEST_GOODS_INFO);
                break;
            case R.id.tv_try_report:
                Intent intent = new Intent(getContext(), TryWearReportActivity.class);
                intent.putExtra("try_info", tryInfo);
                startActivityForResult(intent, REQUEST_GOODS_TRY);
                break;
            case R.id.tv_add_child:
                // Null adds a blank row, which submit's row check will reject until its color,
                // size and stock are filled.
                createChildView(null);
                break;
            case R.id.popup_more:
                // Adds one to the group count and moves the cursor to the end, so "3" becomes "4".
                // Empty text does nothing.
                String trim_more = et_count.getText().toString().trim();
                if (TextUtils.isEmpty(trim_more)) {
                    return;
                }
                startCount = Integer.parseInt(trim_more);
                String newCount = String.valueOf(startCount + 1);
                et_count.setText(newCount);
                et_count.setSelection(newCount.length());
                break;
            case R.id.popup_less:
                // Subtracts one but never goes below 1: "2" becomes "1", and "1" stays "1". Empty
                // text does nothing.
                String trim_less = et_count.getText().toString().trim();
                if (TextUtils.isEmpty(trim_less)) {
                    return;
                }
                startCount = Integer.parseInt(trim_less);
                if (startCount > 1) {
                    String newCount_ = String.valueOf(startCount - 1);
                    et_count.setText(newCount_);
                    et_count.setSelection(newCount_.length());

                }
                break;
        }
    }

    /**
     * Starts the upload-then-submit chain. Banner entries that start with "http" are kept as
     * already uploaded, and the rest are uploaded. Only when no banner file is local does this
     * method sort the detail images itself. Otherwise upload's banner callback does that step
     * after the banner batch ends. With one remote and one local banner image, uploadedOldImg gets
     * the remote one and upload gets a one-item list.
     */
    private void startSubmit() {
        showLoadingView(null, null, false);
        // Fresh lists on each submit, so a retry after a failed upload does not reuse URLs
        // collected by the earlier attempt.
        uploadedOldImg = new ArrayList<>();
        uploadedOldDetailImg = new ArrayList<>();
        uploadedNewImg = new ArrayList<>();
        uploadedNewDetailImg = new ArrayList<>();

        List<String> img = new ArrayList<>();
        for (String s : mGoodsBannerImagePaths) {
            if (s.startsWith("http")) {
                uploadedOldImg.add(s);
            } else {
                img.add(s);
            }
        }
        if (img.size() > 0) {
            upload(img, REQUEST_GOODS_IMG_5);
        } else {
            List<String> img_ = new ArrayList<>();
            for (String s : mGoodsDetailImagePaths) {
                if (s.startsWith("http")) {
                    uploadedOldDetailImg.add(s);
                } else {
                    img_.add(s);
                }
            }
            // Local detail files are uploaded before submit. With none, the form is posted at once
            // using the remote URLs.
            if (img_.size() > 0) {
                upload(img_, REQUEST_GOODS_IMG_30);
            } else {
                submit();
            }
        }

    }

    /**
     * Builds one spec row. goodsChild is given when restoring rows from the loaded record and is
     * null for a blank row added by the button. The stock is turned into text through string
     * concatenation before it goes into the field.
     */
    private void createChildView(GoodsDetail.GoodsChild goodsChild) {
        View childView = LayoutInflater.from(this).inflate(R.layout.item_goods_child, null);
        TextView colorTextview = childView.findViewById(R.id.tv_goods_color);
        TextView sizeTextView = childView.findViewById(R.id.tv_goods_size);
        EditText countEditText = childView.findViewById(R.id.tv_goods_count);
        if (null != goodsChild) {
            colorTextview.setText(goodsChild.getCOLOR());
            sizeTextView.setText(goodsChild.getSIZE());
            countEditText.setText("" + goodsChild.getSTOCK());
        }

        // The color picker is started without a result code. The chosen color comes back as a
        // GoodsColor event that carries this row's tag as its index. The tag is read when the
        // click happens, so it is set further down before any click can occur.
        colorTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent chooseColor = new Intent(getContext(), ChooseColorActivity.class);
                chooseColor.putExtra("index", (Integer) colorTextview.getTag());
                startActivity(chooseColor);
            }
        });
        // Same pattern as color: the size comes back as a GoodsSize event that is matched to the
        // row by its index.
        sizeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent chooseSize = new Intent(getContext(), ChooseSizeActivity.class);
                chooseSize.putExtra("index", (Integer) sizeTextView.getTag());
                startActivity(chooseSize);
            }
        });

        // All views in the row share one tag, which equals the row's position in viewList at the
        // moment it is added.
        colorTextview.setTag(index);
        sizeTextView.setTag(index);
        countEditText.setTag(index);
        childView.setTag(index);
        layout_child_view_container.addView(childView);
        viewList.add(childView);
        index++;
    }

    /**
     * Runs on the main thread. The event's index picks the row. An index at or beyond the row
     * count is ignored, so index 2 with two rows changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventColor(GoodsColor color) {
        if (viewList != null && viewList.size() > 0 && viewList.size() > color.getIndex()) {
            View item = viewList.get(color.getIndex());
            TextView textView = item.findViewById(R.id.tv_goods_color);
            textView.setText(color.getTITLE());
        }
    }

    /**
     * Same lookup as onEventColor, but it writes the size title into the row's size field.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSize(GoodsSize size) {
        if (viewList != null && viewList.size() > 0 && viewList.size() > size.getIndex()) {
            View item = viewList.get(size.getIndex());
            TextView textView = item.findViewById(R.id.tv_goods_size);
            textView.setText(size.getTITLE());
        }
    }

    /**
     * Only RESULT_OK is handled. A cancelled picker leaves every field and list unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_GOODS_STALLS:
                    stallsId = data.getStringExtra("stallsID");
                    stallsName = data.getStringExtra("stallsName");
                    marketId = data.getStringExtra("marketsID");
                    tv_stalls.setText(stallsName);
                    break;
                case REQUEST_GOODS_CATEGORY:
                    // The category label is shown as first title, a dash, then second title. A
                    // null extra leaves the previous label and type in place.
                    type = (Type) data.getSerializableExtra("type");
                    if (type != null) {
                        tv_category.setText(type.getFIRSTTITLE() + "-" + type.getTITLE());
                    }
                    break;
                case REQUEST_GOODS_INFO:
                    // The returned object replaces goodsInfo. If the extra is null, goodsInfo
                    // becomes null and the submit check stops at it.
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
                case REQUEST_GOODS_IMG_5: {
                    // Picked file paths are appended after the existing entries, so the order in
                    // the grid is the upload order for new files.
                    List<String> mSelected = Matisse.obtainPathResult(data);
                    if (mSelected != null) {
                        mGoodsBannerImagePaths.addAll(mSelected);
                    }
                    mGoodsBannerImageAdapter.notifyDataSetChanged();
                }
                break;
                case REQUEST_GOODS_IMG_30: {
                    List<String> mSelected = Matisse.obtainPathResult(data);
                    if (mSelected != null) {
                        mGoodsDetailImagePaths.addAll(mSelected);
                    }
                    mGoodsDetailImageAdapter.notifyDataSetChanged();
                }
                break;

                default:
                    break;
            }
        }
    }

    /**
     * Posts the full form. It assumes startSubmit or upload has finished filling uploadedOldImg
     * and uploadedOldDetailImg with remote URLs. Remote entries that were already present come
     * first, and new uploads follow in the order they were picked.
     */
    private void submit() {
        showLoadingView(null, null, false);
        RequestMapParams params = new RequestMapParams();
        params.put("GOODS_ID", goodsId);
        params.put("FIRSTTYPE_ID", type.getFIRSTTYPE_ID());
        params.put("SECONDTYPE_ID", type.getSECONDTYPE_ID());
        params.put("MARKET_IDS", marketId);
        params.put("MARKET_PRICE", et_marketPrice.getText().toString().trim());
        params.put("STALLS_ID", stallsId);
        params.put("GOODS_NO", goodsDetail.getGOODS_NO());
        params.put("TITLE", et_name.getText().toString().trim());
        // The banner check guarantees at least one entry, so get(0) is the first already-remote
        // banner URL. A new upload is used only when no banner was remote before.
        params.put("BREVIARY_IMG", uploadedOldImg.get(0));
        params.put("INTRODUCE", et_info.getText().toString().trim());
        // Sent as the text in the field. The plus, minus and Done handlers keep this at 1 or more
        // when they run.
        params.put("START_GROUP_COUNT", et_count.getText().toString().trim());

        // After loading, goodsInfo, tryInfo and goodsDetail are one object, so these fields come
        // from the server unless an info screen replaced goodsInfo.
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

        // The URLs are joined with commas and no trailing comma. Three URLs a, b, c give "a,b,c",
        // and an empty list gives "".
        StringBuffer imagBuffer = new StringBuffer();
        if (null != uploadedOldImg && uploadedOldImg.size() > 0) {
            for (int i = 0; i < uploadedOldImg.size(); i++) {
                imagBuffer.append(uploadedOldImg.get(i));
                if (i < uploadedOldImg.size() - 1) {
                    imagBuffer.append(",");
                }
            }
        }
        params.put("slideImgs", imagBuffer.toString());

        StringBuffer imagBuffer_1 = new StringBuffer();
        if (null != uploadedOldDetailImg && uploadedOldDetailImg.size() > 0) {
            for (int i = 0; i < uploadedOldDetailImg.size(); i++) {
                imagBuffer_1.append(uploadedOldDetailImg.get(i));
                if (i < uploadedOldDetailImg.size() - 1) {
                    imagBuffer_1.append(",");
                }
            }

        }
        params.put("photoImgs", imagBuffer_1.toString());

        // Each row becomes "color,size,stock" and rows are joined with "|". Two rows give
        // "Red,M,10|Blue,L,5".
        StringBuffer buffer = new StringBuffer();
        if (viewList != null) {
            for (int i = 0; i < viewList.size(); i++) {
                View item = viewList.get(i);
                TextView tv_goods_color = item.findViewById(R.id.tv_goods_color);
                TextView tv_goods_size = item.findViewById(R.id.tv_goods_size);
                EditText tv_goods_count = item.findViewById(R.id.tv_goods_count);
                buffer.append(tv_goods_color.getText().toString().trim() + "," + tv_goods_size.getText().toString().trim() + "," + tv_goods_count.getText().toString().trim());
                if (i < viewList.size() - 1) {
                    buffer.append("|");
                }
            }
        }
        params.put("childGoodsItem", buffer.toString());

        // The update call runs on the io scheduler and its result arrives on the main thread. When
        // is201 accepts the response, a toast shows the server message and the screen closes with
        // RESULT_OK. Any other response just ends, and onComplete hides the loading view.
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class).updateGoods(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
                L.v(d);
            }

            @Override
            public void onNext(Response<String> data) {
                if (is201(data, true)) {
                    showToastMsgShort(data.getMessage());
                    setResult(RESULT_OK);
                    finish();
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

    /**
     * Fetches the record by id and fills every form field from it. A response that is201 rejects,
     * or a request error, closes the screen, so editing is never offered without data.
     */
    private void loadGoodsDetail(String goodsId) {
        RequestMapParams params = new RequestMapParams();
        params.put("GOODS_ID", goodsId);
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class).getBuyerGoodsDetail(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<GoodsDetail>>() {
            @Override
            public void onSubscribe(Disposable d) {
                L.e(d);
            }

            @Override
            public void onNext(Response<GoodsDetail> data) {
                if (is201(data, true)) {
                    goodsDetail = data.getData();
                    if (goodsDetail != null) {

                        tv_goods_id_value.setText(goodsDetail.getGOODS_NO());
                        // Using the loaded record for both info holders marks both screens as
                        // filled, so submitting works without opening them.
                        goodsInfo = goodsDetail;
                        tryInfo = goodsDetail;
                        if (goodsInfo != null) {
                            tv_goods_info.setText("已填写");
                        }
                        if (tryInfo != null) {
                            tv_try_report.setText("已填写");
                        }
                        // A Type is rebuilt from the record's category fields, so submit has IDs
                        // even if the category picker is never opened.
                        type = new Type();
                        type.setFIRSTTYPE_ID(goodsDetail.getFIRSTTYPE_ID());
                        type.setSECONDTYPE_ID(goodsDetail.getSECONDTYPE_ID());
                        type.setFIRSTTITLE(goodsDetail.getFIRSTTYPE_TITLE());
                        type.setTITLE(goodsDetail.getSECONDTYPE_TITLE());
                        tv_category.setText(goodsDetail.getFIRSTTYPE_TITLE() + "-" + goodsDetail.getSECONDTYPE_TITLE());

                        et_name.setText(goodsDetail.getTITLE());
                        stallsId = goodsDetail.getSTALLS_ID();
                        stallsName = goodsDetail.getSTALLS_TITLE();
                        marketId = goodsDetail.getMARKET_IDS();

                        tv_stalls.setText(stallsName);

                        // Server images fill both grids. Those entries that start with "http" are
                        // later kept as they are instead of being uploaded again.
                        mGoodsBannerImagePaths.addAll(goodsDetail.getSlideImgList());
                        mGoodsBannerImageAdapter.notifyDataSetChanged();

                        for (GoodsDetail.Photo photo : goodsDetail.getPhotoList()) {
                            mGoodsDetailImagePaths.add(photo.getREAL_IMG());
                        }
                        mGoodsDetailImageAdapter.notifyDataSetChanged();

                        et_info.setText(goodsDetail.getINTRODUCE());

                        // If getSystemInfo finished first, this setText fires the price watcher,
                        // which fills the sell price. The next line then overwrites it with the
                        // server's stored value. If the rates arrive later, no watcher exists yet.
                        et_inPrice.setText("" + goodsDetail.getPURCHASE_PRICE());

                        et_mmPrice.setText("" + goodsDetail.getMEIMEI_PRICE());

                        et_marketPrice.setText("" + goodsDetail.getMARKET_PRICE());

                        et_count.setText(goodsDetail.getSTART_GROUP_COUNT() + "");

                        // One row per server child, in server order, tagged 0 to n-1.
                        for (GoodsDetail.GoodsChild goodsChild : goodsDetail.getGoodschildList()) {
                            createChildView(goodsChild);
                        }
                    }
                } else {
                    finish();
                }

            }

            @Override
            public void onError(Throwable e) {
                hideLoadingView();
                finish();
            }

            @Override
            public void onComplete() {
                hideLoadingView();
            }
        });
    }

    /**
     * Asks for storage and camera permissions, then opens the Matisse picker for the slots that
     * are left. With 3 banner images the limit is 5 - 3 = 2. The selected paths return to
     * onActivityResult under the same request code. A refusal only shows a toast.
     */
    private void getPhoto(final int requestCode) {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            switch (requestCode) {
                                // Banner picker. It allows capture through the app's fileprovider
                                // authority, which is built from the package name.
                                case REQUEST_GOODS_IMG_5: {
                                    Matisse.from(EditGoodsActivity.this)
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
                                            .imageEngine(new Glide4Engine())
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
                                            .forResult(REQUEST_GOODS_IMG_5);

                                }
                                break;
                                // Detail picker. It is set up like the banner one, but its
                                // remaining slots are counted from 30.
                                case REQUEST_GOODS_IMG_30: {
                                    Matisse.from(EditGoodsActivity.this)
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
                                            .imageEngine(new Glide4Engine())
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

                                }
                                break;
                            }

                        } else {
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
     * Uploads one batch of local files and collects the returned URLs. The banner batch, once
     * done, sorts the detail images and either uploads them by calling this method again or calls
     * submit. The detail batch, once done, calls submit. A batch counts as done when the number of
     * collected URLs equals path.size(). For example, two local banner files finish after the
     * second URL.
     */
    private void upload(List<String> path, int uploadType) {
        showLoadingView(null, null, false);
        if (null == apiService) {
            apiService = HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class);
        }
        // concatMap starts the next file only after the previous inner observable completes, so
        // URLs arrive in the same order as the paths. The inner observable completes only after a
        // 201 response, and a refused upload or an upload error ends the whole chain in the error
        // consumer, which hides the loading view.
        Observable.fromIterable(path)
                .concatMap(new Function<String, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(final String s) throws Exception {
                        // Each file's own upload subscription is turned into a single-URL
                        // observable through the emitter, so concatMap can wait for it.
                        return Observable.create(new ObservableOnSubscribe<String>() {
                            @Override
                            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                                FileRequestMapParams params = new FileRequestMapParams();
                                File file = new File(s);
                                // Each file goes in its own multipart request under the key IMG.
                                params.put("IMG", file);
                                apiService.upload(params.build())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<Response<UploadBean>>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            }

                                            @Override
                                            public void onNext(Response<UploadBean> data) {
                                                // A response that is201 accepts gives exactly one
                                                // URL followed by completion. Any other response
                                                // becomes an error that ends the whole batch.
                                                if (is201(data, true)) {
                                                    emitter.onNext(data.getData().getIMG_URL());
                                                    emitter.onComplete();
                                                } else {
                                                    emitter.onError(new Throwable(data.getMessage()));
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
                        // uploadType selects which list collects the URL and what the next step
                        // is.
                        switch (uploadType) {
                            case REQUEST_GOODS_IMG_5:
                                uploadedNewImg.add(imgUrl);
                                if (uploadedNewImg.size() == path.size()) {
                                    // The new URLs go after the existing remote ones, which fixes
                                    // the order sent in slideImgs.
                                    uploadedOldImg.addAll(uploadedNewImg);
                                    List<String> img = new ArrayList<>();
                                    for (String s : mGoodsDetailImagePaths) {
                                        if (s.startsWith("http")) {
                                            uploadedOldDetailImg.add(s);
                                        } else {
                                            img.add(s);
                                        }
                                    }
                                    // Same split as in startSubmit. Remote detail entries are kept
                                    // and local ones are uploaded next, or submit runs when there
                                    // are none.
                                    if (img.size() > 0) {
                                        upload(img, REQUEST_GOODS_IMG_30);
                                    } else {
                                        submit();
                                    }
                                }
                                break;
                            case REQUEST_GOODS_IMG_30:
                                uploadedNewDetailImg.add(imgUrl);
                                if (uploadedNewDetailImg.size() == path.size()) {
                                    // All detail URLs are collected, so both lists are now
                                    // complete and the form can be posted.
                                    uploadedOldDetailImg.addAll(uploadedNewDetailImg);
                                    submit();
                                }
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        hideLoadingView();
                        NetworkError.error(getContext(), error);
                    }
                });
    }

    /**
     * Fetches the royalty rate and quality fee. Only after a response that is201 accepts is the
     * purchase-price watcher installed. Until then, typing a purchase price does not change the
     * sell price.
     */
    private void getSystemInfo() {
        RequestMapParams params = new RequestMapParams();
        HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class).getRoyaltyAndQuality(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<Royalty>>() {
            @Override
            public void onSubscribe(Disposable d) {
                L.v(d);
            }

            @Override
            public void onNext(Response<Royalty> data) {
                if (is201(data, true)) {
                    royalty = data.getData();
                    et_inPrice.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String trim = et_inPrice.getText().toString();
                            // An empty purchase price, or one that is 0 or less, clears the sell
                            // price. So "0" leaves the sell field empty.
                            if (TextUtils.isEmpty(trim)) {
                                et_mmPrice.setText("");
                            } else {
                                double inPrice = Double.valueOf(trim);
                                if (inPrice > 0) {
                                    // Sell price = purchase + purchase × rate/100 + fee. With
                                    // purchase 100, rate 10 and fee 5 that is 100 + 10 + 5 = 115.
                                    // Dividing by 100.0 keeps the rate in floating point.
                                    double mmPrice = (inPrice + inPrice * (royalty.getSYS_ROYALTY_RATE() / 100.0) + royalty.getQUALITY_FEE());
                                    et_mmPrice.setText("" + mmPrice);
                                } else {
                                    et_mmPrice.setText("");
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                // This request also ends the loading view shown in initView, in case it finishes
                // after the detail load.
                hideLoadingView();
            }

            @Override
            public void onComplete() {
                hideLoadingView();
            }
        });
    }
}
