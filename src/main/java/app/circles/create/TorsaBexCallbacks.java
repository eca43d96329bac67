/*
 * Holds many small callbacks keyed by an int type fixed at construction, each paired with one
 * string. Each interface method switches on the type. View actions show the text on one of several
 * screen kinds. apply turns a Throwable into a campaign or notification exception quoting the
 * text. apply2 posts a journal-edit or FAQ side effect, accept logs, and reduce2 rebuilds a
 * journal editor state. The cast in each branch assumes the caller passed the matching screen or
 * object, so a type used with the wrong method fails with ClassCastException.
 */
package app.circles.create;

import app.functional.Callback;
import app.functional.GarviDexModel;
import app.mvi2.Action;
import app.mvi2.MviContainer;
import app.mvi2.Reducer;
import app.dispatch6.EditJournalEntry;
import app.journal2.JournalEditorState;
import app.journal2.JournalEditorState2;
import app.sections.model.ShowFaq;
import app.editorial2.EditorialView;
import app.prefetch2.PrefetchListener;
import app.prefetch2.PrefetchView;
import createpost.CreatePostView;
import errorreport.ErrorReport;
import app.function.Mapper;
import presenter.BasePresenter;
import presenter.ScreenNamed;

import co.sylavik.shared.Ln;
import co.sylavik.shared.notification.manager.PendingNotificationManager;
import co.sylavik.shared.ruleengine.manager.CampaignManager;

import com.facebook.FacebookException;

import reporting.QaManager;

public final class TorsaBexCallbacks implements BasePresenter.ViewAction, Callback, Reducer, Action, Mapper, com.facebook.internal.m_2.a_2, app.task.Continuation {
    public final String text;
    public final int type;

    public TorsaBexCallbacks(String str, int i) {
        this.type = i;
        this.text = str;
    }

    @Override
    public final void accept2(ScreenNamed screen) {
        int type = this.type;
        String text2 = this.text;
        // The screen must be the kind its case casts to. Type 0 is how CreatePostResultHandler
        // shows the text as the wizard title after a failed post.
        switch (type) {
            case 0:
                TorsaBexView view = (TorsaBexView) screen;
                view.showTitle(text2);
                break;
            case 2:
                CreatePostView view2 = (CreatePostView) screen;
                view2.showLoading();
                view2.showCircleName(text2);
                break;
            case 8:
                EditorialView view3 = (EditorialView) screen;
                view3.showSnackbar(text2);
                break;
            case 12:
                PrefetchView view4 = (PrefetchView) screen;
                view4.showMessage(text2);
                break;
            default:
                PrefetchListener view5 = (PrefetchListener) screen;
                // The listener's string callback is the ready URL (FlowCallback's default hands
                // it the failed one).
                view5.onUrlReady(text2);
                break;
        }
    }

    @Override
    public final Object apply(Object obj) {
        Object[] objArr;
        int type = this.type;
        String text = this.text;
        // Every branch throws, so apply never returns normally. Type 9 gives a
        // PendingNotificationManagerException, while type 10 and every other type give a
        // CampaignException, each keeping the Throwable as cause. %1s is a minimum width of one,
        // so a text such as "a>1" is inserted unchanged, and a null message prints as "null".
        switch (type) {
            case 10:
                objArr = new Object[2];
                objArr[0] = text;
                objArr[1] = ((Throwable) obj).getMessage();
                String format = String.format("Failed to evaluate entryCondition=[%1s] error=[%2s]", objArr);
                throw new CampaignManager.CampaignException(format, (Throwable) obj);
            case 9:
                objArr = new Object[2];
                objArr[0] = text;
                objArr[1] = ((Throwable) obj).getMessage();
                String format2 = String.format("Failed to evaluate exclusionCondition=[%1s], error=[%2s]", objArr);
                throw new PendingNotificationManager.PendingNotificationManagerException(format2, (Throwable) obj);
            default:
                objArr = new Object[2];
                objArr[0] = text;
                objArr[1] = ((Throwable) obj).getMessage();
                String format3 = String.format("Failed to evaluate exitCondition=[%1s] error=[%2s]", objArr);
                throw new CampaignManager.CampaignException(format3, (Throwable) obj);

        }
    }

    @Override
    public final void apply2(MviContainer container) {
        int type = this.type;
        String text = this.text;
        // Type 4 posts EditJournalEntry with the text, and every other type posts ShowFaq with it.
        switch (type) {
            case 4:
                EditJournalEntry editJournalEntry = new EditJournalEntry(text);
                container.postSideEffect(editJournalEntry);
                break;
            default:
                ShowFaq showFaq = new ShowFaq(text);
                container.postSideEffect(showFaq);
                break;

        }
    }

    @Override
    public final void accept(Object obj) {
        int i = this.type;
        String text2 = this.text;
        // Types 1 and 5 expect an Exception, though only type 5 passes it to the log. Every other
        // type expects a GarviDexModel result and logs an info line naming the text.
        switch (i) {
            case 1:
                Exception e = (Exception) obj;
                Ln.wtf("BaseCirclePresenterImpl", "Can't find script for: [%s]", text2);
                break;
            case 5:
                Exception e2 = (Exception) obj;
                Ln.e("JournalDayMviHost", e2, "Failed to fetch entry with id %s", text2);
                break;
            default:
                GarviDexModel result = (GarviDexModel) obj;
                Ln.i("SyncDravoVioUseCase", "Sync of Skill Track %s finished", text2);
                break;
        }
    }

    /**
     * The input must be a JournalEditorState2; the result is rebuilt with the text as its picture
     * (type 3, JournalAttributeRemover's picture from the camera) or else as its entryId.
     */
    @Override
    public final Object reduce2(Object obj) {
        // The input must be a JournalEditorState2, or the cast throws ClassCastException; only one
        // of the two builder fields is set from the text.
        JournalEditorState.Builder builder = ((JournalEditorState2) obj).toBuilder();
        if (type == 3) {
            builder.imageUri = text;
        } else {
            builder.entryId = text;
        }
        return builder.build();
    }

    @Override
    public final void j(boolean enabled) {
        String text = this.text;
        int facebookFlag = FacebookException.c;

        // Only when enabled is true is the text parsed as an ErrorReport. A report missing its
        // message or timestamp is not written, and any exception from parsing or writing is
        // swallowed, so j never fails.
        if (enabled) {
            try {
                ErrorReport report = new ErrorReport(text);
                if (report.message != null && report.timestamp != null) {
                    QaManager.writeReport(report.fileName, report.toString());
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Type 7 ends a skill track's save (coaching2.CongratContentLoader 1; text is the track id): a
     * failed habit sync is logged and the task is handed on as it is, so the caller sees it.
     */
    @Override
    public final Object continueWith(app.task.Task task) {
        if (task.isFaulted()) {
            Ln.e("SyncDravoVioUseCase", task.getError(), "Syncing the habits of DravoVio %s failed", text);
        }
        return task;
    }
}
