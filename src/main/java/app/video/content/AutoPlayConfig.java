package app.video.content;

/**
 * What the player offers when a video ends and another can follow: a title, the two choices and
 * the countdown before the next video starts by itself.
 */
public abstract class AutoPlayConfig {

    public abstract String getPositiveCta();

    public abstract String getNegativeCta();

    public abstract int getCountdownSeconds();

    public abstract String getTitle();
}
