package ritualcreation;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import co.sylavik.app.ui.screen.createritual.CreateRitualFragment;
import co.sylavik.shared.data.enums.AlarmType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Asked by the alarm style block for the permission a half or full screen alarm needs (drawing
 * over other apps, AlarmStylesBlock.requestPermissionListener). kind 0: the create-ritual screen
 * opens the system setting for this app, request code 0 for half screen and 1 for full screen, the
 * codes its onActivityResult turns back into the style once the permission is granted.
 */
public final class RequestPermissionListener implements Function1<AlarmType, Unit> {
    public final Object target;
    public final int kind;

    public RequestPermissionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(AlarmType alarmType) {
        switch (kind) {
            case 0: {
                CreateRitualFragment fragment = (CreateRitualFragment) target;
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + fragment.requireContext().getPackageName()));
                fragment.startActivityForResult(intent, alarmType == AlarmType.HALF_SCREEN ? 0 : 1);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Unknown permission listener kind " + kind);
        }
    }
}
