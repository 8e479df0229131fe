/*
 * Changes p1's portrait in two ways and compares the backend's face value after each. The first
 * picks one of the recent snapshots; the second picks a gallery picture and confirms it on its own
 * screen.
 */
package cn.lansatec.smartbusiness.push;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.push.HeadPortraitActivity;
import cn.lansatec.smartbusiness.ui.push.PhotoConfirmActivity;
import cn.lansatec.smartbusiness.ui.push.VipDetailActivity;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

public class PortraitTest extends PushFlow {

    private HeadPortraitActivity portrait(VipDetailActivity detail) {
        // Tapping the registered picture starts the portrait screen, which open then builds and
        // sets up.
        click(detail, R.id.img_regis);
        return open(waitForStarted(detail));
    }

    private static String face() {
        return person("p1").get("face").getAsString();
    }

    @Test
    public void aSnapshotOrAConfirmedPhotoBecomesTheVipsPortrait() throws Exception {
        VipDetailActivity detail = vipDetail(pushTab(), "p1");
        waitForFilled(detail, R.id.tv_nick_name);
        String before = face();

        HeadPortraitActivity portrait = portrait(detail);
        final RecyclerView snapshots = (RecyclerView) portrait.findViewById(R.id.recycler);
        waitFor("snapshots", new Condition() {
            @Override
            public boolean holds() {
                return snapshots.getAdapter().getItemCount() > 0;
            }
        });
        // At most five snapshots are offered.
        assertTrue(((BaseQuickAdapter) snapshots.getAdapter()).getData().size() <= 5);
        click(portrait, R.id.tv_left);
        // Confirming with no snapshot selected only shows a toast.
        waitForToast("请选择一张照片");
        row(snapshots, 0).performClick();
        click(portrait, R.id.tv_left);
        waitForClose(portrait);
        String picked = face();
        assertNotEquals(before, picked);

        // The detail is paused and resumed, as when the user returns to it, before the portrait
        // screen is opened again.
        back(detail);
        portrait = portrait(detail);
        // tv_rigth is the button that opens the photo popup here.
        pickPicture(portrait, R.id.tv_rigth);
        PhotoConfirmActivity confirm = open(waitForStarted(portrait));
        click(confirm, R.id.tv_confirm);
        // Confirming goes back to the VIP detail, and the face value has changed again.
        assertOpens(VipDetailActivity.class, waitForStarted(confirm));
        assertNotEquals(picked, face());
    }
}
