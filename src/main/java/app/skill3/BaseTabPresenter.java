package app.skill3;

public abstract class BaseTabPresenter extends SkillLevelBasePresenter<TabsView> {
    public abstract void loadCurrent();

    public abstract wz.k_2<Void> loadTab(String s);

    public abstract void onStart();

    public abstract void onStop();

    public abstract wz.k_2<Void> onResume();

    public abstract void onPause();

    public abstract void refreshData();

    protected BaseTabPresenter() {
        // Passes null for all eleven base constructor arguments.
        super(null, null, null, null, null, null, null, null, null, null, null);
    }
}
