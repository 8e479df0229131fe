// A small stand-in for Fragmentation's ExceptionHandler, written for this app.
package me.yokeyword.fragmentation.helper;

public interface ExceptionHandler {
    void onException(Exception e);
}
