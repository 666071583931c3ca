package com.calvonor.customer.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.luck.picture.lib.PictureSelector;

/**
 * App information, permissions and the image picker.
 */
public class AppTools {

    /**
     * Request code of the picked image, read back in onActivityResult.
     */
    public static final int REQUEST_GALLERY = 10088;

    /**
     * Opens the image picker for one image.
     */
    public static void gallery(Activity activity) {
        PictureSelector.create(activity).openGallery(REQUEST_GALLERY);
    }

    public static int getNavigationBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * True when the camera may be used; otherwise asks for it and returns false.
     */
    public static boolean checkCamearPermission(Activity activity) {
        if (Build.VERSION.SDK_INT < 23
                || activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
        return false;
    }

    public static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    public static String getThisAPPVersion(Context context) {
        String versionName = getPackageInfo(context).versionName;
        return versionName == null ? "" : versionName;
    }
}
