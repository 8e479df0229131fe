package cn.lansatec.smartbusiness.model.local;

/**
 * The chosen evaluation template, posted over EventBus: title = template id, content = name,
 * version = score.
 */
public class TemplateRecordModel {
    private String title;
    private String content;
    private int type;
    private int version;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }
}
