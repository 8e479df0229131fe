/*
 * Supplies a ViewPager with fragments and tab titles that callers set after construction; the
 * pager then reads both by page index.
 */
package cn.lansatec.smartbusiness.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import cn.lansatec.smartbusiness.ui.base.BaseFragment;

import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;
    private String[] titles;

    public void setTitles(String ... titles) {
        this.titles = titles;
    }

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // setFragments must run before the pager asks for a count, since the list starts as null.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int pos) {
        return fragments.get(pos);
    }

    /**
     * Skipping the superclass call leaves each fragment attached when its page scrolls out of
     * range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不销毁页面
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as the fragment list, or this index runs past its
        // end.
        return titles[position];
    }

    public void setFragments(List<BaseFragment> fragments) {
        this.fragments = fragments;
    }
}
