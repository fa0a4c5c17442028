/*
 * Declares the backend calls as Retrofit methods:
 * HttpHelper.getDefault(type).create(ApiService.class) returns an implementation, and each
 * method's Observable sends its POST only when subscribed, once per subscription. Form calls take
 * the map from RequestMapParams.build(), whose keys become the field names. Retrofit refuses a
 * null value in a @FieldMap, and that builder never stores one. Gson reads each answer into the
 * Response envelope, with the payload type shown in the method's signature.
 */
package com.selsavo.user.api;

import com.selsavo.user.bean.Article;
import com.selsavo.user.bean.GoodsColor;
import com.selsavo.user.bean.GoodsDetail;
import com.selsavo.user.bean.GoodsSize;
import com.selsavo.user.bean.Goods;
import com.selsavo.user.bean.Helper;
import com.selsavo.user.bean.LiveDetail;
import com.selsavo.user.bean.Market;
import com.selsavo.user.bean.MyOrder;
import com.selsavo.user.bean.MyOrderDetail;
import com.selsavo.user.bean.Response;
import com.selsavo.user.bean.Royalty;
import com.selsavo.user.bean.Stalls;
import com.selsavo.user.bean.Type;
import com.selsavo.user.bean.UploadBean;
import com.selsavo.user.bean.User;
import com.selsavo.user.bean.Withdraw;
import com.selsavo.user.util.addresspicker.SelectAddress;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The backend's calls. Every call is a form POST to api/&lt;method&gt;; the seller is known by the
 * SESSION_ID header that HttpHelper adds.
 */
public interface ApiService {

    // 账户
    @FormUrlEncoded @POST("api/login")
    Observable<Response<User>> login(@FieldMap Map<String, String> params);

    /**
     * Answers with the same User payload as login; a caller that passes it to
     * YmmApplication.setLoginUser also replaces the saved user, the saved phone and the session
     * header.
     */
    @FormUrlEncoded @POST("api/getAppBuyer")
    Observable<Response<User>> getAppBuyer(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/updateNickName")
    Observable<Response<String>> updateNickName(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/getMobileCode")
    Observable<Response<String>> getMobileCode(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/updatePhone")
    Observable<Response<String>> updatePhone(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/updateAddress")
    Observable<Response<String>> updateAddress(@FieldMap Map<String, String> params);

    @POST("api/getAreaList")
    Observable<Response<List<SelectAddress>>> getAreaList();

    @FormUrlEncoded @POST("api/updateCard")
    Observable<Response<String>> updateCard(@FieldMap Map<String, String> params);

    /**
     * Not form-encoded: the body is the multipart from FileRequestMapParams, with each file as its
     * own part, and the SESSION_ID header still comes from HttpHelper's interceptor.
     */
    @POST("api/upload")
    Observable<Response<UploadBean>> upload(@Body MultipartBody body);

    /**
     * The interceptor adds SESSION_ID only while HttpHelper holds one, so this call carries the
     * session only if it is sent before YmmApplication.logout sets it to null.
     */
    @FormUrlEncoded @POST("api/logout")
    Observable<Response<String>> logout(@FieldMap Map<String, String> params);

    // 设置
    @FormUrlEncoded @POST("api/feedBack")
    Observable<Response<String>> feedBack(@FieldMap Map<String, String> params);

    /**
     * Takes the page as a single currentPage field, passed as a String, instead of a field map.
     */
    @FormUrlEncoded @POST("api/getHelpList")
    Observable<Response<List<Helper>>> getHelpList(@Field("currentPage") String page);

    @FormUrlEncoded @POST("api/getAboutUs")
    Observable<Response<Article>> getAboutUs(@FieldMap Map<String, String> params);

    // 钱包与销售
    @FormUrlEncoded @POST("api/getYuMoney")
    Observable<Response<String>> getYuMoney(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/withdraw")
    Observable<Response<String>> withdraw(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/getBuyerTransactionList")
    Observable<Response<List<Withdraw>>> getBuyerTransactionList(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/getBuyerSellList")
    Observable<Response<List<MyOrder>>> getBuyerSellList(@FieldMap Map<String, String> params);

    /**
     * The payload is a boxed Double, so getData can be null and must be checked before unboxing.
     */
    @FormUrlEncoded @POST("api/getBuyerTotalSell")
    Observable<Response<Double>> getBuyerTotalSell(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/getBuyerSellDetail")
    Observable<Response<MyOrderDetail>> getBuyerSellDetail(@FieldMap Map<String, String> params);

    // 分类、颜色、尺码
    @POST("api/getFirstTypeList")
    Observable<Response<List<Type>>> getFirstTypeList();

    /**
     * Sends the chosen first-level type's id as FIRSTTYPE_ID; those ids come from
     * getFirstTypeList, which takes no fields.
     */
    @FormUrlEncoded @POST("api/getSecondTypeList")
    Observable<Response<List<Type>>> getSecondTypeList(@Field("FIRSTTYPE_ID") String firstTypeId);

    @FormUrlEncoded @POST("api/getColorList")
    Observable<Response<List<GoodsColor>>> getColorList(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/getAddColor")
    Observable<Response<String>> getAddColor(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/getSizeList")
    Observable<Response<List<GoodsSize>>> getSizeList(@FieldMap Map<String, String> params);

    // 市场与档口
    @FormUrlEncoded @POST("api/getMarketList")
    Observable<Response<List<Market>>> getMarketList(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/getStreetList")
    Observable<Response<List<Stalls>>> getStreetList(@FieldMap Map<String, String> params);

    /**
     * Gives a single Stalls, where getStreetList gives a list of them.
     */
    @FormUrlEncoded @POST("api/getStreetDetail")
    Observable<Response<Stalls>> getStreetDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/addStreet")
    Observable<Response<String>> addStreet(@FieldMap Map<String, String> params);

    /**
     * Answers with Stalls entries, the same type as getStreetList, not Goods.
     */
    @FormUrlEncoded @POST("api/getBuyerAddGoodsList")
    Observable<Response<List<Stalls>>> getBuyerAddGoodsList(@FieldMap Map<String, String> params);

    // 商品
    @FormUrlEncoded @POST("api/getBuyerSellingList")
    Observable<Response<List<Goods>>> getBuyerSellingList(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/getBuyerAuditingList")
    Observable<Response<List<Goods>>> getBuyerAuditingList(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/getBuyerDownList")
    Observable<Response<List<Goods>>> getBuyerDownList(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/buyerDelete")
    Observable<Response<String>> buyerDelete(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/buyerUp")
    Observable<Response<String>> buyerUp(@FieldMap Map<String, String> params);

    /**
     * Gives a single GoodsDetail, unlike the three list calls above, which give Goods rows.
     */
    @FormUrlEncoded @POST("api/getBuyerGoodsDetail")
    Observable<Response<GoodsDetail>> getBuyerGoodsDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/getRoyaltyAndQuality")
    Observable<Response<Royalty>> getRoyaltyAndQuality(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/checkGoodsNo")
    Observable<Response<String>> checkGoodsNo(@FieldMap Map<String, String> params);

    /**
     * addGoods and updateGoods both give only a String payload, so the caller learns the outcome
     * from resultCode and message.
     */
    @FormUrlEncoded @POST("api/addGoods")
    Observable<Response<String>> addGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded @POST("api/updateGoods")
    Observable<Response<String>> updateGoods(@FieldMap Map<String, String> params);

    // 直播
    @FormUrlEncoded @POST("api/getBuyerSellingListForLive")
    Observable<Response<List<LiveDetail.LiveGoods>>> getBuyerSellingListForLive(@FieldMap Map<String, String> params);

    /**
     * VideoFragment's list-mode popup does not show goods added here until onAddGoodsEnd walks
     * getBuyerSellingListForLive again from page 1.
     */
    @FormUrlEncoded @POST("api/addLiveGoods")
    Observable<Response<String>> addLiveGoods(@FieldMap Map<String, String> params);
}
