/*
 * Formats epoch-millisecond times into fixed date and time patterns, turns counts of seconds into
 * duration text, and parses yyyy-MM-dd strings for day, year and millisecond checks. Each pattern
 * lives in its own ThreadLocal, so every thread gets a separate SimpleDateFormat, since one
 * instance is not safe to share across threads. The format methods fetch the calling thread's
 * instance with get(), which builds it on first use. parseDate, dateToMillis and formatMonthDotDay
 * instead create a new format on every call, and getDateFormat fills a ThreadLocal lazily by hand.
 */
package com.telnemex.pptdaka.common.utils.date;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

    /**
     * yyyy-MM-dd
     */
    private final static ThreadLocal<SimpleDateFormat> dateFormat = new ThreadLocal<SimpleDateFormat>() {
        // Builds a fresh format in the default locale and time zone; initialValue calls it the
        // first time each thread calls get(), and the same pattern repeats for every format below.
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }

        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };
    ;
    /**
     * yyyy-MM-dd HH:mm:ss
     */
    private final static ThreadLocal<SimpleDateFormat> dateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }

        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };
    /**
     * yyyy/MM/dd HH:mm
     */
    private static final ThreadLocal<SimpleDateFormat> slashMinuteFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy/MM/dd HH:mm");
        }

        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };
    /**
     * MM月dd日 HH:mm
     */
    private static final ThreadLocal<SimpleDateFormat> monthDayTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("MM月dd日 HH:mm");
        }

        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };
    /**
     * yyyy-MM-dd HH:mm
     */
    private final static ThreadLocal<SimpleDateFormat> minuteFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }

        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };
    /**
     * yyyy年MM月dd日
     */
    private static final ThreadLocal<SimpleDateFormat> chineseDateFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy年MM月dd日");
        }

        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };
    /**
     * yyyy.MM.dd
     */
    private static final ThreadLocal<SimpleDateFormat> dotDateFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy.MM.dd");
        }

        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };
    /**
     * yyyy年MM月dd日 HH时
     */
    public final static ThreadLocal<SimpleDateFormat> chineseDateTimeFormat = new ThreadLocal<SimpleDateFormat>() {
        // Public so callers can hand this pattern to formatWith.
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy年MM月dd日 HH时");
        }

        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };
    /**
     * yyyy年MM月dd日 HH时mm分
     */
    public final static ThreadLocal<SimpleDateFormat> chineseDateTimeMinuteFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("yyyy年MM月dd日 HH时mm分");
        }

        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };
    /**
     * HH:mm:ss
     */
    private static final ThreadLocal<SimpleDateFormat> timeFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("HH:mm:ss");
        }

        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };
    /**
     * HH:mm
     */
    private static final ThreadLocal<SimpleDateFormat> hourMinuteFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("HH:mm");
        }

        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };
    /**
     * MM-dd
     */
    private static final ThreadLocal<SimpleDateFormat> monthDayFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("MM-dd");
        }

        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    /**
     * mm:ss
     */
    private static final ThreadLocal<SimpleDateFormat> minuteSecondFormat = new ThreadLocal<SimpleDateFormat>() {
        protected SimpleDateFormat createFormat() {
            return new SimpleDateFormat("mm:ss");
        }

        protected SimpleDateFormat initialValue() {
            return createFormat();
        }
    };

    ;

    public static String formatDateTime(long dateTime) {
        // The long is boxed and formatted through DateFormat.format(Object), which treats a Number
        // as epoch milliseconds.
        return dateTimeFormat.get().format(dateTime);
    }

    public static String formatHourMinute(long dateTime) {
        return hourMinuteFormat.get().format(dateTime);
    }

    public static String formatSlashMinute(long dateTime) {
        return slashMinuteFormat.get().format(dateTime);
    }

    public static String formatDate(long date) {
        return dateFormat.get().format(date);
    }

    /**
     * 格式成 yyyy年MM月dd日
     */
    public static String formatChineseDate(long date) {
        return chineseDateFormat.get().format(date);
    }

    /**
     * @param date
     * @return yyyy.MM.dd
     */
    public static String formatDotDate(long date) {
        return dotDateFormat.get().format(date);
    }

    public static String formatMinute(long date){
        return minuteFormat.get().format(date);
    }

    public static String formatMonthDayTime(long time) {
        return monthDayTimeFormat.get().format(time);
    }

    /**
     * Works with any ThreadLocal that yields a format from get(); sharedDateFormat, for one,
     * yields null on a thread until getDateFormat has run there.
     */
    public static String formatWith(long time, ThreadLocal<SimpleDateFormat> sdfLocal) {
        return sdfLocal.get().format(time);
    }

    public static String formatMonthDay(long date) {
        return monthDayFormat.get().format(date);
    }

    public static String formatMinuteSecondMark(long time) {
        // The mm:ss text is split at the colon and rebuilt with minute and second marks, so 02:05
        // becomes 02'05"; hours are not printed, so anything past the hour wraps around.
        String[] timeArr = minuteSecondFormat.get().format(time).split(":");
        return timeArr[0] + "'" + timeArr[1] + "\"";
    }

    public static String formatMinuteSecond(long time) {
        return minuteSecondFormat.get().format(time);
    }

    public static Date parseDate(String date) throws ParseException {
        // Builds a new format on every call rather than using a thread-local one; text that does
        // not parse throws ParseException to the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.parse(date);
    }

    /*
    yyyy-MM-dd转换成毫秒
     */
    public static String dateToMillis(String data){
        // The result is the epoch milliseconds of midnight on that day in the default time zone,
        // as a decimal string; when parsing fails the stack trace is printed and null is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String milli = null;
        try {
            Date date = sdf.parse(data);
            milli = String.valueOf(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return milli;
    }

    //秒转为  分钟：值
    public static String formatSecondsText(String seconds) {
        // The parsed count is kept in a local parsedSeconds; input that does not parse counts as 0.
        long parsedSeconds = 0;
        try {
            parsedSeconds = Long.parseLong(seconds);
        } catch (Exception e) {
        }
        long hour = 0;
        long minute = 0;
        long second = 0;
        // Trace 3725: it exceeds 3600, so hour is 1 and tmpSecond is 125, giving minute 2 and
        // second 5, and the text is 1小时02分钟. Exactly 3600 takes the else branch and yields 60分钟.
        long tmpSecond = parsedSeconds % 3600;
        if (parsedSeconds > 3600) {
            hour = parsedSeconds / 3600;
            if (tmpSecond != 0) {
                if (tmpSecond >= 60) {
                    minute = tmpSecond / 60;
                    tmpSecond = tmpSecond % 60;
                    if (tmpSecond != 0) {
                        second = tmpSecond;
                    }
                } else {
                    second = tmpSecond;
                }
            }
        } else {
            minute = parsedSeconds / 60;
            if (parsedSeconds % 60 != 0) {
                second = parsedSeconds % 60;
            }
        }
        String hourText = hour + "";
        String minuteText = minute + "";
        String secondText = second + "";

        if (minute < 10) {
            minuteText = "0" + minute;
        }
        if (second < 10) {
            secondText = "0" + second;
        }
        // Only hours and minutes reach the text, so 125 seconds gives 02分钟.
        if (hour == 0) {
            return minuteText + "分钟";
        }
        return hourText + "小时" + minuteText + "分钟";
    }

    // 格式化成：分：秒格式，如，01:03
    public static String formatElapsed(long elapsedSecond) {
        // Durations under an hour print as mm:ss, e.g. 125 gives 02:05; longer ones print as
        // hh:mm:ss, e.g. 3725 gives 01:02:05. Zero and negatives give 00:00.
        if (elapsedSecond <= 0) {
            return "00:00";
        }
        String timeText = "";
        long minute = elapsedSecond / 60;
        if (minute < 60) {
            long second = elapsedSecond % 60;
            timeText = padTwoDigits(minute) + ":" + padTwoDigits(second);
        } else {
            long hour = minute / 60;
            // Past 99 hours, e.g. 360000 seconds or 100 hours, the text is capped at 99:59:59.
            if (hour > 99) {
                return "99:59:59";
            }
            minute = minute % 60;
            // The seconds left after removing whole hours and minutes, the same value as
            // elapsedSecond % 60.
            long second = elapsedSecond - hour * 3600 - minute * 60;
            timeText = padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
        }
        return timeText;
    }

    /**
     * Only values 0 through 9 gain a leading zero; negatives and values of 10 or more come back as
     * plain digits, so 100 stays 100.
     */
    public static String padTwoDigits(long i) {
        String text = i + "";
        if (i >= 0 && i < 10) {
            text = "0" + i;
        }
        return text;
    }


    /**
     * 判断是否是今天
     *
     * @param strDate 日期
     * @return 是, 返回true, 否则返回false
     */
    public static boolean isToday(String strDate) throws ParseException {
        // Parses strDate with the yyyy-MM-dd format from getDateFormat, which leaves any text
        // after the date unread, then compares its year and day of year with the current time,
        // both in the default time zone.
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);

        Calendar cal = Calendar.getInstance();
        Date date = getDateFormat().parse(strDate);
        cal.setTime(date);

        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR)) && (cal.get(Calendar.DAY_OF_YEAR)) - pre.get(Calendar.DAY_OF_YEAR) == 0) {
            return true;
        }
        return false;
    }

    /**
     * 判断是否是今年
     */
    public static boolean isThisYear(String strDate) throws ParseException {
        // Same parse as isToday, but only the calendar year is compared.
        Calendar pre = Calendar.getInstance();
        Date predate = new Date(System.currentTimeMillis());
        pre.setTime(predate);
        Calendar cal = Calendar.getInstance();
        Date date = getDateFormat().parse(strDate);
        cal.setTime(date);
        if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
            return true;
        }
        return false;
    }

    /**
     * Has no initial value, so get() returns null on a thread until getDateFormat stores a format
     * there.
     */
    private static ThreadLocal<SimpleDateFormat> sharedDateFormat = new ThreadLocal<SimpleDateFormat>();

    /**
     * Creates and stores this thread's yyyy-MM-dd format with Locale.CHINA on the first call, then
     * returns that same instance on later calls from the thread.
     */
    public static SimpleDateFormat getDateFormat() {
        if (null == sharedDateFormat.get())
            sharedDateFormat.set(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA));
        return sharedDateFormat.get();
    }


    // 格式化成：[00'00''] 格式
    public static String formatMinuteSecondQuote(long elapsedSecond) {
        // Minutes are not rolled into hours: 59 gives 00'59'', 120 gives 02'00'', and 3725 gives
        // 62'05''.
        if (elapsedSecond <= 0) {
            return "00'00''";
        }
        String timeText = "";
        long minute = elapsedSecond / 60;
        if (elapsedSecond < 60) {
            timeText = "00'" + padTwoDigits(elapsedSecond) + "''";
        } else {
            long second = elapsedSecond % 60;
            if (second == 0) {
                timeText = padTwoDigits(minute) + "'" + "00''";
            } else {
                timeText = padTwoDigits(minute) + "'" + padTwoDigits(second) + "''";
            }
        }
        return timeText;
    }

    // 计算时长，多少分钟
    public static int parseMinutes(String durationString) {
        // Non-numeric text throws NumberFormatException; the seconds are truncated to whole
        // minutes and any result below 1 becomes 1, so 30, 0 and negative inputs all give 1.
        int minutes = Integer.parseInt(durationString);
        minutes = minutes / 60;
        return minutes > 0 ? minutes : 1;
    }
    public static String formatMinutes(int durationSeconds) {
        if(durationSeconds <=0){
            return "";
        }
        String durationFormatText = "";
        // Integer division drops leftover seconds, so 150 gives 2分钟; under 60 seconds shows 1分钟,
        // and 5400 seconds, or 90 minutes, shows 1.5小时 with one decimal place.
        long minutes = durationSeconds/60;
        if(minutes == 0){
            durationFormatText = "1分钟";
        } else if (minutes >= 60) {// 超过60分钟，显示小时单位
            DecimalFormat df = new DecimalFormat("0.0");
            durationFormatText = df.format(minutes/60.0F) + "小时";
        } else {
            durationFormatText = minutes + "分钟";
        }
        return durationFormatText;
    }

    public static String formatMonthDotDay(long timeMillis){
        String result = "";
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd");
            // Unlike the other formatters, this one pins the zone to GMT+08 instead of the device
            // default; any exception leaves the result as an empty string.
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));//设置为中国时区
            result = dateFormat.format(timeMillis);
        }catch (Exception e){
        }
        return result;
    }

}
