// Stand-in for the task Amplitude's SDK posts to set the user id, under the shipped build's name.
package app.amplitude;

public final class EventTask implements Runnable {
    private final AmplitudeInstance client;
    private final AmplitudeInstance target;
    private final String userId;

    public EventTask(AmplitudeInstance client, AmplitudeInstance target, String userId) {
        this.client = client;
        this.target = target;
        this.userId = userId;
    }

    @Override
    public void run() {
        target.setUserId(userId);
    }
}
