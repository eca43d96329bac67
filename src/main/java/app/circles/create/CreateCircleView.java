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

  void showCircleSaved();

  void showEditTitle();

  void showCreateTitle();

  void showName(String name);

  void showLoading();

  void hideLoading();

  /**
   * Receives the text to display.
   */
  void showMessage(String error);

  void showEmptyState();

  void closeScreen();
}
