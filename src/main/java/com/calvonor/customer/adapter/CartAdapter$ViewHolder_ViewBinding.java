/*
 * Wires the cart row's views into the CartAdapter.ViewHolder fields and clears them again, under
 * ButterKnife's Unbinder contract. The constructor looks up each of the nine views by id in the
 * inflated row and casts it to the field's type. unbind drops the holder reference and nulls every
 * field. Each is meant to run once, in that order.
 */
package com.calvonor.customer.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvonor.customer.R;

public class CartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null value marks the bindings as already cleared.
   */
  private CartAdapter.ViewHolder target;

  public CartAdapter$ViewHolder_ViewBinding(CartAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or the view has a different
    // type; the quoted field name goes into that error message.
    target.cb_goods = Utils.findRequiredViewAsType(source, R.id.cb_goods, "field 'cb_goods'", CheckBox.class);
    target.goods_img = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goods_img'", ImageView.class);
    target.goods_title = Utils.findRequiredViewAsType(source, R.id.goods_title, "field 'goods_title'", TextView.class);
    target.goods_attr = Utils.findRequiredViewAsType(source, R.id.goods_attr, "field 'goods_attr'", TextView.class);
    target.goods_price = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goods_price'", TextView.class);
    target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
    target.goods_amount_text = Utils.findRequiredViewAsType(source, R.id.goods_amount_text, "field 'goods_amount_text'", TextView.class);
    target.img_subtract = Utils.findRequiredViewAsType(source, R.id.img_subtract, "field 'img_subtract'", ImageView.class);
    target.img_add = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'img_add'", ImageView.class);
  }

  @Override
  public void unbind() {
    CartAdapter.ViewHolder target = this.target;
    // A second unbind call finds target null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer points at
    // the holder.
    this.target = null;

    target.cb_goods = null;
    target.goods_img = null;
    target.goods_title = null;
    target.goods_attr = null;
    target.goods_price = null;
    target.tv_discount = null;
    target.goods_amount_text = null;
    target.img_subtract = null;
    target.img_add = null;
  }
}
