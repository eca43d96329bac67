package app.circles.create;

/**
 * Tracks whether the current screen is used for creating a new circle or editing an existing one.
 */
public enum FormMode {
  CREATE, EDIT;

  /**
   * Only CREATE returns true. EDIT returns false.
   */
  public final boolean isCreate() {
    return this == CREATE;
  }
}
