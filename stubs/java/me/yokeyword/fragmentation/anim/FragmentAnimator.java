// A small stand-in for Fragmentation's FragmentAnimator, written for this app. The stand-in
// transactions switch fragments without transition animations, so it carries no animation.
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
}
