package com.meiqia.core.callback;

/**
 * Stand-in for the MeiQia customer-service SDK, written for this project.
 */
public interface OnInitCallback {
    void onSuccess(String clientId);

    void onFailure(int code, String message);
}
