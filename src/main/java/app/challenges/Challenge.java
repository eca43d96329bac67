package app.challenges;

/**
 * A challenge as the challenge details screen holds it (app.camera2.DispatchingCallback's
 * challenge save hands two of them on); no line of the program calls a member of it yet.
 */
public class Challenge {
}
