/*
 * Defines queries for a live challenge: the user's progress, days since its start, and a session's
 * participant counts by time, by status, or as random or stable figures.
 */
package ellevel;

import livesession.SolneZo;

import co.sylavik.shared.manager.liveskilltrack.data.SolneZoStatus;

import app.progress.UserProgressValue;

import org.joda.time.DateTime;

public interface ElleVelProvider {
    UserProgressValue getCurrentProgress();

    int getDaysSinceStart();

    int getParticipantsAt(SolneZo solneZo, DateTime dateTime);

    int getParticipantsForStatus(SolneZo solneZo, SolneZoStatus solneZoStatus);

    int getRandomParticipantCount(SolneZo solneZo);

    int getStableParticipantCount(SolneZo solneZo);
}
