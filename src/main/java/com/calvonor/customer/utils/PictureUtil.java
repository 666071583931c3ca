/*
 * Shrinks an image file for upload. It reads only the image bounds to choose a power-of-two sample
 * size, decodes at that size, and writes a JPEG at quality 80 into the app cache directory. It
 * returns the new path, or "" on failure.
 */
package com.calvonor.customer.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.calvonor.customer.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shrinks a picture before upload.
 */
public class PictureUtil {

    /**
     * 按 reqWidth × reqHeight 采样解码，压成 JPEG 存进应用缓存目录
     *
     * @return 压缩后文件的路径，失败返回 ""
     */
    public static String getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, this first decode fills outWidth and outHeight without
        // allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        // The second decode uses the sample size, so memory use drops by the square of
        // inSampleSize.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        // Null means the file is missing or cannot be decoded.
        if (bitmap == null) {
            return "";
        }
        // The timestamp in the name keeps earlier files from being overwritten.
        File file = new File(BaseApplication.getApplicationCon().getCacheDir(), "small_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        } finally {
            // The bitmap is released on both the success path and the failure path, and only after
            // compress has finished with it.
            bitmap.recycle();
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * 最大的 2 的幂，使采样后的宽高仍不小于要求的宽高
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Example: a 4000×3000 image with a requested 1000×750. The halves are 2000×1500, giving 1
        // → 2 → 4, and it stops at 8 because 1500/8 < 750. The decode is then 1000×750. reqWidth
        // and reqHeight must be positive for the loop to end.
        int inSampleSize = 1;
        int halfHeight = options.outHeight / 2;
        int halfWidth = options.outWidth / 2;
        while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
