package app.dailycheck;

import com.squareup.picasso.Picasso;

import app.clicks.InAppDialogs;
import goal.progress.GoalProgressPresenterBase;

/**
 * The presenter PicassoPresenterProvider builds: the goal progress presenter, the image loader and
 * the in-app dialogs it is handed. No line of the program calls a member of it yet.
 */
public final class JournalPresenter {
    public final GoalProgressPresenterBase presenter;
    public final Picasso picasso;
    public final InAppDialogs dialogs;

    public JournalPresenter(GoalProgressPresenterBase presenter, Picasso picasso, InAppDialogs dialogs) {
        this.presenter = presenter;
        this.picasso = picasso;
        this.dialogs = dialogs;
    }
}
