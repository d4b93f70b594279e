/*
 * Stand-in for Fragmentation's SupportActivity (library me.yokeyword:fragmentation 1.3.x, not
 * served): an AppCompatActivity that keeps a stack of SupportFragments in its fragment manager.
 * Roots are loaded into a container; start() puts a fragment on top of the stack (hiding the one
 * below, on the back stack); back goes first to the visible fragments, then pops the stack, then
 * finishes the activity.
 */
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        Stacks.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /** Loads all fragments into one container and shows the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        Stacks.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows showFragment and hides hideFragment (two roots of the same container). */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        Stacks.showHide(getSupportFragmentManager(), showFragment, hideFragment);
    }

    /** Starts toFragment on top of the current top fragment, in that fragment's container. */
    public void start(ISupportFragment toFragment) {
        ISupportFragment top = getTopFragment();
        if (top != null) {
            Stacks.start(getSupportFragmentManager(), (Fragment) top, toFragment, null);
        }
    }

    /** The loaded (or, after a recreation, restored) fragment of that class, or null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return Stacks.find(getSupportFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return Stacks.top(getSupportFragmentManager());
    }

    /** Pops the top fragment off the stack. */
    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        if (Stacks.dispatchBack(Stacks.active(getSupportFragmentManager()))) {
            return;
        }
        onBackPressedSupport();
    }

    /** Called when no visible fragment consumed the back press: pops the stack or finishes. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
