/*
 * Home page that shows one GoodsListFragment per entry of the pre_sale_type string array in a
 * ViewPager with a SmartTabLayout strip, plus buttons opening search and goods creation. initView
 * builds the title and page lists in matching order, and onActivityResult forwards results to
 * whichever page is showing.
 */
package com.selsavo.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.activity.goods.CreateGoodsActivity;
import com.selsavo.user.activity.goods.SearchActivity;
import com.selsavo.user.adapter.HomePagerAdapter;
import com.selsavo.user.bean.Category;
import com.selsavo.user.fragment.goods.GoodsListFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 预售
 */
public class HomeGoodsFragment extends BaseFragment {

  //fragment数据
  private List<BaseFragment> fragmentList;

  //标题栏
  private List<Category> category;

  @BindView(R.id.viewpager) ViewPager mViewPager;
  @BindView(R.id.viewpagertab) SmartTabLayout mSlidingTabLayout;

  public static HomeGoodsFragment newInstance() {
    HomeGoodsFragment fragment = new HomeGoodsFragment();
    fragment.setArguments(new Bundle());
    return fragment;
  }

  @Override
  protected int getContentViewId() {
    return R.layout.fragment_home_goods;
  }

  @Override
  protected String getFragmentName() {
    return null;
  }

  @Override protected void initView(View root) {
    fragmentList = new ArrayList<>();
    category = new ArrayList<>();
    category.clear();
    // Index i of each title becomes the page's type, so pages get types 0 to length-1 in array
    // order; an empty array gives a pager with no pages.
    String[] title = getResources().getStringArray(R.array.pre_sale_type);
    for (int i = 0; i < title.length; i++) {
      category.add(new Category(title[i]));
      GoodsListFragment goodsListFragment = new GoodsListFragment();
      goodsListFragment.setType(i);
      fragmentList.add(goodsListFragment);
    }
    // The child fragment manager is used because the pages are nested inside this fragment.
    mViewPager.setAdapter(new HomePagerAdapter(getChildFragmentManager(), category, fragmentList));
    //设置Viewpager
    mSlidingTabLayout.setViewPager(mViewPager);
  }

  @OnClick({ R.id.tv_search, R.id.image_create }) public void onViewClick(View view) {
    switch (view.getId()) {
      case R.id.tv_search:
        launchActivity(SearchActivity.class);
        break;
      case R.id.image_create:
        launchActivity(CreateGoodsActivity.class);
        break;
      default:
        break;
    }
  }

  @Override protected void onLazyLoad() {

  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Relies on fragmentList order matching pager positions; fragmentList only exists once
    // initView has run.
    fragmentList.get(mViewPager.getCurrentItem())
        .onActivityResult(requestCode, resultCode, data);
  }
}
