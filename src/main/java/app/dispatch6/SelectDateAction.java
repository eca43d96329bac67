/*
 * Serves two unrelated jobs, picked by which constructor built it, through three shared Object
 * fields and one flag. Built from a journal presenter, it is an Action that loads a date's data
 * into state. It loads only for a date not after today, and only when forced or when no day info
 * is held yet. Built from SyncComponents, it is a function that turns a number into a content URL
 * and can record the URL's prefix in storage.
 */
package app.dispatch6;

import androidx.compose.ui.platform.b2_2;

import app.camera.StringHelpers;
import app.content.sync.SyncComponents;
import app.content3.ActionHandler;
import app.content3.AppDependencies;
import app.content3.JournalUpdateTask;
import app.content3.MediaUploadTask;
import app.continuations.ContinuationCallback;
import app.functional.ThrowingFunction;
import app.journalhome.JournalHomeStateImpl;
import app.journal.model.JournalDayInfo;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.postdetails.SwitchTask;
import app.state.StateUpdate;
import app.storage.Storage;
import app.storage.StorageDependencies;
import app.task.Capture;
import org.joda.time.LocalDate;
import actions.ActionDispatcher;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.joda.time.DateTime;

public final class SelectDateAction implements Action, ThrowingFunction {
    public final Object owner;
    public final Object target;
    public final Object extra;

    /**
     * Holds force for the presenter constructor and the record flag for the SyncComponents
     * constructor.
     */
    public final boolean recordContentUrl;




    public SelectDateAction(JournalPresenter journalDayPresenter, LocalDate localDate, boolean force, DateTime dateTime) {
        this.owner = journalDayPresenter;
        this.target = localDate;
        this.recordContentUrl = force;
        this.extra = dateTime;
    }

    /**
     * Here owner, target and extra hold syncComponents, contentId and path, which only apply3
     * reads, so calling apply2 on such an instance fails with ClassCastException.
     */
    public SelectDateAction(SyncComponents syncComponents, String contentId, String path, boolean recordContentUrl) {
        this.owner = syncComponents;
        this.target = contentId;
        this.extra = path;
        this.recordContentUrl = recordContentUrl;
    }


    @Override
    public void apply2(MviContainer mviContainer) {
        JournalPresenter journalDayPresenter = (JournalPresenter) this.owner;
        LocalDate localDate = (LocalDate) this.target;
        boolean force = this.recordContentUrl;
        DateTime dateTime = (DateTime) this.extra;

        journalDayPresenter.getClass();
        JournalDayInfo dayInfo = ((JournalDay) mviContainer.state).getJournalDays().get(localDate);
        // With force false, a date already present in journalDays is left alone; a missing entry
        // or force triggers a load.
        if (force || dayInfo == null) {
            LocalDate today = ((JournalDay) mviContainer.state).getToday();
            // Dates after today are skipped: with today the 10th, the 12th does nothing while the
            // 10th or 9th loads.
            if (!today.isBefore(localDate)) {
                mviContainer.updateState(new StateUpdate(localDate, 12));
                AppDependencies appDependencies = journalDayPresenter.journalStatsModel;
                appDependencies.getClass();
                JournalHomeStateImpl.Builder details = new JournalHomeStateImpl.Builder();
                LocalDate startDate = dateTime.toLocalDate();
                Capture firstCapture = new Capture<>();
                Capture secondCapture = new Capture<>();
                // Every step gets the same details builder, the first three share firstCapture and
                // the first two also secondCapture, so all of them act on one set of objects
                // created for this call.
                appDependencies.timeSource.observeItems()
                        .onSuccessTask(new MediaUploadTask(appDependencies, startDate, today, details, firstCapture, secondCapture, dateTime))
                        .onSuccessTask(new JournalUpdateTask(appDependencies, firstCapture, secondCapture, startDate, today, details, 0))
                        .onSuccessTask(new ActionHandler(appDependencies, details, firstCapture, dateTime, 0))
                        .onSuccessTask(new ContinuationCallback(11, appDependencies, details, dateTime))
                        .onSuccess(new ActionDispatcher(details, 16))
                        .subscribe(new SwitchTask(3, mviContainer, localDate), new DispatchingCallback(0, mviContainer, localDate));
            }
        }
    }


    @Override
    public Object apply3(Object obj) {
        SyncComponents syncComponents = (SyncComponents) this.owner;
        String contentId = (String) this.target;
        String path = (String) this.extra;
        Integer number = (Integer) obj;


        StorageDependencies storageDependencies = syncComponents.storage;
        // Built from the cached remote config using contentId, the incoming number and path; the
        // URL is returned whether or not recording runs.
        String url = syncComponents.remoteApi.cachedConfig.get().buildUrl(contentId, number, path);
        if (this.recordContentUrl) {
            Storage storage = storageDependencies.storage;
            String string = storage.getString("contentUrls", null);
            // Keep the URL up to and including its last "/<number>/<number>/" segment
            Matcher matcher = Pattern.compile("\\/[0-9]+\\/[0-9]+\\/").matcher(url);
            int i = -1;
            while (matcher.find()) {
                i = matcher.end();
            }
            // For example, /content/12/34/img.png matches /12/34/ ending at index 15, giving
            // /content/12/34/.
            String substring = url.substring(0, i);
            // When the prefix passes b2_2.t0, the stored list restarts as a single entry if
            // b2_2.v0 holds for it; otherwise it gains an entry only if the prefix is not already
            // in it. Entries read as millis, colon, prefix, joined by a comma and space.
            if (b2_2.t0(substring)) {
                if (b2_2.v0(string)) {
                    string = storageDependencies.clock.now().getMillis() + ": " + substring;
                } else if (!string.contains(substring)) {
                    StringBuilder builder = StringHelpers.newBuilder(string, ", ");
                    builder.append(storageDependencies.clock.now().getMillis());
                    builder.append(": ");
                    builder.append(substring);
                    string = builder.toString();
                }
            }
            storage.putString("contentUrls", string);
        }
        return url;
    }
}
