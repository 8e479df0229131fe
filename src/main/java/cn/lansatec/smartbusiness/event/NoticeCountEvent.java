/*
 * Takes a notice count but stores nothing, so receivers see only the type.
 */
package cn.lansatec.smartbusiness.event;

public class NoticeCountEvent {
    public NoticeCountEvent(int noticeCount) {

    }
}
