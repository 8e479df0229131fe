package cn.lansatec.smartbusiness.my;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import cn.lansatec.smartbusiness.login.LoginFlow;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.main.MainFragment;
import cn.lansatec.smartbusiness.ui.my.MyFragment;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps of the My tab tests: its page in the main screen, the pages it opens, rows and popups. */
public abstract class MyFlow extends LoginFlow {

    protected static MyFragment myPage(MainActivity main) {
        for (Fragment f : main.findFragment(MainFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        throw new AssertionError("no my page");
    }

    /** Taps a row of the my page and returns the page it opened over the main screen. */
    protected static <T extends Fragment> T open(MainActivity main, int rowId, Class<T> page) {
        click(myPage(main).getView().findViewById(rowId));
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(page.getName());
        assertNotNull(page.getSimpleName(), f);
        return page.cast(f);
    }

    protected static View view(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    protected static String text(Fragment f, int id) {
        return ((TextView) view(f, id)).getText().toString();
    }

    /** The content of the popup shown last (the sex and date sheets). */
    protected static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(p);
        return p.getContentView();
    }
}
