/*
 * Abstract presenter for ProfileView that declares the profile load and save operations.
 */
package app.profile2;

import presenter.BasePresenter;

public abstract class BaseProfilePresenter extends BasePresenter<ProfileView>{
    public abstract void loadProfile();

    public abstract void saveProfile(String email, String name, String quote, boolean isPrivate);
}
