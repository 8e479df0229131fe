/*
 * Base for section list entries, holding the integer type that the multi-item adapter interface
 * reads through getItemType.
 */
package cn.lansatec.smartbusiness.model.local.section;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SectionItemBase implements MultiItemEntity {
    protected int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
