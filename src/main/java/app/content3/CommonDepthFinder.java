package app.content3;

import app.timing.h0_2;

public final class CommonDepthFinder {

    /**
     * Moves both dates forward one day at a time until the given field value is reached
     * and returns the number of days between the two resulting dates.
     */
    public static int findCommonDepth(dj0.p_2 date1, dj0.p_2 date2, int depth) {
        // Each loop ends only when the value read from the date equals depth, so depth must be a
        // value that the date eventually reaches.
        while (new dj0.p_2.a_2(date1, date1.d.h()).a() != depth) {
            date1 = date1.l(1);
        }
        while (new dj0.p_2.a_2(date2, date2.d.h()).a() != depth) {
            date2 = date2.l(1);
        }
        h0_2 dayCounter = h0_2.d;
        return h0_2.u(dj0.f_2.a(date1.d).d0().c(date2.c, date1.c)).c;
    }
}
