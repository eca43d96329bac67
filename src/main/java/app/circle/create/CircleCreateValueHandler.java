package app.circle.create;

/**
 * What the circle values screen hands its view model to act on the values picked. No line of the
 * program calls a member of it yet.
 */
public interface CircleCreateValueHandler {
}
