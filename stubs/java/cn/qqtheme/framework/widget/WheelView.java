// Stand-in for AndroidPicker (cn.qqtheme.framework): only the members this app calls.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A wheel of texts (a NumberPicker) that the user turns to choose one; getSelectedIndex tells
 * which.
 */
public class WheelView extends NumberPicker {
    private int textColorNormal = Color.GRAY;
    private int textColorFocus = Color.BLACK;
    private DividerConfig dividerConfig = new DividerConfig();
    private boolean cycleDisable;
    private boolean useWeight;
    private int textPadding;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Text size in sp. */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                getResources().getDisplayMetrics()));
    }

    /** Colours of the other items and of the chosen one; the wheel draws all in the latter. */
    public void setTextColor(int colorNormal, int colorFocus) {
        textColorNormal = colorNormal;
        textColorFocus = colorFocus;
        setTextColor(colorFocus);
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config == null ? new DividerConfig() : config;
    }

    /** true keeps the wheel from wrapping from its last item to its first. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
        setWrapSelectorWheel(!cycleDisable);
    }

    /** Whether the wheel takes its width from its layout weight. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTextPadding(int textPadding) {
        this.textPadding = textPadding;
    }

    /** Shows items (by their toString), with index chosen. */
    public void setItems(List<?> items, int index) {
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = String.valueOf(items.get(i));
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, texts.length - 1));
        setDisplayedValues(texts.length == 0 ? null : texts);
        setValue(Math.max(0, Math.min(index, texts.length - 1)));
        setWrapSelectorWheel(!cycleDisable);
    }

    public int getSelectedIndex() {
        return getValue();
    }

    /** The lines around the chosen item. */
    public static class DividerConfig {
        private int color = 0xFF83CDE6;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }
    }
}
