/*
 * Tracks one image by a tag name plus two path strings, each starting as empty text.
 */
package com.calvonor.customer.bean;

/**
 * 上传图片项，url 为服务器路径，localUrl 为本地路径
 */
public class SellUploadImageBean {

    private String tagName = "";
    /**
     * Neither path setter touches the other, so one path can be filled while the other stays
     * empty.
     */
    private String url = "";
    private String localUrl = "";

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }
}
