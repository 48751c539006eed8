/*
 * Stand-in for RxGalleryFinal's obfuscated single-choice result d.a.a.g.d.d_2 (RxGalleryFinal is
 * not served): the picked image (a).
 */
package d.a.a.g.d;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

public class d_2 {

    public final MediaBean a;

    public d_2(MediaBean picked) {
        this.a = picked;
    }
}
