package app.ui.today;

import co.sylavik.shared.data.UserHabit;

import app.dispatch4.MainView;

import java.util.function.Consumer;

/**
 * Tells the Today screen's host (a MainView) that a user habit was marked or unmarked as a
 * favourite.
 */
public final class FavoriteChangeNotifier implements Consumer {
    public final UserHabit habit;
    public final boolean favorite;

    public FavoriteChangeNotifier(UserHabit habit, boolean favorite) {
        this.habit = habit;
        this.favorite = favorite;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        ((MainView) obj).onFavoriteChanged(habit, favorite);
    }
}
