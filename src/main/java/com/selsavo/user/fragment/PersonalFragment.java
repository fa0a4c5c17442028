/*
 * Profile page showing the user's name, photo, YU_MONEY and SELL_MONEY balances, with taps that
 * open profile, login, settings and the two wallet screens. Each onResume reloads: a logged-in
 * user is fetched with getAppBuyer and drawn by initUserInfo on the main thread, while a
 * logged-out user gets the placeholder photo, the 登录 label and zero balances. onLazyLoad and
 * initView do nothing, so loading rests on onResume alone.
 */
package com.selsavo.user.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.activity.setting.SettingActivity;
import com.selsavo.user.activity.user.SaleMoneyActivity;
import com.selsavo.user.activity.user.UserInfoActivity;
import com.selsavo.user.activity.user.UserLoginActivity;
import com.selsavo.user.activity.user.UserWalletActivity;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.Response;
import com.selsavo.user.bean.User;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.error.RxUtils;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.L;
import com.selsavo.user.widget.RoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 个人界面 钱包 设置
 */
public class PersonalFragment extends BaseFragment {

  @BindView(R.id.img_home_personal_photo) RoundedImageView img_home_personal_photo;
  @BindView(R.id.txt_home_personal_name) TextView txt_home_personal_name;
  @BindView(R.id.tv_money) TextView tv_money;
  @BindView(R.id.tv_sale_money) TextView tv_sale_money;

  public static PersonalFragment newInstance() {
    PersonalFragment fragment = new PersonalFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Override
  protected int getContentViewId() {
    return R.layout.fragment_personal;
  }

  @Override
  protected String getFragmentName() {
    return null;
  }

  @Override protected void initView(View root) {

  }

  @OnClick({ R.id.img_home_personal_photo, R.id.txt_home_personal_name, R.id.iv_setting,
      R.id.lly_wallet, R.id.lly_sale_wallet, R.id.rll_user_info, R.id.rll_setting
  }) public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.img_home_personal_photo:
      case R.id.txt_home_personal_name:
      case R.id.rll_user_info:
        // Photo, name and info row share one target: the info screen when logged in, otherwise
        // login.
        if (app.isLogined()) {
          launchActivity(UserInfoActivity.class);
        } else {
          launchActivity(UserLoginActivity.class);
        }
        break;
      case R.id.iv_setting:
      case R.id.rll_setting:
        launchActivity(SettingActivity.class);
        break;
      case R.id.lly_wallet:
        launchActivity(UserWalletActivity.class);
        break;
      case R.id.lly_sale_wallet:
        launchActivity(SaleMoneyActivity.class);
        break;
      default:
        break;
    }
  }

  @Override protected void onLazyLoad() {

  }

  /**
   * 加载用户信息
   */
  private void loadUserInfo() {
    // Decided afresh on each call, so returning from login or logout updates the page on the next
    // resume.
    if (app.isLogined()) {
      loadUserInfoInNet();
    } else {
      initUserInfo(null);
    }
  }

  /**
   * A null user, from a logged-out state or a reply without data, resets every field to the
   * logged-out values.
   */
  private void initUserInfo(User user) {
    if (user != null) {
      txt_home_personal_name.setText(user.getNICKNAME());
      // Concatenating with an empty string turns the value into text, so setText receives a string
      // and not a resource id.
      tv_money.setText(user.getYU_MONEY() + "");
      tv_sale_money.setText(user.getSELL_MONEY() + "");
      // The photo is requested at 100 by 100 with memory and disk caching turned off, so a changed
      // image under the same LOGO_IMG value is fetched again.
      RequestOptions options = new RequestOptions().placeholder(
          R.mipmap.ic_launcher)//加载成功之前占位图
          .error(R.mipmap.ic_launcher)//加载错误之后的错误图
          .override(100, 100)//指定图片的尺寸
          .fitCenter()
          //指定图片的缩放类型为fitCenter （等比例缩放图片，宽或者是高等于ImageView的宽或者是高。）
          .centerCrop()
          //指定图片的缩放类型为centerCrop （等比例缩放图片，直到图片的狂高都大于等于ImageView的宽度，然后截取中间的显示。）
          .skipMemoryCache(true)//跳过内存缓存
          .diskCacheStrategy(DiskCacheStrategy.NONE);//不做磁盘缓存
      Glide.with(getActivity()).load(user.getLOGO_IMG()).apply(options).into(img_home_personal_photo);
    } else {
      Glide.with(getActivity()).load(R.mipmap.ic_launcher).into(img_home_personal_photo);
      txt_home_personal_name.setText("登录");
      tv_money.setText("0.0");
      tv_sale_money.setText("0.0");
    }
  }

  @Override public void onResume() {
    super.onResume();
    loadUserInfo();
  }

  private void loadUserInfoInNet() {
    RequestMapParams map = new RequestMapParams();
    // Replies pass through RxUtils.handleGlobalError and are delivered on the main thread, where
    // initUserInfo touches views.
    HttpHelper.getDefault(HostType.TYPE_APP).create(ApiService.class)
        .getAppBuyer(map.build())
        .compose(RxUtils.handleGlobalError(getActivity()))
        .subscribeOn(Schedulers.io())
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Response<User>>() {
          @Override public void onSubscribe(Disposable d) {
            L.e(d);
            // Registering the subscription lets onDestroy cancel a request still in flight.
            disposables.add(d);
          }

          @Override public void onNext(Response<User> res) {
            // getData() may be null; initUserInfo then shows the logged-out values.
            initUserInfo(res.getData());
          }

          @Override public void onError(Throwable e) {

          }

          @Override public void onComplete() {

          }
        });
  }
}
