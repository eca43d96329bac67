/*
 * One system-UI visibility listener serves three screens, chosen by type. Type 0 is
 * OnboardingVideoFragment, 1 is SkillLevelActivity, and any other value is ContentVideoFragment.
 * target is cast to the matching class on each callback, so a mismatched pair throws
 * ClassCastException. Each branch turns the flags into a visible-or-hidden decision and animates
 * that screen's header or controls. The two video branches first clear pending handler work, and
 * then, in some cases, post a runnable that runs 5000 ms later.
 */
package onboarding;

import android.view.View;

import co.sylavik.app.ui.screen.FragmentExtensionsKt;
import co.sylavik.app.ui.screen.skilllevel.SkillLevelActivity;
import app.window.SystemUiUtils;

import profile.adapter.ClickRunnable;
import app.skilllevel.content.ContentVideoFragment;
import tasks.VisibilityRunnable;

/**
 * This class is a control for the systemUi visibility listener
 */
public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {

    // selects which kind of screen the target is
    public final int    type;
    /**
     * Must be an instance of the class that type selects.
     */
    public final Object target;

    public SystemUiVisibilityListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override public void onSystemUiVisibilityChange(int visibility) {
        // The default branch handles 2 and every other value.
        switch (type) {
            case 0:
                systemUiVisibilityChange0(visibility);
                break;
            case 1:
                systemUiVisibilityChange1(visibility);
                break;
            default:
                systemUiVisibilityChange2(visibility);
                break;
        }
    }

    private void systemUiVisibilityChange0(int visibility) {
        OnboardingVideoFragment self = (OnboardingVideoFragment) target;
        // Clearing first means only the runnable posted by the latest change is still pending.
        self.getHandler().removeCallbacksAndMessages(null);
        boolean systemUiVisible = !SystemUiUtils.isSystemUiHidden(visibility);
        // The close button and the title move by the inset; resetTranslations moves them back.
        if (systemUiVisible) {
            self.binding.closeButton.animate()
                    .translationY(self.getBottomInset());

            if (self.onboardingStepVideo.hasTitle()) {
                self.binding.title.animate()
                        .translationY(self.getBottomInset());
            }

            self.animateBottomMargin(false);
        }
        // Posted whether the UI became visible or hidden, carrying that flag.
        FragmentExtensionsKt.postDelayed(self, self.getHandler(), 5000L, new VisibilityRunnable(1, self, systemUiVisible));
    }

    private void systemUiVisibilityChange1(int visibility) {
        SkillLevelActivity self = (SkillLevelActivity) target;
        // Unlike the other branches, this one looks only at the hide-navigation bit. When the bit
        // is clear, the header fades in at offset 0; when set, it fades out and slides up by its
        // own height.
        boolean systemUiVisible = (visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
        self.headerBar.animate()
                      .alpha(systemUiVisible ? 1 : 0)
                      .translationY(systemUiVisible ? 0 : -self.headerBar.getHeight());
    }

    private void systemUiVisibilityChange2(int visibility) {
        ContentVideoFragment self = (ContentVideoFragment) target;
        boolean systemUiVisible = !SystemUiUtils.isSystemUiHidden(visibility);
        // While the fragment is being removed, the callback returns before clearing any pending
        // callbacks.
        if (self.isRemoving()) {
            return;
        }
        self.handler.removeCallbacksAndMessages(null);

        // On the first page, showing the header also schedules a ClickRunnable after 5000 ms, and
        // hiding calls refresh. Other pages only show or hide the header.
        if (self.isFirstPage()) {
            if (systemUiVisible) {
                self.header.animate()
                           .alpha(1)
                           .translationY(0);
                FragmentExtensionsKt.postDelayed(self, self.handler, 5000L, new ClickRunnable(self, 2));
            } else {
                self.refresh();
            }
        } else {
            if (systemUiVisible) {
                self.header.animate()
                           .alpha(1)
                           .translationY(0);
            } else {
                // Sliding by header height plus status bar height puts the header fully above the
                // screen. For example, 56 plus 24 gives a translation of -80.
                self.header.animate()
                           .alpha(0)
                           .translationY(-self.header.getHeight() - self.statusBar.getHeight());
            }
        }
    }
}
