/*
 * Stand-in for Fragmentation's ISupportFragment (library me.yokeyword:fragmentation 1.3.x, not
 * served): the fragment side of the stack that SupportActivity and SupportFragment manage.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.support.annotation.Nullable;

public interface ISupportFragment {

    /** Called once, the first time the fragment becomes visible to the user. */
    void onLazyInitView(@Nullable Bundle savedInstanceState);

    /** Called each time the fragment becomes visible to the user. */
    void onSupportVisible();

    /** Called each time the fragment stops being visible to the user. */
    void onSupportInvisible();

    boolean isSupportVisible();

    /** Returns true when the fragment consumed the back press. */
    boolean onBackPressedSupport();

    ExtraTransaction extraTransaction();
}
