/*
 * Presents the journal editor screen and turns a config request, merged photos, loaded text and
 * save requests into changes of its state container. The initial state is built from the injected
 * JournalHelper before any field is set. loadConfig updates the state and then observes items
 * through CallbackDispatcher. onPhotosMerged and onTextLoaded each patch one field through
 * dispatchAction. saveEntry runs the save as a chain of tasks and returns that chain.
 */
package app.journal2;

import app.circles.create.CirclePresenterActions;
import app.analytics.AnalyticsTracker;
import app.background2.DispatchCallable;
import app.coaching.strings.StringProvider;
import app.content3.ContentLinkHolder;
import app.content3.ContentRefHolderAlt;
import app.content3.ItemsObservable;
import app.content3.OperationHolder;
import app.content3.PageRefHolderAlt;
import app.content3.RandomTagPicker;
import app.content3.RepositoryHolder;
import app.dispatch5.CallbackDispatcher;
import app.functions.SaveEntryContinuation;
import app.journal.JournalEntry;
import app.mvi2.MviContainer;
import app.mvi2.Presenter;
import app.circles.create.TorsaBexCallbacks;
import app.storage2.FileStorage;
import app.task.Task2;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

public final class JournalEditorPresenter extends Presenter<JournalEditorState2, JournalEditorSideEffect> {

    public final ItemsObservable itemsObservable;
    public final PageRefHolderAlt mapper;
    public final FileStorage fileStorage;
    public final ContentLinkHolder contentLinkHolder;
    public final RepositoryHolder repositoryHolder;
    public final AnalyticsTracker analytics;
    /**
     * The kind-0 branch of JournalTask.accept asks it for a text from the config when none was
     * passed in.
     */
    public final RandomTagPicker randomTagPicker;
    public final StringProvider resourceHelper;
    /**
     * Supplies the clock and date formatter both to the initial state and to JournalTask.reduce2,
     * which rebuilds the state once a config is applied.
     */
    public final JournalHelper stateHelper;
    /**
     * saveEntry reads its content holder for the first step and passes the holder itself to
     * SaveEntryContinuation.
     */
    public final OperationHolder operationHolder;

    public JournalEditorPresenter(
            ItemsObservable itemsObservable,
            ContentLinkHolder contentLinkHolder,
            OperationHolder operationHolder,
            PageRefHolderAlt mapper,
            AnalyticsTracker analytics,
            JournalHelper stateHelper,
            StringProvider resourceHelper,
            RepositoryHolder repositoryHolder,
            RandomTagPicker randomTagPicker,
            FileStorage fileStorage) {
        // initialState has to be static because the superclass constructor runs before this
        // constructor assigns any field, so it can only read the stateHelper argument.
        super(initialState(stateHelper));
        this.itemsObservable = itemsObservable;
        this.contentLinkHolder = contentLinkHolder;
        this.operationHolder = operationHolder;
        this.mapper = mapper;
        this.analytics = analytics;
        this.stateHelper = stateHelper;
        this.resourceHelper = resourceHelper;
        this.repositoryHolder = repositoryHolder;
        this.randomTagPicker = randomTagPicker;
        this.fileStorage = fileStorage;
    }

    private static JournalEditorState initialState(JournalHelper stateHelper) {
        DateTime now = stateHelper.repository.now();
        LocalDate today = now.toLocalDate();
        // The date is formatted against today's local date. The ints 40, 100 and 44 are stored by
        // createInitialState as noteTitleLimit, shortQuestionLimit and noteLimit.
        return JournalEditorState2.createInitialState(now, stateHelper.calendar.formatDateTime(now, today), 40, 100, 44);
    }

    public final void loadConfig(MviContainer container, String entryType) {
        // The state is updated before the items stream is observed, and the entry type is handed
        // both to that update and to CallbackDispatcher.
        container.updateState(new TorsaBexCallbacks(entryType, 5));
        itemsObservable.observeItems()
                .continueWithTask(new CallbackDispatcher(12, this, entryType, container))
                .subscribe(new JournalActionErrorHandler(1, container), new CirclePresenterActions(25));
    }

    /**
     * The camera's two pictures, merged into one photo (JournalPhotosMerger), become the entry's
     * image.
     */
    public final void onPhotosMerged(String photoPath) {
        dispatchAction(container -> container.updateState(state -> {
            // Starts from the current state's builder, so only imageUri is set here.
            JournalEditorState.Builder builder = state.toBuilder();
            builder.imageUri = photoPath;
            return builder.build();
        }));
    }

    /** Text loaded for the entry (clicks.TaskContinuation 6) becomes the entry's note. */
    public final void onTextLoaded(String text) {
        dispatchAction(container -> container.updateState(state -> {
            // Uses the same pattern as onPhotosMerged but writes note.
            JournalEditorState.Builder builder = state.toBuilder();
            builder.note = text;
            return builder.build();
        }));
    }

    public final Task2 saveEntry(JournalEntry entry, MviContainer container) {
        // The state is updated before the save task is created, so the update is already in place
        // while the chain runs.
        container.updateState(new CirclePresenterActions(26));
        OperationHolder holder = operationHolder;
        ContentRefHolderAlt content = holder.content;
        // DispatchCallable runs the first step with the content holder and the entry. Each later
        // link gets the holder or the container it needs. The whole chain is returned so that
        // callers can attach to it.
        return Task2.call(new DispatchCallable(14, content, entry))
                .onSuccessTask(new SaveEntryContinuation(holder, 10))
                .onSuccessTask(new JournalStateContinuation(1, container))
                .onSuccess(new JournalResultContinuation(1, container));
    }
}
