/*
 * Date and time helpers that turn epoch timestamps and short date or time strings into display
 * text, file-name stamps and Calendar values. Most of the timestamp formatters first pass the
 * value through normalizeTimestamp, so second-based and millisecond-based inputs format alike.
 * Relative labels come from string resources through AppUtils. All formatting uses the default
 * locale and, except getUtcTimestamp, the default time zone.
 */
package app.datetime;

import com.galvator.libs.AppUtils;
import com.galvator.tipcalculator.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import numbers.NumberUtils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.base.BaseDateTime;

import util.CommonUtils;

public abstract class DateUtils {

    // Scales a timestamp with fewer digits than the current time in millis up to the same digit count
    public static long normalizeTimestamp(long timestamp) {
        // Only the decimal digit counts matter here. With a 13-digit current time, a 10-digit
        // value such as 1700000000 gives a factor of 10^3, so the result is 1700000000000.
        String ct = String.valueOf(System.currentTimeMillis());
        String mt = String.valueOf(timestamp);
        long cl = ct.length();
        long ml = mt.length();
        double times = Math.pow((double) 10, (double) (cl - ml));
        // When the input already has as many digits as the current time, the factor is 1. When it
        // has more, pow gives a fraction below one, the int cast makes it 0, and the result is 0.
        return timestamp * ((int) times);
    }

    public static boolean isThisYear(long timestamp) {
        timestamp = normalizeTimestamp(timestamp);
        Date date = new Date(timestamp);
        Calendar rightNow = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Both years are read in the default time zone, so a value near midnight on New Year's Eve
        // can fall on either side depending on the zone.
        return rightNow.get(Calendar.YEAR) == calendar.get(Calendar.YEAR);
    }

    public static String formatDayAndMonth(long dateTimestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd MMMM", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());
        dateTimestamp = normalizeTimestamp(dateTimestamp);
        // Example output in an English locale is "Tue, 04 July", with no year.
        return formatter.format(new Date(dateTimestamp));
    }

    public static String formatDayMonthYear(long dateTimestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd MMMM yyyy", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());
        dateTimestamp = normalizeTimestamp(dateTimestamp);
        return formatter.format(new Date(dateTimestamp));
    }

    public static String formatDateTime(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm EEE, dd MMMM, yyyy", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());
        timestamp = normalizeTimestamp(timestamp);
        return formatter.format(new Date(timestamp));
    }

    public static String formatDateString(String date) {
        // Date format: [year]-[month]-[day], month one-based
        try {
            // Anything that does not split into exactly three parts skips the block and is
            // returned unchanged, as is any input that throws while parsing.
            String[] fields = date.split("-");
            if (fields.length == 3) {
                DateTime now = new DateTime();
                int year = NumberUtils.toInt(fields[0]);
                int month = NumberUtils.toInt(fields[1]);
                int day = NumberUtils.toInt(fields[2]);

                // For example, "2023-07-04" becomes month 6 and is formatted as "04 Jul, 2023".
                // The time-of-day fields keep the current time because set(year, month, day)
                // leaves them alone.
                month -= 1; // Calendar months are zero-based

                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                SimpleDateFormat formatter = new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault());
                formatter.setTimeZone(TimeZone.getDefault());
                return formatter.format(calendar.getTimeInMillis());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return date;
    }

    public static String formatRelativeDate(long timestamp) {
        long normalized = normalizeTimestamp(timestamp);
        Date date = new Date(normalized);
        Calendar rightNow = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // All three checks require the same year and month as now, and they compare only the day
        // of the month.
        boolean isToday = rightNow.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && rightNow.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && rightNow.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH);
        boolean isYesterday = rightNow.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && rightNow.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && rightNow.get(Calendar.DAY_OF_MONTH) == (calendar.get(Calendar.DAY_OF_MONTH) + 1);
        boolean isTomorrow = rightNow.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && rightNow.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && rightNow.get(Calendar.DAY_OF_MONTH) == (calendar.get(Calendar.DAY_OF_MONTH) - 1);
        String relative = "";

        if (isToday) relative = AppUtils.getString(R.string.today);
        else if (isYesterday) relative = AppUtils.getString(R.string.yesterday);
        else if (isTomorrow) relative = AppUtils.getString(R.string.tomorrow);

        // The date is always added. Only a matched label wraps it in parentheses, giving the label
        // text followed by " (Tue, 04 July)".
        boolean shouldAppendDate = isToday || isYesterday || isTomorrow;

        String formatted = relative + (shouldAppendDate ? " (" : "");
        // The raw timestamp is passed on because each of these helpers normalizes it again.
        formatted += isThisYear(timestamp) ? formatDayAndMonth(timestamp) : formatDayMonthYear(timestamp);
        formatted += shouldAppendDate ? ")" : "";
        return formatted;
    }

    public static String formatRelativeDateTime(long timestamp, boolean... params) {
        long normalized = normalizeTimestamp(timestamp);
        Date date = new Date(normalized);
        Calendar rightNow = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        boolean isToday = rightNow.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && rightNow.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && rightNow.get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH);
        boolean isYesterday = rightNow.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && rightNow.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && rightNow.get(Calendar.DAY_OF_MONTH) == (calendar.get(Calendar.DAY_OF_MONTH) + 1);
        boolean isTomorrow = rightNow.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
                && rightNow.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)
                && rightNow.get(Calendar.DAY_OF_MONTH) == (calendar.get(Calendar.DAY_OF_MONTH) - 1);
        String relative = "";

        if (isToday) relative = AppUtils.getString(R.string.today);
        else if (isYesterday) relative = AppUtils.getString(R.string.yesterday);
        else if (isTomorrow) relative = AppUtils.getString(R.string.tomorrow);

        // The first optional flag, when given, decides whether the date part is added. When it is
        // false, only the relative label stays, so a date that is not today, yesterday or tomorrow
        // ends up as the time followed by a single space.
        boolean appendRelativeDate = true;

        if (params.length > 0) {
            appendRelativeDate = params[0];
        }

        boolean shouldAppendDate = isToday || isYesterday || isTomorrow;

        String formatted = relative + (shouldAppendDate && appendRelativeDate ? " (" : "");
        if (appendRelativeDate) {
            formatted += isThisYear(timestamp) ? formatDayAndMonth(timestamp) : formatDayMonthYear(timestamp);
        }
        formatted += shouldAppendDate && appendRelativeDate ? ")" : "";

        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        timeFormatter.setTimeZone(TimeZone.getDefault());
        // The value is already normalized, so the factor here is 1 and the millis stay the same.
        long timeMillis = normalizeTimestamp(normalized);
        String timeString = timeFormatter.format(new Date(timeMillis));

        // The time comes first, for example "14:05 Tue, 04 July" for a date this year that has no
        // relative label.
        return String.format("%s %s", timeString, formatted);
    }

    public static long startOfDayMillis(long millis) {
        // The millis are read as true milliseconds, with no normalization. The result is midnight
        // at the start of the same calendar day in the default zone.
        BaseDateTime dateTime = new DateTime(millis);
        return new LocalDate(dateTime.getMillis(), dateTime.getChronology()).toDateTimeAtStartOfDay(
                dateTime.getChronology().getZone()).getMillis();
    }

    public static String getGreeting() {
        DateTime now = new DateTime();
        // The hour is in the range 0 to 23, in the default zone. Each range is tested in order,
        // and any hour that fails the first two falls to the evening string.
        int hour = now.hourOfDay().get();

        if (CommonUtils.isInRange(hour, 0, 11)) {
            return AppUtils.getString(R.string.morning);
        } else if (CommonUtils.isInRange(hour, 12, 18)) {
            return AppUtils.getString(R.string.aftenoon);
        } else {
            return AppUtils.getString(R.string.evening);
        }
    }

    public static Calendar parseTimeToCalendar(String timeString) {
        String[] timeParts = timeString.split(":");

        // The parts are parsed strictly. An empty or non-numeric part throws
        // NumberFormatException, and parts after the second are ignored.
        int hour = timeParts.length > 0 ? Integer.parseInt(timeParts[0]) : 0;
        int minute = timeParts.length > 1 ? Integer.parseInt(timeParts[1]) : 0;

        Calendar targetTime = Calendar.getInstance();
        Calendar nowTime = Calendar.getInstance();

        targetTime.set(Calendar.HOUR_OF_DAY, hour);
        targetTime.set(Calendar.MINUTE, minute);
        targetTime.set(Calendar.SECOND, 0);
        targetTime.set(Calendar.MILLISECOND, 0);

        // A time that has already passed today moves to the same time tomorrow. For example,
        // "07:30" asked at 09:00 gives 07:30:00.000 on the next day, and a time equal to now down
        // to the millisecond stays today.
        if (nowTime.after(targetTime)) {
            targetTime.add(Calendar.DAY_OF_MONTH, 1);
        }

        return targetTime;
    }

    public static String getCurrentDateTime() {
        long timestamp = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm MMMM dd, yyyy", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());
        return formatter.format(new Date(timestamp));
    }

    public static String getFileNameTimestamp() {
        long timestamp = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmm", Locale.getDefault());
        TimeZone timeZone = TimeZone.getDefault();
        formatter.setTimeZone(timeZone);
        // The result is the local date and minute followed by the zone ID, for example
        // "yyyyMMdd_HHmm_UTC" in shape.
        return String.format("%s_%s", formatter.format(new Date(timestamp)), timeZone.getID());
    }

    public static String getUtcTimestamp() {
        long timestamp = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The zone is set by name rather than taken from the default, while digits and separators
        // still follow the default locale.
        formatter.setTimeZone(TimeZone.getTimeZone("Etc/Utc"));
        return String.format("%s", formatter.format(new Date(timestamp)));
    }
}
