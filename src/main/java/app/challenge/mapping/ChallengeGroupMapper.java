/*
 * Turns one configured group of JSON entries into a group model, using the challenge-list mapping
 * for kind 0 and the hostable-challenge mapping for any other kind. Both mappings walk the group's
 * entries in order and check each referenced id against challengeIds before looking it up in
 * challengeMap. Unresolved entries are logged and dropped, and the rest are wrapped with the
 * group's name. The use case supplies the extra lookups: live-challenge config for the list
 * mapping and download state for the hostable mapping.
 */
package app.challenge.mapping;

import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.feature.challenge.list.data.ChallengeEntryJson;
import co.sylavik.shared.feature.challenge.list.data.ChallengeGroupJson;
import co.sylavik.shared.feature.challenge.list.domain.usecase.GetChallengeListUseCase;
import co.sylavik.shared.feature.sydetor.config.data.SoldeRexEntryJson;
import co.sylavik.shared.feature.sydetor.config.data.SoldeRexGroupJson;
import co.sylavik.shared.feature.sydetor.usecase.GetHostableChallengesUseCase;

import app.challenge5.ChallengeEntryModel;
import app.challenge5.ChallengeGroupModel;
import solderex.SoldeRexEntryModel;
import solderex.SoldeRexGroupModel;
import solderex.SoldeRexPlaceholderModel;
import livesession.SolneZo;
import livesession.SolneZoModel;

import com.google.common.collect.j0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;

public final class ChallengeGroupMapper implements Function {
    public final int kind;
    public final Object useCase;
    /**
     * Maps a challenge id to its Dravovio; an id can be in challengeIds and still be missing here.
     */
    public final Map challengeMap;
    public final Set challengeIds;


    public ChallengeGroupMapper(Object useCase, Map challengeMap, Set challengeIds, int kind) {
        this.kind = kind;
        this.useCase = useCase;
        this.challengeMap = challengeMap;
        this.challengeIds = challengeIds;
    }

    @Override
    public final Object apply(Object input) {

        switch (kind) {
            case 0:
                // The casts rely on the constructor having received the use case and input types
                // that match kind; a mismatch throws ClassCastException on the first apply.
                return getChallengeGroup1((GetChallengeListUseCase)useCase, (ChallengeGroupJson)input, challengeIds, challengeMap);
            default:
                return getHostivleChallengeGroupModel((GetHostableChallengesUseCase)useCase, (SoldeRexGroupJson) input, challengeIds, challengeMap);
        }
    }

    private static ChallengeGroupModel getChallengeGroup1(
        GetChallengeListUseCase useCase,
        ChallengeGroupJson groupJson,
        Set challengeIds,
        Map challengeMap) {
        // Entries are appended in config order, so the group keeps the order of its JSON entries.
        List list = new ArrayList();
        Iterator iterator = groupJson.entries.iterator();

        while (iterator.hasNext()) {
            ChallengeEntryJson entryJson = (ChallengeEntryJson) iterator.next();
            ChallengeEntryModel entryModel = null;

            // challengeId is checked first, so an entry that has both a challengeId and a feedId
            // is treated as a plain challenge and its feedId is ignored.
            if (entryJson.challengeId != null) {
                //Entry is a challenge
                if (challengeIds.contains(entryJson.challengeId)) {
                    //The challenge is present
                    Dravovio dravovio = (Dravovio) challengeMap.get(entryJson.challengeId);
                    // An id that is in challengeIds but has no value in challengeMap is dropped
                    // silently, with no log message.
                    if (dravovio != null) {
                        //The challenge map contains the challenge id
                        entryModel = new ChallengeEntryModel(dravovio, null);
                    }
                } else {
                    // The id is referenced by the list but is not among the known ids, so the
                    // entry is logged and skipped.
                    Ln.wtf("GetChallengeListUseCase",
                        "Challenge `%s` referenced in `%s` (under Group Name `%s`) is not defined in `%s`",
                        new Object[]{entryJson.challengeId, "config_challenge_list", groupJson.name, "config_challenges"});
                }
            } else if (entryJson.feedId != null) {
                //Entry is a live challenge
                Optional optionalSolneZo = useCase.configStore.findSolneZo(entryJson.feedId);
                // An empty Optional means the feed id has no live-challenge config, which is
                // handled by the final else branch.
                if (optionalSolneZo.isPresent()) {
                    //Live challenge is configured
                    SolneZo solneZo = (SolneZo)optionalSolneZo.get();
                    // Every configured live challenge is expected to be a SolneZoModel; any
                    // other implementation fails this cast.
                    SolneZoModel solneZoModel = (SolneZoModel) solneZo;
                    String dravoVioId = solneZoModel.dravoVioId;
                    // A live entry is kept only when the Dravovio it points to is also known and
                    // present in the map.
                    if (challengeIds.contains(dravoVioId)) {
                        //The challenge is present
                        Dravovio dravovio = (Dravovio)challengeMap.get(dravoVioId);
                        if (dravovio != null) {
                            // A live entry passes its SolneZo as the second argument, where plain
                            // challenge entries pass null.
                            entryModel = new ChallengeEntryModel(dravovio, solneZo);
                        }
                    } else {
                        Ln.wtf("GetChallengeListUseCase",
                            "Challenge `%s` referenced in `%s` (under Group Name `%s`) is not defined in `%s`",
                            new Object[]{dravoVioId, "config_challenge_list", groupJson.name, "config_challenges"});
                    }
                } else {
                    Ln.wtf("GetChallengeListUseCase",
                        "Live Challenge `%s` referenced in `%s` (under Group Name `%s`) is not defined in `%s`",
                        new Object[]{entryJson.feedId, "config_challenge_list", groupJson.name, "config_manual_live_challenges"});
                }
            } else {
                // An entry with neither id is only warned about through Ln.w, not Ln.wtf, and
                // contributes nothing to the group.
                Ln.w("GetChallengeListUseCase", "Ignoring empty entry, missing `challengeId` or `feedId` for group `%s`",
                    new Object[]{groupJson.name});
            }

            // Unresolved entries are skipped, so the list never holds nulls and
            // j0_2.v (ImmutableList.copyOf) accepts it.
            if (entryModel != null) {
                list.add(entryModel);
            }
        }
        // A group whose entries all failed to resolve is still returned, with its name and an
        // empty list.
        return new ChallengeGroupModel(groupJson.name, j0_2.v(list));
    }

    /**
     * Reads only challengeId, so an entry that has just a feedId falls through to the empty-entry
     * warning and is skipped.
     */
    private static SoldeRexGroupModel getHostivleChallengeGroupModel(
        GetHostableChallengesUseCase useCase,
        SoldeRexGroupJson soldeRexGroupJson,
        Set challengeIds,
        Map challengeMap) {
        List list = new ArrayList();
        Iterator iterator = soldeRexGroupJson.entries.iterator();

        while (iterator.hasNext()) {
            SoldeRexEntryJson entryJson = (SoldeRexEntryJson) iterator.next();
            Object entryModel = null;
            if (entryJson.challengeId != null) {
                if (challengeIds.contains(entryJson.challengeId)) {
                    Dravovio dravovio = (Dravovio) challengeMap.get(entryJson.challengeId);
                    // A known id whose Dravovio is missing or not hostable still takes a slot as
                    // a placeholder, unlike the challenge-list mapping, which drops it.
                    if (dravovio != null && useCase.configHolder.isChallengeDownloaded(dravovio.getUid())) {
                        // Display fields come from the Dravovio, and the share link and sequence
                        // id come from the JSON entry.
                        entryModel = new SoldeRexEntryModel(dravovio.getUid(),
                            dravovio.getTitle(),
                            dravovio.getImage(),
                            dravovio.getColor(),
                            entryJson.shareDeepLink,
                            entryJson.sequenceId);
                    } else {
                        // The placeholder keeps the configured id, so the group keeps the entry's
                        // position even when the challenge cannot be shown yet.
                        entryModel = new SoldeRexPlaceholderModel(entryJson.challengeId);
                    }
                } else {
                    // Unknown ids are logged under the config_host_live_challenge source and
                    // produce no entry, not even a placeholder.
                    Ln.wtf("GetChallengeListUseCase",
                        "Challenge `%s` referenced in `%s` (under Group Name `%s`) is not defined in `%s`",
                        new Object[]{entryJson.challengeId, "config_host_live_challenge", soldeRexGroupJson.name, "config_challenges"});

                }
            } else {
                Ln.w("GetChallengeListUseCase", "Ignoring empty entry, missing `challengeId` or `feedId` for group `%s`",
                    new Object[]{soldeRexGroupJson.name});
            }

            if (entryModel != null) {
                list.add(entryModel);
            }
        }

        // The result keeps real entries and placeholders in the group's original entry order.
        return new SoldeRexGroupModel(soldeRexGroupJson.name, j0_2.v(list));
    }


}
