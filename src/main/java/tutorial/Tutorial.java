package tutorial;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import tooltip.TutorialBuilder;
import tooltip.TutorialSteps;

/**
 * The tutorial highlights of tooltip.TutorialBuilder as the onboarding and tab screens use them.
 */
public final class Tutorial {

    private Tutorial() {
    }

    /**
     * Told when the highlighted target is tapped (onClick), when the tutorial goes away without
     * that tap (onCancel), and whenever it goes away (onHidden).
     */
    public static class StepListener extends TutorialSteps.StepListener {
        private boolean clicked;

        public void onClick(View view) {
        }

        public void onCancel() {
        }

        public void onHidden() {
        }

        @Override
        public void onTargetClick(View targetView) {
            clicked = true;
            onClick(targetView);
        }

        @Override
        public void onDismiss() {
            if (!clicked) {
                onCancel();
            }
            clicked = false;
            onHidden();
        }
    }

    /** Takes away every tutorial shown on the activity's window. */
    public static void reset(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            Object tag = decor.getChildAt(i).getTag();
            if (tag instanceof TutorialBuilder.Tutorial) {
                ((TutorialBuilder.Tutorial) tag).dismiss();
            }
        }
    }
}
