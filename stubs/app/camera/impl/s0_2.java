// Stand-in for a shipped-build (obfuscated) CameraX image proxy (its package renamed into the app's).
// Plain value.
package app.camera.impl;

public class s0_2 {
}
