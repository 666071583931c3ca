/*
 * Gives the app's fragments one creation path: onCreateView inflates the layout from
 * getContentResourseId, binds it with Butter Knife, stores the host activity in mContext, then
 * calls initView and init. initImmersionBar styles the status bar from three hooks covering first
 * display, pager page changes and show/hide. onDestroyView releases the bindings.
 */
package com.calvonor.customer.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calvonor.customer.R;
import com.calvonor.customer.ui.components.SimpleImmersionOwner;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments: inflates and binds the layout, then calls initView() and init().
 * The status bar is set whenever the fragment becomes the visible one.
 */
public abstract class BaseFragment extends Fragment implements SimpleImmersionOwner {

    /**
     * The host activity, set in onCreateView; null before the view is created.
     */
    protected Context mContext;
    private Unbinder unbinder;

    protected abstract int getContentResourseId();

    protected abstract void init();

    /**
     * Optional hook that runs after binding and before init.
     */
    protected void initView() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(getContentResourseId(), container, false);
        // Views are bound before initView and init so both can use them. The Unbinder is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        initView();
        init();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers a fragment that is already visible when its activity is created.
        if (getUserVisibleHint() && immersionBarEnabled()) {
            initImmersionBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before the view exists, as with pager pages. The getView
        // check skips that case, and onActivityCreated handles it later.
        if (isVisibleToUser && getView() != null && immersionBarEnabled()) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers fragments switched with show and hide, which do not change the visible hint.
        if (!hidden && getView() != null && immersionBarEnabled()) {
            initImmersionBar();
        }
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
    }

    /**
     * Status bar height for the host activity, for subclasses that lay out content under it.
     */
    public int getStateBarHight() {
        return ImmersionBar.getStatusBarHeight(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder stays null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
