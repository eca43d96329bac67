/*
 * Defers one presenter step until call() runs. Kind 0 shows a SnoozeAction for a content item,
 * kind 1 an ActionCallback for a scene, and kind 2 schedules a skill reminder and reports the plan
 * update; any other kind shows an ActionCallback for a tab. Each view case hands target and flag
 * together to a new view action, so the flag travels with its item.
 */
package actions;

import app.dispatch3.ActionCallback;
import co.sylavik.shared.data.enums.ReminderType;
import co.sylavik.shared.mvp.tabs.domain.model.Tab;
import co.sylavik.shared.ruleengine.data.congrat.Scene;
import content.ContentItem;
import app.functional.GarviDexModel;
import presenter.BasePresenter;
import app.congrat.scenes.ScenePresenterImpl;
import app.skill3.SkillLevelPresenter2;
import tabs.NavigationTabsPresenter;

import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class CallableAction implements Callable {
    public final BasePresenter presenter;
    public final Object target;
    public final boolean flag;
    public final int kind;

    public CallableAction(BasePresenter basePresenter, Object obj, boolean z, int i) {
        this.kind = i;
        this.presenter = basePresenter;
        this.target = obj;
        this.flag = z;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                BasePresenter basePresenter = (CircleFeedPresenter) this.presenter;
                ContentItem contentItem = (ContentItem) this.target;
                basePresenter.getClass();
                basePresenter.withView(new SnoozeAction(0, contentItem, this.flag));
                return null;
            case 1:
                BasePresenter basePresenter2 = (ScenePresenterImpl) this.presenter;
                Scene scene = (Scene) this.target;
                basePresenter2.getClass();
                basePresenter2.withView(new ActionCallback(1, scene, this.flag));
                // Kind 1 returns GarviDexModel.INSTANCE; the other kinds return null.
                return GarviDexModel.INSTANCE;
            case 2:
                SkillLevelPresenter2 skillLevelPresenter2 = (SkillLevelPresenter2) this.presenter;
                DateTime dateTime = (DateTime) this.target;
                // A null date skips only the reminder. The flag still decides on its own whether
                // onPlanUpdated is called, so a date with the flag false schedules the reminder
                // without that callback.
                if (dateTime != null) {
                    skillLevelPresenter2.reminderManager.scheduleSkillReminder(skillLevelPresenter2.currentSkill, dateTime, ReminderType.NOTIFICATION);
                }
                if (this.flag) {
                    skillLevelPresenter2.notificationCallback.onPlanUpdated(skillLevelPresenter2.currentSkill);
                }
                return null;
            default:
                BasePresenter basePresenter4 = (NavigationTabsPresenter) this.presenter;
                Tab tab = (Tab) this.target;
                basePresenter4.getClass();
                basePresenter4.withView(new ActionCallback(5, tab, this.flag));
                return null;
        }
    }
}
