/*
 * Lays out adapter items as checkable tags, wrapping each adapter view in a TagView container, and
 * keeps the checked positions in selectedPositions. A tap is handled in two steps: onTouchEvent
 * keeps a copy of the ACTION_UP event, and performClick reads its coordinates to find the tag
 * under it, applies the selection, then calls the tag click listener. A tap can only add checks,
 * up to maxSelectCount, and only after setTagLayoutEnable(true). setAdapter must come first,
 * because rebuilding, touch handling and state restore all read the children it creates. Any
 * notifyDataChanged from the adapter clears the selection and rebuilds the tags.
 */
package com.telnemex.pptdaka.common.widget.flowlayout;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.telnemex.pptdaka.common.utils.AppUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * 领域标签布局
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    /**
     * Off until setTagLayoutEnable(true); while it is off, a tap on an unchecked tag shows a limit
     * toast instead of checking the tag.
     */
    private boolean tagLayoutEnabled;
    /**
     * Copy of the last ACTION_UP event, owned here and recycled once it is read or replaced.
     */
    private MotionEvent lastTouchEvent;
    private TagAdapter adapter;
    /**
     * Checked positions, as indexes into the children; rebuilt from the adapter on each setAdapter
     * call or data change.
     */
    private Set<Integer> selectedPositions = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;
    private OnSelectMaxListener onSelectMaxListener;
    private boolean selectEnabled = true;
    /**
     * Zero, the default, means multi-select has no limit.
     */
    private int maxSelectCount;


    /**
     * A container whose adapter view is GONE is itself made GONE, so the whole tag is skipped when
     * measuring and hit-testing; nothing here makes it visible again.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0, len = getChildCount(); i < len; i++) {
            TagView tagCell = (TagView) getChildAt(i);
            if (tagCell.getVisibility() == View.GONE) continue;
            View childView = tagCell.getTagView();
            if (childView.getVisibility() == View.GONE) {
                tagCell.setVisibility(View.GONE);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
        if (onSelectListener != null) {
            setClickable(true);
        }
    }

    public void setOnSelectMaxListener(OnSelectMaxListener onSelectMaxListener) {
        this.onSelectMaxListener = onSelectMaxListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
        if (onTagClickListener != null) {
            setClickable(true);
        }
    }

    /**
     * The adapter must not be null; earlier selections are dropped before the tags are rebuilt.
     */
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        this.adapter.setOnDataChangedListener(this);
        selectedPositions.clear();
        rebuildTags();
    }

    /**
     * Tags are checked from two sources, the positions given to the adapter's setSelectedList and
     * the items its isSelected reports, and both end up in selectedPositions.
     */
    private void rebuildTags() {
        removeAllViews();
        TagAdapter adapter = this.adapter;
        HashSet preCheckedList = this.adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            TagView tagViewContainer = new TagView(getContext());
            // Lets the adapter view draw the container's checked state.
            tagView.setDuplicateParentStateEnabled(true);
            if (tagView.getLayoutParams() != null) {
                tagViewContainer.setLayoutParams(tagView.getLayoutParams());
                // When the adapter view has layout params, the container gets wrap-content params
                // with 3dp top, right and bottom margins instead.
                MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(dpToPx(getContext(), 0), dpToPx(getContext(), 3), dpToPx(getContext(), 3),
                        dpToPx(getContext(), 3));
                tagViewContainer.setLayoutParams(lp);
            }
            tagViewContainer.addView(tagView);
            addView(tagViewContainer);
            if (preCheckedList.contains(i)) {
                tagViewContainer.setChecked(true);
            }
            if (adapter.isSelected(i, adapter.getItem(i))) {
                selectedPositions.add(i);
                tagViewContainer.setChecked(true);
            }
        }
        // Pre-checked positions are added after the loop, whether or not a child exists at them.
        selectedPositions.addAll(preCheckedList);
    }

    /**
     * performClick carries no coordinates, so the up event is kept for it; the earlier copy is
     * recycled first.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (lastTouchEvent != null) {
                lastTouchEvent.recycle();
            }
            lastTouchEvent = MotionEvent.obtain(event);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Reads and consumes the stored up event, and runs the plain click when there is none. A tap
     * outside every tag returns true without calling any listener; otherwise the selection is
     * applied before the tag click listener, whose result is returned.
     */
    @Override
    public boolean performClick() {
        if (lastTouchEvent == null) {
            return super.performClick();
        }
        int x = (int) lastTouchEvent.getX();
        int y = (int) lastTouchEvent.getY();
        lastTouchEvent.recycle();
        lastTouchEvent = null;

        TagView child = findTagViewAt(x, y);
        // Gives -1 when no tag was hit; the position is used only when child is non-null.
        int position = indexOfTagView(child);
        if (child != null) {
            applySelection(child, position);
            if (onTagClickListener != null) {
                return onTagClickListener.onTagClick(child.getTagView(), position, this);
            }
        }
        return true;
    }

    /**
     * If more positions are selected than the new limit allows, the whole set is cleared rather
     * than trimmed.
     */
    public void setMaxSelectCount(int count) {
        if (selectedPositions.size() > count) {
            Log.w("TagFlowLayout", "you has already select more than " + count + " views , so it will be clear .");
            selectedPositions.clear();
        }
        maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedPositions);
    }

    /**
     * A tap can only check a tag, never uncheck one, so a tap on a checked tag does nothing.
     */
    private void applySelection(TagView child, int position) {
        if (selectEnabled) {
            if (tagLayoutEnabled) {
                boolean checked = child.isChecked();
                if (!checked) {
                    // With a limit of one, a new tap moves the check: with {2} selected, tapping
                    // tag 4 unchecks tag 2 and the set becomes {4}.
                    if (maxSelectCount == 1 && selectedPositions.size() == 1) {
                        // 单选
                        Integer preIndex = selectedPositions.iterator().next();
                        ((TagView) getChildAt(preIndex)).setChecked(false);
                        child.setChecked(true);
                        selectedPositions.remove(preIndex);
                        selectedPositions.add(position);
                    } else {
                        // 多选
                        if (maxSelectCount > 0 && selectedPositions.size() >= maxSelectCount) {
                            // At the limit, for example a limit of 3 with {0,2,5} checked, a
                            // fourth tap reports onSelectMax and returns before onSelect is
                            // called.
                            if (onSelectMaxListener != null) {
                                onSelectMaxListener.onSelectMax();
                            }
                            return;
                        } else {
                            child.setChecked(true);
                            selectedPositions.add(position);
                        }
                    }
                    if (onSelectListener != null) {
                        // The listener gets a copy, so changing it leaves the selection as it is.
                        onSelectListener.onSelect(new HashSet<>(selectedPositions));
                    }
                }
            } else {
                if (!child.isChecked()) {
                    AppUtils.showToast("最多只能选择5个");
                }
            }

        }
    }

    public void setTagLayoutEnable(boolean enable) {
        tagLayoutEnabled = enable;
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    /**
     * Positions are saved as a "|"-joined string in the set's iteration order, so {1,4} gives
     * "1|4"; an empty selection saves "".
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_default", super.onSaveInstanceState());
        String selectPos = "";
        if (selectedPositions.size() > 0) {
            for (int key : selectedPositions) selectPos += key + "|";
            selectPos = selectPos.substring(0, selectPos.length() - 1);
        }
        bundle.putString("key_choose_pos", selectPos);
        return bundle;
    }

    /**
     * Works only after the tags exist; a saved index with no child is still added to the set but
     * checks no view.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            String selectPos = bundle.getString("key_choose_pos");
            if (!TextUtils.isEmpty(selectPos)) {
                String[] posArray = selectPos.split("\\|");
                for (String pos : posArray) {
                    int index = Integer.parseInt(pos);
                    selectedPositions.add(index);
                    TagView tagView = (TagView) getChildAt(index);
                    if (tagView != null) tagView.setChecked(true);
                }
            }
            super.onRestoreInstanceState(bundle.getParcelable("key_default"));
        } else super.onRestoreInstanceState(state);
    }

    public interface OnSelectMaxListener {
        void onSelectMax();
    }

    public interface OnSelectListener {
        void onSelect(Set<Integer> selectedSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int pos, FlowLayout parent);
    }

    /**
     * Gives -1 when the view is not a direct child.
     */
    private int indexOfTagView(View targetView){
        for (int i = 0, size = getChildCount(); i < size; i++) {
            if(getChildAt(i)== targetView) return i;
        }
        return -1;
    }

    /**
     * Hit rects are in this layout's coordinates, the same as the stored event's; GONE tags are
     * skipped and the first match wins.
     */
    private TagView findTagViewAt(int x, int y) {
        for (int i = 0, size = getChildCount(); i < size; i++) {
            TagView tagView = (TagView) getChildAt(i);
            if(tagView.getVisibility()==View.GONE) continue;
            Rect rect = new Rect();
            tagView.getHitRect(rect);
            if (rect.contains(x, y)) {
                return tagView;
            }
        }
        return null;
    }

    /**
     * Called through the adapter's notifyDataChanged, which setSelectedList also calls; tap
     * selections that the adapter does not hold are lost.
     */
    @Override
    public void onDataChanged() {
        selectedPositions.clear();
        rebuildTags();
    }

    /**
     * Rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 + 0.5 = 5 px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
