/*
 * Stand-in for RxGalleryFinal's picked image (cn.finalteam.rxgalleryfinal.bean.MediaBean);
 * RxGalleryFinal is not served.
 */
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {

    public long id;
    public String originalPath;

    public MediaBean(long id, String originalPath) {
        this.id = id;
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
