/*
 * Opens a frequent visitor's detail from tab 1 of the push tab and uses its menu bubble. Item 0
 * transfers the person to the filter list with a remark. Item 1 deletes the person after a confirm
 * popup.
 */
package cn.lansatec.smartbusiness.push;

import org.junit.Test;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.main.MainActivity;
import cn.lansatec.smartbusiness.ui.push.FrequentDeActivity;
import cn.lansatec.smartbusiness.ui.push.PushListFragment;
import cn.lansatec.smartbusiness.ui.push.TransferFilterActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class FrequentDetailTest extends PushFlow {

    private FrequentDeActivity frequentDetail(String personId) {
        MainActivity main = pushTab();
        FrequentDeActivity detail = detail(main, tab(main, 1, PushListFragment.class), personId);
        // The detail is returned only after its arrival count and sex are filled, which means its
        // data has arrived.
        waitForFilled(detail, R.id.tv_arrive_count);
        waitForFilled(detail, R.id.tv_sex);
        return detail;
    }

    @Test
    public void transfersTheVisitorToTheFilterListWithARemark() {
        FrequentDeActivity detail = frequentDetail("p4");
        click(detail.rightImageView);
        bubbleItem(0);
        TransferFilterActivity transfer = open(waitForStarted(detail));
        type(transfer, R.id.ed_description, "推销员");
        click(transfer, R.id.tv_submit);
        waitForClose(transfer);
        // The transfer sets the person's type to 4 and stores the typed remark.
        assertEquals(4, person("p4").get("type").getAsInt());
        assertEquals("推销员", person("p4").get("remark").getAsString());
        // The detail screen closes as well, after the transfer screen.
        waitForClose(detail);
    }

    @Test
    public void deletesTheVisitorAfterItsConfirm() {
        FrequentDeActivity detail = frequentDetail("p5");
        click(detail.rightImageView);
        bubbleItem(1);
        click(popup().findViewById(R.id.tv_sure));
        waitForClose(detail);
        // person returns null once the backend has removed the row.
        assertNull(person("p5"));
    }
}
