/*
 * Decides whether enough of the content named by the default editorial configuration is present
 * locally. It collects one set of ids checked against Dravovio rows through the challenge
 * repository and one set checked against Training rows through the training repository. It counts
 * how many ids have a match and compares the share with 60 percent. It calls
 * RuntimeAssert.assertInBackground at entry, and again before collecting the ids.
 */
package tabs2;

import app.android.MappingFunction;
import app.android.ResultMapper;
import app.binding.SourceBinding;
import app.content4.ValueMapper;
import app.editorial.EditorialChallengeIds;
import app.editorial.EditorialConfigProvider;
import app.editorial.ValueExtractor;
import app.repository.ChallengeRepository;
import app.repository.AppComponent;
import app.repository.TrainingRepository;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.ruleengine.data.editorial.EditorialConfig;
import co.sylavik.shared.util.RuntimeAssert;

import com.google.common.collect.s0_2;

import java.util.Arrays;
import java.util.Collection;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Checks how much of the editorial content is found in the challenge and training repositories.
 */
public final class EditorialTabsCheck {

    public final EditorialConfigProvider editorialRepository;
    public final SourceBinding editorialTabsMapper;

    public EditorialTabsCheck(EditorialConfigProvider editorialRepository,
                              SourceBinding editorialTabsMapper) {
        this.editorialRepository = editorialRepository;
        this.editorialTabsMapper = editorialTabsMapper;
    }

    /**
     * Returns true if at least 60% of the editorial ids are found, or if the editorial has none.
     */
    public final boolean isEditorialCompleteEnough() {
        RuntimeAssert.assertInBackground();

        // A missing default config gives false, while a config that yields no ids gives true,
        // because the percentage then keeps its starting value.
        Optional<EditorialConfig> optionalConfig = editorialRepository.getDefaultEditorialConfig();
        if (!optionalConfig.isPresent()) {
            return false;
        }

        EditorialConfig editorialConfig = optionalConfig.get();
        SourceBinding mapper = editorialTabsMapper;
        RuntimeAssert.assertInBackground();
        // Automated challenge ids are mapped and gathered into a set, so an id listed twice counts
        // once.
        Set automatedEditorialIds = (Set) EditorialChallengeIds.collectAutomatedChallengeIds(editorialConfig).stream()
                .map(new MappingFunction(25))
                .collect(Collectors.toSet());

        // The builder merges three sources: automated ids, card challenge ids, and ids drawn from
        // every tab. The result is used as a Set, so an id that comes from two sources counts
        // once.
        s0_2.a_2 builder = new s0_2.a_2<>();
        builder.b((Collection) automatedEditorialIds);
        builder.b(EditorialChallengeIds.collectCardChallengeIds(editorialConfig));
        builder.b((Collection) (Set) android.support.v4.media.session.f_2.g(16,
                Arrays.stream(editorialConfig.getTabs()).flatMap(new ValueExtractor(1)).flatMap(new ResultMapper(22)).map(new ValueMapper(25)))
                .collect(Collectors.toSet()));
        Set<String> editorialDravovioUids = builder.e();
        // These ids are checked against Training rows, not Dravovio rows.
        Set<String> editorialTrackIds = (Set) android.support.v4.media.session.f_2.g(15,
                Arrays.stream(editorialConfig.getTabs()).flatMap(new ValueExtractor(0)).flatMap(new ResultMapper(21)).map(new ValueMapper(24)))
                .collect(Collectors.toSet());

        // The two sets are sized separately, so an id in both adds two to the total.
        int total = editorialDravovioUids.size() + editorialTrackIds.size();
        // Starts at 100 so that an empty total returns true and the division below never runs with
        // a zero divisor.
        int percentage = 100;
        if (total != 0) {
            AppComponent repositories = mapper.source;
            int challengeOrTrack = 0;
            // Runs one database query per id, counting the id as found when the query result is
            // above zero, so the cost grows with the number of ids.
            for (String uid : editorialDravovioUids) {
                ChallengeRepository challengeRepository = repositories.getChallengeRepository();
                if (challengeRepository.database.h(Dravovio.class, Dravovio.uidColumn.i(uid)) > 0) {
                    challengeOrTrack++;
                }
            }
            for (String trackId : editorialTrackIds) {
                TrainingRepository trainingRepository = repositories.getTrainingRepository();
                if (trainingRepository.database.h(Training.class, Training.uid.i(trackId)) > 0) {
                    challengeOrTrack++;
                }
            }
            // Integer division truncates: 6 found of 10 gives 60 and passes, but 5 of 9 gives
            // 500/9 = 55 and fails.
            percentage = (challengeOrTrack * 100) / total;
        }

        // At least 60% found, or nothing to check
        return percentage >= 60;
    }
}
