/*
 * Gathers many small callbacks in one class. The kind given to the constructor selects the branch
 * in each method that has a switch; accept, evaluate and fromBundle ignore it. Callers on several
 * screens pick kinds; for example, ProfilePresenter uses kind 0 to show save success on a
 * ProfileView. The kind must suit both the interface being called and the object passed in, or a
 * default branch fails on its cast.
 */
package app.profile2;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Base64;

import actions.ActionAdapter;
import adapters.CallbackAdapter;
import eventcontext.EventContext;
import eventcontext.EventContexts;
import fetch.SettingsFetcher;
import app.functional.Callback;
import app.functional.ThrowingFunction;
import app.encoding.CursorLogger;
import app.content3.MappingFunction;
import app.notes.NoteView;
import app.eventstore.CursorQuery;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import priority.Priorities;
import app.ritual.detail.RitualDetailView;
import runnables.RunnableAdapter;
import sdk.SdkState;
import sdk.UserSettings;
import app.settings2.SettingsItemsView;
import app.settings2.SettingsScreenView;
import shield.CrashShield;
import skill.SkillActionAdapter;
import app.skill3.SkillLevelScreen;
import app.streak3.StreakProcessor;
import app.syvalix.DravoVioSync;
import training.TrainingScreen;

import co.sylavik.shared.Ln;

import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.h_2;
import com.facebook.internal.e0_2;
import com.facebook.internal.m_2;
import com.facebook.internal.n_2;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.f_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Optional;
import java.util.Set;

public final class ProfileTaskAdapter implements BasePresenter.ViewAction, ThrowingFunction, Callback, g_2.a_2, h_2, com.applovin.exoplayer2.g.e.g_2.a_2, m_2.a_2, CursorQuery.Mapper, f_2.a_2 {
    /**
     * The kind is not validated, so unknown values fall through to each method's default branch.
     */
    public final int kind;

    public ProfileTaskAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Casts obj to com.applovin.exoplayer2.d.g_2.a_2 and calls its b(), whatever the kind.
     */
    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            default:
                ((com.applovin.exoplayer2.d.g_2.a_2) obj).b();
                return;
        }
    }

    /**
     * Maps a query Cursor to a value, reading forward from the cursor's current position; the
     * cursor is not closed here.
     */
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 26:
                Cursor cursor = (Cursor) obj;
                CursorLogger cursorLogger = CursorQuery.logger;
                // Reads column 0 of the next row as a long, or returns 0 when no row remains.
                return Long.valueOf(cursor.moveToNext() ? cursor.getLong(0) : 0);
            case 27:
                Cursor cursor2 = (Cursor) obj;
                CursorLogger cursorLogger2 = CursorQuery.logger;
                ArrayList arrayList = new ArrayList();
                // Builds one event context per row: the name from column 1, the priority from the
                // int in column 2, and extras from column 3 decoded as Base64 with default flags,
                // or null when that column is null.
                while (cursor2.moveToNext()) {
                    EventContext.Builder builder = EventContexts.builder();
                    builder.setName(cursor2.getString(1));
                    builder.setPriority(Priorities.fromValue(cursor2.getInt(2)));
                    String string = cursor2.getString(3);
                    builder.extras = string == null ? null : Base64.decode(string, 0);
                    arrayList.add(builder.build());
                }
                return arrayList;
            default:
                Cursor cursor3 = (Cursor) obj;
                CursorLogger cursorLogger3 = CursorQuery.logger;
                ArrayList arrayList2 = new ArrayList();
                int total = 0;
                // Collects the column 0 blob of each row in order and sums their lengths, so one
                // array can be allocated.
                while (cursor3.moveToNext()) {
                    byte[] blob = cursor3.getBlob(0);
                    arrayList2.add(blob);
                    total += blob.length;
                }
                // Example: blobs of 3 and 5 bytes give an 8-byte array, with the second blob
                // copied at offset 3. A cursor with no rows gives an empty array.
                byte[] bytes = new byte[total];
                int offset = 0;
                for (int index = 0; index < arrayList2.size(); index++) {
                    byte[] chunk = (byte[]) arrayList2.get(index);
                    System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                    offset += chunk.length;
                }
                return bytes;
        }
    }

    /**
     * Passes all five ints unchanged to the static c of com.applovin.exoplayer2.g.e.g_2 and
     * returns its answer, whatever the kind.
     */
    @Override
    public final boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        return com.applovin.exoplayer2.g.e.g_2.c(majorVersion, id0, id1, id2, id3);
    }

    /**
     * Kind 17 uses com.applovin.exoplayer2.b.d_2 and kind 20 uses
     * com.applovin.exoplayer2.j.c_2.c_3; any other kind uses com.applovin.exoplayer2.m.b_2, each
     * given the bundle.
     */
    @Override
    public final g_2 fromBundle_2(Bundle bundle) {
        switch (this.kind) {
            case 17:
                return com.applovin.exoplayer2.b.d_2.b(bundle);
            case 20:
                return com.applovin.exoplayer2.j.c_2.c_3.d(bundle);
            default:
                return com.applovin.exoplayer2.m.b_2.b(bundle);
        }
    }

    /**
     * Kind 9 takes an Optional and logs only when it is empty. Kind 13 and the default take an
     * Exception and log it under their own tag.
     */
    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 9:
                if (!((Optional) obj).isPresent()) {
                    Ln.wtf("SettingsSectionsProvider", "config_settings is not available");
                    return;
                }
                return;
            case 13:
                Ln.w("TrainingPresenter", (Exception) obj, "onDownloadComplete error");
                return;
            default:
                Exception exc = (Exception) obj;
                Set<String> set = DravoVioSync.SKILL_TRACK_PATHS;
                Ln.e("NetworkResponseErrorHandler", exc, "Cannot force sign out the user");
                return;
        }
    }

    /**
     * Kind 8 maps an Optional through MappingFunction 28, so an empty Optional stays empty. Any
     * other kind runs the given StreakTask and returns its result.
     */
    @Override
    public final Object apply3(Object obj) {
        switch (this.kind) {
            case 8:
                return ((Optional) obj).map(new MappingFunction(28));
            default:
                return ((StreakProcessor.StreakTask) obj).run();
        }
    }

    /**
     * Makes one view call per kind; kinds 0 and 1 both show profile save success. Any kind not
     * listed casts the screen to NoteView, so the screen passed must match the kind or a
     * ClassCastException follows.
     */
    @Override
    public final void accept2(ScreenNamed screenNamed) {
        switch (this.kind) {
            case 0:
                ((ProfileView) screenNamed).showSaveSuccess();
                return;
            case 1:
                ((ProfileView) screenNamed).showSaveSuccess();
                return;
            case 2:
                ((RitualDetailView) screenNamed).showRitualPlayButton();
                return;
            case 3:
                ((RitualDetailView) screenNamed).showHabitUncheckDialog();
                return;
            case 4:
                ((RitualDetailView) screenNamed).showDayItems(Collections.emptyList());
                return;
            case 5:
                ((RitualDetailView) screenNamed).hideLoading();
                return;
            case 6:
                ((SettingsItemsView) screenNamed).hideLoadingState();
                return;
            case 7:
                ((SettingsScreenView) screenNamed).hideLoading();
                return;
            case 10:
                ((SkillLevelScreen) screenNamed).showEmpty();
                return;
            case 11:
                ((TrainingScreen) screenNamed).showDownloading();
                return;
            case 12:
                ((TrainingScreen) screenNamed).hideDownloading();
                return;
            default:
                ((NoteView) screenNamed).dismiss();
                return;
        }
    }

    /**
     * Builds an ExoPlaybackException from the bundle. Anything thrown leaves unchanged through
     * rethrowUnchecked instead of being wrapped.
     */
    @Override
    public final f_2 fromBundle(Bundle bundle) {
        try {
            return new ExoPlaybackException(bundle);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void j(boolean enabled) {
        switch (this.kind) {
            case 22:
                // Registers three callbacks with o_2.c, one each for CrashReport, ErrorReport and
                // AnrReport. This happens only when the flag is on and UserSettings.isEnabled() is
                // also true.
                SdkState sdkState = SdkState.INSTANCE;
                if (enabled && UserSettings.isEnabled()) {
                    m_2 featureManager = m_2.a;
                    m_2.b_2 crashReport = m_2.b_2.CrashReport;
                    SkillActionAdapter crashCallback = new SkillActionAdapter(18);
                    com.facebook.internal.o_2.c(new n_2(crashCallback, crashReport));
                    m_2.b_2 errorReport = m_2.b_2.ErrorReport;
                    ActionAdapter errorCallback = new ActionAdapter(27);
                    com.facebook.internal.o_2.c(new n_2(errorCallback, errorReport));
                    m_2.b_2 anrReport = m_2.b_2.AnrReport;
                    CallbackAdapter anrCallback = new CallbackAdapter(1);
                    com.facebook.internal.o_2.c(new n_2(anrCallback, anrReport));
                }
                return;
            case 23:
                // This branch can only turn the flag on; false leaves SdkState.featureEnabled as
                // it was.
                if (enabled) {
                    SdkState.featureEnabled = true;
                    return;
                }
                SdkState sdkState2 = SdkState.INSTANCE;
                return;
            default:
                if (enabled) {
                    SettingsFetcher settingsFetcher = SettingsFetcher.INSTANCE;
                    // Skipped while CrashShield reports SettingsFetcher as crashing; otherwise
                    // RunnableAdapter 5 is handed to the SDK executor.
                    if (!CrashShield.isCrashing(SettingsFetcher.class)) {
                        try {
                            RunnableAdapter runnable = new RunnableAdapter(5);
                            e0_2 utility = e0_2.a;
                            try {
                                // An Exception thrown by execute is ignored, and any other
                                // throwable goes to CrashShield.handle for SettingsFetcher.
                                SdkState.getExecutor().execute(runnable);
                            } catch (Exception e) {
                            }
                        } catch (Throwable th) {
                            CrashShield.handle(SettingsFetcher.class, th);
                        }
                    }
                }
                return;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is erased at run time, so this cast is never checked and the original throwable leaves
        // as it is. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
