/*
 * Keeps one static loading dialog: show stores the context, message and cancel flag in static
 * fields and posts message 1, dismiss posts message 2, and the handler does the actual creating,
 * showing and dismissing on its own thread. The fields are read when a message is handled, not
 * when it is posted.
 */
package com.telnemex.pptdaka.common.utils.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnemex.pptdaka.R;

/**
 * Shows and hides a shared loading dialog through a handler.
 */
public class LoadingDialogs {

  private static Dialog dialog;
  private static String message;
  private static int duration;
  private static Context context;
  private static boolean cancelable = true;
  private static boolean showing;

  /**
   * Created without a Looper argument, so it runs on the thread that first loads this class; that
   * thread needs a Looper.
   */
  @SuppressLint("HandlerLeak")
  public static Handler handler =
      new Handler() {
        public void handleMessage(android.os.Message msg) {
          switch (msg.what) {
            case 1:
              try {
                showing = true;
                // Any earlier dialog is dismissed and dropped, so repeated show calls leave just
                // one dialog, built with the newest message.
                if (dialog != null) {
                  if (dialog.isShowing()) {
                    dialog.dismiss();
                  }
                  dialog = null;
                }

                dialog = createDialog(message, duration);
                // Overrides the false that createDialog sets.
                dialog.setCanceledOnTouchOutside(cancelable);
                dialog.show();
              } catch (Exception e) {
                e.printStackTrace();
              }
              break;
            case 2:
              try {
                showing = false;
                if (dialog != null && dialog.isShowing()) {
                  dialog.dismiss();
                  dialog = null;
                }
                // Dropped here so the static field does not keep the caller's context after
                // hiding.
                context = null;
              } catch (Exception e) {
                e.printStackTrace();
              }
              break;
          }
        }
      };

  public static void show(Context contexts, String messages) {
    context = contexts;
    message = TextUtils.isEmpty(messages) ? "努力加载中..." : messages;
    handler.sendEmptyMessage(1);
  }

  public static void show(Context contexts, String loadingMs, boolean cancelable1) {
    // The flag stays set after this call; the two-argument show does not reset it, so a later show
    // keeps the last value.
    cancelable = cancelable1;
    context = contexts;
    message = TextUtils.isEmpty(loadingMs) ? "加载中..." : loadingMs;
    duration = duration;
    handler.sendEmptyMessage(1);
  }

  public static Dialog createDialog(String message, int duration) {
    // Inflates with the static context, not a parameter, so show must have set it first.
    View view = LayoutInflater.from(context).inflate(R.layout.view_loading_dialog, null);
    TextView tipMsg = view.findViewById(R.id.tv_tip);
    tipMsg.setText(message);
    Dialog dialog = new Dialog(context, R.style.dialog);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
    return dialog;
  }

  public static void dismiss() {
    handler.sendEmptyMessage(2);
  }

}
