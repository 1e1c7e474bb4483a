/*
 * Checks the date gate: empty text counts as passed, a date a week ahead as still ahead, and
 * today, parsed as its midnight, as reached.
 */
package com.zenvifen.formulas.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilsTest {

    @Test
    public void storedDateGatesUntilItIsReached() {
        assertTrue("no stored date shows ads", Utils.compareWithCurrentDate("") >= 0);
        assertTrue("a week ahead is still ahead",
                Utils.compareWithCurrentDate(Utils.formatDate(Utils.addDateToCurrentDate(7))) < 0);
        assertTrue("today is reached", Utils.compareWithCurrentDate(Utils.formatDate(Utils.addDateToCurrentDate(0))) >= 0);
    }
}
