/*
 * Kotlin one-argument callback that receives a View and acts on a MotivatorFragment according to
 * mode. In mode 0 it shows the fragment's done block, through CongratsSceneHelper, once the
 * fragment's scrollRemaining is no more than the view's height. Any other mode adds the view's
 * height to the bottom padding of the fragment's content layout. It always returns Unit.INSTANCE,
 * as a Kotlin function type with a Unit result expects.
 */
package co.sylavik.app.ui.screen.skilllevel;

import android.view.View;

import app.imagecache.CongratsSceneHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MotivatorLayoutListener implements Function1 {
    public final int mode;
    public final MotivatorFragment fragment;

    public MotivatorLayoutListener(MotivatorFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        switch (mode) {
            case 0: {
                if (fragment.scrollRemaining <= view.getHeight()) {
                    CongratsSceneHelper.show(fragment.doneBlock);
                }
                break;
            }
            default: {
                // Padding adds up over calls: a bottom padding of 16 and a view height of 48 give
                // 64, and a second call with the same view gives 112.
                fragment.contentLinearLayout.setPadding(fragment.contentLinearLayout.getPaddingStart(), fragment.contentLinearLayout.getPaddingTop(), fragment.contentLinearLayout.getPaddingEnd(), fragment.contentLinearLayout.getPaddingBottom() + view.getHeight());
            }
        }
        return Unit.INSTANCE;
    }
}
