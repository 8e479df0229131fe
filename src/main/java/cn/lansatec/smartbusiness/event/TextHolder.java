/*
 * Wraps one private string set at construction and read via getText.
 */
package cn.lansatec.smartbusiness.event;

public class TextHolder {
    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
