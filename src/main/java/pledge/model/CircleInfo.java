package pledge.model;

/**
 * The circle a post belongs to: its id, name and priority. Callers read the id and name also
 * as getId and getName.
 */
public abstract class CircleInfo {
  public abstract String getCircleId();

  public abstract String getCircleName();

  public abstract int getPriority();

  public String getId() {
    return getCircleId();
  }

  public String getName() {
    return getCircleName();
  }

  public String name() {
    return getCircleName();
  }

  /** The circle's background picture; the id, name and priority a post carries name none. */
  public String backgroundUrl() {
    return null;
  }
}
