package cn.lansatec.smartbusiness.thirdview;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * The lists' item animator; callers set the add and remove durations.
 */
public class CustomItemAnimator extends DefaultItemAnimator {
}
