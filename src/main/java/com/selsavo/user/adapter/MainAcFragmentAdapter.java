/*
 * Supplies the four main tabs to a FragmentStatePagerAdapter. Each fragment is created the first
 * time its position is requested and kept in an array, so later requests return the same instance.
 * getItem records the position in currFragmentIndex and getCurrFragment reads it back, so the two
 * must run in that order.
 */
package com.selsavo.user.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selsavo.user.fragment.HomeGoodsFragment;
import com.selsavo.user.fragment.PersonalFragment;
import com.selsavo.user.fragment.StallsFragment;
import com.selsavo.user.fragment.VideoFragment;

public class MainAcFragmentAdapter extends FragmentStatePagerAdapter {

    private static final int INDEX_ZERO = 0;
    private static final int INDEX_ONE = 1;
    private static final int INDEX_TWO = 2;
    private static final int INDEX_THREE = 3;

    /**
     * One slot per tab, and its length is the page count. A slot stays null until that tab is
     * first requested.
     */
    private Fragment[] fragments = new Fragment[4];
    private int currFragmentIndex;
    public MainAcFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The position passes through a field rather than a parameter, so getCurrFragment depends
        // on this assignment happening first.
        this.currFragmentIndex = position;

        return getCurrFragment();
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    private Fragment getCurrFragment() {
        // Only empty slots are filled. For example, requesting position 2 twice calls
        // createTwoFragment once, and the second request returns the stored fragment.
        if (fragments[currFragmentIndex] == null) {
            switch (currFragmentIndex) {
                case INDEX_ZERO:
                    fragments[currFragmentIndex] = createZeroFragment();
                    break;
                case INDEX_ONE:
                    fragments[currFragmentIndex] = createOneFragment();
                    break;
                case INDEX_TWO:
                    fragments[currFragmentIndex] = createTwoFragment();
                    break;
                case INDEX_THREE:
                    fragments[currFragmentIndex] = createThreeFragment();
                    break;
            }
        }
        return fragments[currFragmentIndex];
    }

    /**
     * One public factory per tab; a subclass can override one to put a different fragment in that
     * slot.
     */
    public Fragment createZeroFragment(){
        return HomeGoodsFragment.newInstance();
    }
    public Fragment createOneFragment(){return StallsFragment.newInstance();}
    public Fragment createTwoFragment(){return VideoFragment.newInstance();}
    public Fragment createThreeFragment(){return PersonalFragment.newInstance();}

}
