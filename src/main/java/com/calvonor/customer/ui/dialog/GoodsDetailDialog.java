/*
 * Shows a full-width bottom sheet for picking a purchase quantity of one item. The minus and plus
 * icons move a counter kept between 1 and the stock count. setDates fills in the image, price,
 * stock and button label, and getGoodsNum reports the chosen amount when the caller's submit
 * listener runs. setDates should run before showing so the real stock limit is in place; until
 * then the limit is 1.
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

public class GoodsDetailDialog extends Dialog {

    private ImageView img_subtract,img_add,img_goodIcon;
    private TextView tv_goods_price,goods_amount_text,tv_inventoryNum;
    private Button btn_sub;
    private int num=1;
    /**
     * Upper bound for num; it stays 1 until setDates supplies the real stock.
     */
    private int inventoryNum=1;


    public GoodsDetailDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.dialog_goods_detail_layout, null);
        img_subtract=view.findViewById(R.id.img_subtract);
        img_add=view.findViewById(R.id.img_add);
        // These listeners read goods_amount_text, which is assigned further down; that works
        // because clicks can only arrive after the constructor has finished.
        img_subtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity never drops below 1.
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
                // The equality check stops at the stock: with stock 3, num goes 1, 2, 3, and a
                // fourth tap only shows the toast.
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
        // With no stock, both icons are disabled and the display shows 0, while num keeps its
        // current value.
        if(inventoryNum==0){
            img_add.setEnabled(false);
            img_subtract.setEnabled(false);
            goods_amount_text.setText("0");
        }
        // The icon argument is a path appended to ApiConfig.BASE_URL_IMG and loaded asynchronously
        // with Glide.
        Glide.with(getContext()).load(ApiConfig.BASE_URL_IMG+goodIcon).into(img_goodIcon);
        tv_goods_price.setText(price);
        tv_inventoryNum.setText("剩余： "+inventoryNum);
        // GOOD_ACTION 1 labels the button for adding to the cart; any other value labels it for
        // buying now.
        if(GOOD_ACTION==1){
            btn_sub.setText("加入购物车");
        }else {
            btn_sub.setText("立即购买");
        }
    }

    /**
     * Returns the quantity chosen with the plus and minus icons, starting from 1.
     */
    public int getGoodsNum(){
        return num;
    }



    public void setOnSubListener(View.OnClickListener listener) {
        btn_sub.setOnClickListener(listener);
    }




}
