package habitview;

import app.repository.DailyCoachingDao;

import co.sylavik.shared.data.BackgroundMusic;

import java.util.concurrent.Callable;

/**
 * Background loads for the habit screens, chosen by id. Id 7 (LorviTroPresenterImpl.setRitualItem)
 * reads the background music the played habit goes with from the BackgroundMusic table: the first
 * stored row, or null while none is synced; LorviTroTask 0 hands it to LorviTroView.showHabit.
 */
public final class BackgroundImageClickListener implements Callable {
    public final Object target;
    public final int id;

    public BackgroundImageClickListener(Object target, int id) {
        this.target = target;
        this.id = id;
    }

    @Override
    public final Object call() {
        // Id 7 is the only load written so far.
        DailyCoachingDao dao = (DailyCoachingDao) this.target;
        return dao.database.fetchByQuery(BackgroundMusic.class, new md0.b0_2(BackgroundMusic.columns));
    }
}
