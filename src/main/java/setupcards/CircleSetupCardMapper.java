package setupcards;

import app.feeditems.Builder;
import app.task.Continuation2;
import app.task.Task2;
import circlemodel.CircleSetupConfig;
import co.sylavik.shared.feature.common.feed.domain.model.FeedPage;
import torsabex.TorsaBexRepository;

import java.util.Optional;

/**
 * A step of the circle setup card's build, picked by kind. Kind 5 (dispatch.CallbackDispatcher 4,
 * after the cover, description and journey steps are set): with the circle's first feed page, the
 * welcome post step shows while the circle has no post yet and the setup flow still lists it; the
 * builder is the result.
 */
public final class CircleSetupCardMapper implements Continuation2 {
    public final int kind;
    public final TorsaBexRepository repository;
    public final Builder builder;
    public final Optional<CircleSetupConfig> setupProgress;

    public CircleSetupCardMapper(int kind, TorsaBexRepository repository, Builder builder, Optional<CircleSetupConfig> setupProgress) {
        this.kind = kind;
        this.repository = repository;
        this.builder = builder;
        this.setupProgress = setupProgress;
    }

    @Override
    public final Object continueWith(Task2 task) {
        switch (kind) {
            case 5: {
                FeedPage firstPage = (FeedPage) task.getResult();
                boolean noPosts = firstPage == null || firstPage.getItems() == null || firstPage.getItems().isEmpty();
                builder.showWelcomePostStep = noPosts && TorsaBexRepository.hasStep(setupProgress, CircleSetupConfig.TorsaBexStep.WELCOME_POST);
                return builder;
            }
            default:
                throw new IllegalStateException("CircleSetupCardMapper: no step for kind " + kind);
        }
    }
}
