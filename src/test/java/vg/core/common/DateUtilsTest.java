/*
 * Checks DateUtils against one fixed timestamp: bounds constants, four output layouts, parsing of
 * free and MySQL text, and calendar arithmetic. Null dates format to null, blank text parses to
 * null, while unreadable text and arithmetic on null throw IllegalArgumentException.
 */
package vg.core.common;

import static org.junit.Assert.*;

import java.util.Date;
import org.junit.Test;

public class DateUtilsTest {

    /**
     * Parsed once and shared by every test, so the tests must not change it.
     */
    private static final Date DATE = DateUtils.convertMySQL2Date("2020-01-31 13:04:05");

    @Test
    public void boundsAndFormats(){
        assertEquals("1900-02-01 00:00:00", DateUtils.formatMySQL(DateUtils.MIN_VALUE));
        assertEquals("2099-02-01 00:00:00", DateUtils.formatMySQL(DateUtils.MAX_VALUE));
        assertEquals("31/01/2020 13:04:05", DateUtils.formatVN(DATE));
        assertEquals("01/31/2020 13:04:05", DateUtils.formatEN(DATE));
        assertEquals("2020/01/31 13:04:05", DateUtils.formatJP(DATE));
        assertEquals("2020-01-31", DateUtils.format("yyyy-MM-dd", DATE));
        assertNull(DateUtils.formatVN(null));
        assertNull(DateUtils.formatEN(null));
        assertNull(DateUtils.formatJP(null));
        assertNull(DateUtils.formatMySQL((Date)null));
    }

    @Test
    public void freeTextToMySQL(){
        assertEquals("2020-12-25 10:00:00", DateUtils.formatMySQL("12/25/2020 10:00:00"));
        // Whitespace-only text gives null instead of an exception, unlike the unreadable text
        // below.
        assertNull(DateUtils.formatMySQL(" "));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unreadableTextThrows(){
        DateUtils.formatMySQL("not a date");
    }

    @Test
    public void mySQLToDate(){
        // The ".0" fraction in the input is accepted and lost, as the output layout carries no
        // fraction.
        assertEquals("2020-01-31 13:04:05", DateUtils.formatMySQL(DateUtils.convertMySQL2Date("2020-01-31 13:04:05.0")));
        assertNull(DateUtils.convertMySQL2Date(""));
    }

    @Test
    public void arithmetic(){
        assertEquals("2021-01-31 13:04:05", DateUtils.formatMySQL(DateUtils.addYears(DATE, 1)));
        // January 31 plus one month has no February 31, so the day falls back to 29 in leap year
        // 2020.
        assertEquals("2020-02-29 13:04:05", DateUtils.formatMySQL(DateUtils.addMonths(DATE, 1)));
        assertEquals("2020-02-07 13:04:05", DateUtils.formatMySQL(DateUtils.addWeeks(DATE, 1)));
        assertEquals("2020-01-30 13:04:05", DateUtils.formatMySQL(DateUtils.addDays(DATE, -1)));
        assertEquals("2020-01-31 15:04:05", DateUtils.formatMySQL(DateUtils.addHours(DATE, 2)));
        assertEquals("2020-01-31 13:05:05", DateUtils.formatMySQL(DateUtils.addMinutes(DATE, 1)));
        assertEquals("2020-01-31 13:04:06", DateUtils.formatMySQL(DateUtils.addSeconds(DATE, 1)));
        // Compared through getTime because the MySQL layout drops milliseconds.
        assertEquals(DATE.getTime() + 5, DateUtils.addMilliseconds(DATE, 5).getTime());
        // DATE still reads as parsed, so none of the calls above changed it.
        assertEquals("2020-01-31 13:04:05", DateUtils.formatMySQL(DATE));
    }

    @Test(expected = IllegalArgumentException.class)
    public void arithmeticOnNullThrows(){
        DateUtils.addDays(null, 1);
    }
}
