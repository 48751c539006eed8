/*
 * Stand-in for RxGalleryFinal's gallery settings (cn.finalteam.rxgalleryfinal.Configuration);
 * RxGalleryFinal is not served. The setters go by the names UploadImageLayout calls: a context,
 * b images (not videos), c image loader (1 Picasso, 2 Glide, 3 Fresco, 4 Universal-Image-Loader),
 * d most images to pick, e one image only. It travels to MediaActivity as a Parcelable; the
 * context stays behind.
 */
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;

public class Configuration implements Parcelable {

    private Context context;
    public boolean image;
    public int imageLoaderType;
    public int maxSize = 1;
    public boolean radio;

    public Configuration() {
    }

    public void a(Context context) {
        this.context = context;
    }

    public void b(boolean image) {
        this.image = image;
    }

    public void c(int imageLoaderType) {
        this.imageLoaderType = imageLoaderType;
    }

    public void d(int maxSize) {
        this.maxSize = maxSize;
    }

    public void e(boolean radio) {
        this.radio = radio;
    }

    public Context getContext() {
        return context;
    }

    /** The loader for the chosen type, or null when none was chosen. */
    public ImageLoaderType getImageLoader() {
        ImageLoaderType[] types = ImageLoaderType.values();
        return imageLoaderType >= 1 && imageLoaderType <= types.length ? types[imageLoaderType - 1] : null;
    }

    public boolean isRadio() {
        return radio;
    }

    public int getMaxSize() {
        return maxSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(image ? 1 : 0);
        out.writeInt(imageLoaderType);
        out.writeInt(maxSize);
        out.writeInt(radio ? 1 : 0);
    }

    public static final Creator<Configuration> CREATOR = new Creator<Configuration>() {
        @Override
        public Configuration createFromParcel(Parcel in) {
            Configuration c = new Configuration();
            c.image = in.readInt() == 1;
            c.imageLoaderType = in.readInt();
            c.maxSize = in.readInt();
            c.radio = in.readInt() == 1;
            return c;
        }

        @Override
        public Configuration[] newArray(int size) {
            return new Configuration[size];
        }
    };
}
