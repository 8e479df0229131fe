package cn.lansatec.smartbusiness.event;

/**
 * Posted when the question selection screen closes; the selection itself stays on
 * QuestionSelectActivity.
 */
public class QuestionSelectEvent {
}
