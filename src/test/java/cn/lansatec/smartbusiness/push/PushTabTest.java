package cn.lansatec.smartbusiness.push;

import org.junit.Test;

import java.util.List;

import cn.lansatec.smartbusiness.data.bean.PushInfoBean;
import cn.lansatec.smartbusiness.data.db.manager.PushInfoManager;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.push.VipPushFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PushTabTest extends PushFlow {

    @Test
    public void jumpIntentOpensTheVipListKeptInTheDatabase() {
        MainActivity main = pushTab();
        VipPushFragment vip = page(main, VipPushFragment.class);
        assertTrue(vip.isVisible());
        List<PushInfoBean> shown = rows(vip).getData();
        System.out.println("rows " + shown.size());
        List<PushInfoBean> kept = PushInfoManager.getInstance().queryPage(2, 0, 6);
        assertEquals(shown.size(), kept.size());
    }
}
