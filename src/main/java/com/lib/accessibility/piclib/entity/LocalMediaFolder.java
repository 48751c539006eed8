package com.lib.accessibility.piclib.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * An album: the media of one folder (or of all folders), newest first.
 */
public class LocalMediaFolder {

    public String name;
    public String path;
    public boolean checked;
    public List<LocalMedia> images = new ArrayList<>();

    public LocalMediaFolder(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public List<LocalMedia> getImages() {
        return images;
    }
}
