/*
 * Stand-in for RxGalleryFinal's obfuscated multiple-choice result d.a.a.g.d.c_2 (RxGalleryFinal is
 * not served): the picked images (a).
 */
package d.a.a.g.d;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;

import java.util.List;

public class c_2 {

    public final List<MediaBean> a;

    public c_2(List<MediaBean> picked) {
        this.a = picked;
    }
}
