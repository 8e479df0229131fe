/*
 * Carries no fields; receivers can act on its type alone.
 */
package cn.lansatec.smartbusiness.event;

public class TokenExpiredEvent {
}
