package app.habit.sync;

import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.feature.sync.content.entities.habit.data.RemoteHabit;

import java.util.function.Predicate;

import app.download2.GarviDexDownloadManager;
import app.habit.session.HabitSession;
import app.today.sections.RitualItemBuilder;

/**
 * A single predicate serving three entity kinds. What context and includeHidden mean depends on
 * kind.
 */
public final class HabitFilter implements Predicate {
    // Selects which kind of entity is tested: 0 remote habits, 1 coaching series entries, otherwise habit sessions.
    public final int kind;
    public final Object context;
    public final boolean includeHidden;

    public HabitFilter(int value, Object ctx, boolean flag) {
        this.kind = value;
        this.context = ctx;
        this.includeHidden = flag;
    }

    @Override
    public final boolean test(Object entity) {
        switch (this.kind) {
            case 0:
                // When the flag is false, every habit passes. When it is true, hidden habits are
                // rejected.
                return !this.includeHidden || !((RemoteHabit) entity).isHidden();
            case 1:
                // When the flag is false, every entry passes. When it is true, only entries the
                // manager reports as downloaded pass.
                return !this.includeHidden || ((GarviDexDownloadManager) this.context).isDownloaded((GarviDexEntry) entity);
            default: {
                RitualItemBuilder builder = (RitualItemBuilder) this.context;
                HabitSession session = (HabitSession) entity;
                boolean matches = false;
                // A session with no alarm date never matches.
                if (session.date != null) {
                    // RitualItemBuilder hands a ritual's "has habits" (not flexible) as completed
                    // and its "done today" as skipped.
                    boolean active = session.completed;
                    boolean completed = session.skipped;
                    // Both branches require a ritual with habits. With the flag set, completed
                    // sessions are always excluded. Without it, they pass only when showCompleted
                    // is set.
                    if (this.includeHidden ? active && !completed : active && (!completed || builder.showCompleted)) {
                        matches = true;
                    }
                }
                return matches;
            }
        }
    }
}
