/*
 * Tree node fixed at item type 0 that carries only the inherited text.
 */
package cn.lansatec.smartbusiness.model.local.treenode;

public class TreeNodeHeader extends TreeNodeBase {
    public TreeNodeHeader() {
        setItemType(0);
    }
}
