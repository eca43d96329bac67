// Stand-in for a CameraX quirk type: a camera extension needs the synchronized session path.
package quirk;

public interface ExtensionQuirk {
}
