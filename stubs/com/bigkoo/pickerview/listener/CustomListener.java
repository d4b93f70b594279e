// Stand-in for Android-PickerView (library com.bigkoo.pickerview, not served): called with the
// inflated custom layout of setLayoutRes, to wire its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
