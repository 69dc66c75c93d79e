package com.telnemex.pptdaka.common.utils;

import android.content.Context;
import android.support.annotation.StringRes;

import com.telnemex.pptdaka.common.utils.date.DateUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * des:文本、数字、金额、时间的格式化与判断
 */
public class FormatUtils {

    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * null, "" and whitespace-only text are blank.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * Only null and "" are empty; spaces are not.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Counts above 9999 are shown in units of ten thousand with a "w" suffix, as ExpertAdapter does:
     * 12345 gives "1.2w", 10000 gives "1.0w", 9999 stays "9999".
     */
    public static String formatCount(int count) {
        if (count > 9999) {
            return new DecimalFormat("#.0").format(count / 10000.0) + "w";
        }
        return String.valueOf(count);
    }

    /**
     * At most two decimals, trailing zeros dropped, rounded half up: 100.0 gives "100", 19.9 gives
     * "19.9", 12.345 gives "12.35".
     */
    public static String formatDecimal(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Always two decimals, rounded half up and without grouping, so Double.valueOf reads it back:
     * 12.5 gives "12.50", 0 gives "0.00".
     */
    public static String formatMoney(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" time into text relative to now: under a minute (or in the
     * future) "刚刚", under an hour "5分钟前", earlier today "3小时前", the day before "昨天", up to
     * a week "3天前", earlier this year "MM-dd", before that "yyyy-MM-dd". Text that does not parse
     * is returned as it is.
     */
    public static String friendlyTime(String dateTime) {
        if (isBlank(dateTime)) {
            return "";
        }
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(dateTime);
        } catch (ParseException e) {
            return dateTime;
        }
        long time = date.getTime();
        long diff = System.currentTimeMillis() - time;
        if (diff < 60 * 1000L) {
            return "刚刚";
        }
        if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        int days = daysBetween(then, now);
        if (days == 0) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        if (days == 1) {
            return "昨天";
        }
        if (days <= 7) {
            return days + "天前";
        }
        if (then.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return DateUtils.formatMonthDay(time);
        }
        return DateUtils.formatDate(time);
    }

    /**
     * Whole calendar days from the day of {@code from} to the day of {@code to}.
     */
    private static int daysBetween(Calendar from, Calendar to) {
        Calendar start = (Calendar) from.clone();
        Calendar end = (Calendar) to.clone();
        clearTime(start);
        clearTime(end);
        // Rounded, so a daylight-saving shift of an hour does not lose a day.
        return (int) Math.round((end.getTimeInMillis() - start.getTimeInMillis()) / (24 * 60 * 60 * 1000.0));
    }

    private static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * The string resource with its format arguments filled in.
     */
    public static String getFormattedString(Context context, @StringRes int resId, Object... args) {
        return context.getString(resId, args);
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNumber(String text) {
        return text != null && MOBILE_PATTERN.matcher(text.trim()).matches();
    }

    /**
     * Keeps the first character and stars the rest: "张三丰" gives "张**". null and "" stay as they
     * are.
     */
    public static String maskName(String name) {
        if (isEmpty(name)) {
            return name;
        }
        StringBuilder builder = new StringBuilder(name.length());
        builder.append(name.charAt(0));
        for (int i = 1; i < name.length(); i++) {
            builder.append('*');
        }
        return builder.toString();
    }

    /**
     * Hides the middle four digits: "13812345678" gives "138****5678". null gives "", and text
     * shorter than 11 characters is returned as it is.
     */
    public static String maskPhone(String phone) {
        if (phone == null) {
            return "";
        }
        if (phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /**
     * Drops the text from the last "." on: "第1课.mp4" gives "第1课". A name without a dot, or
     * whose only dot is the first character, is returned as it is.
     */
    public static String removeExtension(String fileName) {
        if (fileName == null) {
            return null;
        }
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }
}
