/*
 * Screen for creating a stall, or for viewing an existing one when an id arrives in the launching
 * Intent. initView picks the mode. With no id it shows the submit button and leaves the fields
 * editable. With an id it calls loadStallsDetail, which fills every field and image from the
 * server and locks the text inputs. In create mode, taps go through onViewClick to the market
 * picker, the address picker or getPhoto, and every picker reports back through onActivityResult.
 * upload turns a chosen image into a server URL, and submit posts all collected values once
 * onViewClick's checks pass.
 */
package com.selsavo.user.activity.goods;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.activity.user.UserAddressActivity;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.Response;
import com.selsavo.user.bean.Stalls;
import com.selsavo.user.bean.UploadBean;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.error.RxUtils;
import com.selsavo.user.net.file_upload.FileRequestMapParams;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.L;
import com.selsavo.user.util.matisse.GifSizeFilter;
import com.selsavo.user.util.matisse.Glide4Engine;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.listener.OnCheckedListener;
import com.zhihu.matisse.listener.OnSelectedListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Uses inherited members for the loading view, toasts, is201, getActivity and the disposables
 * container that the upload and detail requests add their subscriptions to.
 */
public class CreateStallsActivity extends BaseActivity {

    /**
     * Only create mode makes it visible and relabels it, in initView; its tap runs the validation
     * chain that ends in submit.
     */
    @BindView(R.id.right_btn)
    Button right_btn;
    @BindView(R.id.edit_title)
    EditText edit_title;
    @BindView(R.id.tv_market)
    TextView tv_market;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * A TextView rather than an EditText: its text comes only from the address picker result or
     * from loaded detail, and that text is sent as ADDRESS.
     */
    @BindView(R.id.et_address)
    TextView et_address;
    @BindView(R.id.et_info)
    EditText et_info;
    @BindView(R.id.image_logo)
    ImageView image_logo;
    @BindView(R.id.image_big)
    ImageView image_big;


    /**
     * Each picker has its own request code so onActivityResult can tell which one returned; the
     * market and address codes are public, the image codes private.
     */
    private static final int REQUEST_CODE_CHOOSE_LOGO = 1;
    private static final int REQUEST_CODE_CHOOSE_BIG = 2;
    public static final int REQUEST_CODE_CHOOSE_MARKET = 3;
    public static final int REQUEST_CODE_CHOOSE_ADDRESS = 4;

    /**
     * Set only from the market picker's "marketsID" extra, while the picker's name extra goes to
     * tv_market; in view mode it stays null because loaded detail fills only the title text.
     */
    private String marketIds;
    /**
     * Server URLs returned by upload, not local file paths; submit refuses to run while either
     * logoUrl or bigUrl is empty.
     */
    private String logoUrl;
    private String bigUrl;
    /**
     * Read once in initView; a non-empty value means view-only mode, and onViewClick then ignores
     * every tap.
     */
    private String stallsId;

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected String getActivityName() {
        return "档口详情";
    }


    @Override
    protected void initView() {
        enableSupportActionBar();
        // Looks the id up under the STALLSID key, so launchers must use that constant for the
        // extra; an absent or empty extra means create mode.
        stallsId = getIntent().getStringExtra(STALLSID);
        if (TextUtils.isEmpty(stallsId)) {
            right_btn.setText("完成");
            right_btn.setVisibility(View.VISIBLE);
        } else {
            loadStallsDetail(stallsId);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_stalls;
    }

    @OnClick({R.id.tv_market, R.id.et_address, R.id.image_logo, R.id.image_big, R.id.right_btn})
    public void onViewClick(View view) {
        // Guards every clickable view at once, so an existing stall cannot be edited, re-picked or
        // resubmitted.
        if (!TextUtils.isEmpty(stallsId)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_market:
                // The result arrives in onActivityResult under REQUEST_CODE_CHOOSE_MARKET, where
                // marketIds and tv_market are set.
                startActivityForResult(new Intent(getContext(), ChooseMarketActivity.class), REQUEST_CODE_CHOOSE_MARKET);
                break;
            case R.id.et_address:
                startActivityForResult(new Intent(getContext(), UserAddressActivity.class), REQUEST_CODE_CHOOSE_ADDRESS);
                break;
            case R.id.image_logo:
                // Both image views share getPhoto; it reads the view id again to pick the request
                // code, so the logo and the big image land in different fields.
                getPhoto(view);
                break;
            case R.id.image_big:
                getPhoto(view);
                break;
            // Checks run in order: title, market, address, logo, big image; the first failure
            // shows a toast and stops. Contact name, phone and introduction are not checked and
            // may be sent empty.
            case R.id.right_btn:
                String title = edit_title.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    showToastMsgShort("请输入档口名称");
                    return;
                }
                if (TextUtils.isEmpty(marketIds)) {
                    showToastMsgShort("请选择市场");
                    return;
                }
                String address = et_address.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    showToastMsgShort("请输入具体地址");
                    return;
                }
                if (TextUtils.isEmpty(logoUrl)) {
                    showToastMsgShort("请上传档口logo图");
                    return;
                }
                if (TextUtils.isEmpty(bigUrl)) {
                    showToastMsgShort("请上传档口大图");
                    return;
                }
                submit(title, address);
                break;
        }

    }

    /**
     * Posts the stall with the loading view shown. The request runs on the io scheduler and
     * results come back on the main thread. When is201 accepts the response, the server's message
     * is toasted and the activity closes; when it rejects, the screen stays open for another try.
     * The loading view is hidden on both error and completion.
     */
    private void submit(String title, String address) {
        showLoadingView(null, null);
        // Keys are the server's field names; COVER_IMG takes the big image URL and LOGO_IMG the
        // logo URL, both set earlier by upload.
        RequestMapParams params = new RequestMapParams();
        params.put("TITLE", title);
        params.put("MARKET_IDS", marketIds);
        params.put("CONTACTS_NAME", et_name.getText().toString().trim());
        params.put("CONTACTS_TEL", et_phone.getText().toString().trim());
        params.put("ADDRESS", address);
        params.put("INTRODUCE", et_info.getText().toString().trim());
        params.put("COVER_IMG", bigUrl);
        params.put("LOGO_IMG", logoUrl);

        HttpHelper.getDefault(HostType.TYPE_APP)
                .create(ApiService.class)
                .addStreet(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }

                    @Override
                    public void onNext(Response<String> response) {
                        // finish runs only on acceptance, so a rejected submit keeps the user's
                        // input in place.
                        if (is201(response, true)) {
                            showToastMsgShort(response.getMessage());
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
     * Asks for storage and camera permission together, then opens the Matisse picker with the
     * request code matching the tapped view. RxPermissions emits one combined result for such a
     * request, true only if every permission is granted. The chosen file comes back through
     * onActivityResult, not through the listeners set here.
     */
    private void getPhoto(View view) {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // The two branches differ only in the request code passed to
                            // forResult.
                            switch (view.getId()) {
                                case R.id.image_logo:
                                    // maxSelectable(1) means onActivityResult only needs the first
                                    // path. Capture is on and writes through the app's own
                                    // fileprovider authority. The third GifSizeFilter argument is
                                    // 5 * 1024 * 1024 = 5,242,880.
                                    Matisse.from(CreateStallsActivity.this)
                                            .choose(MimeType.ofImage(), false)
                                            .theme(R.style.Matisse_Dracula)
                                            .countable(true)
                                            .capture(true)
                                            .captureStrategy(new CaptureStrategy(true, getPackageName() + ".fileprovider", "test"))
                                            .maxSelectable(1)
                                            .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new Glide4Engine())
                                            .setOnSelectedListener(new OnSelectedListener() {
                                                // Only logs the selection; the paths actually used
                                                // are read in onActivityResult.
                                                @Override
                                                public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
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
                                            .forResult(REQUEST_CODE_CHOOSE_LOGO);
                                    break;
                                case R.id.image_big:
                                    Matisse.from(CreateStallsActivity.this)
                                            .choose(MimeType.ofImage(), false)
                                            .theme(R.style.Matisse_Dracula)
                                            .countable(true)
                                            .capture(true)
                                            .captureStrategy(new CaptureStrategy(true, getPackageName() + ".fileprovider", "test"))
                                            .maxSelectable(1)
                                            .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new Glide4Engine())
                                            .setOnSelectedListener(new OnSelectedListener() {
                                                @Override
                                                public void onSelected(@NonNull List<Uri> uriList, @NonNull List<String> pathList) {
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
                                            .forResult(REQUEST_CODE_CHOOSE_BIG);
                                    break;
                            }
                        } else {
                            // Shown when any requested permission is refused; no picker opens and
                            // the image fields stay unchanged.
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
     * Acts only on RESULT_OK, so a cancelled picker leaves every stored value untouched. For
     * example, a photo taken for the logo returns with code 1, and its first path goes to upload
     * with type 1, which later sets logoUrl.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_LOGO:
                    List<String> path = Matisse.obtainPathResult(data);
                    // Guards against an empty or null path list before taking index 0.
                    if (path != null && path.size() > 0) {
                        upload(path.get(0), 1);
                    }
                    break;
                case REQUEST_CODE_CHOOSE_BIG:
                    List<String> path1 = Matisse.obtainPathResult(data);
                    if (path1 != null && path1.size() > 0) {
                        upload(path1.get(0), 2);
                    }
                    break;
                case REQUEST_CODE_CHOOSE_MARKET:
                    // The picker returns both the ids, kept for submit, and the display names,
                    // shown to the user.
                    marketIds = data.getStringExtra("marketsID");
                    tv_market.setText(data.getStringExtra("marketsName"));
                    break;
                case REQUEST_CODE_CHOOSE_ADDRESS:
                    // Only the visible text is kept; submit reads it back from et_address.
                    et_address.setText(data.getStringExtra("address"));
                    break;
            }
        }
    }

    /**
     * Uploads one local file as the multipart part IMG. type 1 stores the returned URL in logoUrl
     * and shows it in image_logo; type 2 does the same for bigUrl and image_big; any other value
     * is ignored. Until this succeeds the matching URL stays empty and submit keeps blocking.
     */
    private void upload(String filePath, int type) {
        FileRequestMapParams params = new FileRequestMapParams();
        params.put("IMG", new File(filePath));
        MultipartBody body = params.build();

        HttpHelper.getDefault(HostType.TYPE_APP)
                .create(ApiService.class)
                .upload(body)
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UploadBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.e(d);
                        // Added to the inherited disposables container, the same as in
                        // loadStallsDetail.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Response<UploadBean> response) {
                        if (is201(response, true)) {
                            switch (type) {
                                case 1:
                                    // The stored value is the server URL, so Glide shows the
                                    // uploaded image rather than the local file.
                                    logoUrl = response.getData().getIMG_URL();
                                    Glide.with(getActivity())
                                            .load(logoUrl)
                                            .into(image_logo);
                                    break;
                                case 2:
                                    bigUrl = response.getData().getIMG_URL();
                                    Glide.with(getActivity())
                                            .load(bigUrl)
                                            .into(image_big);
                                    break;
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        L.e(e);
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingView();
                    }
                });
    }

    /**
     * Intent extra key for the stall id; when a launcher supplies it, the screen opens in
     * view-only mode.
     */
    public static final String STALLSID = "statllId";

    /**
     * Fetches one stall by STALLS_ID and fills the form, with the loading view hidden on error or
     * completion. If is201 rejects the response or the request fails, the activity closes, so an
     * unloadable stall never shows an empty form.
     */
    private void loadStallsDetail(String stallsId) {
        showLoadingView(null, null);
        RequestMapParams params = new RequestMapParams();
        params.put("STALLS_ID", stallsId);

        HttpHelper.getDefault(HostType.TYPE_APP)
                .create(ApiService.class)
                .getStreetDetail(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Stalls>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.e(d);
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Response<Stalls> response) {
                        if (is201(response, true)) {
                            Stalls data = response.getData();
                            edit_title.setText(data.getTITLE());
                            // Shows market titles only; marketIds is not set, which is harmless
                            // because submit cannot be reached in view mode.
                            tv_market.setText(data.getMARKET_TITLES());
                            et_name.setText(data.getCONTACTS_NAME());
                            et_phone.setText(data.getCONTACTS_TEL());
                            et_address.setText(data.getADDRESS());
                            et_info.setText(data.getINTRODUCE());
                            // Both images load from the returned URLs; logoUrl and bigUrl stay
                            // unset here.
                            Glide.with(getContext()).load(data.getLOGO_IMG()).into(image_logo);
                            Glide.with(getContext()).load(data.getCOVER_IMG()).into(image_big);
                            // An existing stall is shown read-only
                            edit_title.setInputType(InputType.TYPE_NULL);
                            et_name.setInputType(InputType.TYPE_NULL);
                            et_phone.setInputType(InputType.TYPE_NULL);
                            et_address.setInputType(InputType.TYPE_NULL);
                            et_info.setInputType(InputType.TYPE_NULL);
                        } else {
                            // Closes instead of leaving a blank form behind.
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingView();
                        // A failed request also closes the screen, after hiding the loading view.
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingView();
                    }
                });
    }
}
