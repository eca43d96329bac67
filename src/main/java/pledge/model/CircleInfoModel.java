/*
 * Immutable circle description holding id, name and priority. FeedSectionArranger groups posts by
 * getCircleId, and PriorityOrdering sorts by getPriority.
 */
package pledge.model;

public final class CircleInfoModel extends CircleInfo {
  public final String id;
  public final String name;
  public final int priority;

  /**
   * name is required and a null name throws NullPointerException; id may be null.
   */
  public CircleInfoModel(String id, String name, int priority) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.priority = priority;
  }

  @Override
  public final String getCircleId() {
    return id;
  }

  @Override
  public final String getCircleName() {
    return name;
  }

  @Override
  public final int getPriority() {
    return priority;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CircleInfo) {
      CircleInfo that = (CircleInfo) o;
      // Any CircleInfo with matching getter values is equal, and a null id matches only another
      // null id.
      return ((this.id == null) ? (that.getCircleId() == null) : this.id.equals(that.getCircleId()))
           && (this.name.equals(that.getCircleName()))
           && (this.priority == that.getPriority());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply-then-XOR over the same fields as equals. A null id adds 0, and priority is XORed in
    // directly.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : this.id.hashCode();
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.priority;
    return h;
  }

  @Override
  public final String toString() {
    return "CircleInfoModel{"
         + "id=" + id + ", "
         + "name=" + name + ", "
         + "priority=" + priority
        + "}";
  }
}
