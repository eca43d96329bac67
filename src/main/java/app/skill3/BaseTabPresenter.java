package app.skill3;

import app.task.Task2;

public abstract class BaseTabPresenter extends BasePresenter<TabsView> {
    public abstract void loadCurrent();

    public abstract Task2<Void> loadTab(String s);

    public abstract void onStart();

    public abstract void onStop();

    public abstract Task2<Void> onResume();

    public abstract void onPause();

    public abstract void refreshData();

    protected BaseTabPresenter() {
        // Passes null for all eleven base constructor arguments.
        super(null, null, null, null, null, null, null, null, null, null, null);
    }
}
