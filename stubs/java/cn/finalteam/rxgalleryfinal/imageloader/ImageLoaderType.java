/*
 * Stand-in for RxGalleryFinal's image loader choice (cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType);
 * RxGalleryFinal is not served.
 */
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    PICASSO, GLIDE, FRESCO, UNIVERSAL
}
