/*
 * Stand-in for Fragmentation's ExtraTransaction (library me.yokeyword:fragmentation 1.3.x, not
 * served): a start() that carries custom enter/exit animations.
 */
package me.yokeyword.fragmentation;

import android.support.annotation.AnimRes;
import android.support.v4.app.Fragment;

public class ExtraTransaction {
    private final Fragment mFrom;
    private int mEnter, mExit, mPopEnter, mPopExit;

    ExtraTransaction(Fragment from) {
        mFrom = from;
    }

    public ExtraTransaction setCustomAnimations(@AnimRes int targetFragmentEnter, @AnimRes int currentFragmentPopExit,
                                                @AnimRes int currentFragmentPopEnter, @AnimRes int targetFragmentExit) {
        mEnter = targetFragmentEnter;
        mPopExit = currentFragmentPopExit;
        mPopEnter = currentFragmentPopEnter;
        mExit = targetFragmentExit;
        return this;
    }

    /** Starts toFragment on top of the fragment this transaction was made from. */
    public void start(ISupportFragment toFragment) {
        // FragmentTransaction order: enter and exit of this step, then the two used when popping.
        Stacks.start(mFrom.getFragmentManager(), mFrom, toFragment, new int[]{mEnter, mExit, mPopEnter, mPopExit});
    }
}
