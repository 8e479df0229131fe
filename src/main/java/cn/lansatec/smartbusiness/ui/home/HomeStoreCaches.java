/*
 * Keeps four separate string collectors for stores, groups, nodes and orgs, and gives add, clear,
 * count and has operations for each. Each kind of call is passed straight to the matching
 * collector. The total count is the sum of the four collectors' sizes. The has methods read each
 * collector's dirty flag instead of its size, so what they report depends on how StringCollector
 * sets that flag.
 */
package cn.lansatec.smartbusiness.ui.home;

import cn.lansatec.smartbusiness.model.local.StringCollector;

public class HomeStoreCaches {
    private StringCollector storeCache = new StringCollector();
    private StringCollector groupCache = new StringCollector();
    private StringCollector nodeCache = new StringCollector();
    private StringCollector orgCache = new StringCollector();


    public void clearOrgCache() {
        orgCache.clear();
    }

    public void clearNodeCache() {
        nodeCache.clear();
    }

    public void clearGroupCache() {
        groupCache.clear();
    }


    public void clearStoreCache() {
        storeCache.clear();
    }

    public int getOrgCount() {
        return orgCache.getItems().size();
    }

    public int getNodeCount() {
        return nodeCache.getItems().size();
    }

    public int getGroupCount() {
        return groupCache.getItems().size();
    }

    /**
     * Sums all four sizes; for example, 3 stores, 1 group, 0 nodes and 2 orgs give 6.
     */
    public int getTotalCount() {
        return  storeCache.getItems().size()+groupCache.getItems().size()+nodeCache.getItems().size()+orgCache.getItems().size();
    }

    public int getStoreCount() {
        return storeCache.getItems().size();
    }

    /**
     * Reads the collector's dirty flag, not getOrgCount, so this can disagree with a non-zero
     * count.
     */
    public boolean  hasOrgs(){
        return orgCache.isDirty();
    }

    public boolean  hasNodes(){
        return nodeCache.isDirty();
    }

    public boolean  hasGroups(){
        return groupCache.isDirty();
    }

    public boolean  hasStores(){
        return storeCache.isDirty();
    }

    public void addOrg(String s) {
        orgCache.addItem(s);
    }

    public void addNode(String s) {
        nodeCache.addItem(s);
    }

    public void addGroup(String s) {
        groupCache.addItem(s);
    }

    public void addStore(String s) {
        storeCache.addItem(s);
    }
}
