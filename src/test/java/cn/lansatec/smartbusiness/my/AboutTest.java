/*
 * Walks the about page's update check. With the installed version, the check reports no newer
 * version. After the reported version is lowered, it offers an update dialog whose positive button
 * queues a DownloadManager request. The test then does the download service's work, copying the
 * URL's body to the request destination and marking it successful, which leads to the install-step
 * toast. Finally a dialog shown directly with the flag set is not cancelable.
 */
package cn.lansatec.smartbusiness.my;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.my.AboutFragment;
import cn.lansatec.smartbusiness.util.update.AppUpdateManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends MyFlow {

    /**
     * Shadows only record the latest dialog; the cast assumes it is the support AlertDialog, which
     * the waitFor below checks first.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void versionThenNoneNewerThenANewerOneIsOfferedAndDownloaded() throws Exception {
        MainActivity main = loginAs("13800000002");
        AboutFragment about = open(main, R.id.tv_about, AboutFragment.class);
        assertEquals("V1.0.0", text(about, R.id.tv_version));
        click(view(about, R.id.btn_check_update));
        waitForToast(main.getString(R.string.str_no_new_version));

        // The page shows V1.0.0 and found no update, so lowering the package's versionName to
        // 0.9.0 makes the same backend answer count as newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9.0";
        click(view(about, R.id.btn_check_update));
        waitFor("the update dialog", new Condition() {
            @Override
            public boolean holds() {
                return ShadowDialog.getLatestDialog() instanceof AlertDialog && latestDialog().isShowing();
            }
        });
        assertTrue(shadowOf(latestDialog()).isCancelable());
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        final DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        waitFor("the download", new Condition() {
            @Override
            public boolean holds() {
                return shadowOf(dm).getRequestCount() == 1;
            }
        });
        DownloadManager.Request request = null;
        // The shadow request ids are not known in advance, so ids 0 to 99 are scanned for the
        // single request that getRequestCount confirmed.
        for (long id = 0; request == null && id < 100; id++) {
            request = shadowOf(dm).getRequest(id);
        }
        assertEquals(backend.url() + "/files/smartbusiness.apk", shadowOf(request).getUri().toString());
        // The device's download service: it fetches the package to the request's destination.
        File apk = new File(shadowOf(request).getDestination().getPath());
        try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
            Files.copy(in, apk.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // Marking the request successful is what moves the app from downloading to its install
        // step.
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The install step's signature check refuses: the package manager here reads no archive.
        waitForToast("\u5b89\u88c5\u5305\u4e0b\u8f7d\u5931\u8d25");
        // The copied file must be as large as target/resources.ap_, which shows that the whole
        // body was written to the destination.
        assertEquals(Files.size(Paths.get("target/resources.ap_")), apk.length());

        // The last argument is true here, and the resulting dialog cannot be cancelled, unlike the
        // one offered by the check above.
        AppUpdateManager.getInstance().showUpdateDialog("u", "2.0.0", "d", true, new WeakReference<>(main));
        assertFalse(shadowOf(latestDialog()).isCancelable());
    }
}
