/*
 * Maps the server's numeric status and payment-method codes to display texts, each with its own
 * switch, and formats prices and like counts. The recycle and consignment lookups share sellStatus
 * after each first takes the codes whose meaning differs between the two kinds of order.
 * Maintenance orders reuse the repair table. The last method copies a consignment order into a new
 * recycle order bean. All methods are static and keep no state.
 */
package com.calvonor.customer.utils;

import com.calvonor.customer.bean.RecycleOrderBean;
import com.calvonor.customer.bean.SaleOrderBean;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Turns the server's status and payment codes into display texts. An unknown code gives "".
 */
public class DataConversionUtil {

    /**
     * 商城订单状态
     */
    public static String orderStatus(String tradeStatus) {
        // A switch on a null String would throw a NullPointerException, so null is turned into ""
        // before the switch. The other lookups do the same.
        if (tradeStatus == null) {
            return "";
        }
        // Matching uses String.equals, so a code with spaces or a leading zero, such as " 1" or
        // "01", falls to default and gives "".
        switch (tradeStatus) {
            case "1":
                return "待付款";
            case "2":
                return "待发货";
            case "3":
                return "已发货";
            case "4":
                return "已完成";
            case "5":
                return "已取消";
            case "6":
                return "待评价";
            case "7":
                return "已关闭";
            case "8":
                return "退款中";
            case "9":
                return "已退款";
            default:
                return "";
        }
    }

    /**
     * 商品退款状态，null、"" 和 "0" 表示没有退款
     */
    public static String orderRefundStatus(String refundStatus) {
        // Null, "" and "0" all end as "": null here, and "" and "0" through default.
        if (refundStatus == null) {
            return "";
        }
        switch (refundStatus) {
            case "1":
                return "退款申请中";
            case "2":
                return "卖家已同意";
            case "3":
                return "待卖家收货";
            case "4":
                return "卖家拒绝退款";
            case "5":
                return "退款关闭";
            case "6":
                return "退款成功";
            default:
                return "";
        }
    }

    /**
     * 付款方式
     */
    public static String payWay(String payway) {
        if (payway == null) {
            return "";
        }
        // Only codes 1 to 3 are known here. Any other payment code shows as an empty text.
        switch (payway) {
            case "1":
                return "支付宝支付";
            case "2":
                return "微信支付";
            case "3":
                return "线下转账";
            default:
                return "";
        }
    }

    /**
     * 金额保留两位小数，如 "12.5" 得 "12.50"；空值或非数字得 "0.00"
     */
    public static String getPrice(String price) {
        // Null causes a NullPointerException from trim(), and non-numeric text causes a
        // NumberFormatException. Both are caught and give "0.00". HALF_UP rounds "12.345" to
        // "12.35", and toPlainString keeps "1E+3" from being shown in exponent form.
        try {
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * 点赞数，一万及以上显示为 "1.2万"（舍去第二位小数）
     */
    public static String likeNum(String num) {
        try {
            // Decimal text such as "12.5" fails parseLong and falls to the catch.
            long n = Long.parseLong(num.trim());
            if (n < 10000) {
                return String.valueOf(n);
            }
            // Dividing by 10000 always ends in an exact result, so divide() without a scale cannot
            // throw. Example: 19999 becomes 1.9999, and DOWN truncates that to "1.9万".
            return new BigDecimal(n).divide(new BigDecimal(10000)).setScale(1, RoundingMode.DOWN).toPlainString() + "万";
        } catch (Exception e) {
            // If parsing fails, the input is returned unchanged, null included.
            return num;
        }
    }

    /**
     * 平台回收订单状态
     */
    public static String recycleOrderStatus(String status) {
        // Code 8 means recycled only for recycle orders. Every other code goes to the shared
        // table, so 7 gives "" here.
        if ("8".equals(status)) {
            return "已回收";
        }
        return sellStatus(status);
    }

    /**
     * 寄售订单状态，与回收订单共用流程，另有寄售中（7）和已售出（8）
     */
    public static String saleOrderStatus(String status) {
        // The consignment-only codes are checked first. If they went to sellStatus, 7 and 8 would
        // map to "".
        if ("7".equals(status)) {
            return "寄售中";
        } else if ("8".equals(status)) {
            return "已售出";
        }
        return sellStatus(status);
    }

    /**
     * Holds the codes shared by recycle and consignment orders. Codes 4 and 9 are not listed, so
     * they show as "".
     */
    private static String sellStatus(String status) {
        if (status == null) {
            return "";
        }
        switch (status) {
            case "1":
                return "待估价";
            case "2":
                return "已估价";
            case "3":
                return "已寄出";
            case "5":
                return "已出价";
            case "6":
                return "退回中";
            case "10":
                return "待填写回寄地址";
            case "11":
                return "已取消";
            case "12":
                return "已退回";
            default:
                return "";
        }
    }

    /**
     * 维修订单状态
     */
    public static String repairOrderStatus(String status) {
        // Maintenance orders use this same table through conserveOrderStatus. Codes 4 and 5 give
        // "".
        if (status == null) {
            return "";
        }
        switch (status) {
            case "1":
                return "待审核";
            case "2":
                return "待寄出";
            case "3":
                return "已寄出";
            case "6":
                return "待确认";
            case "7":
                return "服务中";
            case "8":
                return "待收货";
            case "9":
                return "已完成";
            case "10":
                return "已关闭";
            case "11":
                return "已取消";
            case "12":
                return "待填写回寄地址";
            case "13":
                return "回寄中";
            default:
                return "";
        }
    }

    /**
     * 保养订单状态，与维修订单相同
     */
    public static String conserveOrderStatus(String status) {
        // This delegates, so any change to the repair table also changes maintenance orders.
        return repairOrderStatus(status);
    }

    /**
     * 求购订单状态
     */
    public static String wantBuyStatus(String status) {
        if (status == null) {
            return "";
        }
        // Only 1, 2 and 4 are known. Code 3 gives "".
        switch (status) {
            case "1":
                return "找货中";
            case "2":
                return "已找到";
            case "4":
                return "已取消";
            default:
                return "";
        }
    }

    /**
     * 寄售订单转成回收订单，供重新发起（PlatformRecycleActivity）回填；orderId 作为 recycleId
     */
    public static RecycleOrderBean saleean2RecycleBean(SaleOrderBean sale) {
        // A new bean is filled one field at a time, and any field not listed keeps the
        // RecycleOrderBean default. Passing a null sale throws a NullPointerException on the first
        // getter.
        RecycleOrderBean bean = new RecycleOrderBean();
        // The consignment order id fills recycleId, because the recycle bean has no separate order
        // id field.
        bean.setRecycleId(sale.getOrderId());
        bean.setCustomerId(sale.getCustomerId());
        bean.setCateoryId(sale.getCateoryId());
        bean.setCateoryName(sale.getCateoryName());
        bean.setBrandId(sale.getBrandId());
        bean.setBrandName(sale.getBrandName());
        bean.setLowestPrice(sale.getLowestPrice());
        bean.setHighestPrice(sale.getHighestPrice());
        bean.setExpectedPrice(sale.getExpectedPrice());
        bean.setFinalPrice(sale.getFinalPrice());
        bean.setGoodIcon(sale.getGoodIcon());
        bean.setStatus(sale.getStatus());
        bean.setCancelReason(sale.getCancelReason());
        bean.setExpress(sale.getExpress());
        bean.setBackExpress(sale.getBackExpress());
        bean.setSendId(sale.getSendId());
        bean.setSendKdCode(sale.getSendKdCode());
        bean.setSendKdName(sale.getSendKdName());
        bean.setSendBackId(sale.getSendBackId());
        bean.setSendBackKdCode(sale.getSendBackKdCode());
        bean.setSendBackKdName(sale.getSendBackKdName());
        bean.setSendBackAddress(sale.getSendBackAddress());
        bean.setSendBackCustomerPhone(sale.getSendBackCustomerPhone());
        bean.setSendBackCustomerName(sale.getSendBackCustomerName());
        bean.setSendBackTime(sale.getSendBackTime());
        bean.setCreatedTime(sale.getCreatedTime());
        bean.setOfferTime(sale.getOfferTime());
        bean.setAgreeTime(sale.getAgreeTime());
        bean.setSendTime(sale.getSendTime());
        bean.setRecoveryTime(sale.getRecoveryTime());
        bean.setRefuseTime(sale.getRefuseTime());
        bean.setAppraiseTime(sale.getAppraiseTime());
        bean.setCancelTime(sale.getCancelTime());
        bean.setGiveBackTime(sale.getGiveBackTime());
        bean.setPayTime(sale.getPayTime());
        bean.setPayIcon(sale.getPayIcon());
        return bean;
    }
}
