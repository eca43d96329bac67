/*
 * Kotlin callback calling fadeOut(0) on the shared AlarmKlaxon player.
 */
package app.alarm;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SilenceKlaxonAction implements Function0 {
    @Override
    public final Object invoke() {
        AlarmKlaxon.player.fadeOut(0);
        return Unit.INSTANCE;
    }
}
