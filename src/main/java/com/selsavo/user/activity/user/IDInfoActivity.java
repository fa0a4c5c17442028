/*
 * Lets the user edit their real name, ID number and two ID card photos (face side and back side),
 * then submit them. initView fills the form from the logged-in user. Tapping a photo row asks for
 * storage and camera permission and opens a Matisse picker under that side's request code;
 * onActivityResult uploads the chosen file, and upload stores the returned URL in CARD_FACE_IMG or
 * CARD_BACK_IMG and shows it. Submit validates all four values and posts them through
 * updateIDCard, finishing with RESULT_OK on success. The two URL fields are the state these steps
 * share: submission sends server URLs, never local files, so each photo must already be uploaded
 * or preloaded.
 */
package com.selsavo.user.activity.user;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.Response;
import com.selsavo.user.bean.UploadBean;
import com.selsavo.user.bean.User;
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
import com.zhihu.matisse.filter.Filter;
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

public class IDInfoActivity extends UserBaseActivity {


    /**
     * Remote URL of the face-side image. initView seeds it from the logged-in user and each
     * successful face upload replaces it; submit refuses while it is empty.
     */
    private String CARD_FACE_IMG;
    /**
     * Remote URL of the back-side image, kept the same way as CARD_FACE_IMG but fed by
     * REQUEST_CODE_CHOOSE_B uploads.
     */
    private String CARD_BACK_IMG;
    @BindView(R.id.tv_name_value)
    EditText tv_name_value;
    @BindView(R.id.tv_id_value)
    EditText tv_id_value;
    @BindView(R.id.image_face)
    ImageView image_face;
    @BindView(R.id.image_back)
    ImageView image_back;
    /**
     * Prompt label over the face preview. Its text is reused in the missing-photo toast, and
     * upload hides it once a face image has been stored.
     */
    @BindView(R.id.tv_face)
    TextView tv_face;
    @BindView(R.id.tv_back)
    TextView tv_back;

    @Override
    protected void initView() {
        enableSupportActionBar();

        // With no logged-in user the form starts blank and both URLs stay null, so submit stays
        // blocked until both photos are uploaded.
        User user = app.getLoginUser();
        if (user != null) {
            tv_name_value.setText(user.getTRUE_NAME());
            tv_id_value.setText(user.getCARD_NO());
            CARD_FACE_IMG = user.getCARD_FACE_IMG();
            CARD_BACK_IMG = user.getCARD_BACK_IMG();
            // Stored URLs go straight into the previews, but tv_face and tv_back stay visible
            // here; only upload hides them.
            Glide.with(getActivity()).load(CARD_FACE_IMG).into(image_face);
            Glide.with(getActivity()).load(CARD_BACK_IMG).into(image_back);
        }
    }

    @OnClick({
            R.id.rl_id_q,
            R.id.rl_id_b,
            R.id.btn_submit
    })
    public void onViewClick(View view) {
        // Both photo rows go through getPhoto with the tapped view, because the permission
        // callback reads its id to choose the request code.
        switch (view.getId()) {
            case R.id.rl_id_q:
                getPhoto(view);
                break;
            case R.id.rl_id_b:
                getPhoto(view);
                break;
            case R.id.btn_submit:
                // Checks run in the order name, ID number, face photo, back photo, and the first
                // failure shows a toast and returns. For the two text fields, whitespace-only
                // input counts as empty and the field's hint is the message.
                if (TextUtils.isEmpty(tv_name_value.getText().toString().trim())) {
                    showToastMsgShort(tv_name_value.getHint().toString());
                    return;
                }
                if (TextUtils.isEmpty(tv_id_value.getText().toString().trim())) {
                    showToastMsgShort(tv_id_value.getHint().toString());
                    return;
                }
                // Photo checks look at the stored upload URL, not at a picked file, so an image
                // whose upload did not succeed still counts as missing. The toast prepends a fixed
                // prefix to the label text.
                if (TextUtils.isEmpty(CARD_FACE_IMG)) {
                    showToastMsgShort("请" + tv_face.getText().toString());
                    return;
                }
                if (TextUtils.isEmpty(CARD_BACK_IMG)) {
                    showToastMsgShort("请" + tv_back.getText().toString());
                    return;
                }
                // The trimmed text values are what gets sent, so leading or trailing spaces never
                // reach the server.
                updateIDCard(tv_name_value.getText().toString().trim(), tv_id_value.getText().toString().trim(), CARD_FACE_IMG, CARD_BACK_IMG);
                break;
            default:
                break;
        }
    }

    private void getPhoto(View view) {
        // RxPermissions' request emits one Boolean, which is true only when both permissions are
        // granted. Any denial shows a toast and opens no picker.
        new RxPermissions(IDInfoActivity.this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // The tapped row picks the request code: rl_id_q uses
                            // REQUEST_CODE_CHOOSE_Q (1) and rl_id_b uses REQUEST_CODE_CHOOSE_B
                            // (2). That code later decides which field receives the URL.
                            switch (view.getId()) {
                                case R.id.rl_id_q:
                                    // Picker for one image (maxSelectable 1), with camera capture
                                    // through the given file-provider authority and a portrait
                                    // lock. forResult hands the outcome to onActivityResult under
                                    // this request code.
                                    Matisse.from(IDInfoActivity.this)
                                            .choose(MimeType.ofImage(), false)
                                            .theme(R.style.Matisse_Dracula)
                                            .countable(true)
                                            .capture(true)
                                            .captureStrategy(new CaptureStrategy(true, "com.selsavo.user.fileprovider", "test"))
                                            .maxSelectable(1)
                                            .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                                            .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                            .thumbnailScale(0.85f)
                                            .imageEngine(new Glide4Engine())    // for glide-V4
                                            .setOnSelectedListener(new OnSelectedListener() {
                                                @Override
                                                public void onSelected(
                                                        @NonNull List<Uri> uriList, @NonNull List<String> pathList) {
                                                    // Only logs; the chosen path is read in
                                                    // onActivityResult, not here.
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
                                            .forResult(REQUEST_CODE_CHOOSE_Q);
                                    break;
                                case R.id.rl_id_b:
                                    // Same picker settings as the face branch; only the request
                                    // code passed to forResult differs.
                                    Matisse.from(IDInfoActivity.this)
                                            .choose(MimeType.ofImage(), false)
                                            .theme(R.style.Matisse_Dracula)
                                            .countable(true)
                                            .capture(true)
                                            .captureStrategy(new CaptureStrategy(true, "com.selsavo.user.fileprovider", "test"))
                                            .maxSelectable(1)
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
                                            .forResult(REQUEST_CODE_CHOOSE_B);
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
     * These codes serve both as picker request codes and as the type argument of upload.
     */
    private static final int REQUEST_CODE_CHOOSE_Q = 1;
    private static final int REQUEST_CODE_CHOOSE_B = 2;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK, and nothing is uploaded.
        if (resultCode == RESULT_OK) {
            List<String> pathList;
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_Q:
                    // obtainPathResult gives local file paths. Only the first is used, matching
                    // maxSelectable(1), and a null or empty list is skipped.
                    pathList = com.zhihu.matisse.Matisse.obtainPathResult(data);
                    if (pathList != null && pathList.size() > 0) {
                        upload(pathList.get(0), REQUEST_CODE_CHOOSE_Q);
                    }
                    break;
                case REQUEST_CODE_CHOOSE_B:
                    pathList = com.zhihu.matisse.Matisse.obtainPathResult(data);
                    if (pathList != null && pathList.size() > 0) {
                        upload(pathList.get(0), REQUEST_CODE_CHOOSE_B);
                    }
                    break;
            }
        }
    }

    private void upload(String path, final int type) {
        FileRequestMapParams paramsFile = new FileRequestMapParams();
        // The file goes into a multipart body as the part named IMG.
        paramsFile.put("IMG", new File(path));
        MultipartBody fileBody = paramsFile.build();
        // The request runs on the io scheduler and callbacks arrive on the main thread, so onNext
        // can touch the views and start Glide.
        HttpHelper.getDefault(HostType.TYPE_APP)
                .create(ApiService.class)
                .upload(fileBody)
                .compose(RxUtils.handleGlobalError(IDInfoActivity.this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<UploadBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.e(d);
                    }

                    @Override
                    public void onNext(Response<UploadBean> response) {
                        // Only a response that passes is201 changes state. type then routes the
                        // URL to the face or back field.
                        if (is201(response, true)) {
                            switch (type) {
                                case REQUEST_CODE_CHOOSE_Q:
                                    // The returned URL is stored for submit, the prompt label is
                                    // hidden, and the preview reloads from the server URL instead
                                    // of the local file.
                                    CARD_FACE_IMG = response.getData().getIMG_URL();
                                    tv_face.setVisibility(View.GONE);
                                    Glide.with(getActivity()).load(CARD_FACE_IMG).into(image_face);
                                    break;
                                case REQUEST_CODE_CHOOSE_B:
                                    CARD_BACK_IMG = response.getData().getIMG_URL();
                                    tv_back.setVisibility(View.GONE);
                                    Glide.with(getActivity()).load(CARD_BACK_IMG).into(image_back);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        L.e(t);
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingView();
                    }
                });
    }


    private void updateIDCard(String name, String id, String face, String back) {
        // The loading view is shown first; onError and onComplete both hide it, so it clears
        // whether the call fails or completes.
        showLoadingView(null, null);
        RequestMapParams params = new RequestMapParams();
        // Keys match the User getters read in initView, so a successful update round-trips through
        // getLoginUser's fields.
        params.put("TRUE_NAME", name);
        params.put("CARD_NO", id);
        params.put("CARD_FACE_IMG", face);
        params.put("CARD_BACK_IMG", back);
        HttpHelper.getDefault(HostType.TYPE_APP)
                .create(ApiService.class)
                .updateCard(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.v(d);
                    }


                    @Override
                    public void onNext(Response<String> stringResponse) {
                        // Only a response that is201 accepts finishes the screen with RESULT_OK;
                        // a refusal shows its message and keeps the form.
                        if (is201(stringResponse, true)) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoadingView();
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingView();
                    }
                });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_id_info;
    }

    @Override
    protected String getActivityName() {
        return "身份证信息";
    }

    @Override
    protected Context getContext() {
        return this;
    }
}
