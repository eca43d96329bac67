package coaching3;

import co.sylavik.shared.data.enums.DailyCoachingType;

/**
 * One coaching session as the coaching screen shows it: its id, type, texts, place in its series
 * and media. {@link CoachingModel} is the value type.
 */
public abstract class CoachingItem {

    public abstract String getUid();

    public abstract DailyCoachingType getType();

    public abstract String getSubtitle();

    public abstract String getParentName();

    public abstract Integer getPosition();

    public abstract String getContent();

    public abstract String getAudio();

    public abstract String getColor();

    public abstract String getHeaderImage();

    public abstract String getHeaderVideo();
}
