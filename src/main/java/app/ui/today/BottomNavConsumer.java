/*
 * A Consumer with two modes, chosen by which constructor ran. When built from a Skill, it takes a
 * MainView and shows the fresh-start screen, or only logs when the flag is set; in both cases it
 * then passes the skill's uid to onUserLoaded. When built from a BottomNavigationView, it takes a
 * tab selection listener and reports the view's selected tab as reselected.
 */
package app.ui.today;

import co.sylavik.app.ui.views.bottomnavigation.BottomNavigationView;
import co.sylavik.shared.Ln;
import co.sylavik.shared.data.Skill;

import app.dispatch4.MainView;

import java.util.function.Consumer;

public final class BottomNavConsumer implements Consumer {
    /**
     * Holds either a Skill or a BottomNavigationView; kind tells accept which cast to apply.
     */
    public final Object data;
    public final boolean flag;
    public final int kind;

    public BottomNavConsumer(BottomNavigationView bottomNavigationView, boolean z6) {
        this.kind = 1;
        this.data = bottomNavigationView;
        this.flag = z6;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.data;
        switch (i) {
            case 0:
                Skill skill = (Skill) obj2;
                MainView mainView = (MainView) obj;
                int i2 = TodayFragment.DEFAULT_VALUE;
                if (this.flag) {
                    Ln.i("TodayFragment", "Not implemented for Android");
                } else {
                    mainView.showFreshStart();
                }
                mainView.onUserLoaded(skill.getUid());
                return;
            default:
                BottomNavigationView bottomNavigationView = (BottomNavigationView) obj2;
                ((BottomNavigationView.OnTabSelectionListener) obj).onTabReselected(bottomNavigationView.selectedTab);
                return;
        }
    }

    public BottomNavConsumer(Skill skill, boolean z6) {
        this.kind = 0;
        this.flag = z6;
        this.data = skill;
    }
}
