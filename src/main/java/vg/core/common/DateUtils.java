/*
 * Formats and parses java.util.Date values and shifts them by calendar fields, using static
 * methods that share no state apart from the two public bound dates. Each formatter applies a
 * fixed pattern through format and returns null for a null date, and the MySQL parsers return null
 * for blank text. All date arithmetic goes through addToDate, which uses a Calendar in the default
 * time zone.
 */
package vg.core.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /**
     * The deprecated constructor counts years from 1900 and months from zero, so (0,1,1) is 1
     * February 1900 and (199,1,1) below is 1 February 2099.
     */
    public static Date MIN_VALUE = new Date(0,1,1);
    public static Date MAX_VALUE = new Date(199,1,1);

    public static String format(String pattern, Date date){
        // Building a new SimpleDateFormat on each call, in the default locale and time zone, means
        // no formatter instance is shared between threads.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(date);
    }

    public static String formatVN(Date date){
        if(date==null){
            return null;
        }
        return format("dd/MM/yyyy HH:mm:ss", date);
    }

    public static String formatEN(Date date){
        if(date==null){
            return null;
        }
        return format("MM/dd/yyyy HH:mm:ss", date);
    }

    public static String formatJP(Date date){
        if(date==null){
            return null;
        }
        return format("yyyy/MM/dd HH:mm:ss", date);
    }

    public static String formatMySQL(Date date){
        if(date==null){
            return null;
        }
        return format("yyyy-MM-dd HH:mm:ss", date);
    }

    public static String formatMySQL(String sDate){
        if(StringUtils.isBlank(sDate)){
            return null;
        }
        return format("yyyy-MM-dd HH:mm:ss", new Date(sDate));
    }
    
    public static Date convertMySQL2Date(String date){
        if(StringUtils.isBlank(date)){
            return null;
        }
        // Cutting at 19 characters keeps the 'yyyy-MM-dd HH:mm:ss' form and drops any fraction, so
        // '2020-05-06 07:08:09.0' becomes '2020/05/06 07:08:09', which Date(String) reads as local
        // time.
        date = date.substring(0, Math.min(19, date.length())).replace('-', '/');
        return new Date(date);
    }

    public static Date addYears (Date date, final int amount) {
        return addToDate(date, Calendar.YEAR, amount);
    }

    public static Date addMonths (Date date, final int amount) {
        return addToDate(date, Calendar.MONTH, amount);
    }

    public static Date addWeeks (Date date, final int amount) {
        return addToDate(date, Calendar.WEEK_OF_YEAR, amount);
    }

    public static Date addDays (Date date, final int amount) {
        return addToDate(date, Calendar.DAY_OF_MONTH, amount);
    }

    public static Date addHours (Date date, final int amount) {
        return addToDate(date, Calendar.HOUR_OF_DAY, amount);
    }
    
    public static Date addMinutes (Date date, final int amount) {
        return addToDate(date, Calendar.MINUTE, amount);
    }
    
    public static Date addSeconds (Date date, final int amount) {
        return addToDate(date, Calendar.SECOND, amount);
    }

    public static Date addMilliseconds (Date date, final int amount) {
        return addToDate(date, Calendar.MILLISECOND, amount);
    }    
    
    /**
     * Overflow carries into larger fields, and a day past the end of the month is clamped, so 31
     * January plus one month gives the last day of February. The input date is not changed, and a
     * new Date is returned.
     */
    private static Date addToDate (Date date, final int field, final int amount) {
        if (date == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(field, amount);
        
        return c.getTime();
    }
}
