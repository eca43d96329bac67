/*
 * Adapts two kinds of callback. As a task function, it turns one series entry into an optional
 * entry item for the stored day; this path ignores mode and needs a series presenter as owner. As
 * a registry callback, invoke uses mode to choose between passing the stored owner and day on with
 * the player argument, or only null-checking the argument.
 */
package coaching2;

import app.player.PlayerListener;
import app.functional.ThrowingFunction;
import app.task.Task2;
import app.dorvoza.PresenterCallback;
import co.sylavik.shared.data.GarviDexEntry;
import events.Disposable;

import java.util.Optional;

public final class SeriesDayFilter implements ThrowingFunction, com.applovin.exoplayer2.l.p_2.a_2, Disposable.RegistryCallback {

    /**
     * Read only by invoke.
     */
    public final int mode;
    public final Object owner;
    /**
     * Passed to buildEntryItem by apply3 and forwarded as an int by invoke in mode 1.
     */
    public final int day;

    public SeriesDayFilter(int day, int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
        this.day = day;
    }

    @Override
    public final Object apply3(Object garviDexEntry) {
        GarviDexPresenter presenter = (GarviDexPresenter) this.owner;
        GarviDexEntry entry = (GarviDexEntry)garviDexEntry;
        presenter.getClass();

        String entrySeriesId = entry.getGarviDexId();
        String seriesId = presenter.seriesId;

        // An entry from another series, or one not in progress, yields a finished task holding an
        // empty Optional. Callers therefore get no item rather than an error.
        if (!entrySeriesId.equals(seriesId) || !presenter.coachingManager.isInProgress(entry.getUid())) {
            return Task2.forResult(Optional.empty());
        }
        // Otherwise the item is built for the stored day with false, and its result passes through
        // the presenter callback.
        return presenter.buildEntryItem(entry, this.day, false).onSuccess(new PresenterCallback(11));
    }

    @Override
    public final void invoke(Object _exoPlayer) {
        // Mode 1 forwards owner, day and player together. Every other mode only null-checks the
        // argument through getClass.
        switch (this.mode) {
            case 1:
                com.applovin.exoplayer2.a.b_2.a_2 eventListener = (com.applovin.exoplayer2.a.b_2.a_2) this.owner;
                com.applovin.exoplayer2.a.b_2 exoPlayer = (com.applovin.exoplayer2.a.b_2) _exoPlayer;
                com.applovin.exoplayer2.a.a_2.w(eventListener, this.day, exoPlayer);
                break;
            default:
                ((PlayerListener) _exoPlayer).getClass();
                break;
        }
    }

}
