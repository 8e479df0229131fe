/*
 * UI flow tests for the VIP detail screen, each opened from the push tab through helpers inherited
 * from PushFlow, checking both the views and the data stored in the backend. The first test
 * follows one VIP through its phone and visit count, picking labels on LabelActivity, adding a
 * product on ProductLabelActivity and deleting a label. The other tests cover deleting a VIP after
 * a confirm popup, the picture rule and three-product cap, and the shortened description shown for
 * edit. Sub-pages are opened from the intent the detail launches, and waitFor polls a Condition
 * wherever views fill in after an action.
 */
package cn.lansatec.smartbusiness.push;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

import cn.lansatec.smartbusiness.R;
import cn.lansatec.smartbusiness.ui.push.LabelActivity;
import cn.lansatec.smartbusiness.ui.push.ProductLabelActivity;
import cn.lansatec.smartbusiness.ui.push.VipDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class VipDetailTest extends PushFlow {

    @Test
    public void showsTheVipAndKeepsItsLabelsAndProducts() throws Exception {
        VipDetailActivity detail = vipDetail(pushTab(), "p1");
        assertEquals("13900000011", text(detail, R.id.tv_phone));
        // The expected count comes from the visits rows selected by p = p1 rather than a fixed
        // number, followed by 次; with three such rows the view must read 3次.
        assertEquals(rows("visits", "p", "p1").size() + "次", text(detail, R.id.tv_arrive_count));
        final ViewGroup labels = (ViewGroup) detail.findViewById(R.id.label_flowlayout);
        // The label count is polled rather than asserted once, so views added after the screen
        // opens still count; it must equal interests("p1", 1).
        waitFor("the labels", new Condition() {
            @Override
            public boolean holds() {
                return labels.getChildCount() == interests("p1", 1);
            }
        });

        click(detail, R.id.label_add);
        LabelActivity labelPage = open(waitForStarted(detail));
        final ViewGroup all = (ViewGroup) labelPage.findViewById(R.id.label_FlowLayout);
        waitFor("all labels", new Condition() {
            @Override
            public boolean holds() {
                return all.getChildCount() == 7;
            }
        });
        // All seven labels are clicked, one more than the six the assertion below accepts, so the
        // stored count shows whether the extra pick was held back.
        for (int i = 0; i < all.getChildCount(); i++) {
            click(all.getChildAt(i));
        }
        click(labelPage, R.id.tv_confirm);
        waitForClose(labelPage);
        assertEquals("at most six labels", 6, interests("p1", 1));

        // Read before adding, so the check below needs an increase of exactly one whatever count
        // p1 starts with.
        int products = interests("p1", 2);
        click(detail, R.id.img_add);
        ProductLabelActivity product = open(waitForStarted(detail));
        pickPicture(product, R.id.img_head);
        click(product, R.id.tv_submit);
        waitForClose(product);
        assertEquals(products + 1, interests("p1", 2));

        // Back on the detail, its label views must catch up with the six stored labels.
        back(detail);
        waitFor("the new labels shown", new Condition() {
            @Override
            public boolean holds() {
                return labels.getChildCount() == 6;
            }
        });

        // The img inside the first label view deletes that label; both the stored count and the
        // views must drop from six to five.
        click(labels.getChildAt(0).findViewById(R.id.img));
        waitFor("the label deleted", new Condition() {
            @Override
            public boolean holds() {
                return interests("p1", 1) == 5 && labels.getChildCount() == 5;
            }
        });
    }

    @Test
    public void deletesTheVipAfterItsConfirm() {
        VipDetailActivity detail = vipDetail(pushTab(), "p2");
        // Deleting takes three steps: the right icon opens a menu, its first bubble item opens a
        // popup, and only tv_sure there closes the detail and removes p2.
        click(detail.rightImageView);
        bubbleItem(0);
        click(popup().findViewById(R.id.tv_sure));
        waitForClose(detail);
        assertNull(person("p2"));
    }

    @Test
    public void aProductNeedsAPictureAndAVipHoldsThreeAtMost() throws Exception {
        final VipDetailActivity detail = vipDetail(pushTab(), "p1");
        click(detail, R.id.img_add);
        ProductLabelActivity product = open(waitForStarted(detail));
        click(product, R.id.tv_submit);
        waitForToast(product.getString(R.string.error_invalid_picture));
        // Each pass adds one product; a successful submit closes the page, so shadowIdle lets it
        // finish and a new page is opened from a copy of the same intent. If p1 already holds
        // three, the body never runs.
        while (interests("p1", 2) < 3) {
            pickPicture(product, R.id.img_head);
            click(product, R.id.tv_submit);
            shadowIdle();
            product = open(new Intent(product.getIntent()));
        }
        back(detail);
        waitFor("three products", new Condition() {
            @Override
            public boolean holds() {
                return ((ViewGroup) detail.findViewById(R.id.img_flowlayout)).getChildCount() == 3;
            }
        });
        // Once three products are stored, add shows the maximum-pictures toast on the detail
        // instead.
        click(detail, R.id.img_add);
        waitForToast(detail.getString(R.string.str_max_num_picture));
    }

    @Test
    public void aProductWithALongerStoredDescriptionOpensForEdit() {
        // The product with url goods-bag.png gets a nine-character remark; finally puts back 手提包
        // so later tests see the fixture value.
        String id = row("interests", "url", "goods-bag.png").get("id").getAsString();
        backend.setField("interests", id, "remark", "真丝手提包限量礼盒");
        try {
            VipDetailActivity detail = vipDetail(pushTab(), "p1");
            final ViewGroup products = (ViewGroup) detail.findViewById(R.id.img_flowlayout);
            waitFor("the product", new Condition() {
                @Override
                public boolean holds() {
                    return products.getChildCount() > 0;
                }
            });
            for (int i = 0; i < products.getChildCount(); i++) {
                if ("真丝手提包限量礼盒".equals(((TextView) products.getChildAt(i).findViewById(R.id.text_content)).getText().toString())) {
                    click(products.getChildAt(i));
                }
            }
            ProductLabelActivity product = open(waitForStarted(detail));
            // The edit field keeps only the first eight of the nine characters: 真丝手提包限量礼盒 opens as
            // 真丝手提包限量礼.
            assertEquals("真丝手提包限量礼", text(product, R.id.ed_description));
        } finally {
            backend.setField("interests", id, "remark", "手提包");
        }
    }
}
