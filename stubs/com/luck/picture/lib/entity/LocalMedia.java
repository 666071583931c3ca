// Stand-in for PictureSelector's LocalMedia: one picked file, written for this project.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    /** A readable file path of the picked image. */
    public String getPath() {
        return path;
    }
}
