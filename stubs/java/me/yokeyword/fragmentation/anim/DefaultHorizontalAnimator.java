// A small stand-in for Fragmentation's DefaultHorizontalAnimator, written for this app.
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
}
