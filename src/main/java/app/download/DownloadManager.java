/*
 * Downloads one URL into a file on OkHttp's background thread and posts every report to the main
 * thread through ThreadUtils. A non-success HTTP code, or any IOException while reading or
 * writing, goes to onDownloadError. Otherwise the body is streamed through an 8 KB buffer and
 * progress is reported each time the whole percentage changes. A final progress call is followed
 * by onDownloaded.
 */
package app.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.common.base.util.ToastUtil;
import base.common.util.ThreadUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import shared.base.net.http.client.HttpManager;

/**
 * Downloads a URL into a file over the app's HTTP client, reporting progress and the outcome to a
 * DownloadListener on the main thread.
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public void download(String url, final File target, final DownloadListener listener) {
        // The call is queued, not run here, so download returns at once and every listener call
        // comes later.
        Request request = new Request.Builder().url(ToastUtil.getUrl(url)).build();
        HttpManager.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The try-with-resources closes the body on every path, including the HTTP error
                // thrown just below.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("下载失败：HTTP " + response.code());
                    }
                    final long total = body.contentLength();
                    long done = 0;
                    // Starting at -1 makes the first chunk report even when it rounds to 0
                    // percent. After that a report goes out only when the whole percent changes. A
                    // 10 MB file therefore gives at most 101 reports (0 to 100) instead of one for
                    // each of its roughly 1280 reads.
                    int lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // the listeners show 100 * done / total: only with a known length
                            int percent = total > 0 ? (int) (100 * done / total) : -1;
                            if (total > 0 && percent != lastPercent) {
                                lastPercent = percent;
                                progress(listener, done, total, false);
                            }
                        }
                    }
                    // The final report uses done for both counts, so it keeps done == total even
                    // when the server sent no length; an empty body sends no progress and goes
                    // straight to onDownloaded.
                    if (done > 0) {
                        progress(listener, done, done, true);
                    }
                    ThreadUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloaded(target);
                        }
                    });
                } catch (IOException e) {
                    fail(listener, e);
                }
            }
        });
    }

    private static void progress(final DownloadListener listener, final long done, final long total, final boolean finished) {
        ThreadUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                listener.onProgress(done, total, finished);
            }
        });
    }

    private static void fail(final DownloadListener listener, final Exception e) {
        ThreadUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadError(e);
            }
        });
    }
}
