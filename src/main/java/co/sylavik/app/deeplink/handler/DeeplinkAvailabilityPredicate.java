/*
 * Packs four unrelated checks behind DeepLinkValidator and picks one by the kind set at
 * construction. The operand field holds what the chosen check compares against. apply casts both
 * operand and argument to that check's types, so a kind paired with the wrong operand fails with
 * ClassCastException only when apply runs.
 */
package co.sylavik.app.deeplink.handler;

import co.sylavik.shared.billing.ProductDetails;
import co.sylavik.shared.data.Habit;

import com.google.android.exoplayer2.Format;

import platform.DeviceInfo;
import selection.AudioTrackSelector;
import app.sync2.SyncRecord;
import validation.DeepLinkValidator;

public final class DeeplinkAvailabilityPredicate implements DeepLinkValidator {
    public final int kind;
    public final Object operand;

    public DeeplinkAvailabilityPredicate(Object obj, int i) {
        this.kind = i;
        this.operand = obj;
    }

    @Override // validation.DeepLinkValidator
    public final boolean apply(Object variable) {
        int i = this.kind;
        boolean z = true;
        Object obj = this.operand;
        switch (i) {
            case 0:
                return ((InterceptingDeeplinkHandler) obj).canProcessHttpsOrHttpDeepLink((String) variable);
            case 1:
                String str = (String) obj;
                ProductDetails productDetails = (ProductDetails) variable;
                // A null product fails; otherwise its productId must equal the operand string
                // exactly.
                if (productDetails == null || !productDetails.productId.equals(str)) {
                    return false;
                }
                return true;
            case 2:
                Habit habit = (Habit) obj;
                SyncRecord syncRecord = (SyncRecord) variable;
                // A null record is rejected before its data uid is compared with the habit's uid.
                if (syncRecord == null || !syncRecord.data.getUid().equals(habit.getUid())) {
                    return false;
                }
                return true;
            default:
                AudioTrackSelector selector = (AudioTrackSelector) obj;
                Format format = (Format) variable;
                // The selector's parameters and spatialization state are read while holding its
                // lock.
                synchronized (selector.lock) {
                    // Only tracks with more than 2 channels under an active channel constraint are
                    // tested. For example, a stereo track, or any track when ignoreChannelLimit is
                    // set, returns true.
                    if (selector.parameters.constrainChannelCount && !selector.ignoreChannelLimit && format.channelCount > 2) {
                        String mimeType = format.sampleMimeType;
                        boolean dolby = mimeType != null && (mimeType.equals("audio/eac3-joc") || mimeType.equals("audio/ac3") || mimeType.equals("audio/ac4") || mimeType.equals("audio/eac3"));
                        // Multichannel Dolby formats pass unless spatialization support is present
                        if (dolby && (DeviceInfo.sdkVersion < 32 || selector.spatialization == null || !selector.spatialization.supported)) {
                            return true;
                        }
                        AudioTrackSelector.Spatialization spatialization;
                        // Reached by non-Dolby multichannel tracks and by Dolby ones whose
                        // spatialization is supported. They pass only on SDK 32 or higher with a
                        // spatializer that is available, enabled and able to spatialize this
                        // format under the selector's attributes. For example, a 6-channel
                        // non-Dolby track on SDK 31 returns false.
                        if (DeviceInfo.sdkVersion < 32 || (spatialization = selector.spatialization) == null || !spatialization.supported
                                || !spatialization.spatializer.isAvailable() || !selector.spatialization.spatializer.isEnabled()
                                || !selector.spatialization.canSpatialize(format, selector.attributes)) {
                            z = false;
                        }
                    }
                }
                return z;
        }
    }
}
