package app.coaching;

import androidx.databinding.BaseObservable;

/**
 * What the coaching screen's header view shows; the screen's binding observes it and hands it to
 * the header.
 */
public class HeaderViewModel extends BaseObservable {
}
