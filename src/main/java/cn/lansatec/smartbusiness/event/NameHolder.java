/*
 * Wraps one private string set at construction and read via getName.
 */
package cn.lansatec.smartbusiness.event;

public class NameHolder {
    private String name;

    public NameHolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
