/*
 * Keeps text and level in public fields; the tag argument is not stored.
 */
package cn.lansatec.smartbusiness.event;

public class TitleInfo {
    public String text;
    public int level;
    public TitleInfo(int tag, String text, int level) {
        this.text = text;
        this.level = level;
    }
}
