/*
 * Root callback contract that every view interface here extends: a start notification and two
 * error reports.
 */
package cn.lansatec.smartbusiness.callback.base;

public interface BaseView {
    void onStart2();

    void onErrorCode(int code);

    void onErrorMessage(String message);
}
