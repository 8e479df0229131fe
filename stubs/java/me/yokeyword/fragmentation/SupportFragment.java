// A small stand-in for Fragmentation's SupportFragment, written for this app: start() adds a
// fragment over this one (hiding it) on the back stack, pop() goes back, and the fragment is told
// when it becomes visible to the user (onLazyInitView the first time, then onSupportVisible /
// onSupportInvisible) as it is resumed, paused, hidden, shown, paged in a ViewPager or its parent
// fragment changes visibility. Transitions are not animated.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Visibility is recomputed on each resume, pause, hide, show and pager-hint change.
 * dispatchVisible ignores a repeat of the current state and pushes each change down to its child
 * SupportFragments. A child turns visible only if its own resumed, shown and hinted state allows
 * it. Hiding a tab host therefore hides every child, and showing it again revives only the
 * children that are not hidden. Once the manager's state is saved, commit still runs with state
 * loss after telling the handler, while pop is skipped. onLazyInitView gets the onCreate Bundle
 * and runs again after the view is destroyed.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
    private boolean supportVisible, lazyInitDone;
    private Bundle savedState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    public void start(ISupportFragment toFragment) {
        Fragment to = (Fragment) toFragment;
        String tag = to.getClass().getName();
        FragmentManager fm = getFragmentManager();
        commit(fm, fm.beginTransaction().add(getId(), to, tag).hide(this).addToBackStack(tag));
    }

    /** Adds the tab pages as children, all but the one at showPosition hidden. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = (Fragment) toFragments[i];
            transaction.add(containerId, to, to.getClass().getName());
            if (i != showPosition) {
                transaction.hide(to);
            }
        }
        commit(fm, transaction);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction().show((Fragment) showFragment);
        if (hideFragment != showFragment) {
            transaction.hide((Fragment) hideFragment);
        }
        commit(fm, transaction);
    }

    @SuppressWarnings("unchecked")
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return (T) getChildFragmentManager().findFragmentByTag(fragmentClass.getName());
    }

    public void pop() {
        pop(getFragmentManager());
    }

    static void commit(FragmentManager fm, FragmentTransaction transaction) {
        reportIfStateSaved(fm);
        transaction.commitAllowingStateLoss();
    }

    static void pop(FragmentManager fm) {
        if (!reportIfStateSaved(fm)) {
            fm.popBackStack();
        }
    }

    private static boolean reportIfStateSaved(FragmentManager fm) {
        if (fm.isStateSaved() && Fragmentation.getDefault().getHandler() != null) {
            Fragmentation.getDefault().getHandler().onException(
                    new IllegalStateException("Can not perform this action after onSaveInstanceState"));
        }
        return fm.isStateSaved();
    }

    /** Gives the back press to the visible fragment on top, its visible children first. */
    static boolean dispatchBackPressed(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isResumed() && !f.isHidden() && f.getUserVisibleHint()) {
                return dispatchBackPressed(f.getChildFragmentManager()) || ((SupportFragment) f).onBackPressedSupport();
            }
        }
        return false;
    }

    private boolean shouldBeVisible() {
        Fragment parent = getParentFragment();
        return isResumed() && !isHidden() && getUserVisibleHint()
                && (!(parent instanceof SupportFragment) || ((SupportFragment) parent).supportVisible);
    }

    private void dispatchVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    SupportFragment c = (SupportFragment) child;
                    c.dispatchVisible(visible && c.shouldBeVisible());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible(shouldBeVisible());
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        dispatchVisible(shouldBeVisible());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        dispatchVisible(shouldBeVisible());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lazyInitDone = false;
    }
}
