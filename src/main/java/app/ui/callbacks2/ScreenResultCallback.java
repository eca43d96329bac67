/*
 * Routes an activity result to one of two screens, picked by the kind given at construction. Kind
 * 0 treats the screen as the external camera screen and the result as an ActivityResult: it copies
 * the result code onto that screen and finishes it. Any other kind treats the screen as the
 * training selection screen and the result as a Boolean, and when it is true it dispatches an
 * EntriesMapper(3) action to that screen's presenter. The creator must pair each kind with the
 * matching screen type, or the cast throws ClassCastException.
 */
package app.ui.callbacks2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import co.sylavik.app.ui.screen.BaseActivity;
import co.sylavik.app.ui.screen.camera.ExternalCameraActivity;
import co.sylavik.app.ui.screen.selecttraining.SelectTrainingActivity;

import app.mappers.EntriesMapper;

import app.mvi2.Presenter;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenResultCallback implements ActivityResultCallback {
    public final int kind;
    public final BaseActivity screen;

    public ScreenResultCallback(BaseActivity baseActivity, int i) {
        this.kind = i;
        this.screen = baseActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                ExternalCameraActivity externalCameraActivity = (ExternalCameraActivity) this.screen;
                ActivityResult activityResult = (ActivityResult) obj;
                int i = ExternalCameraActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(externalCameraActivity, "this$0");
                externalCameraActivity.setResult(activityResult.getResultCode());
                externalCameraActivity.finish();
                return;
            default:
                SelectTrainingActivity selectTrainingActivity = (SelectTrainingActivity) this.screen;
                Boolean bool = (Boolean) obj;
                int i2 = SelectTrainingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectTrainingActivity, "this$0");
                // A null result throws here instead of being treated as false.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    Presenter presenter = selectTrainingActivity.mviHost;
                    // mviHost is set late; reading it before it is set throws the
                    // uninitialized-property exception instead of skipping the dispatch.
                    if (presenter != null) {
                        presenter.dispatchAction(new EntriesMapper(3));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mviHost");
                        throw null;
                    }
                }
                return;
        }
    }
}
