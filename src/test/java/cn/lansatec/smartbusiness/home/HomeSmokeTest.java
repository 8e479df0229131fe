package cn.lansatec.smartbusiness.home;

import org.junit.Test;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.home.HomeFragment;
import cn.lansatec.smartbusiness.ui.main.MainActivity;

public class HomeSmokeTest extends HomeFlow {
    @Test
    public void smoke() {
        MainActivity main = mainAfterLogin(ADMIN).get();
        HomeFragment home = home(main);
        for (int i = 0; i < 100; i++) { waitFor("x", new Condition() { public boolean holds() { return true; } }); try { Thread.sleep(30);} catch (Exception e) {} }
        System.out.println("TOTAL=" + text(home, R.id.tv_total) + " ratio=" + text(home, R.id.tv_ratio) + " date=" + text(home, R.id.tv_date) + " depart=" + text(home, R.id.tv_depart) + " title=" + text(home, R.id.tv_ratio_title));
        System.out.println("recycler=" + ((android.support.v7.widget.RecyclerView) view(home, R.id.recycler)).getAdapter().getItemCount());
    }
}
