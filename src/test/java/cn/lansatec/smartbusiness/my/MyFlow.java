/*
 * Shared steps for tests of the my tab, built on the login flow. A helper taps a row of the my
 * page and looks up the page it added, using the class name as the fragment tag. Small helpers
 * read a fragment's views and texts. A gallery pick is simulated from the popup button to the
 * delivered result.
 */
package cn.lansatec.smartbusiness.my;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import cn.lansatec.smartbusiness.R;

import cn.lansatec.smartbusiness.login.LoginFlow;
import cn.lansatec.smartbusiness.ui.base.BaseCameraActivity;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.my.MyFragment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the My tab tests: its page in the main screen, the pages it opens, rows and popups. */
public abstract class MyFlow extends LoginFlow {

    /** Taps a row of the my page and returns the page it opened over the main screen. */
    protected static <T extends Fragment> T open(MainActivity main, int rowId, Class<T> page) {
        // The lookup on the next line needs the tap to add the page right away, under its class
        // name as tag.
        click(page(main, MyFragment.class).getView().findViewById(rowId));
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(page.getName());
        // A failure names the page's class, which shows which row did not open its page.
        assertNotNull(page.getSimpleName(), f);
        return page.cast(f);
    }

    protected static View view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    protected static String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    /** Picks a picture from the gallery through the screen's photo popup. */
    protected void pickPicture(BaseCameraActivity screen, int opener) throws Exception {
        // The storage permission is granted before the tap, so the flow does not depend on a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "Gallery";
        // A fake gallery is registered for ACTION_PICK, so the pick intent resolves in the test's
        // package manager.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK), gallery);
        click(screen, opener);
        click(popup().findViewById(R.id.btn_pick_photo));
        // A real 40 by 40 PNG is written to the cache dir, so the returned URI points to a file
        // that can be decoded.
        File png = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The intent the popup started for a result is taken, so the answer can be routed back to
        // that request.
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Cleared so that later waits for a started activity do not see the gallery intent.
        forgetStartedActivities();
        // Delivers RESULT_OK with the PNG's file URI as the gallery's answer.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }
}
