/*
 * Works in two unrelated roles whose constructors load the same seven fields with different
 * things, so the field names do not describe their contents. apply3 takes a journal config,
 * decides whether the home screen's date is still editable, records that and whether any config
 * item passes a filter into captures, and starts a background settings-store call. accept takes a
 * content entry for daily coaching and hands the view either a dispatcher for non-audio content or
 * a task with a built coaching model.
 */
package app.content3;

import androidx.compose.ui.platform.b2_2;

import app.coaching.presenter.CoachingPresenter;
import app.coaching.presenter.DailyCoachingPresenter;
import coaching2.CoachingTask;
import coaching3.CoachingModel;
import dispatch.CallbackDispatcher;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.journalconfig.JournalConfig;
import app.journalhome.JournalHomeState;
import app.journalhome.JournalHomeStateImpl;
import app.operation.PredicateFilter;
import app.store.MultiTaskCallable;
import app.task.Capture;
import app.task.Task2;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import co.sylavik.shared.data.GarviDexEntry;
import co.sylavik.shared.data.enums.DailyCoachingType;
import co.sylavik.shared.data.enums.MediaType;

import org.joda.time.DateTime;

public final class MediaUploadTask
implements ThrowingFunction,
Callback {
    public final Object uploadRequest;
    public final Object titleSource;
    public final Object subtitleSource;
    public final Object uploadCallback;
    public final Capture allowBytes;
    public final Capture nameSource;
    public final Object startTime;

    /**
     * Journal-home form: the two dates, builder, two captures and start time feed apply3.
     */
    public MediaUploadTask(AppDependencies appDependencies, LocalDate localDate, LocalDate localDate2, JournalHomeStateImpl.Builder builder, Capture capture, Capture capture2, DateTime dateTime) {
        this.uploadRequest = appDependencies;
        this.titleSource = localDate;
        this.subtitleSource = localDate2;
        this.uploadCallback = builder;
        this.allowBytes = capture;
        this.nameSource = capture2;
        this.startTime = dateTime;
    }

    @Override
    public final Object apply3(Object object) {
        AppDependencies appDependencies = (AppDependencies)this.uploadRequest;
        LocalDate localDate = (LocalDate)this.titleSource;
        LocalDate localDate2 = (LocalDate)this.subtitleSource;
        JournalHomeState.Builder builder = (JournalHomeState.Builder)this.uploadCallback;
        Capture capture = this.allowBytes;
        Capture capture2 = this.nameSource;
        DateTime dateTime = (DateTime)this.startTime;
        JournalConfig journalConfig = (JournalConfig)object;
        // Days are counted from the first date to the second. Example: three days apart with
        // maxDaysInPast 2 gives false; a second date earlier than the first gives a negative
        // count, which passes for any limit of zero or more.
        boolean editable = Days.daysBetween(localDate, localDate2).getDays() <= journalConfig.getMaxDaysInPast();
        ((JournalHomeStateImpl.Builder)builder).editable = editable;
        // The result is also written to allowBytes so later steps can read it; nameSource gets
        // whether any config item passes PredicateFilter(9).
        capture.setValue(editable);
        capture2.setValue(journalConfig.getItems().stream().anyMatch(new PredicateFilter(9)));
        PageRefHolder pageRefHolder = appDependencies.settingsStore;
        return Task2.callInBackground(new MultiTaskCallable(15, pageRefHolder, dateTime));
    }

    /**
     * Coaching form: the captures hold the allow-bytes flag, name, title, subtitle and a value
     * passed on to CoachingTask.
     */
    public MediaUploadTask(DailyCoachingPresenter dailyCoachingPresenter, Capture capture, Capture capture2, Capture capture3, Capture capture4, CoachingPresenter.EntryPoint entryPoint, Capture capture5) {
        this.uploadRequest = dailyCoachingPresenter;
        this.allowBytes = capture;
        this.nameSource = capture2;
        this.titleSource = capture3;
        this.subtitleSource = capture4;
        this.uploadCallback = entryPoint;
        this.startTime = capture5;
    }

    @Override
    public final void accept(Object object) {
        DailyCoachingPresenter dailyCoachingPresenter = (DailyCoachingPresenter)this.uploadRequest;
        Capture capture = (Capture)this.titleSource;
        Capture capture2 = (Capture)this.subtitleSource;
        CoachingPresenter.EntryPoint entryPoint = (CoachingPresenter.EntryPoint)this.uploadCallback;
        Capture capture3 = (Capture)this.startTime;
        GarviDexEntry garviDexEntry = (GarviDexEntry)object;
        // Non-audio entries take the dispatcher path only once the presenter has started; audio
        // entries, or any entry before start, get a coaching model.
        if (garviDexEntry.getMediaType() != MediaType.AUDIO && dailyCoachingPresenter.started) {
            dailyCoachingPresenter.withView(new CallbackDispatcher(24, dailyCoachingPresenter, garviDexEntry, entryPoint));
        } else {
            // allowBytes is read only when the presenter has started, and its value is unboxed, so
            // it must be non-null then; streamed is true only when started and that flag is false.
            Boolean streamed = dailyCoachingPresenter.started && !((Boolean)this.allowBytes.getValue());
            String name = (String)this.nameSource.getValue();
            String title = (String)capture.getValue();
            String subtitle = (String)capture2.getValue();
            // Streaming uses the audio property passed through b2_2.k with allowByteRange set to
            // true, together with the plain content; otherwise the asset versions are used.
            String audio = streamed.booleanValue()
                    ? b2_2.k(garviDexEntry.get(GarviDexEntry.audioProperty), "allowByteRange", "true")
                    : garviDexEntry.getAudioAsset();
            String uid = garviDexEntry.getUid();
            DailyCoachingType dailyCoachingType = DailyCoachingType.SERIES;
            String entrySubtitle = garviDexEntry.getSubtitle();
            Integer position = garviDexEntry.get(GarviDexEntry.positionProperty);
            String content = streamed.booleanValue() ? garviDexEntry.getContent() : garviDexEntry.getContentAsset();
            CoachingModel coachingModel = new CoachingModel(uid, dailyCoachingType, entrySubtitle, subtitle, position, content, audio, name, title, null);
            dailyCoachingPresenter.withView(new CoachingTask(dailyCoachingPresenter, coachingModel, entryPoint, capture3));
        }
    }
}
