package com.calvonor.customer.base;

/**
 * A screen with white status and navigation bars and dark icons, which is BaseActivity's default.
 */
public abstract class BasewhiteActivity extends BaseActivity {
}
