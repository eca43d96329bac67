/*
 * This callback keeps ContentVideoFragment in step with its pager. When called with 0 it
 * re-enables swiping, keeps the screen on and resets the host view's scroll progress. Any other
 * value disables user input, lets the screen turn off and expands the host view.
 */
package app.skilllevel.content;

import android.view.WindowManager;

import app.callback.SkillLevelView;

public final class ContentPageChangeCallback extends s6.f_2.e_2 {
    public final ContentVideoFragment fragment;
    public final s6.f_2 pager;

    public ContentPageChangeCallback(ContentVideoFragment contentVideoFragment, s6.f_2 pagerView) {
        this.fragment = contentVideoFragment;
        this.pager = pagerView;
    }

    @Override
 public final void a(int i) {
  // The scroll progress is reset only for argument 0 while the pager is on its first item, and
  // only when a host view is attached.
  if (i == 0) {
   ContentVideoFragment contentVideoFragment = this.fragment;
   if (contentVideoFragment.isFirstPage()) {
    SkillLevelView skillLevelView = contentVideoFragment.listener;
    if (skillLevelView != null) {
     skillLevelView.setScrollProgress(0.0f);
    }
   }
  }
 }

 @Override
 public final void c(int i) {
  // z is true only for the argument 0.
  boolean z = i == 0;
  this.pager.setUserInputEnabled(z);
  ContentVideoFragment contentVideoFragment = this.fragment;
  if (z) {
      contentVideoFragment.requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  } else {
   contentVideoFragment.requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
  }
  SkillLevelView skillLevelView = contentVideoFragment.listener;
  if (skillLevelView != null && z) {
   skillLevelView.setScrollProgress(0.0f);
  }
  SkillLevelView skillLevelView2 = contentVideoFragment.listener;
  // expand() is skipped when the view is already expanded.
  if (skillLevelView2 != null && !skillLevelView2.isExpanded() && !z) {
   contentVideoFragment.listener.expand();
  }
  // This runs on every call, so the expand or collapse state and the menu config follow the
  // current page.
  contentVideoFragment.updateSwipeState();
 }
}
