/*
 * One poster style option: a title, an Integer img and an isSelect flag, all set by the
 * constructor.
 */
package com.solradex.tuoke.api;

/**
 * 海报其中一种样式bean
 */

public class PosterDo {
    public String title;
    public Integer img;
    public boolean isSelect;

    public PosterDo(String title, Integer img, boolean isSelect) {
        this.title = title;
        this.img = img;
        this.isSelect = isSelect;
    }

    public Integer getImg() {
        return img;
    }

    /**
     * The getter for isSelect is named getSelect, matching setSelect.
     */
    public boolean getSelect() {
        return isSelect;
    }

    public String getTitle() {
        return title;
    }

    public void setImg(Integer img) {
        this.img = img;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
