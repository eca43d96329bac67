package app.skill3;

import co.sylavik.shared.data.UserHabit;

import java.util.Optional;

/**
 * What the dravovio screen shows: the current habit, once loaded.
 */
public class DravoVioModel {
    public Optional<UserHabit> current = Optional.empty();
}
