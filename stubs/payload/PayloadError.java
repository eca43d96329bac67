// Stand-in for the messaging library's payload error (a renamed package of the shipped build): why
// a received payload entry was rejected.
package payload;

public final class PayloadError {
    private PayloadError() {
    }

    public enum Reason {
        INVALID_PAYLOD
    }
}
