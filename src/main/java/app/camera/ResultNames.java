package app.camera;

/**
 * Names of the remote config's fetch result code, kept as a number from 1 (app.remoteconfig2.ConfigSourceImpl:
 * 1 no fetch, 2 success, 3 failure), for its log and error messages.
 */
public final class ResultNames {
    private ResultNames() {
    }

    /** The result's name; "null" for 0, the number itself for a code outside 1..3. */
    public static String nameOf(int fetchResult) {
        switch (fetchResult) {
            case 0:
                return "null";
            case 1:
                return "NO_FETCH";
            case 2:
                return "SUCCESS";
            case 3:
                return "FAILURE";
            default:
                return String.valueOf(fetchResult);
        }
    }
}
