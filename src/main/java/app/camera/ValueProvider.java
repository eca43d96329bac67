/*
 * Abstract source of a single value, which get returns untyped.
 */
package app.camera;

public abstract class ValueProvider {

  public abstract Object get();
}
