package app.circles.create;

import presenter.ScreenNamed;

import app.circle2.CircleConfig;

/**
 * This is the screen that the create/edit presenter drives through withView.
 */
public interface CreateCircleView extends ScreenNamed {

  void showCircleForm();

  void showCircle(CircleConfig circle);

  void showFormError();

  void showSaveError();

  void showDeleteError();

  void showDeleteSuccess();

  // CreateOrEditCircleFragment names four of these slots otherwise (disableCta, showUpdateError,
  // showCreateError, and its update progress showCircleForm); the older names hand on to them.
  default void showCircleSaved() {
    disableCta();
  }

  default void showEditTitle() {
    showUpdateError();
  }

  default void showCreateTitle() {
    showCreateError();
  }

  void showName(String name);

  default void showLoading() {
    showCircleForm();
  }

  void hideLoading();

  /**
   * Receives the text to display.
   */
  void showMessage(String error);

  void showEmptyState();

  void closeScreen();

  /** The save button is disabled (the form is not eligible); closeScreen enables it again. */
  void disableCta();

  /** The circle to edit could not be loaded; the screen offers to retry. */
  void showLoadError();

  void showUpdateError();

  void showCreateError();
}
