/*
 * Tree node of item type 1 that carries a name, code, remark and integer count alongside the
 * inherited text. The count starts at 0 and the strings start null until set.
 */
package cn.lansatec.smartbusiness.model.local.treenode;

public class TreeNodeDetail extends TreeNodeBase {
    private String name;//名称
    private String code;
    private String remark;
    private int count;

    /**
     * Type 1 tells this node apart from TreeNodeHeader, which sets 0.
     */
    public TreeNodeDetail() {
        setItemType(1);
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getRemark() {
        return remark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
