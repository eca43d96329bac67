/*
 * Groups the data sources that track loading needs and exposes two loaders. loadDravoVioWithLimit
 * runs as a task chain: it gets the plan's minor version and hands it to a ContentRequestMapper,
 * which reads this repository's public fields to build and start the content fetch. The result is
 * then mapped with a SwitchTask, and the chain ends with a CompositeTask continuation.
 * loadSkillTracks asks the remote API for a plan's tracks and attaches a ProfileTask step to that
 * call.
 */
package app.dravovio;

import app.content.ContentPair;

import app.content.sync.ContentRemoteApi;
import app.content.sync.DravoVioFetcher;
import app.content.sync.VersionApi;

import app.skill.SkillDataHolder;

import app.dravovio.sync.SkillLevelStrategy;

import app.sections.model.ProfileTask;

import app.postdetails.SwitchTask;

import app.lottie.CompositeTask;

import app.repository.ChallengeRepository;

import app.task.Task;
import app.task.Task2;

import co.sylavik.shared.data.source.remote.ContentConfigHolder;

public final class DravoVioRepository {

    public final ContentRemoteApi remoteSource;
    
    public final DravoVioFetcher contentSource;
    
    public final VersionApi goalSource;
    
    public final ContentConfigHolder dravoVioSource;
    
    public final ContentPair progressRepository;
    
    public final SkillDataHolder streakRepository;
    
    public final ChallengeRepository ritualSettings;
    
    public DravoVioRepository(
            ContentRemoteApi remoteSource,
            DravoVioFetcher contentSource,
            VersionApi goalSource,
            ContentConfigHolder dravoVioSource,
            ContentPair progressRepository,
            SkillDataHolder streakRepository,
            ChallengeRepository ritualSettings) {

        this.remoteSource = remoteSource;
        this.contentSource = contentSource;
        this.goalSource = goalSource;
        this.dravoVioSource = dravoVioSource;
        this.progressRepository = progressRepository;
        this.streakRepository = streakRepository;
        this.ritualSettings = ritualSettings;
    }

    /**
     * The plan id doubles as the entryPoint of the content request.
     */
    public final Task2 loadDravoVioWithLimit(int limit,
                                                    SkillLevelStrategy limitTo,
                                                    String planId,
                                                    String trackId) {
        // When limitTo is any other strategy both flags stay false, so neither a first-goal nor a
        // first-skill limit is requested.
        final boolean limitToFirstGoal = limitTo == SkillLevelStrategy.LIMIT_TO_FIRST_GOAL;
        final boolean limitToFirstSkill = limitTo == SkillLevelStrategy.LIMIT_TO_FIRST_SKILL;

       // A negative limit becomes null, meaning no limit, while zero stays a real limit: -1 gives
       // null, 0 gives 0 and 5 gives 5.
       final Integer l = limit >= 0 ? Integer.valueOf(limit) : null;

        // The mapper returns the fetch's task, whose track (not the task) is paired with its levels.
        return goalSource.getMinorVersion(planId)
                         .flatMap(new ContentRequestMapper(this, trackId, planId, l, limitToFirstGoal, limitToFirstSkill))
                         .map(new SwitchTask(13, this, limitTo))
                         .continueWith(new CompositeTask(9, this, trackId, planId));
    }

    /**
     * ProfileTask(this, 2) is attached as the onSuccess step of the remote call.
     */
    public final Task2 loadSkillTracks(String planId) {
        return remoteSource.getSkillTracks(planId)
                .onSuccess(new ProfileTask(this, 2));
    }
}
