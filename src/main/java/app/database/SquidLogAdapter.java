/*
 * Forwards each log call to the Ln method chosen by the level's ordinal, passing tag, exception
 * and message through unchanged.
 */
package app.database;

import co.sylavik.shared.Ln;

import nd0.a_2;

final public class SquidLogAdapter extends a_2 {

    @Override
    public void b(a_2.b_2 logLevel, String tag, String msg, Exception e) {
        // Log levels by ordinal
        switch (logLevel.ordinal()) {
            case 4:
                Ln.i(tag, e, msg);
                break;

            case 3:
                Ln.d(tag, e, msg);
                break;

            case 2:
                Ln.w(tag, e, msg);
                break;

            case 1:
                Ln.e(tag, e, msg);
                break;

            case 0:
                Ln.wtf(tag, e, msg);
                break;
        }
    }
}
