package app.garvolix;

import android.view.View;

/**
 * The page's long-press listener: it takes every long press, so the web page opens no text
 * selection or link menu.
 */
public final class LongPressBlocker implements View.OnLongClickListener {

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
