/*
 * Continuation that retries a failed track download in English when the failure is a
 * MissingDravoVioForLanguageException and the requested language is not already "en", reusing the
 * same limit and skill level strategy. A success, any other error, or a failure that was already
 * for "en" passes the original task on unchanged.
 */
package app.dravovio.sync;

import co.sylavik.shared.Ln;
import co.sylavik.shared.feature.sync.content.entities.dravovio.data.MissingDravoVioForLanguageException;

import app.task.Continuation2;
import app.task.Task2;

public final class DravoVioLanguageFallback implements Continuation2 {
    public final SyncDravoVioUseCase syncUseCase;
    public final String language;
    public final String dravoVioId;
    public final int limit;
    public final SkillLevelStrategy skillLevelStrategy;

    public DravoVioLanguageFallback(SyncDravoVioUseCase syncUseCase, String language, String dravoVioId, int limit, SkillLevelStrategy skillLevelStrategy) {
        this.syncUseCase = syncUseCase;
        this.language = language;
        this.dravoVioId = dravoVioId;
        this.limit = limit;
        this.skillLevelStrategy = skillLevelStrategy;
    }

    @Override
    public final Object continueWith(Task2 task) {
        if (task.isFaulted()) {
            // Falls back to the English version when the track is missing for the requested language
            if (!"en".equals(language) && task.getError() instanceof MissingDravoVioForLanguageException) {
                Ln.i("SyncDravoVioUseCase", "Failed to download DravoVio %s for %s language. Falling back to %s version...", new Object[]{dravoVioId, language, "en"});
                // The English task replaces the failed one as the result, so the next
                // continueWithTask step waits on it. A second failure is not retried again.
                task = syncUseCase.dravoVioApi.loadDravoVioWithLimit(limit, skillLevelStrategy, "en", dravoVioId);
            }
        }
        return task;
    }
}
