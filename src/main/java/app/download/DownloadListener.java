package app.download;

import java.io.File;

/**
 * Hears a DownloadManager download, on the main thread.
 */
public interface DownloadListener {

    /** done of total bytes so far (total > 0); finished on the last call, with done == total. */
    void onProgress(long done, long total, boolean finished);

    void onDownloaded(File file);

    void onDownloadError(Exception e);
}
