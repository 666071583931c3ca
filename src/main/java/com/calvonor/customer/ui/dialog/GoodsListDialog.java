/*
 * Offers the same quantity picker as GoodsDetailDialog, inflating the same layout as a full-width
 * bottom sheet. A counter starts at 1 and is bounded above by the stock passed to setDates. The
 * caller supplies the submit handler and reads the final count with getGoodsNum. Until setDates
 * runs, the bound is 1, so the plus icon only shows the limit toast.
 */
package com.calvonor.customer.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calvonor.customer.R;
import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.utils.UIUtils;

public class GoodsListDialog extends Dialog {

    private ImageView img_subtract,img_add,img_goodIcon;
    private TextView tv_goods_price,goods_amount_text,tv_inventoryNum;
    private Button btn_sub;
    private int num=1;
    /**
     * Stock ceiling for num, replaced by setDates.
     */
    private int inventoryNum=1;


    public GoodsListDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.dialog_goods_detail_layout, null);
        img_subtract=view.findViewById(R.id.img_subtract);
        img_add=view.findViewById(R.id.img_add);
        // goods_amount_text is assigned later in this constructor, but clicks cannot occur before
        // construction completes, so the reference is set by then.
        img_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 1 rather than going to zero.
                if(num==1){
                    return;
                }
                num--;
                goods_amount_text.setText(num+"");
            }
        });
        img_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus icon refuses to pass the stock: with stock 2, the second tap reaches 2
                // and the next one toasts instead.
                if(num==inventoryNum){
                    UIUtils.shortToast("已达到库存数量最大值");
                    return;
                }
                num++;
                goods_amount_text.setText(num+"");
            }
        });
        img_goodIcon=view.findViewById(R.id.img_goodIcon);
        tv_inventoryNum=view.findViewById(R.id.tv_inventoryNum);
        goods_amount_text=view.findViewById(R.id.goods_amount_text);
        tv_goods_price=view.findViewById(R.id.tv_goods_price);
        btn_sub=view.findViewById(R.id.btn_sub);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomDialogAnim);
        //设置弹窗样式
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);

    }

    public void setDates(String goodIcon,String price,int inventoryNum,int GOOD_ACTION){
        this.inventoryNum=inventoryNum;
        // Zero stock disables both icons and shows 0, leaving the num counter itself as it was.
        if(inventoryNum==0){
            img_add.setEnabled(false);
            img_subtract.setEnabled(false);
            goods_amount_text.setText("0");
        }
        // The image URL is BASE_URL_IMG followed by the given icon path.
        Glide.with(getContext()).load(ApiConfig.BASE_URL_IMG+goodIcon).into(img_goodIcon);
        tv_goods_price.setText(price);
        tv_inventoryNum.setText("剩余： "+inventoryNum);
        // A GOOD_ACTION of 1 means add to cart; every other value shows the buy-now label.
        if(GOOD_ACTION==1){
            btn_sub.setText("加入购物车");
        }else {
            btn_sub.setText("立即购买");
        }
    }

    /**
     * Current chosen quantity, read by the caller inside its submit listener.
     */
    public int getGoodsNum(){
        return num;
    }

    public void setOnSubListener(View.OnClickListener listener) {
        btn_sub.setOnClickListener(listener);
    }


}
