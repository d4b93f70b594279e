// Stand-in for Android-PickerView (library com.bigkoo.pickerview, not served): receives the picked time.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** @param v the view clicked to confirm (the built-in submit button), or null after returnData(). */
    void onTimeSelect(Date date, View v);
}
