/*
 * Shows the fragment_home layout and receives clicks from img_msg and tv_search in onClick, which
 * switches on the clicked view's id. Both the click handling and the listeners come from the
 * binding class.
 */
package com.calvonor.customer.fragment;

import android.view.View;
import android.widget.ImageView;

import com.calvonor.customer.R;

import butterknife.BindView;
import butterknife.OnClick;

public class SellFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.img_msg)
    ImageView img_msg;

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    protected void init() {



    }


    /**
     * The binding class attaches a debounced listener for each of these ids, and each listener
     * calls this method.
     */
    @OnClick({R.id.img_msg, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_msg:

                break;
            case R.id.tv_search:

                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    protected int getContentResourseId() {
        return R.layout.fragment_home;
    }
}
