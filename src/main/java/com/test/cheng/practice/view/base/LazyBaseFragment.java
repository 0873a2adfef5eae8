package com.test.cheng.practice.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A page whose view comes from getFragmentView and whose data is loaded by lazyLoadData once,
 * when the page is first shown with its view (in a ViewPager: when it becomes the current page).
 */
public abstract class LazyBaseFragment extends BaseFragment {
    // whether the page is the one shown (a ViewPager tells each page)
    protected boolean isVisible = true;
    private boolean prepared;
    private boolean loaded;

    public abstract View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void lazyLoadData();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getFragmentView(inflater, container, savedInstanceState);
    }

    // after onCreateView and onViewCreated of the subclass, so its views are bound
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        prepared = true;
        loadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        loadIfShown();
    }

    @Override
    public void onDestroyView() {
        prepared = false;
        loaded = false;
        super.onDestroyView();
    }

    private void loadIfShown() {
        if (prepared && !loaded && isVisible) {
            loaded = true;
            lazyLoadData();
        }
    }
}
