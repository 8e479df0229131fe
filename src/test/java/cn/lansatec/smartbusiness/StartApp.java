/*
 * Walks the app from its launcher activity through each screen the app opens by itself, up to ten
 * screens. Each screen is built and set up under Robolectric, its visible texts are printed, and
 * its decor view is drawn into a PNG under target/screens. The next intent comes from the activity
 * just shown. If it is finishing, waitForStarted waits up to ten seconds; otherwise nextIfAny
 * gives it three seconds. The walk ends when no intent comes, when an intent names no component,
 * or after ten screens.
 */
package cn.lansatec.smartbusiness;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the manifest's launcher activity against the stand-in backend and, for each
 * screen the app opens by itself, prints its texts and saves a PNG under target/screens/.
 * Run by the README's start command (its name keeps it out of the plain test run).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in backend at " + backend.url());
        // This is null when the package has no launcher activity, and then the loop never runs.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        int screen = 0;
        while (intent != null && screen < 10) {
            // An intent without a component can't be mapped to an activity class of this app, so
            // the walk stops here.
            if (intent.getComponent() == null) {
                System.out.println("== leaves the app: " + intent);
                break;
            }
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            screen++;
            // Files are numbered by screen, so the first screen, of a class named Foo, is saved as
            // 1-Foo.png.
            show(activity, new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png"));
            // A finishing activity is expected to hand over to another screen. Otherwise a short
            // look for a started activity decides whether the walk goes on.
            intent = activity.isFinishing() ? waitForStarted(activity) : nextIfAny();
        }
    }

    /**
     * Idles the main looper and polls the recorded started activities until one appears, or
     * returns null after three seconds.
     */
    private Intent nextIfAny() {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.yield();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) throws Exception {
        // Looks the component up in the app's manifest data to get the activity's class name,
        // which Class.forName then loads.
        ActivityInfo info = app.getPackageManager().getActivityInfo(intent.getComponent(), PackageManager.GET_META_DATA);
        return (Class<? extends Activity>) Class.forName(info.name);
    }

    private static void show(Activity activity, File png) throws Exception {
        System.out.println("== screen " + activity.getClass().getSimpleName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // An unmeasured decor view reports zero size, so it falls back to 1080 by 1920 to keep the
        // bitmap valid.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Drawing produces real pixels only because the class runs in native graphics mode.
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png);
    }

    private static void printTexts(View view) {
        // A view that is invisible or gone is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text wins over the hint. The hint is printed in parentheses only when the text is
            // empty.
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            } else if (hint != null && hint.length() > 0) {
                System.out.println("  (" + hint + ")");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
