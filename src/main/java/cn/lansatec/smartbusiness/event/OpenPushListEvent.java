package cn.lansatec.smartbusiness.event;

/**
 * Asks the main screen to show its push tab.
 */
public class OpenPushListEvent {
}
