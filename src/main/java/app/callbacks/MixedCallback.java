/*
 * Bundles many unrelated one-method callbacks into one class; the int kind fixed at construction
 * picks the branch for every method that switches on it. Depending on the interface a caller uses,
 * an instance builds SDK components, decodes JSON or Bundles into report and media objects, drives
 * presenter views, logs task failures or maps values. Through j it can also start a flush, start a
 * monitor, or upload stored error reports. The only stored state is kind, so one instance can
 * serve several registries at once. A kind outside a method's listed values falls into that
 * method's final else branch.
 */
package app.callbacks;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;
import android.util.Base64;
import android.util.JsonReader;

import app.camera.SortKeyComparator;
import kotlin.collections.CollectionsKt;
import components.ComponentContainer;
import components.ComponentFactory;
import app.encoding.CursorLogger;
import cursor.CursorReporter;
import encoding.Descriptor;
import errorreport.ErrorReport;
import events.Disposable;
import flush.FlushRunnable;
import flush.Flusher;
import app.functional.Callback;
import func.Mapper;
import shield.CrashShield;
import kotlin.jvm.internal.Intrinsics;
import loading.LoadingView;
import monitor.Monitor;
import today.plan.PropertyExtractor;
import com.applovin.exoplayer2.g.e.g_2;
import app.prefetch2.TransportType;
import presenter.BasePresenter;
import presenter.ScreenNamed;
import reporting.QaManager;
import report.BinaryImage;
import java.nio.charset.StandardCharsets;
import reporting.ReportCallback;
import reportjson.JsonCodec;
import sdk.SdkState;
import sdk.CrashRules;
import app.skill3.SkillLevelScreen;
import app.skill3.SkillLevelView;
import skill.SkillTabsView;
import app.skill3.SkillView;
import app.eventstore.CursorQuery;
import survey.SurveyView;
import tabs.TabsView;
import tasks.Tasks;
import text.Cue;
import video.VideoSize;

import co.sylavik.shared.Ln;
import co.sylavik.shared.mvp.setting.data.model.SettingsConfigJson;
import co.sylavik.shared.ruleengine.namespaces.DefaultNamespaceImpl;

import com.applovin.exoplayer2.ac_2;
import com.applovin.exoplayer2.ak_2;
import com.applovin.exoplayer2.aq_2;
import com.applovin.exoplayer2.az_2;
import com.applovin.exoplayer2.h.ad_2;
import com.facebook.internal.d0_2;
import com.facebook.internal.e0_2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.json.JSONArray;

/**
 * Instances carry no state beyond kind, so identical kinds behave identically whichever
 * constructor made them.
 */
public final class MixedCallback implements Disposable.RegistryCallback, ComponentFactory, Tasks.OnFailure,
        com.google.android.exoplayer2.f_2.a_2, g_2.a_2, JsonCodec.Decoder, Mapper,
        BasePresenter.ViewAction, Callback, com.applovin.exoplayer2.g_2.a_2, com.applovin.exoplayer2.l.h_2,
        com.facebook.internal.m_2.a_2, CursorReporter, CursorQuery.Listener {

    /**
     * Fixed per instance and read by accept2, readFrom, create, fromBundle_2, onError, map, j and
     * fromBundle. The same number means different things in each; for example, 6 shows a
     * SurveyView message in accept2 but selects plain JsonCodec decoding in readFrom.
     */
    public final int kind;


    /**
     * Failures passed here are dropped; the body is empty. No interface of this class declares
     * it (task failures arrive through onError).
     */
    public void ignoreError(Exception exception) {

    }


    /**
     * Does not look at kind. It casts the argument to the applovin listener type and calls its
     * a(), so an argument of any other type throws ClassCastException.
     */
    @Override
    public void accept(final Object o) {
        ((com.applovin.exoplayer2.d.g_2.a_2)o).a();
    }


    /**
     * Never returns normally: every call throws SynchronizationException with the given Throwable
     * as its cause. The input must be a Throwable, or the cast fails first.
     */
    @Override
    public Object apply(final Object o) {
        final Throwable t = (Throwable)o;
        final CursorLogger logger = CursorQuery.logger;
        throw new SynchronizationException("Timed out while trying to acquire the lock.", t);
    }


    /**
     * Casts the view to the type its kind expects, so a mismatched view throws ClassCastException.
     * Kind 0 and every kind above 6 fall through to TabsView.showTabs.
     */
    @Override
    public void accept2(final ScreenNamed screenNamed) {
        int kind = this.kind;
        if (kind == 1){
            ((SkillLevelScreen) screenNamed).setAlarmEnabled(true);
        } else if (kind == 2){
            ((SkillTabsView) screenNamed).showRetry();
        } else if (kind == 3){
            ((SkillLevelView) screenNamed).setAlarmEnabled(true);
        } else if (kind == 4){
            ((SkillView) screenNamed).setLoading(true);
        } else if (kind == 5){
            ((LoadingView) screenNamed).hideLoading();
        } else if (kind == 6){
            ((SurveyView) screenNamed).showMessage(null);
        } else{
            ((TabsView) screenNamed).showTabs();
        }
    }

    /**
     * Kind 6 hands the whole reader to JsonCodec.decode; every other kind reads exactly one JSON
     * object into a BinaryImage.
     */
    @Override
    public Object readFrom(final JsonReader jsonReader) throws IOException {
        int kind = this.kind;
        if (kind == 6){
            return JsonCodec.decode(jsonReader);
        } else{
            final Descriptor descriptor = JsonCodec.descriptor;
            final BinaryImage.Builder builder = new BinaryImage.Builder();
            // Fields may arrive in any order, and a field given twice keeps its last value.
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                final String nextName = jsonReader.nextName();
                // A null name fails here with NullPointerException before the switch runs.
                nextName.getClass();
                switch (nextName) {
                    case "size": {
                        builder.size = jsonReader.nextLong();
                        continue;
                    }
                    case "uuid": {
                        // The uuid arrives Base64 encoded; flag 2 is Base64.NO_WRAP and the
                        // decoded bytes are read as UTF-8. Malformed Base64 makes decode throw
                        // IllegalArgumentException, which ends the parse.
                        builder.uuid = new String(Base64.decode(jsonReader.nextString(), 2), StandardCharsets.UTF_8);
                        continue;
                    }
                    case "name": {
                        final String nextString = jsonReader.nextString();
                        if (nextString != null) {
                            builder.name = nextString;
                            continue;
                        }
                        // name is required to be non-null; a null value stops the whole parse with
                        // this exception instead of leaving the field unset.
                        throw new NullPointerException("Null name");
                    }
                    case "baseAddress":
                        builder.baseAddress = jsonReader.nextLong();
                        continue;
                    // Unknown names are skipped with skipValue so the reader stays aligned on the
                    // next name, even when that value is a nested object or array.
                    default:
                        jsonReader.skipValue();
                        continue;
                }
            }
            // endObject leaves the reader just past this object; build() then assembles the image
            // from whichever fields were seen.
            jsonReader.endObject();
            return builder.build();
        }
    }

    /**
     * Kind 0 returns the value held by ExecutorsRegistrar.b. Kind 1 delegates to
     * TransportRegistrar.a. Every other kind delegates to FirebaseInstallationsRegistrar.a with
     * the same container.
     */
    @Override
    public Object create(final ComponentContainer componentContainer) {
        int kind = this.kind;
        if (kind == 0){
            return ExecutorsRegistrar.b.get();
        }
        if (kind == 1){
            return TransportRegistrar.a(componentContainer);
        }

        return FirebaseInstallationsRegistrar.a(componentContainer);

    }

    public MixedCallback(final int kind) {
        this.kind = kind;
    }


    // Accepts the frame ids "COMM" and "MLLT"; for version 2 the first three characters are enough.
    @Override
    public boolean evaluate(final int version, final int id0, final int id1, final int id2, final int id3) {
        // For example, version 3 with ids 77, 76, 76, 84 passes. Version 3 with 67, 79, 77, 0
        // fails, because id3 must be 77 unless version is 2. Version 2 with 67, 79, 77, 0 passes.
        return (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || version == 2)) || (id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || version == 2));
    }

    /**
     * Picks the Bundle decoder by kind. Kinds 12 to 15 and 17 to 21 each call their own factory,
     * and kind 13 builds ak_2 through its constructor. Kind 16 and every other value fall through
     * to v_2.b.
     */
    @Override
    public com.applovin.exoplayer2.g_2 fromBundle_2(final Bundle bundle) {
        int kind = this.kind;
        if (kind == 12){
            return ac_2.b(bundle);
        } else if (kind == 13){
            return new ak_2(bundle);
        } else if (kind == 14){
            return aq_2.b(bundle);
        } else if (kind == 15){
            return az_2.c(bundle);
        } else if (kind == 17){
            return com.applovin.exoplayer2.h.a.a_2.b(bundle);
        } else if (kind == 18){
            return ad_2.b(bundle);
        } else if (kind == 19){
            return com.applovin.exoplayer2.i.a_2.b(bundle);
        } else if (kind == 20){
            return com.applovin.exoplayer2.j.i_2.b(bundle);
        } else if (kind == 21){
            return com.applovin.exoplayer2.o_2.b(bundle);
        } else{
            return com.applovin.exoplayer2.v_2.b(bundle);
        }

    }

    /**
     * The failure is cast to Exception, so a Throwable that is not an Exception throws
     * ClassCastException here. Kind 8 logs only the message text through Ln.wtf, kind 9 logs the
     * exception itself through Ln.e, and any other kind hands it to
     * DefaultNamespaceImpl.handleError.
     */
    @Override
    public void onError(final Object o) {
        int kind = this.kind;
        if (kind == 8){
            Ln.wtf("NavigationTabsPresenter", "Failed to show tab tooltip - " + ((Exception) o).getMessage());
        } else if (kind == 9){
            Ln.e("NavigationTabsPresenter", (Exception) o, "unable to load start tab");
        } else{
            DefaultNamespaceImpl.handleError((Exception) o);
        }

    }

    /**
     * Kind 0 turns a SettingsConfigJson into a flat List; any other kind treats the input as a
     * Boolean.
     */
    @Override
    public Object map(final Object o) {
        int kind = this.kind;
        if (kind == 0){
            final SettingsConfigJson settingsConfigJson = (SettingsConfigJson)o;
            // General-tab sections enter the stream before premium-tab sections, and
            // PropertyExtractor(27) expands each section into a stream of entries. The collected
            // list therefore keeps the general entries first, then the premium ones, each in
            // section order.
            return (List)Stream.concat(settingsConfigJson.getGeneralTab().getSections().stream(), settingsConfigJson.getPremiumTab().getSections().stream()).flatMap(new PropertyExtractor(27)).collect(Collectors.toList());
        }
        // Unboxing means a null input throws NullPointerException; true maps to CACHE and false to
        // NETWORK.
        return (boolean)o ? TransportType.CACHE : TransportType.NETWORK;
    }

    /**
     * Returns the manifest's minSdkVersion as a decimal string, so 21 becomes "21", or an empty
     * string when the context has no ApplicationInfo.
     */
    @Override
    public String minSdkVersion(final Context context) {
        final ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo != null) {
            return String.valueOf(applicationInfo.minSdkVersion);
        }
        return "";
    }

    @Override
    public void invoke(final Object o) {
        // These events need no handling.
    }

    @Override
    public void j(final boolean b) {
        // Every kind acts only when b is true. For kind 23 with false, reading INSTANCE only makes
        // sure SdkState is initialised.
        int kind = this.kind;
        // Kind 23 sets the static SdkState.featureEnabled flag. Nothing in this method clears it,
        // so a later call with false leaves it set.
        if (kind == 23){
            if (b) {
                SdkState.featureEnabled = true;
            } else {
                final SdkState core = SdkState.INSTANCE;
            }
        } else if (kind == 25){
            if (b) {
                final Flusher flusher = Flusher.INSTANCE;
                // The CrashShield check skips the whole flush once the shield reports Flusher as
                // crashing.
                if (!CrashShield.isCrashing(Flusher.class)) {
                    try {
                        try {
                            // The flush runs on SdkState's executor, not on the caller's thread.
                            // A submission that throws is caught just below and ignored.
                            SdkState.getExecutor().execute(new FlushRunnable(0));
                        }
                        catch (final Exception ex) {
                            final e0_2 internal = e0_2.a;
                            final SdkState core = SdkState.INSTANCE;
                        }
                    }
                    catch (final Throwable t) {
                        // Any other Throwable is reported to CrashShield under Flusher's class instead
                        // of reaching the caller.
                        CrashShield.handle(Flusher.class, t);
                    }
                }
            }
        } else if (kind == 26){
            if (b) {
                final Monitor monitor = Monitor.INSTANCE;
                if (!CrashShield.isCrashing(Monitor.class)) {
                    try {
                        // started is set before start() runs. If start() throws, the flag stays
                        // true and the Throwable goes to CrashShield under Monitor's class instead
                        // of reaching the caller.
                        Monitor.started.set(true);
                        Monitor.start();
                    }
                    catch (final Throwable t) {
                        CrashShield.handle(Monitor.class, t);
                    }
                }
            }
        } else{
            // Kinds other than 23, 25 and 26 gather stored error report files and upload them.
            // This happens only when b is true, CrashRules.shouldReport() is true and e0_2.x() is
            // false.
            if (b) {
                final SdkState core = SdkState.INSTANCE;
                if (CrashRules.shouldReport() && !e0_2.x()) {
                    final File reportDir = QaManager.getReportDir();
                    File[] files;
                    // With no report directory the array is empty, so the upload below still runs,
                    // with an empty JSON array.
                    if (reportDir == null) {
                        files = new File[0];
                    }
                    else {
                        // listFiles keeps only names accepted by d0_2(2).
                        // checkNotNullExpressionValue throws NullPointerException if listFiles
                        // returns null, which happens when the path is not a readable directory.
                        files = reportDir.listFiles(new d0_2(2));
                        Intrinsics.checkNotNullExpressionValue(files, "reportDir.listFiles { dir, name ->\n      name.matches(Regex(String.format(\"^%s[0-9]+.json$\", InstrumentUtility.ERROR_REPORT_PREFIX)))\n    }");
                    }
                    final ArrayList<Object> list = new ArrayList<Object>();
                    for (final File file : files) {
                        final ErrorReport errorReport = new ErrorReport(file);
                        // Reports missing a message or a time are left out.
                        final boolean complete = errorReport.message != null && errorReport.timestamp != null;
                        if (complete) {
                            list.add(errorReport);
                        }
                    }
                    // The list is sorted in place before trimming, so SortKeyComparator(10)
                    // decides which reports land among the first 1000.
                    CollectionsKt.sortWith(list, new SortKeyComparator(10));
                    final JSONArray jsonArray = new JSONArray();
                    // At most 1000 reports go into the payload. With 1500 complete reports,
                    // indexes 0 to 999 are sent and the other 500 are not. ReportCallback still
                    // receives the full sorted list.
                    for (int i = 0; i < list.size() && i < 1000; ++i) {
                        jsonArray.put(list.get(i));
                    }
                    QaManager.upload("error_reports", jsonArray, new ReportCallback(list, 1));
                }
            }
        }
    }

    /**
     * Sets kind in the same way as the one-argument constructor.
     */
    public MixedCallback(final PlayerEventHandler.PositionInfo positionInfo, final int kind) {
        this.kind = kind;
    }


    /**
     * Kind 1 rebuilds the ad playback state, kind 2 rebuilds a Cue, and any other kind builds a
     * VideoSize from the bundle.
     */
    @Override
    public com.google.android.exoplayer2.f_2 fromBundle(final Bundle bundle) {
        final int kind = this.kind;
        if (kind == 1) {
            // Every key for this state comes from a_2.b with field numbers 1 to 4.
            final ArrayList parcelableArrayList = bundle.getParcelableArrayList(com.google.android.exoplayer2.source.ads.a_2.b(1));
            com.google.android.exoplayer2.source.ads.a_2.a_3[] array;
            if (parcelableArrayList == null) {
                // A missing list gives zero ad groups rather than a failure. Each present entry is
                // decoded through the a_3.j creator, in list order.
                array = new com.google.android.exoplayer2.source.ads.a_2.a_3[0];
            }
            else {
                array = new com.google.android.exoplayer2.source.ads.a_2.a_3[parcelableArrayList.size()];
                for (int i = 0; i < parcelableArrayList.size(); ++i) {
                    array[i] = (com.google.android.exoplayer2.source.ads.a_2.a_3)com.google.android.exoplayer2.source.ads.a_2.a_3.j.fromBundle((Bundle)parcelableArrayList.get(i));
                }
            }
            // The first argument is null. Absent keys give 0 for field 2, -9223372036854775807
            // (Long.MIN_VALUE + 1) for field 3 and 0 for field 4.
            return new com.google.android.exoplayer2.source.ads.a_2(null, array, bundle.getLong(com.google.android.exoplayer2.source.ads.a_2.b(2), 0L), bundle.getLong(com.google.android.exoplayer2.source.ads.a_2.b(3), -9223372036854775807L), bundle.getInt(com.google.android.exoplayer2.source.ads.a_2.b(4)));
        }
        if (kind == 2) {
            final Cue empty = Cue.EMPTY;
            final Cue.Builder builder = new Cue.Builder();
            // Each optional field overwrites the builder only when it is present, so an absent key
            // keeps the builder's default.
            final CharSequence charSequence = bundle.getCharSequence(Cue.keyForField(0));
            if (charSequence != null) {
                builder.text = charSequence;
            }
            final Layout.Alignment alignment = (Layout.Alignment)bundle.getSerializable(Cue.keyForField(1));
            if (alignment != null) {
                builder.textAlignment = alignment;
            }
            final Layout.Alignment multiRowAlignment = (Layout.Alignment)bundle.getSerializable(Cue.keyForField(2));
            if (multiRowAlignment != null) {
                builder.multiRowAlignment = multiRowAlignment;
            }
            final Bitmap bitmap = (Bitmap)bundle.getParcelable(Cue.keyForField(3));
            if (bitmap != null) {
                builder.bitmap = bitmap;
            }
            // line and lineType are read as a pair; if only one of keys 4 and 5 is present,
            // neither is applied.
            if (bundle.containsKey(Cue.keyForField(4)) && bundle.containsKey(Cue.keyForField(5))) {
                final float line = bundle.getFloat(Cue.keyForField(4));
                final int lineType = bundle.getInt(Cue.keyForField(5));
                builder.line = line;
                builder.lineType = lineType;
            }
            if (bundle.containsKey(Cue.keyForField(6))) {
                builder.lineAnchor = bundle.getInt(Cue.keyForField(6));
            }
            if (bundle.containsKey(Cue.keyForField(7))) {
                builder.position = bundle.getFloat(Cue.keyForField(7));
            }
            if (bundle.containsKey(Cue.keyForField(8))) {
                builder.positionAnchor = bundle.getInt(Cue.keyForField(8));
            }
            // textSize likewise needs both keys: the size is stored under key 10 and its type
            // under key 9.
            if (bundle.containsKey(Cue.keyForField(10)) && bundle.containsKey(Cue.keyForField(9))) {
                final float textSize = bundle.getFloat(Cue.keyForField(10));
                final int textSizeType = bundle.getInt(Cue.keyForField(9));
                builder.textSize = textSize;
                builder.textSizeType = textSizeType;
            }
            if (bundle.containsKey(Cue.keyForField(11))) {
                builder.size = bundle.getFloat(Cue.keyForField(11));
            }
            if (bundle.containsKey(Cue.keyForField(12))) {
                builder.bitmapHeight = bundle.getFloat(Cue.keyForField(12));
            }
            // windowColorSet becomes true when key 13 exists, but the next check clears it unless
            // key 14 holds true. The color therefore counts only when both keys are set; for
            // example, key 13 present with key 14 absent leaves the flag false.
            if (bundle.containsKey(Cue.keyForField(13))) {
                builder.windowColor = bundle.getInt(Cue.keyForField(13));
                builder.windowColorSet = true;
            }
            if (!bundle.getBoolean(Cue.keyForField(14), false)) {
                builder.windowColorSet = false;
            }
            if (bundle.containsKey(Cue.keyForField(15))) {
                builder.verticalType = bundle.getInt(Cue.keyForField(15));
            }
            if (bundle.containsKey(Cue.keyForField(16))) {
                builder.shearDegrees = bundle.getFloat(Cue.keyForField(16));
            }
            return builder.build();
        }
        // Missing keys give 0 for each of the three ints and 1.0f for the float.
        return new VideoSize(bundle.getInt(VideoSize.keyForField(0), 0), bundle.getInt(VideoSize.keyForField(1), 0), bundle.getInt(VideoSize.keyForField(2), 0), bundle.getFloat(VideoSize.keyForField(3), 1.0f));
    }

}
