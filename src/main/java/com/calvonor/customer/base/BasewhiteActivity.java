package com.calvonor.customer.base;

import com.calvonor.customer.R;
import com.gyf.immersionbar.ImmersionBar;

/**
 * A screen with white status and navigation bars and dark icons.
 */
public abstract class BasewhiteActivity extends BaseActivity {

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true)
                .navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }
}
