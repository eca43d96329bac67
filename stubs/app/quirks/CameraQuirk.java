// Stand-in for a CameraX device quirk (a known fault of one device model that a workaround checks).
package app.quirks;

public interface CameraQuirk {
}
