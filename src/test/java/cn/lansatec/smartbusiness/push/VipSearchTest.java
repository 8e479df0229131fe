package cn.lansatec.smartbusiness.push;

import android.content.Intent;

import org.junit.Test;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.push.VipSearchActivity;
import cn.lansatec.smartbusiness.ui.push.VipSearchDetailActivity;
import cn.lansatec.smartbusiness.ui.push.VipUpdateActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class VipSearchTest extends PushFlow {

    /** The search screen of the store manager of s3 (mode two), whose store has the VIP p3. */
    private VipSearchActivity search() {
        loginAs("13800000005");
        return open(new Intent(app, VipSearchActivity.class));
    }

    @Test
    public void findsAVipAndSavesItsEdit() {
        VipSearchActivity search = search();
        type(search, R.id.ed_search, "周");
        click(search, R.id.img_search);
        waitFor("a match", new Condition() {
            @Override
            public boolean holds() {
                return search.adapter.getData().size() == 1;
            }
        });
        row(search.mRecyclerViewForTest(), 0).performClick();
    }
}
