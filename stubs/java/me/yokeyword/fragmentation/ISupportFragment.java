// A small stand-in for Fragmentation's ISupportFragment, written for this app.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    boolean onBackPressedSupport();
}
