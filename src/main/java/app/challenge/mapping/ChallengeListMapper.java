/*
 * Maps a challenge-list config to a list of group models. Each call first builds a challenge map
 * from the stored groups, taking keys from MappingFunction(11) and values from SwitchFunction(6).
 * It then runs every config group through a kind-0 ChallengeGroupMapper that shares that map, the
 * use case and challengeIds. The resulting models are collected into a list.
 */
package app.challenge.mapping;

import android.support.v4.media.session.CompatStreams;

import co.sylavik.shared.feature.challenge.list.data.ChallengeListConfigJson;
import co.sylavik.shared.feature.challenge.list.domain.usecase.GetChallengeListUseCase;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.functions.SwitchFunction;
import app.listeners2.MappingFunction;

public final class ChallengeListMapper implements Function {
    public final GetChallengeListUseCase useCase;
    public final List groups;
    public final Set challengeIds;


    public ChallengeListMapper(GetChallengeListUseCase useCase, List groups, Set challengeIds) {
        this.useCase = useCase;
        this.groups = groups;
        this.challengeIds = challengeIds;
    }

    @Override
    public final Object apply(Object challengeListConfigJson) {
        return getChallenges1(useCase, (ChallengeListConfigJson) challengeListConfigJson, groups, challengeIds);
    }


    private static List getChallenges1(GetChallengeListUseCase getChallengeListUseCase, ChallengeListConfigJson challengeListConfigJson, List groups, Set challengeIds) {
        // Collectors.toMap throws IllegalStateException when two groups produce the same key, so a
        // duplicate fails the whole mapping, and it throws NullPointerException for a null value.
        Map challengeMap = (Map) groups.stream()
                .collect(Collectors.toMap(new MappingFunction(11), new SwitchFunction(6)));
        // The map is rebuilt on every apply call and is only read by the group mappings that share
        // it.
        return (List) CompatStreams.withParallelism(
                8, challengeListConfigJson.getGroups().stream().map(
                        new ChallengeGroupMapper(getChallengeListUseCase, challengeMap, challengeIds, 0))).collect(Collectors.toList());
    }

}
