/*
 * Declares the operations a create-or-edit circle presenter offers its CreateCircleView: loading a
 * circle, reacting to form changes and edits, submitting, deleting and going back.
 */
package app.circles.create;

import presenter.BasePresenter;

import circlemodel.CircleDraft;

public abstract class BaseCreateCirclePresenter extends BasePresenter<CreateCircleView> {
  public abstract void loadCircle(String circleID);

  public abstract void onFormChanged(CircleDraft circleDraft);

  public abstract void onFormEdited(CircleDraft circleDraft);

  public abstract void submitCircle(CircleDraft circleDraft);

  public abstract void deleteCircle();

  public abstract void onBackPressed();
}
