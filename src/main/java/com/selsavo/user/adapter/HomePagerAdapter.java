/*
 * Pages one fragment per category, taking titles from the category list and fragments from a
 * parallel list at the same index. The page count comes from the category list, so the fragment
 * list needs at least as many entries.
 */
package com.selsavo.user.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selsavo.user.bean.Category;
import com.selsavo.user.fragment.BaseFragment;

import java.util.List;

public class HomePagerAdapter extends FragmentPagerAdapter {

    private List<Category> type_list;
    private List<BaseFragment> fragmentList;

    public HomePagerAdapter(FragmentManager fm,List<Category> type_list,List<BaseFragment> fragmentList) {
        super(fm);
        this.type_list = type_list;
        this.fragmentList = fragmentList;

    }
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return type_list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The tab title for page i is the name of category i.
        return type_list.get(position).getName();
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        //移除失败时忽略异常
        try {
            ((ViewPager) container).removeView((View) object);
        } catch (Exception e) {
        }
    }

    @Override
    public long getItemId(int position) {
        // Using the position as the id makes FragmentPagerAdapter tag each fragment by its index,
        // so the fragment for a given page is found again by that index.
        return position;
    }
}
