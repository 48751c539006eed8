package app.phone;

import app.ui.listener.CustomerSearchItemListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

import okhttp3.ResponseBody;
import app.common.base.PermissionHelper;
import base.common.util.ThreadUtils;

/**
 * 文件下载任务
 * 在后台线程执行实际下载，并通过回调报告结果
 * 
 * 设计说明：
 * - 使用OkHttp的ResponseBody获取文件流
 * - 分块读取写入文件
 * - 计算下载进度
 * - 结束时关闭文件写入流和输入流
 */
public final class FileDownloadTask implements Runnable {

    /**
     * 本地保存路径
     * 下载文件的完整路径
     */
    public final String path;

    /**
     * 网络响应体
     * 包含要下载的文件数据流
     */
    public final ResponseBody body;

    /**
     * 导出进度监听器
     * 用于报告下载结果和更新UI
     */
    public final ExcelExporter.ExportProgressListener listener;

    /**
     * 构造下载任务
     * @param path 本地保存路径
     * @param body 网络响应体
     * @param listener 进度监听器
     */
    public FileDownloadTask(String path, ResponseBody body, ExcelExporter.ExportProgressListener listener) {
        this.path = path;
        this.body = body;
        this.listener = listener;
    }

    /**
     * 在后台线程实现文件下载逻辑
     * 使用分块读取方式避免大文件内存溢出
     */
    @Override
    public void run() {
        // 临时变量声明
        InputStream is = null;
        // Each read fills at most 4096 bytes and posts one main-thread task, so a 4 MB body posts
        // at least 1024 tasks.
        byte[] buffer = new byte[1024 * 4];  // 4KB缓冲区
        int len;
        FileOutputStream fos = null;
        File file = new File(path);  // 构造目标文件对象
        
        try {
            long totalLength = body.contentLength();  // 获取文件总大小（字节）
            is = body.byteStream();  // 获取响应体输入流
            fos = new FileOutputStream(file);  // 创建文件输出流
            long currentLength = 0;  // 当前已下载大小
            int completedLength;  // 下载完成百分比
            BigDecimal bytesPerKb = new BigDecimal(1024);  // 用于字节到KB的转换
            
            // 循环读取数据流，直到文件读取完毕
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);  // 写入文件
                // The percentage is currentLength * 100 / totalLength, so 2048 of 8192 bytes gives
                // 25. contentLength() is -1 when the size is unknown, which makes it negative. The
                // KB figure divides by 1024 with HALF_UP rounding at scale 0, so 1536
                // bytes gives 2.
                currentLength += len;  // 更新已下载字节数
                
                // 计算下载进度（百分比）
                completedLength = (int) (float) ((currentLength * 100. / totalLength));
                
                // 计算已下载的KB数（保留整数）
                int lastCompletedLength = new BigDecimal(currentLength).divide(bytesPerKb, RoundingMode.HALF_UP).setScale(0).intValue();
                
                // 在主线程报告进度
                ThreadUtils.runOnMain(new Runnable() {
                    // The listener must be a CustomerSearchItemListener, because every posted task
                    // casts it and would throw otherwise.
                    @Override
                    public void run() {
                        // 将监听器转换为处理器（实际未使用参数）
                        CustomerSearchItemListener progressListener = (CustomerSearchItemListener) listener;
                    }
                });
            }
            // Success is posted only after the whole stream is copied. The file is then opened
            // with binder.activity and the loading dialog dismissed.
            fos.flush();  // 确保数据完全写入磁盘
            
            // 下载完成后在主线程通知监听器
            ThreadUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    CustomerSearchItemListener searchListener = (CustomerSearchItemListener) listener;
                    // 调用PermissionHelper打开下载的文件
                    PermissionHelper.openFile(searchListener.binder.activity, file, file.getAbsolutePath());
                    // 关闭加载对话框
                    searchListener.binder.loadingDialog.dismiss();
                }
            });

        } catch (Exception e) {
            // Any failure, including a failed open of path, still dismisses the loading dialog on
            // the main thread. The streams are closed in finally either way.
            e.printStackTrace();
            // 下载失败时在主线程通知监听器
            ThreadUtils.runOnMain(new Runnable() {
                @Override
                public void run() {
                    e.getMessage();
                    // 关闭加载对话框
                    ((CustomerSearchItemListener) listener).binder.loadingDialog.dismiss();
                }
            });

        } finally {
            // 确保资源正确关闭
            try {
                // fos and is are closed in separate try blocks, so a failure closing one does not
                // skip the other.
                if (fos != null)
                    fos.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
