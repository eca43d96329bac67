// Stand-in for ExoPlayer's BandwidthMeter under the shipped build's name (meter.TransferMeter):
// Listener is told of bandwidth samples. The app's code only names the listener type (its
// analytics listener extends it).
package meter;

public interface TransferMeter {
    interface Listener {
    }
}
