/*
 * Kotlin callback calling fadeOut(1000) on the shared AlarmKlaxon player.
 */
package app.alarm;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FadeOutKlaxonAction implements Function0 {
    @Override
    public final Object invoke() {
        AlarmKlaxon.player.fadeOut(1000);
        return Unit.INSTANCE;
    }
}
