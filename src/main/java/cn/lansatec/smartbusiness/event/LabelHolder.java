/*
 * Wraps one private string set at construction and read via getLabel.
 */
package cn.lansatec.smartbusiness.event;

public class LabelHolder {
    private String label;

    public LabelHolder(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
