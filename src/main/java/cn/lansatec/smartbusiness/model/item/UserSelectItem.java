/*
 * A plain row for a user picker, holding an id, name and position plus a selection flag the list
 * can change.
 */
package cn.lansatec.smartbusiness.model.item;

/**
 * A selectable user row; the description line shows the position.
 */
public class UserSelectItem {
    private String id;
    private String name;
    private String position;
    private boolean selected;

    public UserSelectItem(String id, String name, String position, boolean selected) {
        this.id = id;
        this.name = name;
        this.position = position;
        this.selected = selected;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getPosition() { return position; }
    /**
     * Returns the same field as getPosition, so the description line and the position always
     * match.
     */
    public String getDescription() { return position; }
    public boolean isSelected() { return selected; }
    /**
     * The only mutable field; the list flips it when a row is tapped.
     */
    public void setSelected(boolean selected) { this.selected = selected; }
}
