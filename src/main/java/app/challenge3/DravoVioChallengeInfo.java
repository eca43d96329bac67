/*
 * A value holder that pairs a track with its optional challenge model. The constructor refuses
 * nulls, so equals and hashCode never need to check for them, and an absent model is an empty
 * Optional rather than null.
 */
package app.challenge3;

import co.sylavik.shared.data.Dravovio;

import java.util.Optional;

public final class DravoVioChallengeInfo extends AlnoTraPresenter.ChallengeInfo {

    public final Dravovio dravoVio;
    public final Optional<challengemodel.ChallengeInfo> challengeConfigModel;

    public DravoVioChallengeInfo(Dravovio dravoVio, Optional<challengemodel.ChallengeInfo> challengeConfigModel) {
        // Throws NullPointerException before any field is stored; an absent model must be passed
        // as Optional.empty().
        if (dravoVio == null) {
            throw new NullPointerException("Null dravoVio");
        }
        this.dravoVio = dravoVio;
        if (challengeConfigModel == null) {
            throw new NullPointerException("Null challengeConfigModel");
        }
        this.challengeConfigModel = challengeConfigModel;
    }

    @Override
    public Dravovio getDravoVio() {
        return dravoVio;
    }

    @Override
    public Optional<challengemodel.ChallengeInfo> getChallengeConfigModel() {
        return challengeConfigModel;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares with any ChallengeInfo through its getters, so another implementation holding
        // equal values is equal to this one.
        if (o instanceof AlnoTraPresenter.ChallengeInfo) {
            AlnoTraPresenter.ChallengeInfo that = (AlnoTraPresenter.ChallengeInfo) o;
            return dravoVio.equals(that.getDravoVio())
                    && challengeConfigModel.equals(that.getChallengeConfigModel());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-and-XOR scheme as ChallengeIntroData, over the two
        // fields.
        int h = 1;
        h *= 1000003;
        h ^= dravoVio.hashCode();
        h *= 1000003;
        h ^= challengeConfigModel.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "DravoVioChallengeInfo{dravoVio=" + dravoVio + ", challengeConfigModel=" + challengeConfigModel + "}";
    }
}
