/*
 * Keeps at most one RadioButton checked among the buttons found in each subtree at the moment it
 * is added, however deep they are nested. addView walks the new child: each RadioButton without an
 * id gets a generated one, gets the shared mChildListener, and becomes the choice if it is already
 * checked. When a button turns checked, setCheckedId unchecks every other RadioButton in the whole
 * tree and then reports the id to the listener. The flag is raised during that pass so the
 * unchecks it causes do not re-enter the listener.
 */
package huic.com.xcc.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * RadioGroup whose RadioButtons may sit at any depth inside it (in nested layouts). Checking one
 * unchecks the others and tells the OnCheckedChangeListener the checked id.
 */
public class MyRadioGroup extends LinearLayout {

    /**
     * True only while uncheckOthers runs, so check changes caused by the group itself are ignored.
     */
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks never pick a new choice; only a button becoming checked does.
            if (mProtectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(buttonView.getId());
        }
    };

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        attachRadioButtons(child);
    }

    private void attachRadioButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            // uncheckOthers tells buttons apart only by id, so buttons left at NO_ID would all
            // match each other and stay checked together.
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(mChildListener);
            // A button already checked in the layout becomes the group's choice as soon as it is
            // added.
            if (button.isChecked()) {
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attachRadioButtons(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        // The flag must be set before unchecking and cleared after, or each setChecked(false)
        // would call back into mChildListener.
        mProtectFromCheckedChange = true;
        uncheckOthers(this, id);
        mProtectFromCheckedChange = false;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void uncheckOthers(ViewGroup group, int checkedId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                // Every RadioButton whose id differs is unchecked, including ones that were
                // already unchecked; the matching one is left as it is.
                if (child.getId() != checkedId) {
                    ((RadioButton) child).setChecked(false);
                }
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, checkedId);
            }
        }
    }
}
