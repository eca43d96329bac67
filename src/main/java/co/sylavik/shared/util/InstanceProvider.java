/*
 * Creates a new Instance on each get() call; Holder.INSTANCE is one shared InstanceProvider.
 */
package co.sylavik.shared.util;

public final class InstanceProvider<T> implements dagger.internal.Provider {
  @Override
  public Instance<T> get() {
    return new Instance<>();
  }

  public static final class Holder {
    public static final InstanceProvider INSTANCE = new InstanceProvider<>();
  }
}
