package createpost;

import app.postdetails.PostDetailsPresenter;
import app.postdetails.PostDetailsView;

import java.util.concurrent.Callable;

/**
 * Callables selected by {@code kind} that tell the post details screen about a post that could not
 * be shown. Kind 1: while nothing is loaded, {@code notFound} true (the load came back without a
 * post) shows the empty state, false (the load failed) offers a retry. Returns null.
 */
public final class ConditionalPostCallable implements Callable {
    public final PostDetailsPresenter presenter;
    public final boolean notFound;
    public final int kind;

    public ConditionalPostCallable(PostDetailsPresenter presenter, boolean notFound, int kind) {
        this.presenter = presenter;
        this.notFound = notFound;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 1:
                this.presenter.withView((PostDetailsView view) -> {
                    if (this.notFound) {
                        view.showEmptyState();
                    } else {
                        view.showRetry();
                    }
                });
                return null;
            default:
                throw new IllegalStateException("ConditionalPostCallable: no branch for kind " + this.kind);
        }
    }
}
