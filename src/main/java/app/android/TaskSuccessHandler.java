/*
 * Completes a TaskCompletionSource2 with the value from a Play services success callback, and kind
 * chooses how. Kind 0 passes a String straight through, kind 1 turns dynamic link data into an
 * Optional Uri, and every other kind unwraps a PhoneAuthResult.
 */
package app.android;

import android.net.Uri;

import app.auth.phone.PhoneAuthResult;
import app.links.DynamicLinkData;
import app.links.model.DynamicLink;
import app.task.TaskCompletionSource2;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.Optional;

public final class TaskSuccessHandler implements OnSuccessListener {
    public final TaskCompletionSource2 callback;
    public final int kind;

    public TaskSuccessHandler(TaskCompletionSource2 taskCompletionSource2, int i) {
        this.kind = i;
        this.callback = taskCompletionSource2;
    }

    @Override
    public final void onSuccess(Object obj) {
        Uri uri;
        DynamicLink dynamicLink;
        int i = this.kind;
        TaskCompletionSource2 callback = this.callback;
        switch (i) {
            case 0:
                callback.setResult((String) obj);
                return;
            case 1:
                DynamicLinkData dynamicLinkData = (DynamicLinkData) obj;
                if (dynamicLinkData != null) {
                    dynamicLink = dynamicLinkData.link;
                } else {
                    dynamicLink = null;
                }
                String deepLink = null;
                // A null at any step (no link data, no link, or no deep link string) ends in
                // Optional.empty. Only a non-null deep link string is parsed, and Uri.parse does
                // not validate, so a malformed string still produces a Uri.
                if ((dynamicLink == null ? null : dynamicLink.deepLink) != null) {
                    if (dynamicLink != null) {
                        deepLink = dynamicLink.deepLink;
                    }
                    uri = Uri.parse(deepLink);
                } else {
                    uri = null;
                }
                callback.setResult(Optional.ofNullable(uri));
                return;
            // Kinds 2 and above behave identically.
            case 2:
                callback.setResult(((PhoneAuthResult) obj).getResult());
                return;
            default:
                callback.setResult(((PhoneAuthResult) obj).getResult());
                return;
        }
    }
}
