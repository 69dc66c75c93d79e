/*
 * Static helpers that build and show one-off dialogs: a titled item list, a date picker that
 * writes the chosen date into a TextView, a logout confirmation, a purchase confirmation and an
 * appointment success notice. Each inflates or builds its views, shows the dialog, and reports the
 * user's choice through one of the nested callback interfaces. The confirm dialogs dismiss
 * themselves before calling back.
 */
package com.telnemex.pptdaka.common.utils.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnemex.pptdaka.R;
import com.telnemex.pptdaka.common.utils.date.DateUtils;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class DialogHelper {

    /**
     * 带itemd的Dialog
     */
    public static void showItemsDialog(Context context, final TextView targetView,
                                       final String[] items, final int titleResId, final ItemCallback callback) {

        // This view is passed to setCustomTitle, so the title is centred, 18 sp, with 20 px top
        // padding.
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setText(titleResId);
        tv.setTextSize(18);
        tv.setPadding(0, 20, 0, 0);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setCustomTitle(tv).setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which is the index into items; callback must be non-null, as it is called
                // without a check.
                callback.onItemSelected(which);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public interface ItemCallback {
        void onItemSelected(int position);
    }

    /**
     * dataPicker
     */
    public static void showDatePicker(Activity context, final TextView dateView, long time, final DateCallback callback) {
        Calendar now = Calendar.getInstance();
        now.setTime(new Date(System.currentTimeMillis()));
        int curYear = now.get(Calendar.YEAR);
        // Calendar months count from 0, so 1 is added: January is 0 and goes to the picker as 1.
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        cn.qqtheme.framework.picker.DatePicker picker = new cn.qqtheme.framework.picker.DatePicker(context);
        picker.setRangeStart(1970, 1, 1);
        // The selectable range runs from 1 January 1970 to today's date.
        picker.setRangeEnd(curYear, month, day);
        // The same Calendar is reused to split the given time into the preselected year, month and
        // day.
        now.setTime(new Date(time));
        picker.setSelectedItem(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        picker.setOnDatePickListener(new cn.qqtheme.framework.picker.DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String birthday = year + "-" + month + "-" + day;
                // Stays 0 if DateUtils.parseDate throws, so the callback then receives 0 while the
                // TextView still shows the picked text.
                long t = 0;
                try {
                    t = DateUtils.parseDate(birthday).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Unlike the other helpers, a null callback is allowed here; the TextView is
                // updated either way.
                if (callback != null) {
                    callback.onDateSet(t);
                }
                dateView.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    /**
     * 退出登录dialog
     */
    public static AlertDialog showLogoutDialog(Context context, String loginOut, final ConfirmCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_loginout_dialog, null);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        TextView dialog_no = view.findViewById(R.id.dialog_no);
        TextView dialog_yes = view.findViewById(R.id.dialog_yes);
        dialog_title.setText(loginOut);
        // The dialog is shown before the buttons get listeners; both handlers need this reference
        // to dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .show();
        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then confirms, so the callback runs with the dialog already
                // closing.
                dialog.dismiss();
                callback.onConfirm();
            }
        });
        // Returned so the caller can dismiss it or check whether it is showing.
        return dialog;
    }

    /**
     * 购买dialog
     */
    public static void showBuyDialog(Context context, String title, String msg, final ConfirmCallback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.buy_ppt_dialog, null);
        ImageView out_dialog_img = view.findViewById(R.id.out_dialog_img);
        TextView dialog_yes = view.findViewById(R.id.dialog_yes);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        // A null or empty title or message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) {
            dialog_title.setText(title);
        }
        TextView content_tv = view.findViewById(R.id.content_tv);
        if (!TextUtils.isEmpty(msg)) {
            content_tv.setText(msg);
        }
        // Only this exact title string switches to the red title and the top-up button text; any
        // other title gets the payment button text. Both branches set the same background.
        if ("余额不足".equals(title)) {
            dialog_title.setTextColor(context.getResources().getColor(R.color.red));
            dialog_yes.setText("去充值");
            dialog_yes.setBackground(context.getResources().getDrawable(R.drawable.shape_semicircle_back_blue));
        } else {
            dialog_title.setTextColor(context.getResources().getColor(R.color.small_text));
            dialog_yes.setText("确认支付");
            dialog_yes.setBackground(context.getResources().getDrawable(R.drawable.shape_semicircle_back_blue));
        }
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .show();
        // The close image dismisses without calling back; only dialog_yes confirms.
        out_dialog_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callback.onConfirm();
            }
        });
    }

    /**
     * 预约成功
     */
    public static void showAppointmentSuccess(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_apponyment_cuccess, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the back key and outside taps do not close it; only tv_confirm does.
        builder.setCancelable(false);
        final AlertDialog dialog = builder
                .setView(view)
                .show();
        // Applied after show(); the width is the screen width minus 50 dp, e.g. 1080 px at density
        // 3 gives 1080 - 150 = 930 px.
        dialog.getWindow().setLayout((int) DeviceUtils.getScreenWidth(context) - ArmsUtils.dip2px(context, 50), WindowManager.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    public interface DateCallback {
        void onDateSet(long timeMillis);
    }

}
