/*
 * Marks a section list entry with item type 1 at construction.
 */
package cn.lansatec.smartbusiness.model.local.section;

public class SectionTitleItem extends SectionItemBase {
    public SectionTitleItem() {
        setItemType(1);
    }
}
