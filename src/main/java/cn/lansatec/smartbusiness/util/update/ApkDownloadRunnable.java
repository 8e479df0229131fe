/*
 * Downloads an APK through the system DownloadManager and reports its state to a Handler until it
 * finishes. run enqueues a request built from the URL, and then the same thread keeps querying
 * that download's row. Each message it posts uses the DownloadManager status constant as its what:
 * RUNNING carries an integer percent in obj, and SUCCESSFUL carries the file's content URI string
 * under "path" in its data bundle. The loop ends only on success, failure or an exception, so the
 * executing thread stays busy for the whole download.
 */
package cn.lansatec.smartbusiness.util.update;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Process;

import cn.lansatec.smartbusiness.util.Logger;
import cn.lansatec.smartbusiness.util.StringUtil;

/**
 * APK 下载任务
 */
public class ApkDownloadRunnable implements Runnable{
    private Context context;
    private Handler handler;
    private String apkUrl;
    /**
     * Holds the id returned by enqueue, and stays 0 when no request could be built.
     */
    private long downloadId = 0;

    public ApkDownloadRunnable(Context context, String apkUrl, Handler handler){
        this.context = context;
        this.apkUrl = apkUrl;
        this.handler = handler;
    }

    /**
     * An empty URL sends STATUS_FAILED at once and returns the unchanged downloadId without
     * enqueuing anything. Otherwise the call blocks in queryDownloadProgress until the download
     * ends.
     */
    private long startDownload() {
        DownloadManager systemService = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = buildRequest(apkUrl);
        if (request == null) {
            handler.obtainMessage(DownloadManager.STATUS_FAILED).sendToTarget();
            return downloadId;
        }
        long requestId = systemService.enqueue(request);
        downloadId = requestId;
        queryDownloadProgress(requestId, systemService);
        return requestId;
    }

    /**
     * Meant to run off the main thread because the whole download is polled synchronously; the
     * background priority lowers this thread's share of CPU.
     */
    @Override
    public void run() {
        /*
         * 设置下载线程优先级
         */
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        startDownload();
    }

    /**
     * Each pass re-runs the query filtered by requestId and closes the cursor afterwards. PAUSED,
     * PENDING and RUNNING post a message and keep looping, so the handler can receive many
     * repeated messages; SUCCESSFUL and FAILED post once and end the loop.
     */
    private void queryDownloadProgress(long requestId, DownloadManager systemService) {
        boolean isOk = true;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(requestId);
        Logger.debug("DownLoadRunnable", "queryDownloadProgress requestId " + requestId);
        while (isOk) {
            Cursor cursor = null;
            try {
                cursor = systemService.query(query);
                if (cursor != null) {
                    // An empty cursor posts nothing, and the loop simply queries again.
                    if (cursor.moveToFirst()) {
                        int statuIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        int state = cursor.getInt(statuIndex);
                        Logger.debug("DownLoadRunnable", "queryDownloadProgress state " + state);
                        switch (state) {
                            case DownloadManager.STATUS_SUCCESSFUL:
                                //download success
                                String requestIndex = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_ID));
                                String uriIndex = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                                Logger.debug("DownLoadRunnable", "queryDownloadProgress STATUS_SUCCESSFUL id " + requestIndex + " uri " + uriIndex);
                                Bundle bundle = new Bundle();
                                // The path sent is the content URI from getUriForDownloadedFile,
                                // not the local file URI logged above.
                                bundle.putString("path", systemService.getUriForDownloadedFile(requestId).toString());
                                Message message = handler.obtainMessage(DownloadManager.STATUS_SUCCESSFUL);
                                message.setData(bundle);
                                message.sendToTarget();
                                isOk = false;
                                break;
                            case DownloadManager.STATUS_FAILED:
                                //download failed
                                handler.obtainMessage(DownloadManager.STATUS_FAILED).sendToTarget();
                                isOk = false;
                                break;
                            case DownloadManager.STATUS_PAUSED:
                                //download pause
                                handler.obtainMessage(DownloadManager.STATUS_PAUSED).sendToTarget();
                                break;
                            case DownloadManager.STATUS_PENDING:
                                //download pending
                                handler.obtainMessage(DownloadManager.STATUS_PENDING).sendToTarget();
                                break;
                            case DownloadManager.STATUS_RUNNING:
                                int totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                                int downloadSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                                // The percent is truncated and guarded against an unknown size:
                                // 512 of 2048 bytes gives 25, and a total of zero or less gives 0.
                                int progress = totalSize > 0 ? (int) (((float) downloadSize / totalSize) * 100) : 0;
                                Logger.debug("DownLoadRunnable", "queryDownloadProgress STATUS_RUNNING progress " + progress);
                                // The percent goes into msg.obj as a boxed Integer, not into arg1.
                                handler.obtainMessage(DownloadManager.STATUS_RUNNING, progress).sendToTarget();
                                break;
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (cursor != null) {
                    cursor.close();
                }
                handler.obtainMessage(DownloadManager.STATUS_FAILED).sendToTarget();
                break;
            }
        }
    }

    /**
     * Returns null for an empty URL. Otherwise the file is saved in the public Downloads directory
     * as smartbusiness.apk, may be fetched over mobile or Wi-Fi, and shows a system notification
     * during and after the download.
     */
    private DownloadManager.Request buildRequest(String apkUrl) {
        if (StringUtil.isEmpty(apkUrl)) {
            return null;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        //移动网络和WLAN无线网络都允许下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setTitle("掌上慧眼");
        request.setDescription("版本更新");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/smartbusiness.apk");
        return request;
    }

}
