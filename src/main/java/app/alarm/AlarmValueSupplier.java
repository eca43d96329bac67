/*
 * Packs one of five value lookups into a Guava Supplier. kind selects the lookup and source is
 * cast to the type it needs, so a mismatched pair fails only when get() runs.
 */
package app.alarm;

import android.content.Context;

import co.sylavik.app.alarm.AlarmHeadService;
import co.sylavik.shared.data.inappmessage.InAppMessageBodyText;

import com.google.android.exoplayer2.m_2;

import components.ContextComponent;

import app.journal2.JournalEditorState;

import com.google.common.base.Supplier;

import app.ui.shared.DisplayUtils;

/**
 * A wrapper for a parameterless supplier.
 */
public final class AlarmValueSupplier implements Supplier {

    public final int kind;
    public final Object source;


    public AlarmValueSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                AlarmHeadService alarmHeadService = (AlarmHeadService) source;
                int notificationId = AlarmHeadService.ALARM_NOTIFICATION_ID;
                // Divides by 2.0f to keep the fraction: a width of 1081 gives 540.5f, and 1080
                // gives 540.0f.
                return DisplayUtils.getScreenWidth(alarmHeadService) / 2.0f;
            case 1:
                return InAppMessageBodyText.resolveGravity(
                        (InAppMessageBodyText) source
                );
            case 2:
                return new ContextComponent((Context) source);
            // Returns the source object itself.
            case 3:return ((JournalEditorState) source);
            default:
                return ((m_2) source).B;
        }
    }
}
