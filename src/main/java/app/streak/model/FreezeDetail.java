package app.streak.model;

/** The user's streak freezes: how many are available in all and how many can be equipped at most. */
public abstract class FreezeDetail {

    public abstract int getTotalAvailable();

    public abstract int getMaxEquipped();
}
