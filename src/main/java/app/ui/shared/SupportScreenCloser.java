/*
 * Kotlin callback that opens the support screen from the given Activity through a SupportNavigator
 * built by the app component, then finishes that activity.
 */
package app.ui.shared;

import android.app.Activity;

import co.sylavik.app.SylaVikApplication;
import co.sylavik.app.ui.screen.feedback.SupportNavigator;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SupportScreenCloser implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Activity it = (Activity) obj;
        SupportNavigator navigator = SylaVikApplication.getComponent(it).createSupportNavigator();
        SupportNavigator.navigate(navigator, it, false, null, false, 30);
        it.finish();
        return Unit.INSTANCE;
    }
}
