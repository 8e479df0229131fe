/*
 * Marks a section list entry with item type 3 at construction.
 */
package cn.lansatec.smartbusiness.model.local.section;

public class SectionFooterItem extends SectionItemBase {
    public SectionFooterItem() {
        setItemType(3);
    }
}
