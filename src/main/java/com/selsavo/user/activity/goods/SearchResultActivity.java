/*
 * Shows goods search results as a tab strip over a ViewPager, with one GoodsListFragment per entry
 * of the pre_sale_type string array. Each fragment gets its array index as its type and, when
 * present, the keyword passed in the intent. Pressing search or Enter in the search box records
 * the trimmed text in a most-recent-first history, stored through SPCache under "history". The
 * keyword then goes to the fragment of the page currently shown.
 */
package com.selsavo.user.activity.goods;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavo.user.R;
import com.selsavo.user.activity.BaseActivity;
import com.selsavo.user.adapter.HomePagerAdapter;
import com.selsavo.user.bean.Category;
import com.selsavo.user.fragment.BaseFragment;
import com.selsavo.user.fragment.goods.GoodsListFragment;
import com.selsavo.user.util.SPCache;
import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity {

    /**
     * Pages in adapter order, so index i holds the fragment whose type is i and the current
     * ViewPager item indexes straight into this list.
     */
    private List<BaseFragment> fragmentList;
    private List<Category> category;
    /**
     * Intent extra key read in initView; callers put the initial search term under it.
     */
    public static final String KEYWORD = "keyword";

    @BindView(R.id.viewpagertab)
    SmartTabLayout mSlidingTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.edit_search)
    EditText edit_search;

    private String keyword;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        // May be null when the extra is absent; each use below is guarded by TextUtils.isEmpty.
        keyword = getIntent().getStringExtra(KEYWORD);

        fragmentList = new ArrayList<>();
        category = new ArrayList<>();
        category.clear();
        String[] categoryType = getResources().getStringArray(R.array.pre_sale_type);
        if (!TextUtils.isEmpty(keyword)) {
            edit_search.setText(keyword);
            // Puts the cursor after the prefilled term so further typing appends to it.
            edit_search.setSelection(keyword.length());
        }
        for (int i = 0; i < categoryType.length; i++) {
            category.add(new Category(categoryType[i]));
            GoodsListFragment goodsListFragment = new GoodsListFragment();
            goodsListFragment.setType(i);
            // Fragments get the keyword with false here, while onSearch passes true; with no
            // keyword they are given none at all.
            if (!TextUtils.isEmpty(keyword))
                goodsListFragment.setKeyword(keyword, false);
            fragmentList.add(goodsListFragment);
        }
        HomePagerAdapter pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(),
                category,
                fragmentList);
        mViewPager.setAdapter(pagerAdapter);
        //将TabLayout和ViewPager关联起来。
        mSlidingTabLayout.setViewPager(mViewPager);


        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Some keyboards send Enter instead of the search action, and event is null for
                // plain IME actions, hence both checks. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    onSearch(edit_search.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    private void onSearch(String keyword) {
        List<String> list = (List<String>) SPCache.getObject(this, "history", new TypeToken<ArrayList<String>>() {
        }.getType());
        // History changes only when a stored list comes back and the keyword is non-empty; the
        // fragment still receives the keyword either way.
        if (list != null && !TextUtils.isEmpty(keyword)) {
            // A repeated term moves to the front instead of appearing twice, e.g. [a, b, c]
            // searched with b becomes [b, a, c].
            if (list.contains(keyword))
                list.remove(keyword);
            // Capped at 15: a full list drops its last, oldest entry, then the new term goes
            // first, so the size stays at 15.
            if (list.size() < 15)
                list.add(0, keyword);
            else {
                list = list.subList(0, list.size() - 1);
                list.add(0, keyword);
            }
            SPCache.saveObject(getActivity(), "history", list);
        }
        this.keyword = keyword;
        // Only the visible page is sent the new keyword; the other tabs keep the one they had.
        GoodsListFragment goodsListFragment = (GoodsListFragment) fragmentList.get(mViewPager.getCurrentItem());
        if (goodsListFragment != null)
            goodsListFragment.setKeyword(keyword, true);
    }


    @Override
    protected Context getContext() {
        return this;
    }
    @Override
    protected String getActivityName() {
        return "搜索结果";
    }

    /**
     * tv_back closes the screen without setting a result.
     */
    @OnClick({R.id.tv_back})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_back) {
            finish();
        }
    }
}
