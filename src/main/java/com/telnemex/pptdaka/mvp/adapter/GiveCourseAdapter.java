/*
 * Binds the rows of a list of courses the user has given away. Each row shows course info, then
 * either the recipient's phone number or a gift button that opens a phone-and-code form. Clicks on
 * get-code and confirm are passed to OnActionListener with the row's adapter position. The public
 * startCountdown creates or reuses a timer for a position and stores it in countdowns.
 * bindGetCodeButton reattaches any stored timer to the current button whenever a row is rebound,
 * and isPositionVisible limits startCountdown's updates to rows that are on screen.
 */
package com.telnemex.pptdaka.mvp.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.CountdownTimer2;
import com.telnemex.pptdaka.common.utils.ToastUtils;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.telnemex.pptdaka.mvp.model.bean.me.MyGiveCourseBean;
import com.telnemex.pptdaka.mvp.model.image.ImageLoader2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我赠送的课程
 */

public class GiveCourseAdapter extends BaseQuickAdapter<MyGiveCourseBean, BaseViewHolder> {

    /**
     * Timers keyed by adapter position. startCountdown creates and starts them, and
     * bindGetCodeButton looks them up on every bind so that a recycled row shows the timer state
     * for its own position.
     */
    private Map<Integer, CountdownTimer2> countdowns = new HashMap<>();

    public GiveCourseAdapter(@Nullable List<MyGiveCourseBean> data) {
        super(R.layout.item_give_course_list_layout, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final MyGiveCourseBean item) {

        helper.setText(R.id.tv_tag, item.courseLabels)
                .setText(R.id.tv_title, item.courseTitle);
        // resourceType 1 labels the count as lessons (节课) and any other value labels it as courses
        // (门课). For example, sectionNum 12 with type 1 gives "12节课 | 有效期至" followed by endDate as
        // formatted by DateUtils.formatDotDate.
        if (item.resourceType == 1) {
            helper.setText(R.id.tv_intro, item.sectionNum + "节课 | 有效期至" + DateUtils.formatDotDate(item.endDate));
        } else {
            helper.setText(R.id.tv_intro, item.sectionNum + "门课 | 有效期至" + DateUtils.formatDotDate(item.endDate));
        }

        // A non-empty mobile means the course has already been given to someone: the phone block
        // shows and the gift button hides. Both visibilities are set on every bind, so a recycled
        // row never keeps the previous row's state.
        boolean phoneValid = !TextUtils.isEmpty(item.mobile);
        helper.setVisible(R.id.tv_give_course, !phoneValid);
        helper.setVisible(R.id.ll_phone_number, phoneValid);
        if (phoneValid) {//赠送了别人，显示赠送电话
            helper.setText(R.id.tv_phone_number, item.mobile);
        }

        List<MyGiveCourseBean.TeacherListBean> teacherList = item.teacherList;
        // At most two teachers are shown. One teacher gets an avatar and a name; two or more get
        // two avatars and no name, and teachers after the second are ignored. A null or empty list
        // hides the whole container.
        if (teacherList != null && teacherList.size() > 0) {
            helper.setVisible(R.id.ll_author_container, true);
            ImageLoader2.loadUserPhoto(teacherList.get(0).teacherPhoto, (ImageView) helper.getView(R.id.iv_author_head_1));
            if (teacherList.size() == 1) {
                helper.getView(R.id.tv_author_name).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_author_head_2).setVisibility(View.GONE);
                helper.setText(R.id.tv_author_name, teacherList.get(0).teacherName);
            } else {
                helper.getView(R.id.tv_author_name).setVisibility(View.GONE);
                helper.getView(R.id.iv_author_head_2).setVisibility(View.VISIBLE);
                ImageLoader2.loadUserPhoto(teacherList.get(1).teacherPhoto, (ImageView) helper.getView(R.id.iv_author_head_2));
            }
        } else {
            helper.setVisible(R.id.ll_author_container, false);//老师信息
        }

        // isExpand is stored on the bean, so the open or closed form survives scrolling and
        // rebinding. The click handler below repeats these four setters to restyle the visible row
        // directly.
        helper.setVisible(R.id.ll_input_phone, item.isExpand);
        helper.setText(R.id.tv_give_course, !item.isExpand ? "赠送" : "取消赠送");
        helper.setBackgroundRes(R.id.tv_give_course, !item.isExpand ? R.drawable.shape_round_20dp_ff9800_bg : R.drawable.shape_round_20dp_f7f7f7_bg);
        helper.setTextColor(R.id.tv_give_course, !item.isExpand ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.text_999999));

        helper.setOnClickListener(R.id.tv_give_course, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the bean's flag first, then applies the same styling convert would use, so
                // the next rebind of this item matches what is on screen.
                item.isExpand = !item.isExpand;
                helper.setVisible(R.id.ll_input_phone, item.isExpand);
                helper.setText(R.id.tv_give_course, !item.isExpand ? "赠送" : "取消赠送");
                helper.setBackgroundRes(R.id.tv_give_course, !item.isExpand ? R.drawable.shape_round_20dp_ff9800_bg : R.drawable.shape_round_20dp_f7f7f7_bg);
                helper.setTextColor(R.id.tv_give_course, !item.isExpand ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.text_999999));
            }
        });

        helper.setOnClickListener(R.id.tv_confirm_give, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both inputs are trimmed. If either is empty, a toast is shown and the listener
                // is not called. The listener only receives the current adapter position and the
                // bean id once both fields hold text.
                String phoneNum = ((EditText) helper.getView(R.id.et_phone)).getText().toString().trim();
                String verifyCode = ((EditText) helper.getView(R.id.et_code)).getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtils.showToast(mContext, "请输入手机号码");
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    ToastUtils.showToast(mContext, "请输入验证码");
                    return;
                }
                if (listener != null) {
                    listener.onConfirmGive(helper.getAdapterPosition(), item.id, phoneNum, verifyCode);
                }
            }
        });

        ((EditText) helper.getView(R.id.et_phone)).setText("");
        ((EditText) helper.getView(R.id.et_code)).setText("");
        // Runs after the inputs are cleared, so text typed in a previous row does not carry over
        // into a recycled one.
        bindGetCodeButton(helper);
    }


    /**
     * Resets the get-code button to its default enabled text, then restores the state of any timer
     * stored for this position and points that timer's callbacks at this button. It also installs
     * the click handler that asks the listener for a code.
     */
    private void bindGetCodeButton(final BaseViewHolder helper) {
        final TextView codeButton = (TextView) helper.getView(R.id.tv_get_code);
        codeButton.setText("获取验证码");
        // The tag records the position this view was bound for. Timer callbacks compare it with
        // the position captured here and skip the update once the view is rebound to another
        // row.
        final int boundPosition = helper.getAdapterPosition();
        codeButton.setTag(boundPosition);
        codeButton.setEnabled(true);

        // Uses the same getAdapterPosition key that startCountdown receives as its position
        // argument, so a timer started for row 5 is found again when row 5 is bound.
        CountdownTimer2 countdown = countdowns.get(helper.getAdapterPosition());
        if (countdown != null) {
            // 该位置已有倒计时，让它重新驱动当前行的按钮
            if (countdown.isRunning()) {
                // A running timer shows its remaining value and keeps the button disabled. A
                // finished timer leaves the button enabled with the retry text.
                codeButton.setText(countdown.getText() + "s后重新获取");
                codeButton.setEnabled(false);
            } else {
                codeButton.setText("重新获取");
            }
            // Replaces the listener set by startCountdown, so from now on ticks go straight to
            // this TextView instead of being looked up by position.
            countdown.setListener(new CountdownTimer2.CountdownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The tag holds the Integer set above; the cast unboxes it. If the view has
                    // since been bound to another position, the tag differs and the tick is
                    // ignored.
                    if ((int) codeButton.getTag() == boundPosition) {
                        codeButton.setText(millisUntilFinished + "s后重新获取");
                        codeButton.setEnabled(false);
                    }
                }

                @Override
                public void onFinish() {
                    if ((int) codeButton.getTag() == boundPosition) {
                        codeButton.setText("重新获取");
                        codeButton.setEnabled(true);
                    }
                }
            });
        }

        helper.setOnClickListener(R.id.tv_get_code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = ((EditText) helper.getView(R.id.et_phone)).getText().toString().trim();
                // An empty phone number and a missing listener both end in the same "please enter
                // phone number" toast.
                if (!TextUtils.isEmpty(phoneNum) && listener != null) {
                    listener.onGetCode(helper.getAdapterPosition(), phoneNum, (TextView) v);
                } else {
                    ToastUtils.showToast(mContext, "请输入手机号码");
                }
            }
        });
    }

    /**
     * Creates the timer for a position on first use. It is started only if it is not already
     * running, so repeated calls during a countdown do not restart it. The listener is replaced on
     * every call, and it finds the button through getViewByPosition.
     */
    public void startCountdown(final int position) {
        CountdownTimer2 countdown = countdowns.get(position);
        if (countdown == null) {
            countdown = new CountdownTimer2();
            countdowns.put(position, countdown);
        }

        if (!countdown.isRunning()) {
            // Passes 60 * 1000 = 60000 to CountdownTimer2.start.
            countdown.start(60 * 1000);
        }
        countdown.setListener(new CountdownTimer2.CountdownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Only visible positions are updated, and getViewByPosition can still return null,
                // which is checked before the view is touched.
                if (isPositionVisible(position)) {
                    TextView codeButton = (TextView) getViewByPosition(position, R.id.tv_get_code);
                    if (codeButton != null) {
                        codeButton.setText(millisUntilFinished + "s后重新获取");
                        codeButton.setEnabled(false);
                    }
                }

            }

            @Override
            public void onFinish() {
                if (isPositionVisible(position)) {
                    TextView codeButton = (TextView) getViewByPosition(position, R.id.tv_get_code);
                    if (codeButton != null) {
                        codeButton.setText("重新获取");
                        codeButton.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * Returns true when position lies within the inclusive range from the first to the last
     * visible item; for example, with items 3 to 7 visible, 7 gives true and 8 gives false. It
     * returns false when no RecyclerView is attached. The cast requires a LinearLayoutManager.
     */
    public boolean isPositionVisible(int position) {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return false;
        }
        LinearLayoutManager llManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
        // 获取可视的第一个view
        int firstItemPosition = llManager.findFirstVisibleItemPosition();
        // 获取可视的最后一个view
        int lastItemPosition = llManager.findLastVisibleItemPosition();
        if (position >= firstItemPosition && position <= lastItemPosition) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Package-private and null until setOnActionListener is called. Each click handler checks it
     * for null before calling it.
     */
    OnActionListener listener;

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * onGetCode also receives the tapped code TextView. onConfirmGive receives the bean id
     * together with the trimmed phone number and code.
     */
    public interface OnActionListener {
        void onGetCode(int position, String phoneNum, TextView tvCode);

        void onConfirmGive(int position, int id, String phoneNum, String code);
    }
}
