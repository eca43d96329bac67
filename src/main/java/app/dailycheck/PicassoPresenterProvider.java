/*
 * Builds a JournalPresenter on each get() call by resolving its three stored providers once each
 * and passing the values in field order: the GoalProgressPresenterBase, the Picasso instance, then
 * the InAppDialogs value.
 */
package app.dailycheck;

import com.squareup.picasso.Picasso;

import app.clicks.InAppDialogs;
import goal.progress.GoalProgressPresenterBase;

public final class PicassoPresenterProvider implements dagger.internal.Provider {
    public final javax.inject.Provider<GoalProgressPresenterBase> presenterProvider;

    public final javax.inject.Provider<Picasso> picassoProvider;

    public final javax.inject.Provider<InAppDialogs> imageLoaderProvider;

    /**
     * The raw parameters are stored into generically typed fields without a type check, so a
     * provider yielding the wrong type throws ClassCastException only when get() reads it.
     */
    public PicassoPresenterProvider(javax.inject.Provider presenterProvider,
            dagger.internal.Factory picassoProvider, javax.inject.Provider imageLoaderProvider) {
        this.presenterProvider = presenterProvider;
        this.picassoProvider = picassoProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public Object get() {
        GoalProgressPresenterBase presenter = presenterProvider.get();
        Picasso picasso = picassoProvider.get();
        InAppDialogs imageLoader = imageLoaderProvider.get();
        return new JournalPresenter(presenter,
                picasso,
                imageLoader);
    }
}
