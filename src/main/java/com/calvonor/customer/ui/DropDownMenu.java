/*
 * Shows caller-supplied content in a PopupWindow below an anchor, and uses the first RecyclerView
 * found in that content as the list. showSelectList fills the list with the given adapter. Tapping
 * a row sends its position to the listener's changeSelectPanel and then closes the popup. The
 * popup is kept between calls and rebuilt only when a different content view is passed.
 */
package com.calvonor.customer.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Drop-down list shown under an anchor view. The list is the first RecyclerView inside the given
 * content view; picking a row reports its position and closes the drop-down.
 */
public class DropDownMenu {

    private final Context mContext;
    private final OnListCkickListence mListener;
    /**
     * Null until the first showSelectList call; reused for as long as the same content view is
     * passed.
     */
    private PopupWindow mPopupWindow;

    public interface OnListCkickListence {
        void changeSelectPanel(int position);
    }

    private DropDownMenu(Context context, OnListCkickListence listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * Each call makes a menu bound to this context and listener.
     */
    public static DropDownMenu getInstance(Context context, OnListCkickListence listener) {
        return new DropDownMenu(context, listener);
    }

    /**
     * width is in pixels and is applied on every call, including when the popup is reused. If
     * contentView holds no RecyclerView, the content is still shown, but the adapter is not
     * attached to anything.
     */
    public void showSelectList(int width, BaseQuickAdapter adapter, View contentView, View anchor) {
        RecyclerView recyclerView = findRecyclerView(contentView);
        if (recyclerView != null) {
            // A layout manager the caller already set is kept; only a missing one is replaced by a
            // vertical LinearLayoutManager.
            if (recyclerView.getLayoutManager() == null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            }
            // The adapter is set only when a different one is passed.
            if (recyclerView.getAdapter() != adapter) {
                recyclerView.setAdapter(adapter);
            }
        }
        // Set on every call, replacing any earlier item listener on this adapter. The listener
        // reads mPopupWindow when a row is tapped, and that field is assigned below before the
        // popup is shown.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                if (mListener != null) {
                    mListener.changeSelectPanel(position);
                }
                mPopupWindow.dismiss();
            }
        });
        if (mPopupWindow == null || mPopupWindow.getContentView() != contentView) {
            // The last argument makes the popup focusable. Together with the transparent
            // background and the outside-touchable flag, this lets a tap outside close it.
            mPopupWindow = new PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopupWindow.setOutsideTouchable(true);
        }
        mPopupWindow.setWidth(width);
        // A popup that is already showing stays where it is; only its width changes.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(anchor);
        }
    }

    /**
     * Depth-first search that visits children in index order, so the first RecyclerView in layout
     * order wins. Returns null when there is none.
     */
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
