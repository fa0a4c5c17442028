/*
 * Shows one product's detail page: it reads a goods id and a sale flag from the launching intent,
 * requests the product from the app API on a background thread, and fills a banner, prices, stall
 * ratings, attribute texts, try-on indicators and a column of photos on the main thread. A header
 * fades in as the scroll view moves through the header's height, which is measured after the first
 * layout. The scroll listener is only attached after that measurement, so the fade never divides
 * by an unset height. Three tab labels are colored by which section the scroll position has
 * reached, and tapping a tab scrolls to the same offsets the coloring uses.
 */
package com.selsavo.user.activity.goods;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.activity.setting.WebContentActivity;
import com.selsavo.user.activity.setting.WebViewActivity;
import com.selsavo.user.api.ApiService;
import com.selsavo.user.bean.GoodsDetail;
import com.selsavo.user.bean.Response;
import com.selsavo.user.net.HostType;
import com.selsavo.user.net.HttpHelper;
import com.selsavo.user.net.error.RxUtils;
import com.selsavo.user.net.params.RequestMapParams;
import com.selsavo.user.util.GlideImageLoader;
import com.selsavo.user.util.L;
import com.selsavo.user.util.Utils;
import com.selsavo.user.widget.MyScrollView;
import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements MyScrollView.ScrollViewListener,
        View.OnClickListener {
    /**
     * Intent extra keys the caller must use: the goods id is a String sent as the request's
     * GOODS_ID, and the sale flag is a boolean that defaults to false when absent.
     */
    public static final String GOODSID = "goods_id";
    public static final String ISSALE = "is_sale";
    @BindView(R.id.ll_good_detail)
    RelativeLayout ll_good_detail;
    @BindView(R.id.iv_headView)
    ImageView iv_headView;
    @BindView(R.id.rl_ticketHead)
    RelativeLayout rl_ticketHead;
    @BindView(R.id.tab_layout)
    LinearLayout tab_layout;
    @BindView(R.id.ll_street_tab)
    LinearLayout ll_street_tab;
    @BindView(R.id.ll_goods_tab)
    LinearLayout ll_goods_tab;
    @BindView(R.id.ll_goodsInfo_tab)
    LinearLayout ll_goodsInfo_tab;
    @BindView(R.id.back_iv)
    ImageView back_iv;

    @BindView(R.id.tv_street_tab)
    TextView tv_street_tab;
    @BindView(R.id.tv_goods_tab)
    TextView tv_goods_tab;
    @BindView(R.id.tv_goodsInfo_tab)
    TextView tv_goodsInfo_tab;

    @BindView(R.id.tv_myScrollView)
    MyScrollView tv_myScrollView;
    @BindView(R.id.ll_tv_DealWithTitle)
    LinearLayout ll_tv_DealWithTitle;
    @BindView(R.id.ll_over_info)
    LinearLayout ll_over_info;

    @BindView(R.id.tv_jump_other_app)
    TextView tv_jump_other_app;

    /**
     * Pixel height of the ticket header, set once in the global layout callback and used as the
     * scroll distance over which the header fades from transparent to opaque.
     */
    private int height;
    //存放图片的列表
    private List<String> imgList;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_old_price)
    TextView tv_goods_old_price;
    @BindView(R.id.tv_group_count)
    TextView tv_group_count;
    @BindView(R.id.tv_one_content)
    TextView tv_one_content;
    @BindView(R.id.tv_two_content)
    TextView tv_two_content;
    @BindView(R.id.tv_three_content)
    TextView tv_three_content;

    @BindView(R.id.tv_stalls_title)
    TextView tv_stalls_title;

    @BindView(R.id.tv_stalls_market)
    TextView tv_stalls_market;

    @BindView(R.id.image_stalls)
    ImageView image_stalls;

    @BindView(R.id.tv_comment_good)
    TextView tv_comment_good;

    @BindView(R.id.tv_ci_pin_lv)
    TextView tv_ci_pin_lv;

    @BindView(R.id.tv_que_huo_lv)
    TextView tv_que_huo_lv;

    @BindView(R.id.tv_fu_gou_lv)
    TextView tv_fu_gou_lv;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.tv_style)
    TextView tv_style;

    @BindView(R.id.tv_age)
    TextView tv_age;

    @BindView(R.id.tv_season)
    TextView tv_season;

    @BindView(R.id.tv_color)
    TextView tv_color;

    @BindView(R.id.tv_size)
    TextView tv_size;

    @BindView(R.id.tv_ml)
    TextView tv_ml;

    @BindView(R.id.tv_height)
    TextView tv_height;

    @BindView(R.id.tv_weight)
    TextView tv_weight;

    @BindView(R.id.tv_yao_wei)
    TextView tv_yao_wei;

    @BindView(R.id.tv_rc_size)
    TextView tv_rc_size;

    @BindView(R.id.tv_try_size)
    TextView tv_try_size;

    @BindView(R.id.tv_xiao_guo)
    TextView tv_xiao_guo;

    @BindView(R.id.tv_long_l)
    TextView tv_long_l;
    @BindView(R.id.tv_long_r)
    TextView tv_long_r;
    @BindView(R.id.tv_long_n)
    TextView tv_long_n;

    @BindView(R.id.tv_size_l)
    TextView tv_size_l;
    @BindView(R.id.tv_size_r)
    TextView tv_size_r;
    @BindView(R.id.tv_size_n)
    TextView tv_size_n;

    @BindView(R.id.tv_style_l)
    TextView tv_style_l;
    @BindView(R.id.tv_style_r)
    TextView tv_style_r;
    @BindView(R.id.tv_style_n)
    TextView tv_style_n;

    @BindView(R.id.tv_hou_l)
    TextView tv_hou_l;
    @BindView(R.id.tv_hou_r)
    TextView tv_hou_r;
    @BindView(R.id.tv_hou_n)
    TextView tv_hou_n;

    @BindView(R.id.tv_tan_l)
    TextView tv_tan_l;
    @BindView(R.id.tv_tan_r)
    TextView tv_tan_r;
    @BindView(R.id.tv_tan_n)
    TextView tv_tan_n;

    @BindView(R.id.tv_introduce)
    TextView tv_introduce;

    @BindView(R.id.layout_container)
    LinearLayout layout_container;

    /**
     * Stays null until a successful response arrives; initGoodsView reads it without further
     * checks, so it must only run after onNext has stored a non-null value.
     */
    private GoodsDetail goodsDetail;
    private String goodsId;
    private boolean isSale;
    /**
     * Pattern with two fixed decimals and no forced integer digit, so 12.5 becomes "12.50" and 0.5
     * becomes ".50".
     */
    DecimalFormat df = new DecimalFormat("#.00");

    /**
     * Called by the base activity to set up the page; the header and tab setup runs before the
     * request so the views start transparent, and the request is fired before the jump button's
     * visibility is decided.
     */
    @Override
    protected void initView() {
        //初始化头信息的渐变
        iniDetailFrameView();
        imgList = new ArrayList<>();
        // Without the extra the page behaves as not on sale and the jump button stays hidden.
        isSale = getIntent().getBooleanExtra(ISSALE, false);
        goodsId = getIntent().getStringExtra(GOODSID);
        loadGoodsDetail(goodsId);
        if (isSale){
            tv_jump_other_app.setVisibility(View.VISIBLE);
        }else {
            tv_jump_other_app.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the back arrow and the jump button; the jump only works when the target package is
     * installed, otherwise a short toast is shown instead.
     */
    @OnClick({R.id.back_iv, R.id.tv_jump_other_app})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_jump_other_app:
                if (Utils.checkApkExist(getContext(), "com.ewhale.yimeimeiuser")){
                    Intent intent = new Intent();
                    // The explicit component names the other app's splash screen, so the goods id
                    // travels in the bundle under the key "GoodsId" for that screen to read.
                    ComponentName cn = new ComponentName("com.ewhale.yimeimeiuser","com.ewhale.yimeimeiuser.ui.auth.SplashActivity");
                    intent.setComponent(cn);
                    Bundle bundle=new Bundle();
                    bundle.putString("GoodsId",goodsId);
                    intent.putExtras(bundle);
                    // NEW_TASK opens the other app in its own task, and CLEAR_TOP with
                    // RESET_TASK_IF_NEEDED brings that task to its start screen rather than
                    // stacking a second copy.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                    this.startActivity(intent);
                }else {
                    showToastMsgShort("您未安装衣美美用户端App");
                }
                break;
        }
    }

    /**
     * Configures the banner with the current imgList and starts it; start must come after every
     * setter, and it runs only once imgList has been filled from the response.
     */
    private void showBanner() {
        //设置banner样式
        banner.setBannerStyle(2);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imgList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //关闭自动轮播
        banner.isAutoPlay(false);
        //设置轮播时间
        banner.setDelayTime(3500);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        // Taps on banner pages are accepted but do nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }


    /**
     * Resumes banner paging each time the page returns to the foreground, paired with stopAutoPlay
     * in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //结束轮播
        banner.stopAutoPlay();
    }

    /**
     * 初始化商品详情页面 头信息的渐变
     */
    private void iniDetailFrameView() {

        // The three tab containers share this activity's onClick, which scrolls to the matching
        // section.
        ll_goods_tab.setOnClickListener(this);
        ll_street_tab.setOnClickListener(this);
        ll_goodsInfo_tab.setOnClickListener(this);
        //初始化渐变
        iv_headView.setAlpha(0.001f);
        // Near-zero alpha keeps the header views laid out and measurable while looking invisible
        // until the user scrolls.
        tab_layout.setAlpha(0.001f);
        ll_good_detail.setAlpha(0.001f);
        // Starts with the first tab highlighted, since the page opens at the top.
        TicketTabColor();
        //布局完成后记录头部高度并设置scrollView滑动监听
        rl_ticketHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener makes this run once, so later layout passes do not
                // overwrite height or re-register the scroll listener.
                ll_good_detail.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Read here because the view has no real height before layout; a zero height would
                // make the fade ratio divide by zero.
                height = rl_ticketHead.getHeight();
                tv_myScrollView.setScrollViewListener(GoodsDetailActivity.this);
            }
        });

    }

    /**
     * Fades the header by scroll position, then picks the highlighted tab from which section
     * boundary y has passed.
     */
    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // At or above the top the header is cleared and the back arrow shows.
        if (y <= 0) {   //设置标题的背景颜色
            ll_good_detail.setBackgroundColor(Color.argb(0, 255, 255, 255));
            tab_layout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            iv_headView.setAlpha(0.01f);
            tab_layout.setAlpha(0.01f);
            back_iv.setVisibility(View.VISIBLE);
        } else if (y > 0 && y <= height) { //滑动距离小于头部高度时，设置透明度渐变
            // Fraction of the header scrolled past; with a 400 px header and y of 100 every faded
            // view gets alpha 0.25, reaching 1.0 at y equal to 400.
            float scale = (float) y / height;
            ll_good_detail.setAlpha(scale);
            tab_layout.setBackgroundColor(Color.argb(0, 255, 255, 255));
            ll_goods_tab.setAlpha(scale);
            ll_street_tab.setAlpha(scale);
            ll_goodsInfo_tab.setAlpha(scale);
            iv_headView.setAlpha(scale);
            iv_headView.setAlpha(scale);
            tab_layout.setAlpha(scale);
            tv_goods_tab.setAlpha(scale);
        } else {    //滑动到头部下面设置普通颜色
            // Past the header every bar gets a solid white background and the back arrow is
            // hidden.
            tab_layout.setBackgroundColor(Color.argb(255, 255, 255, 255));
            ll_goods_tab.setBackgroundColor(Color.argb(255, 255, 255, 255));
            ll_street_tab.setBackgroundColor(Color.argb(255, 255, 255, 255));
            ll_goodsInfo_tab.setBackgroundColor(Color.argb(255, 255, 255, 255));
            ll_good_detail.setBackgroundColor(Color.argb(255, 255, 255, 255));
            back_iv.setVisibility(View.GONE);
        }
        // Each boundary is a section's top minus the header bar height, so a section counts as
        // reached once it meets the bar's bottom edge; for a section top of 1200 and a bar of 150,
        // y from 1050 up highlights the second tab.
        if (y < ll_tv_DealWithTitle.getTop() - ll_good_detail.getHeight()) {
            TicketTabColor();
        } else if (y >= ll_tv_DealWithTitle.getTop() - ll_good_detail.getHeight() && y < ll_over_info.getTop() - ll_good_detail.getHeight()) {
            TabDealWithColor();
        } else if (y >= ll_over_info.getTop() - ll_good_detail.getHeight()) {
            TabOverInfoColor();
        }

    }

    /**
     * Highlights only the third tab label; the other two return to the normal text color.
     */
    private void TabOverInfoColor() {
        tv_goods_tab.setTextColor(getResources().getColor(R.color.color_333333));
        tv_street_tab.setTextColor(getResources().getColor(R.color.color_333333));
        tv_goodsInfo_tab.setTextColor(getResources().getColor(R.color.red_text_color));
    }

    /**
     * Highlights only the second tab label.
     */
    private void TabDealWithColor() {
        tv_goods_tab.setTextColor(getResources().getColor(R.color.color_333333));
        tv_street_tab.setTextColor(getResources().getColor(R.color.red_text_color));
        tv_goodsInfo_tab.setTextColor(getResources().getColor(R.color.color_333333));

    }

    /**
     * Highlights only the first tab label.
     */
    private void TicketTabColor() {
        tv_goods_tab.setTextColor(getResources().getColor(R.color.red_text_color));
        tv_street_tab.setTextColor(getResources().getColor(R.color.color_333333));
        tv_goodsInfo_tab.setTextColor(getResources().getColor(R.color.color_333333));

    }

    /**
     * Scrolls to the same offsets that onScrollChanged uses as boundaries and sets the tab color
     * at once, so the highlight matches before the smooth scroll finishes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_goods_tab:
                tv_myScrollView.smoothScrollTo(0, 0);
                TicketTabColor();
                break;
            case R.id.ll_street_tab:
                // Subtracting the header bar height leaves the section's top just under the bar
                // instead of hidden behind it.
                tv_myScrollView.smoothScrollTo(0, ll_tv_DealWithTitle.getTop() - ll_good_detail.getHeight());
                TabDealWithColor();
                break;
            case R.id.ll_goodsInfo_tab:
                tv_myScrollView.smoothScrollTo(0, ll_over_info.getTop() - ll_good_detail.getHeight());
                TabOverInfoColor();
                break;
        }

    }

    /**
     * 获取商品详情
     */
    private void loadGoodsDetail(String goodsId) {
        // The id is sent under the key GOODS_ID as the request's only parameter.
        RequestMapParams params = new RequestMapParams();
        params.put("GOODS_ID", goodsId);
        // The network call runs on an io thread, and results are delivered on the main thread so
        // the view updates in onNext are allowed.
        HttpHelper.getDefault(HostType.TYPE_APP)
                .create(ApiService.class)
                .getBuyerGoodsDetail(params.build())
                .compose(RxUtils.handleGlobalError(this))
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<GoodsDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        L.e(d);
                        // Stored in the base activity's disposables so the request can be released
                        // with the activity.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Response<GoodsDetail> response) {
                        // Only responses passing the base class's is201 check are used, and a null
                        // data body leaves the page empty.
                        if (is201(response, true)) {
                            goodsDetail = response.getData();
                            if (goodsDetail != null) {
                                //初始化商品基本信息
                                initGoodsView();
                            }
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
     * 初始化当前商品信息
     */
    private void initGoodsView() {
        // A missing slide list leaves the banner unstarted; otherwise the images are appended to
        // imgList and the banner is configured.
        if (goodsDetail.getSlideImgList() != null) {
            imgList.addAll(goodsDetail.getSlideImgList());
            showBanner();
        }
        Glide.with(getContext()).load(goodsDetail.getBREVIARY_IMG()).into(iv_headView);
        tv_goods_title.setText(goodsDetail.getTITLE());
        // Both prices go through df, so 99 shows as "￥99.00".
        tv_goods_price.setText("￥" + df.format(goodsDetail.getMEIMEI_PRICE()));
        tv_goods_old_price.setText("￥" + df.format(goodsDetail.getMARKET_PRICE()));
        // Setting the flag on the paint replaces the paint's other flags while striking through
        // the original price.
        tv_goods_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Joins the group start count and the sold count into one line, for example 5 and 12 give
        // "5件成团，已拼12件".
        tv_group_count.setText(goodsDetail.getSTART_GROUP_COUNT() + "件成团，已拼" + goodsDetail.getSellCount() + "件");

        // Each line item is stored as the view's tag and read back by onClickListener, and it is
        // only clickable when the response includes it.
        if (goodsDetail.getOnelinewords1() != null) {
            tv_one_content.setText(goodsDetail.getOnelinewords1().getTITLE());
            tv_one_content.setTag(goodsDetail.getOnelinewords1());
            tv_one_content.setOnClickListener(onClickListener);
        }
        if (goodsDetail.getOnelinewords2() != null) {
            tv_two_content.setText(goodsDetail.getOnelinewords2().getTITLE());
            tv_two_content.setTag(goodsDetail.getOnelinewords2());
            tv_two_content.setOnClickListener(onClickListener);
        }
        if (goodsDetail.getOnelinewords3() != null) {
            tv_three_content.setText(goodsDetail.getOnelinewords3().getTITLE());
            tv_three_content.setTag(goodsDetail.getOnelinewords3());
            tv_three_content.setOnClickListener(onClickListener);
        }

        tv_stalls_title.setText(goodsDetail.getSTALLS_TITLE());
        tv_stalls_market.setText(goodsDetail.getSTALLS_MARKET_TITLES());
        Glide.with(getContext()).load(goodsDetail.getSTALLS_LOGO_IMG()).into(image_stalls);
        // Appending an empty string turns each numeric rate into text; setText with a plain int
        // would be read as a resource id.
        tv_comment_good.setText(goodsDetail.getStallsGoodEvaluateRate() + "");
        tv_ci_pin_lv.setText(goodsDetail.getStallsDefectiveRate() + "");
        tv_que_huo_lv.setText(goodsDetail.getStallsShortageRate() + "");
        tv_fu_gou_lv.setText(goodsDetail.getStallsRepeatPurchaseRate() + "");
        //设置衣服基本属性
        tv_type.setText(goodsDetail.getCLOTHES_TYPE());
        tv_style.setText(goodsDetail.getCLOTHES_STYLE());
        tv_age.setText(goodsDetail.getFIT_AGE());
        tv_season.setText(goodsDetail.getFIT_SEASON());
        tv_color.setText(goodsDetail.getCOLOR());
        tv_size.setText(goodsDetail.getSIZE());
        tv_ml.setText(goodsDetail.getMAIN_FABRIC());
        //设置标准试穿信息
        tv_height.setText(goodsDetail.getTRY_HEIGHT());
        tv_weight.setText(goodsDetail.getTRY_WEIGHT());
        tv_yao_wei.setText(goodsDetail.getTRY_WAIST());
        tv_rc_size.setText(goodsDetail.getDAY_SIZE());
        tv_try_size.setText(goodsDetail.getTRY_SIZE());
        tv_xiao_guo.setText(goodsDetail.getTRY_EFFECT());
        // Each index selects one of three label views for its row, compared against the labels'
        // own text.
        setTryView(goodsDetail.getLENGTH_INDEX(), tv_long_l, tv_long_r, tv_long_n);
        setTryView(goodsDetail.getSIZE_INDEX(), tv_size_l, tv_size_r, tv_size_n);
        setTryView(goodsDetail.getSTYLE_INDEX(), tv_style_l, tv_style_r, tv_style_n);
        setTryView(goodsDetail.getTHICKNESS_INDEX(), tv_hou_l, tv_hou_r, tv_hou_n);
        setTryView(goodsDetail.getELASTIC_INDEX(), tv_tan_l, tv_tan_r, tv_tan_n);
        tv_introduce.setText(goodsDetail.getINTRODUCE());
        if (goodsDetail != null) {
            // Old photos are cleared first, so rebuilding the views does not duplicate images.
            layout_container.removeAllViews();
            // One full-width image per photo; adjustViewBounds with wrap_content height lets each
            // image take its height from the loaded picture's aspect ratio.
            for (GoodsDetail.Photo content : goodsDetail.getPhotoList()) {
                ImageView image = new ImageView(this);
                image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                image.setScaleType(ImageView.ScaleType.FIT_XY);
                image.setAdjustViewBounds(true);
                Glide.with(getContext()).load(content.getREAL_IMG()).into(image);
                // Leaves 10 px of space above each photo.
                image.setPadding(0, 10, 0, 0);
                layout_container.addView(image);
            }
        }
    }

    /**
     * Resets all three labels to the normal style, then marks exactly one as selected.
     */
    private void setTryView(String index, TextView lTv, TextView rTv, TextView nTv) {
        lTv.setTextColor(getResources().getColor(R.color.color_666666));
        lTv.setBackground(getResources().getDrawable(R.drawable.goods_detail_value_text_normal_circle_bg));
        rTv.setTextColor(getResources().getColor(R.color.color_666666));
        rTv.setBackground(getResources().getDrawable(R.drawable.goods_detail_value_text_normal_circle_bg));
        nTv.setTextColor(getResources().getColor(R.color.color_666666));
        nTv.setBackground(getResources().getDrawable(R.drawable.goods_detail_value_text_normal_circle_bg));

        // The index is matched against the trimmed label text, so an index equal to the left
        // label's text selects the left view; any value matching neither the left nor right label
        // selects the third view.
        if (index.equals(lTv.getText().toString().trim())) {
            lTv.setTextColor(getResources().getColor(R.color.color_white));
            lTv.setBackground(getResources().getDrawable(R.drawable.goods_detail_value_selected_circle_bg));

        } else if (index.equals(rTv.getText().toString().trim())) {
            rTv.setTextColor(getResources().getColor(R.color.color_white));
            rTv.setBackground(getResources().getDrawable(R.drawable.goods_detail_value_selected_circle_bg));
        } else {
            nTv.setTextColor(getResources().getColor(R.color.color_white));
            nTv.setBackground(getResources().getDrawable(R.drawable.goods_detail_value_selected_circle_bg));
        }
    }

    /**
     * Shared by the three line-item views; the tag set in initGoodsView decides the destination.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            GoodsDetail.Onelinewords onelinewords = (GoodsDetail.Onelinewords) v.getTag();
            if (onelinewords != null) {
                // Type 1 opens a page showing the item's title and content, type 2 opens a web
                // view on the item's skip URL, and any other type is ignored.
                switch (onelinewords.getTYPE()) {
                    case 1:
                        Intent intent1 = new Intent(getContext(), WebContentActivity.class);
                        intent1.putExtra("title", onelinewords.getTITLE());
                        intent1.putExtra("content", onelinewords.getCONTENT());
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getContext(), WebViewActivity.class);
                        intent2.putExtra("title", onelinewords.getTITLE());
                        intent2.putExtra("url", onelinewords.getSKIP_URL());
                        startActivity(intent2);
                        break;
                    default:
                        break;
                }
            }
        }
    };


    /**
     * Name the base activity uses for this screen.
     */
    @Override
    protected String getActivityName() {
        return "商品详情";
    }

    @Override
    protected int getContentViewId() {
        // Layout inflated by the base activity; the bound view ids all come from it.
        return R.layout.activity_goods_detail;
    }

    @Override
    protected Context getContext() {
        // Returns the activity itself, which the Glide loads and intents in this page use as their
        // context.
        return this;
    }
}
