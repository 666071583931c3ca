/*
 * Groups a section image with a list of goods entries. GoodsList is a static nested class, so
 * entries are created without an enclosing ClassData, and only the outer list ties them to it.
 * Strings start as empty text.
 */
package com.calvonor.customer.bean;

import java.util.List;

/**
 * 首页分类专区
 */
public class ClassData {

    private String typeImage = "";
    /**
     * Null until setGoodsList runs, so readers must handle null separately from an empty list.
     */
    private List<GoodsList> goodsList;

    public String getTypeImage() {
        return typeImage;
    }

    public void setTypeImage(String typeImage) {
        this.typeImage = typeImage;
    }

    public List<GoodsList> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsList> goodsList) {
        this.goodsList = goodsList;
    }

    public static class GoodsList {

        private String goodId = "";
        private String goodName = "";
        private String goodIcon = "";
        /**
         * The price is kept as text and never parsed here, so formatting and any arithmetic fall
         * to the caller.
         */
        private String realPrice = "";
        /**
         * Both flags start false, so an entry counts as neither hot nor limited until a setter
         * says otherwise.
         */
        private boolean hot;
        private boolean limited;

        public String getGoodId() {
            return goodId;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }

        public String getGoodName() {
            return goodName;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }

        public String getGoodIcon() {
            return goodIcon;
        }

        public void setGoodIcon(String goodIcon) {
            this.goodIcon = goodIcon;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public boolean isHot() {
            return hot;
        }

        public void setHot(boolean hot) {
            this.hot = hot;
        }

        public boolean isLimited() {
            return limited;
        }

        public void setLimited(boolean limited) {
            this.limited = limited;
        }
    }
}
