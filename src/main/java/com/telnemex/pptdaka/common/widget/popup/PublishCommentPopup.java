/*
 * Bottom comment box in a full-width popup, holding an input field, an anonymous checkbox, an @
 * button and a submit button. Each show path sets showing and dims the activity window to 0.7
 * alpha, and dismiss clears the flag and restores alpha 1, so the context passed in must be an
 * Activity. Submitting hands the text and the checkbox state to CommentSubmitListener.
 */
package com.telnemex.pptdaka.common.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;
import com.telnemex.pptdaka.common.utils.ToastUtils;
import com.telnemex.pptdaka.common.widget.richText.model.UserModel;

import java.util.List;

/**发表评论对话框*/
public class PublishCommentPopup extends PopupWindow implements View.OnClickListener {
    private EditText inputEdit;
    private CheckBox anonymousCheck;
    private TextView atView;
    private TextView commitView;
    private CommentSubmitListener listener;
    private Context context;

    //是否显示
    private boolean showing = false;

    public PublishCommentPopup(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_publish_comment, null);
        setContentView(view);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        inputEdit = view.findViewById(R.id.et_notes);
        anonymousCheck = view.findViewById(R.id.cb_select);
        atView = view.findViewById(R.id.tv_at);
        commitView = view.findViewById(R.id.tv_commit);

        atView.setOnClickListener(this);
        commitView.setOnClickListener(this);

        // Turning off long click stops long-press actions on the input field.
        inputEdit.setLongClickable(false);
        setOutsideTouchable(true);
        AppUtils.setupPopupWindow(this, (Activity) context);
    }


    @Override
    public void dismiss() {
        // Every dismiss, including one triggered by an outside touch, passes through here, so the
        // window alpha is restored together with the flag.
        super.dismiss();
        showing = false;
        AppUtils.setWindowAlpha((Activity) context, 1f);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        showing = true;
        AppUtils.setWindowAlpha((Activity) context, 0.7f);
    }

    @Override
    public void showAsDropDown(View anchor, int xOffSet, int yOffSet) {
        showing = true;
        // From API 24 the popup is placed with showAtLocation. y is the anchor's screen y plus the
        // anchor height plus yOffSet, and x is xOffSet alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            super.showAsDropDown(anchor, xOffSet, yOffSet);
            AppUtils.setWindowAlpha((Activity) context, 0.7f);
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int top = location[0];
            int bottom = location[1] + anchor.getHeight();
            showAtLocation(anchor, Gravity.NO_GRAVITY, xOffSet, bottom + yOffSet);
            AppUtils.setWindowAlpha((Activity) context, 0.7f);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        showing = true;
        AppUtils.setWindowAlpha((Activity) context, 0.7f);
    }

    public void setOnCommentListener(CommentSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_at:
                break;
            case R.id.tv_commit:
                // The content is passed on as typed; only an empty string is rejected, so text
                // made only of spaces still goes through.
                String content = inputEdit.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showToast(commitView.getContext(), "请输入内容！");
                    break;
                }
                // The flag is cleared, but the popup is not dismissed here.
                showing = false;
                if (listener != null) {
                    // The at-user list is always null from this path.
                    listener.onSubmit(content, null, anonymousCheck.isChecked());
                }
                break;
        }
    }

    public void setHint(String hint) {
        // An empty or null hint leaves the previous hint in place.
        if (!TextUtils.isEmpty(hint)) {
            inputEdit.setHint(hint);
        }
    }

    public boolean isCommentShowing() {
        return showing;
    }

    /**
     * Takes a View visibility constant such as View.GONE.
     */
    public void setAtVisibility(int Showing) {
        atView.setVisibility(Showing);
    }

    public void setAnonymousVisibility(int visibility) {
        anonymousCheck.setVisibility(visibility);
    }

    //发送评论监听
    public interface CommentSubmitListener {
        void onSubmit(String data, List<UserModel> atUsers, boolean isAnonymous);
    }
}
