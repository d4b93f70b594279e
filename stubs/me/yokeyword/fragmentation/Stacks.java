/*
 * Part of the stand-in for Fragmentation (library me.yokeyword:fragmentation 1.3.x, not served):
 * the fragment transactions shared by SupportActivity, SupportFragment and ExtraTransaction.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

final class Stacks {
    private Stacks() {
    }

    static String tag(Object fragment) {
        return fragment.getClass().getName();
    }

    /** Adds a root fragment to the container; roots are not on the back stack. */
    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment to) {
        fm.beginTransaction()
                .add(containerId, (Fragment) to, tag(to))
                .commitAllowingStateLoss();
    }

    /** Adds all roots to one container and shows only the one at showPosition. */
    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, ISupportFragment... tos) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tos.length; i++) {
            Fragment f = (Fragment) tos[i];
            ft.add(containerId, f, tag(f));
            if (i != showPosition) {
                ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (show == hide) {
            return;
        }
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide != null) {
            ft.hide((Fragment) hide);
        }
        ft.commitAllowingStateLoss();
    }

    /** Puts to into from's container above from, on the back stack, and hides from. */
    static void start(FragmentManager fm, Fragment from, ISupportFragment to, int[] anims) {
        Fragment toFragment = (Fragment) to;
        FragmentTransaction ft = fm.beginTransaction();
        if (anims != null) {
            ft.setCustomAnimations(anims[0], anims[1], anims[2], anims[3]);
        }
        ft.add(from.getId(), toFragment, tag(to));
        ft.hide(from);
        ft.addToBackStack(tag(to));
        ft.commitAllowingStateLoss();
    }

    /** The last added fragment of the manager that belongs to the stack, hidden or not. */
    static ISupportFragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isRemoving()) {
                return (ISupportFragment) f;
            }
        }
        return null;
    }

    /** The fragment the user sees: the last added one that is shown. */
    static SupportFragment active(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden() && f.getUserVisibleHint()) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    /** Offers the back press to the visible fragment chain, innermost first. */
    static boolean dispatchBack(SupportFragment fragment) {
        if (fragment == null) {
            return false;
        }
        if (fragment.isAdded() && dispatchBack(active(fragment.getChildFragmentManager()))) {
            return true;
        }
        return fragment.onBackPressedSupport();
    }

    @SuppressWarnings("unchecked")
    static <T> T find(FragmentManager fm, Class<T> cls) {
        Fragment f = fm.findFragmentByTag(cls.getName());
        return cls.isInstance(f) ? (T) f : null;
    }
}
