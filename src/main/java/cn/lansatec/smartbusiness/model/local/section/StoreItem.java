/*
 * Holds a store's id, name and detail as one row of a sectioned list.
 */
package cn.lansatec.smartbusiness.model.local.section;

/**
 * Store row, type 4.
 */
public class StoreItem extends SectionItemBase {
    private String id;
    private String name;
    private String detail;

    public StoreItem(String id, String name, String detail) {
        // Fixes the item type at 4 for every StoreItem; setItemType is inherited from
        // SectionItemBase.
        setItemType(4);
        this.id = id;
        this.name = name;
        this.detail = detail;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getDetail() { return detail; }
}
