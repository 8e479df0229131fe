/*
 * Callback with no arguments, signalling that an action has finished.
 */
package cn.lansatec.smartbusiness.util.common;

public interface CompleteListener {

    void onComplete();
}
