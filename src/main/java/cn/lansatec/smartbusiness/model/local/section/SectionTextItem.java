/*
 * Section entry of item type 2 that holds two text strings.
 */
package cn.lansatec.smartbusiness.model.local.section;

public class SectionTextItem extends SectionItemBase {
    protected String firstText;
    protected String secondText;

    public SectionTextItem() {
        setItemType(2);
    }

    public String getFirstText() {
        return firstText;
    }

    public String getSecondText() {
        return secondText;
    }

    /**
     * Sets the same type 2 as the no-argument constructor, then stores both texts, which the
     * no-argument form leaves null.
     */
    public SectionTextItem(String firstText, String secondText, String path) {
        setItemType(2);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
