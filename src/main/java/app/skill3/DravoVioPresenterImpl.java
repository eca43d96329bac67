package app.skill3;

import co.sylavik.shared.data.UserHabit;

import java.util.Optional;
import java.util.function.Supplier;

/**
 * Keeps the dravovio screen's model; refresh reads the current habit again from its source.
 */
public class DravoVioPresenterImpl implements DravoVioPresenter {
    public final DravoVioModel model = new DravoVioModel();
    public final Supplier<UserHabit> currentHabit;

    public DravoVioPresenterImpl(Supplier<UserHabit> currentHabit) {
        this.currentHabit = currentHabit;
    }

    @Override
    public void refresh() {
        model.current = Optional.ofNullable(currentHabit.get());
    }

    @Override
    public Object getModel() {
        return model;
    }
}
