/*
 * Formats Unix timestamps into display strings, parses formatted text back into milliseconds, and
 * computes the first and last instants of a month. getStrTime and getLongArray take seconds, while
 * getRelativeTime reads milliseconds. Every method builds its own SimpleDateFormat or Calendar per
 * call, so no state is shared between calls. The two month-boundary methods both go through
 * getLongFromyyyyMMdd and its -1 failure value. getRelativeTime hands same-day times more than
 * three hours old to formatTime.
 */
package com.selsavo.user.util;

import android.text.TextUtils;

import com.selsavo.user.util.L;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {
    /**
     * 格式化时间 yyyy/MM/dd
     * @param time
     * @return
     */
    public static String getStrTime(long time) {
        // Time is in seconds and is multiplied by 1000 for Date. 0 yields an empty string rather
        // than the epoch start, and the default time zone applies.
        if (time == 0) return "";
        SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);
        return sdFormat.format(new Date(time * 1000));
    }

    /**
     *  格式化时间 yyyy-MM-dd HH:mm:ss
     * @param time
     * @return
     */
    public static String getStrTime(String time) {
        // Null and "0" give an empty string. Any other non-numeric text makes Long.valueOf throw
        // NumberFormatException, which is not caught here.
        if (time == null || time.equals("0")) {
            return "";
        }
        if(time == null || "".equals(time)) return "";
        SimpleDateFormat sdFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        return sdFormat.format(new Date(Long.valueOf(time) * 1000));
    }

    /**
     *  格式化时间
     * @param time
     * @return
     */
    public static String getStrTime(String time,String pattern) {
        // Unlike the one-argument form, "0" is not special-cased and formats as the epoch start.
        // The SimpleDateFormat constructor throws IllegalArgumentException for an invalid pattern.
        if(time == null || "".equals(time)) return "";
        SimpleDateFormat sdFormat = new SimpleDateFormat(pattern, Locale.CHINA);
        return sdFormat.format(new Date(Long.valueOf(time) * 1000));
    }

    /**
     * 根据规定时间返回与现在的时间差
     * @param specificTime      具体时间(时间戳)
     * @param systemCurrentTime 系统当前时间(时间戳)
     * @return
     */

    public static long[] getLongArray(String specificTime, long systemCurrentTime) {
        if (specificTime == null || specificTime.isEmpty()) return null;
        // Both values must be in seconds for the splits below. A difference of 90061 gives 1 day
        // (86400), then 3661 left is 1 hour, and 61 is 1 minute and 1 second: {1, 1, 1, 1}. A
        // difference of zero or less returns null.
        long time = Long.parseLong(specificTime) - systemCurrentTime;
        if (time > 0) {
            long day = time / 86400;//天
            long hour = time % 86400 / 3600;//小时
            long minute = time % 3600 / 60;//分钟
            long second = time % 60;//秒
            return new long[]{day, hour, minute, second};
        } else {
            return null;
        }

    }


    /**
     * 获取相对时间
     * @param dateStr
     *            格林威治时间
     * @return
     */
    public static String getRelativeTime(String dateStr){
        L.i("TimeUtil","date="+dateStr);
        String formatDate = "";
        try {
            if (dateStr == null || "".equals(dateStr)) {
                return "";
            }
            // Unlike getStrTime, the text is read as milliseconds. Any failure, such as
            // non-numeric text, is caught below and leaves the empty result.
            Date date = new Date(Long.valueOf(dateStr));
            Calendar now = Calendar.getInstance();
            int year_now = now.get(Calendar.YEAR);
            int month_now = now.get(Calendar.MONTH);
            int date_now = now.get(Calendar.DAY_OF_MONTH);
            int hour_now = now.get(Calendar.HOUR_OF_DAY);
            int minute_now = now.get(Calendar.MINUTE);
            int second_now = now.get(Calendar.SECOND);

            // The same Calendar first supplies the current fields and is then moved to the target
            // time, so the now values must be read before setTime.
            now.setTime(date);
            int year_date = now.get(Calendar.YEAR);
            int month_date = now.get(Calendar.MONTH);
            int date_date = now.get(Calendar.DAY_OF_MONTH);
            int hour_date = now.get(Calendar.HOUR_OF_DAY);
            int minute_date = now.get(Calendar.MINUTE);
            int second_date = now.get(Calendar.SECOND);

            // Comparison cascades from year down to minute, and each level that differs picks a
            // coarser label. A different year, for example, gives year, month, day and
            // hour:minute.
            if (year_date == year_now) {
                if (month_date == month_now) {
                    if (date_date == date_now) {
                        if (hour_date == hour_now) {
                            if (minute_date == minute_now) {
                                formatDate = "刚才";
                            } else {
                                formatDate = minute_now - minute_date + "分钟前";
                            }
                        } else if (hour_now - hour_date > 3) {
                            formatDate = formatTime(hour_date, minute_date);
                        } else {
                            // With the hours one apart the minutes decide. At 11:20, a 10:50 time
                            // gives yu = -30, corrected to 30 minutes ago, while 10:10 gives yu =
                            // 10 and "1小时前".
                            if (hour_now - hour_date == 1) {
                                int yu = minute_now - minute_date;
                                if (yu > 0) {
                                    formatDate = "1小时前";
                                } else {
                                    yu = 60 + yu;
                                    formatDate = yu + "分钟前";
                                }

                            } else {
                                // Hours two or three apart are shown as a whole count of hours.
                                formatDate = hour_now - hour_date + "小时前";
                            }
                        }
                    } else if (date_now - date_date == 1) {
                        // For the previous day, an hour from 12 on is labelled afternoon and
                        // anything else morning.
                        if (hour_date >= 12) {
                            formatDate = (month_date + 1) + "月" + date_date
                                    + "日  下午";
                        } else {
                            formatDate = (month_date + 1) + "月" + date_date
                                    + "日  上午";
                        }
                    } else {
                        // Calendar months count from 0, hence month_date + 1. Hour and minute are
                        // appended unpadded here, e.g. 9:5.
                        formatDate = (month_date + 1) + "月" + date_date + "日 "
                                + hour_date + ":" + minute_date;
                    }
                } else {
                    formatDate = (month_date + 1) + "月" + date_date + "日 "
                            + hour_date + ":" + minute_date;
                }
            } else {
                formatDate = year_date + "年" + (month_date + 1) + "月"
                        + date_date + "日 " + hour_date + ":" + minute_date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatDate;
    }


    /**
     * Zero-pads hour and minute to two digits each, so (9, 5) gives 09:05 and (14, 30) gives
     * 14:30; each call also prints the result to standard output.
     */
    private static String formatTime(int hour, int minute) {
        String format = "";
        if (hour < 10) {
            format += "0" + hour + ":";
        } else {
            format += hour + ":";
        }
        if (minute < 10) {
            format += "0" + minute;
        } else {
            format += minute;
        }
        System.out.println("format(hour, minute)=" + format);
        return format;
    }

    /**
     * Returns epoch milliseconds, or 0 if parsing fails. "HH" is the 0–23 hour field.
     */
    public static long getTime(String time) {
        long timeStamp = 0;
        // Parses in the default locale and time zone. Because 0 signals failure, it cannot be told
        // apart from an input that is exactly the epoch instant.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(time);
            timeStamp = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }

    public static String getThisMonthBeginTime(String dateStr) {
        String result = "";
        if (!TextUtils.isEmpty(dateStr)) {
            // A -1 here means the text did not parse, and the result then stays empty.
            long time = getLongFromyyyyMMdd(dateStr);

            // 获取当前月第一天：
            Calendar c = Calendar.getInstance(Locale.CHINA);
            if (time != -1) {
                c.setTimeInMillis(time);
                // Clearing every field below the month gives 00:00:00.000 on day 1 of the input's
                // month.
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.set(Calendar.HOUR_OF_DAY, 0);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                result = sdf.format(c.getTime());
            }
        }
        return result;
    }

    public static String getThisMonthEndTime(String dateStr) {
        String result = "";
        if (!TextUtils.isEmpty(dateStr)) {
            long time = getLongFromyyyyMMdd(dateStr);

            // 获取当前月最后一天：
            Calendar c = Calendar.getInstance(Locale.CHINA);
            if (time != -1) {
                c.setTimeInMillis(time);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Adding a month and then setting day 0 relies on the lenient Calendar rolling
                // back one day, landing on the last day of the input's month. From day 31, add
                // first clamps to the next month's last day, and day 0 still returns to day 31.
                c.add(Calendar.MONTH, 1);
                c.set(Calendar.DAY_OF_MONTH, 0);
                c.set(Calendar.HOUR_OF_DAY, 23);
                c.set(Calendar.MINUTE, 59);
                c.set(Calendar.SECOND, 59);
                // Milliseconds are set to 999, but the pattern has no millisecond field, so the
                // text ends at 23:59:59.
                c.set(Calendar.MILLISECOND, 999);
                result = sdf.format(c.getTime());
            }
        }
        return result;
    }

    public static String changeFormat(String txtDate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date date = null;
        try {
            date = simpleDateFormat.parse(txtDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());
        // format(Object) accepts the millisecond Long as a Number. The output is the year plus the
        // two-digit month followed by 月.
        return sdf.format(date.getTime());
    }

    public static long getLongFromyyyyMMdd(String date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Date tempDate = null;
        try {
            tempDate = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // -1 marks a parse failure; otherwise the value is local midnight of that day.
        // parse(String) needs only a matching prefix, so full "yyyy-MM-dd HH:mm:ss" text also
        // parses.
        return tempDate != null ? tempDate.getTime() : -1;
    }


}
