package com.lib.accessibility.piclib.entity;

import java.io.Serializable;

/**
 * One picture, video or sound on the phone. mimeType: 1 image, 2 video, 3 audio.
 */
public class LocalMedia implements Serializable {

    public String path;
    public long duration;
    public int mimeType;
    public String pictureType;

    public LocalMedia(String path, long duration, int mimeType, String pictureType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
        this.pictureType = pictureType;
    }

    public String getPath() {
        return path;
    }
}
