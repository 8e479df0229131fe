/*
 * Base for tree list nodes: stores the integer item type reported through the multi-item adapter
 * interface, plus a display text. Subclasses fix the type in their constructors.
 */
package cn.lansatec.smartbusiness.model.local.treenode;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TreeNodeBase implements MultiItemEntity {
    protected int itemType;
    protected String text;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
