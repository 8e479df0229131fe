/*
 * Drives the news center as the manager and checks it against the backend's statuses for u2. It
 * marks the first unread item read, deletes the first item after confirming, and marks all items
 * read through the menu. Finally it checks that the grid badge has gone. Each step is awaited with
 * waitFor, because both the list and the backend change only after replies come back.
 */
package cn.lansatec.smartbusiness.application;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.model.net.response.application.NewsResponseBean;
import cn.lansatec.smartbusiness.ui.application.ApplicationFragment;
import cn.lansatec.smartbusiness.ui.application.NewsActivity;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.main.MainFragment;

import static org.junit.Assert.assertEquals;

public class NewsTest extends ApplicationFlow {

    @SuppressWarnings("unchecked")
    private static List<NewsResponseBean.DataBean.DatasBean> news(NewsActivity a) {
        return (List<NewsResponseBean.DataBean.DatasBean>) adapter(a, R.id.recyclerView).getData();
    }

    private static void confirm() {
        // Taps the sure button of the popup that the previous tap opened.
        click(popup().findViewById(R.id.tv_sure));
    }

    @Test
    public void marksOneReadDeletesOneAndMarksAllReadAfterConfirming() {
        final MainActivity main = loginAs(MANAGER);
        // This uses the same rule as the grid tests for which tab holds the grid.
        final int tab = MainFragment.tabSize > 3 ? 2 : 1;
        showTab(main, tab);
        final NewsActivity page = open(main, R.string.news_center, NewsActivity.class);
        // The list is complete once it holds as many items as u2 has statuses.
        waitForRows(page, R.id.recyclerView, rows("statuses", "user", "u2").size());

        int i = 0;
        // A read status of 2 marks an unread item. This stops at the first one and throws if none
        // is unread.
        while (news(page).get(i).getReadStatus() != 2) {
            i++;
        }
        // The unread count is captured before the tap, so the check below can expect exactly one
        // fewer.
        final int before = unread("u2"), read = i;
        click(row(page, R.id.recyclerView, i).findViewById(R.id.fg_read));
        waitFor("one read", new Condition() {
            @Override
            public boolean holds() {
                // Both the item in the list and the backend must show it as read, with 1 meaning
                // read.
                return news(page).get(read).getReadStatus() == 1 && unread("u2") == before - 1;
            }
        });
        // The read marker is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, row(page, R.id.recyclerView, i).findViewById(R.id.read_status).getVisibility());

        // The count before deleting lets both the list and the backend be checked for exactly one
        // row fewer.
        final int count = news(page).size();
        click(row(page, R.id.recyclerView, 0).findViewById(R.id.fg_del));
        confirm();
        waitForRows(page, R.id.recyclerView, count - 1);
        assertEquals(count - 1, rows("statuses", "user", "u2").size());

        click(page, R.id.sr1);
        Dialog menu = ShadowDialog.getLatestDialog();
        ArrayList<View> item = new ArrayList<>();
        // Finds the menu entry by its displayed text and taps the first match.
        menu.getWindow().getDecorView().findViewsWithText(item, page.getString(R.string.all_news_mark_read), View.FIND_VIEWS_WITH_TEXT);
        click(item.get(0));
        confirm();
        waitFor("all read", new Condition() {
            @Override
            public boolean holds() {
                for (NewsResponseBean.DataBean.DatasBean n : news(page)) {
                    if (n.getReadStatus() != 1) {
                        return false;
                    }
                }
                return unread("u2") == 0;
            }
        });

        // Switching to the next tab and back shows the grid again after the news changes, before
        // the badge is checked.
        showTab(main, tab + 1);
        showTab(main, tab);
        waitFor("no badge", new Condition() {
            @Override
            public boolean holds() {
                TextView b = row((RecyclerView) page(main, ApplicationFragment.class).getView().findViewById(R.id.mRecyclerView), 0).findViewById(R.id.badge);
                // With nothing unread, the badge must be GONE rather than just invisible.
                return b.getVisibility() == View.GONE;
            }
        });
    }
}
