package app.skill3;

import co.sylavik.shared.data.SkillLevel;

import presenter.BasePresenter;

/**
 * Unlike BaseSkillPresenter, these operations return void, so callers cannot chain on them.
 */
public abstract class SkillListPresenter extends BasePresenter<SkillItemView> {

    public abstract void loadItems();

    public abstract void selectItem(String skillId);

    public abstract void showSkillItem(SkillLevel skillItem);

    public abstract void refreshItems();

    /** Hands a loaded id bundle to the list screen; the caller redraws it afterwards. */
    public static void bindView(SkillListView view, IdBundle bundle) {
        view.showItems(bundle);
    }

}
