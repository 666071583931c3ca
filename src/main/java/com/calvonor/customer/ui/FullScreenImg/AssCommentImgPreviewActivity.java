package com.calvonor.customer.ui.FullScreenImg;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calvonor.customer.R;

/**
 * The image preview of a review, with the review's text (extra "content") under the images.
 */
public class AssCommentImgPreviewActivity extends AssImgPreviewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvContent = findViewById(R.id.tv_content);
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setText(getIntent().getStringExtra("content"));
    }
}
