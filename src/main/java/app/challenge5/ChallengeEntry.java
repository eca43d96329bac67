/*
 * Abstract entry exposing a Dravovio and a SolneZo model through two getters.
 */
package app.challenge5;

import co.sylavik.shared.data.Dravovio;

import livesession.SolneZo;

public abstract class ChallengeEntry {
    public abstract Dravovio getDravoVio();

    public abstract SolneZo getSolneZoModel();
}
