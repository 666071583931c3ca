/*
 * Builds a list of the installed map apps, each entry holding a display name, a package and a
 * driving-route URI to the given coordinates, and hands the list to MapDialog. startNav reads the
 * "uri" and "packageName" keys of one such entry to open that app. Each URI marks the destination
 * as GCJ-02 or passes it in that app's own scheme.
 */
package com.calvonor.customer.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvonor.customer.ui.dialog.MapDialog;

/**
 * Navigation to a store through an installed map app (Baidu, Gaode, Tencent). Coordinates are
 * taken as GCJ-02.
 */
public class NavUtil {

    private static final String BAIDU = "com.baidu.BaiduMap";
    private static final String GAODE = "com.autonavi.minimap";
    private static final String TENCENT = "com.tencent.map";

    /**
     * 列出已安装的地图，交给 MapDialog 选择；一个都没有时提示
     */
    public static void toNav(Context context, Double lat, Double lng) {
        JSONArray array = new JSONArray();
        // The app's own package name is sent as the source or referer that each map app expects.
        String src = context.getPackageName();
        if (isInstalled(context, BAIDU)) {
            // The Double values are concatenated into the URI. A null lat or lng is written as
            // "null".
            array.add(mapItem("百度地图", BAIDU, "baidumap://map/direction?destination=latlng:" + lat + "," + lng
                    + "|name:目的地&coord_type=gcj02&mode=driving&src=" + src));
        }
        if (isInstalled(context, GAODE)) {
            array.add(mapItem("高德地图", GAODE, "amapuri://route/plan/?sourceApplication=" + src
                    + "&dlat=" + lat + "&dlon=" + lng + "&dname=目的地&dev=0&t=0"));
        }
        if (isInstalled(context, TENCENT)) {
            array.add(mapItem("腾讯地图", TENCENT, "qqmap://map/routeplan?type=drive&to=目的地&tocoord=" + lat + "," + lng
                    + "&referer=" + src));
        }
        // When no map app is installed, a toast is shown and no dialog opens.
        if (array.isEmpty()) {
            UIUtils.shortToast("请先安装百度地图、高德地图或腾讯地图");
            return;
        }
        MapDialog.showSelectMapDialog(context, "选择地图", array);
    }

    /**
     * 打开选中的地图开始导航
     */
    public static void startNav(Context context, JSONObject map) {
        // The entry must hold the "uri" and "packageName" keys written by mapItem.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(map.getString("uri")));
        // Pinning the package makes the chosen app open the URI, with no chooser shown.
        intent.setPackage(map.getString("packageName"));
        context.startActivity(intent);
    }

    private static JSONObject mapItem(String type, String packageName, String uri) {
        JSONObject object = new JSONObject();
        object.put("type", type);
        object.put("packageName", packageName);
        object.put("uri", uri);
        return object;
    }

    /**
     * Installed means that the package manager can return package info. Only NameNotFoundException
     * is mapped to false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
