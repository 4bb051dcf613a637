package com.elvivan.joytalk.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of ready-made fragments, each with the title its tab shows. The fragments get the
 * user-visible hint as the pager moves, which the app's fragments use to load lazily.
 */
public class BaseViewPagerFragmentAdapter extends FragmentPagerAdapter {

    private final List<FragmentPageInfo> mPages;
    private Fragment mCurFragment;

    public BaseViewPagerFragmentAdapter(Context context, FragmentManager fm, List<FragmentPageInfo> pages) {
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mPages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mPages.get(position).fragment;
    }

    @Override
    public int getCount() {
        return mPages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mPages.get(position).title;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        mCurFragment = (Fragment) object;
    }

    /**
     * The page now shown, or null before the pager has shown one.
     */
    public Fragment getCurFragment() {
        return mCurFragment;
    }

    /**
     * A page: its tab title and its fragment.
     */
    public static class FragmentPageInfo {
        public final String title;
        public final Fragment fragment;

        public FragmentPageInfo(String title, Fragment fragment) {
            this.title = title;
            this.fragment = fragment;
        }
    }
}
