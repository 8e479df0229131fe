/*
 * An empty class whose type alone identifies the occurrence to receivers.
 */
package cn.lansatec.smartbusiness.event;

public class AccessAttemptEvent {
}
