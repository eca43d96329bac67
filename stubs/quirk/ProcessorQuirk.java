// Stand-in for a CameraX quirk type: a camera needs a session processor.
package quirk;

public interface ProcessorQuirk {
}
