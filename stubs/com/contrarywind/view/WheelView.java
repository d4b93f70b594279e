// Stand-in for Android-PickerView's wheel (library com.contrarywind.view, not served): a scrolling
// number wheel (the platform NumberPicker) used by TimePickerView; DividerType is kept as a setting.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public enum DividerType {
        FILL, WRAP
    }

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
