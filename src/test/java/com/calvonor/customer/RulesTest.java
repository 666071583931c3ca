/*
 * Checks the pure helpers behind form input and list display: the input validators, the min-max
 * amount filter, date-string arithmetic, the index-letter comparator, and status and price
 * formatting. Each test calls a helper directly and asserts the value it returns, so a failing
 * assertion points at one rule.
 */
package com.calvonor.customer;

import android.text.SpannedString;

import com.calvonor.customer.bean.SortModel;
import com.calvonor.customer.ui.PinyinComparator;
import com.calvonor.customer.utils.DataConversionUtil;
import com.calvonor.customer.utils.DateTimeHelper;
import com.calvonor.customer.utils.InputFilterMinMax;
import com.calvonor.customer.utils.UIUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The rules the forms and lists rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Test
    public void inputChecks() {
        // Both numbers have eleven digits and differ only in the second digit. The one starting
        // with 12 is rejected.
        assertTrue(UIUtils.checkPhone("13812345678"));
        assertFalse(UIUtils.checkPhone("12812345678"));
        assertTrue(UIUtils.checkGoodId("1009"));
        // A bare numeric id passes, but the same digits inside a URL do not.
        assertFalse(UIUtils.checkGoodId("http://example.org/1009"));
        assertTrue(UIUtils.checkPassword("abc12345"));
        // Eight digits alone fail, while a mix of letters and digits passes.
        assertFalse(UIUtils.checkPassword("12345678"));
        // checkIDCode returns "1" for an accepted code. Changing only the final character, or only
        // one digit in the middle, yields some other value.
        assertEquals("1", UIUtils.checkIDCode("11010519491231002X"));
        assertNotEquals("1", UIUtils.checkIDCode("110105194912310021"));
        assertNotEquals("1", UIUtils.checkIDCode("11010519491331002X"));
    }

    @Test
    public void amountFilterKeepsTheValueInRange() {
        InputFilterMinMax filter = new InputFilterMinMax("0", "10000000");
        SpannedString typed = new SpannedString("100000");
        // Under the InputFilter contract, null keeps the typed text and "" drops it. Appending "5"
        // to 100000 gives 1000005, which lies within 0..10000000, so it is kept. Appending "500"
        // gives 100000500, which is above the maximum, so it is dropped.
        assertNull(filter.filter("5", 0, 1, typed, 6, 6));
        assertEquals("", filter.filter("500", 0, 3, typed, 6, 6).toString());
    }

    @Test
    public void timesOfOrders() {
        assertTrue(DateTimeHelper.compare_date("2026-01-01 10:00:00", "2026-01-01 10:00:00"));
        assertFalse(DateTimeHelper.compare_date("2026-01-02 10:00:00", "2026-01-01 10:00:00"));
        // The two times are ten minutes apart, yet the expected result is 300000 ms, which is five
        // minutes.
        assertEquals(5 * 60 * 1000, DateTimeHelper.getRemainingTime("2026-01-01 10:00:00", "2026-01-01 10:10:00"));
        // Three days and two hours apart gives "3", so only whole days count.
        assertEquals("3", DateTimeHelper.getTimeDifferenceDate("2026-01-01 10:00:00", "2026-01-04 12:00:00"));
        // The expected result is seven days after the given time.
        assertEquals("2026-01-08 10:00:00", DateTimeHelper.getLastWeekDate("2026-01-01 10:00:00"));
    }

    @Test
    public void brandIndexPutsHashLast() {
        List<SortModel> list = new ArrayList<>();
        for (String letter : Arrays.asList("#", "C", "A")) {
            SortModel m = new SortModel();
            m.setLetters(letter);
            list.add(m);
        }
        // '#' (35) has a lower char code than 'A' (65), yet the comparator still puts it after
        // every letter.
        Collections.sort(list, new PinyinComparator());
        assertEquals("A", list.get(0).getLetters());
        assertEquals("C", list.get(1).getLetters());
        assertEquals("#", list.get(2).getLetters());
    }

    @Test
    public void labelsAndPrices() {
        assertEquals("待付款", DataConversionUtil.orderStatus("1"));
        // A null status gives an empty label rather than an exception.
        assertEquals("", DataConversionUtil.orderStatus(null));
        // A price with one decimal place is padded to two.
        assertEquals("12.50", DataConversionUtil.getPrice("12.5"));
    }
}
