/*
 * Pins DateUtil's formatting and day checks to a fixed default time zone, set before each test and
 * restored after it, so results do not follow the machine's zone. Day and year checks are measured
 * from local midnight, and the relative-time strings are checked at ages just past each unit.
 */
package cn.com.ralrinix.parentchart.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

public class DateUtilTest {
    /**
     * Durations in milliseconds for building times relative to now or to midnight.
     */
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;

    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        // Shanghai keeps no daylight saving, so each day is 24 hours and the fixed expected
        // strings hold.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    /**
     * Local midnight of today, read in whatever default zone is set at the moment of the call.
     */
    private static long todayStart() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void millToDataFormatsInTheLocalZone() {
        // 2020-03-04 05:06:07 UTC is 13:06 in Shanghai
        long t = 1583298367000L;
        assertEquals("2020-03-04 13:06", DateUtil.millToData(t, "yyyy-MM-dd HH:mm"));
        assertEquals("03-04 13:06", DateUtil.millToData(t, "MM-dd HH:mm"));
        assertEquals("13:06", DateUtil.millToData(t, "HH:mm"));
        assertEquals("2020-03-04", DateUtil.millToData(t));
    }

    @Test
    public void dayAndYearChecksFollowTheCalendar() {
        long start = todayStart();
        assertTrue(DateUtil.isNowday(start));
        // One millisecond before midnight is yesterday; so is exactly 24 hours before midnight,
        // yesterday's first moment, while a millisecond earlier is expected to be neither.
        assertFalse(DateUtil.isNowday(start - 1));
        assertTrue(DateUtil.isYesterDay(start - 1));
        assertTrue(DateUtil.isYesterDay(start - 24 * HOUR));
        assertFalse(DateUtil.isYesterDay(start - 24 * HOUR - 1));
        assertTrue(DateUtil.isNowYear(DateUtil.getMills()));
        // 400 days back always falls in an earlier calendar year.
        assertFalse(DateUtil.isNowYear(DateUtil.getMills() - 400 * 24 * HOUR));
    }

    @Test
    public void formatGivesTheListsRelativeTimes() {
        // a zone where it is now about noon, so that "earlier today" always exists
        int hourInUtc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // Picks a zone where it is now noon. Example: at 09 UTC the offset is 12 - 9 = 3, giving
        // "GMT+03:00"; at 20 UTC it is -8, giving "GMT-08:00"; %+03d keeps the sign and two
        // digits.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 12 - hourInUtc)));
        long now = DateUtil.getMills();
        assertEquals("刚刚", DateUtil.format(now - 10 * 1000));
        // Each age is a second past a whole number of minutes or hours, and the expected text
        // counts the whole units.
        assertEquals("5分钟以前", DateUtil.format(now - 5 * MINUTE - 1000));
        assertEquals("2小时以前", DateUtil.format(now - 2 * HOUR - 1000));

        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // July 1 of last year lies in the previous calendar year, where the full yyyy-MM-dd date
        // is expected.
        lastYear.set(Calendar.MONTH, Calendar.JULY);
        lastYear.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(DateUtil.millToData(lastYear.getTimeInMillis(), "yyyy-MM-dd"),
                DateUtil.format(lastYear.getTimeInMillis()));
        assertTrue(DateUtil.format(lastYear.getTimeInMillis()).matches("\\d{4}-07-01"));
    }

    @Test
    public void formatShowsYesterdayAndEarlierThisYear() {
        Calendar c = Calendar.getInstance();
        // yesterday and a day before it must both fall in this year
        assumeTrue(c.get(Calendar.DAY_OF_YEAR) > 2);
        long start = todayStart();
        // An hour before midnight is expected as yesterday at 23:00; 25 hours before is two days
        // back, shown as month-day plus the time.
        assertEquals("昨天 23:00", DateUtil.format(start - HOUR));
        long twoDaysAgo = start - 24 * HOUR - HOUR;
        assertEquals(DateUtil.millToData(twoDaysAgo, "MM-dd") + " 23:00", DateUtil.format(twoDaysAgo));
    }
}
