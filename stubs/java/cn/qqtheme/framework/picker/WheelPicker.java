// Stand-in for AndroidPicker (cn.qqtheme.framework): only the members this app calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import cn.qqtheme.framework.popup.ConfirmPopup;

/**
 * A picker made of side-by-side wheels (NumberPicker), each showing a list of texts.
 */
public abstract class WheelPicker extends ConfirmPopup<View> {
    protected int textSize = 16;
    protected int selectedTextColor = Color.BLACK;
    protected int unselectedTextColor = Color.GRAY;
    protected boolean cycleDisable = true;

    public WheelPicker(Activity activity) {
        super(activity);
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Rows are drawn in selectedColor; unselectedColor is kept for the library's API. */
    public void setTextColor(int selectedColor, int unselectedColor) {
        this.selectedTextColor = selectedColor;
        this.unselectedTextColor = unselectedColor;
    }

    public void setTextColor(int color) {
        setTextColor(color, unselectedTextColor);
    }

    /** true keeps a wheel from wrapping around from its last item to its first. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** A row to put the wheels in. */
    protected LinearLayout makeWheelRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    /** A wheel showing items, at index selected; added to row with equal weight. */
    protected NumberPicker addWheel(LinearLayout row, String[] items, int selected) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            // The wheel draws all its rows in one colour: the selected one.
            wheel.setTextColor(selectedTextColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    activity.getResources().getDisplayMetrics()));
        }
        setItems(wheel, items, selected);
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Replaces a wheel's items, keeping the index within the new list. */
    protected void setItems(NumberPicker wheel, String[] items, int selected) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, items.length - 1));
        wheel.setDisplayedValues(items.length == 0 ? null : items);
        wheel.setValue(Math.max(0, Math.min(selected, items.length - 1)));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }
}
