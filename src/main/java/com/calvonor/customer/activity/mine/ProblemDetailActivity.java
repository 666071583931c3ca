/*
 * Shows one help question passed in the launching intent: its title, the service name and its
 * rich-text content. init reads the "webPhone", "serviceName" and "KefuProblemBean" extras and
 * renders the content into tv_content. The click handler uses the stored webPhone to call, and
 * opens online chat only when AppConfig.MeiQiaSuccess is true.
 */
package com.calvonor.customer.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.bean.KefuProblemBean;
import com.calvonor.customer.config.AppConfig;
import com.calvonor.customer.utils.UIUtils;
import com.zzhoujay.richtext.RichText;

public class ProblemDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_serviceName)
    TextView tv_serviceName;

    @BindView(R.id.tv_content)
    TextView tv_content;


    KefuProblemBean kefuProblemBean;

    /**
     * Both are set from intent extras in init and read later by the click handler.
     */
    String webPhone = "";
    String serviceName = "";

    @Override
    protected void init() {

        webPhone = getIntent().getStringExtra("webPhone");
        serviceName = getIntent().getStringExtra("serviceName");
        // The bean arrives as a Serializable extra, and its title and content fill the screen.
        kefuProblemBean = (KefuProblemBean) getIntent().getSerializableExtra("KefuProblemBean");

        tv_title.setText(kefuProblemBean.getTitle());
        tv_serviceName.setText(serviceName);


        //初始化缓存文件夹
        RichText.initCacheDir(this);

        // The content string is rendered as rich text into tv_content. It is tagged with this
        // activity and drawn without image borders.
        RichText.from(kefuProblemBean.getContent())
                .bind(this)
                .showBorder(false)
                .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                .into(tv_content);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem_detail;
    }

    @Override
    @OnClick({
            R.id.tv_back,
            R.id.ll_phone,
            R.id.ll_online,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.ll_phone:
                callPhone(webPhone);
                break;
            case R.id.ll_online:
                // If the flag is false, a toast is shown instead of opening the chat.
                if (AppConfig.MeiQiaSuccess) {
                    conversationWrapper();
                } else {
                    UIUtils.shortToast("客服初始化失败");
                }
                break;
        }
    }



    //修改状态栏颜色
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // The status and navigation bars are white, with dark navigation icons so they stay
        // visible.
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)     //状态栏颜色，不写默认透明色
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }


}
