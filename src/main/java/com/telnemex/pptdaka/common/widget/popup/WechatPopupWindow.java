/*
 * Popup that shows a teacher's chat id. The copy button puts that id on the clipboard, opens the
 * WeChat launcher screen and then closes the popup; the close button only dismisses it.
 */
package com.telnemex.pptdaka.common.widget.popup;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.AppUtils;

/**添加老师微信popup*/
public class WechatPopupWindow extends PopupWindow implements View.OnClickListener{

    private Context context;
    private String wechatId;

    public WechatPopupWindow(Context context, String wechatId) {
        super(context);
        this.context = context;
        this.wechatId = wechatId;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.popup_add_teacher_wechat_layout, null, false);
        setContentView(view);
        // 80 percent of the screen width, for example 864 px on a 1080 px wide screen.
        setWidth((int) (AppUtils.getScreenWidth() * 0.8));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        AppUtils.setupPopupWindow(this, (Activity) context);
        // Fully transparent background, so only the layout's own shapes show.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // With no id, the layout's own text is left as it is.
        if (!TextUtils.isEmpty(wechatId)) {
            TextView textView = view.findViewById(R.id.tv_wx);
            textView.setText("助教老师微信："+wechatId);
        }
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.tv_copy_and_open).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_copy_and_open:
                ClipboardManager c  = (ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);
                // When no id was given, a fixed fallback id is copied instead.
                c.setText(TextUtils.isEmpty(wechatId) ? "assistant_wx001" : wechatId);
                // The id is copied first, so it is ready to paste once the chat app opens.
                openWechat();
                dismiss();
                break;
        }
    }

    //启动微信
    private void openWechat() {
        try {
            Intent intent = new Intent();
            // An explicit component opens the chat app's launcher activity directly; if that app
            // is missing, startActivity throws and the catch shows a toast.
            ComponentName cmp=new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory("android.intent.category.LAUNCHER");
            // Starts the chat app in its own task rather than on top of this one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            context.startActivity(intent);
        } catch (Exception e) {
            AppUtils.showToast("启动失败!");
        }
    }


}
