package com.calvonor.customer.adapter;

import android.content.Context;

import java.util.List;

/**
 * Search history keywords. Same rows, click listener and ref() as HotSearchAdapter.
 */
public class HistorySearchAdapter extends HotSearchAdapter {

    public HistorySearchAdapter(List<String> datas, Context mContext) {
        super(datas, mContext);
    }
}
