package coaching;

import app.video.content.VideoContent;
import co.sylavik.shared.data.enums.MediaType;

/**
 * A coaching series as a card: its texts, image and colours (background, call-to-action text and
 * icon), whether it is locked, its position, and whether it plays as video (with its video
 * content) or audio. videoContent is null for an audio card; position may be null.
 */
public final class CoachingCard {
  public final String id;
  public final String title;
  public final String subtitle;
  public final String color;
  public final String imageUrl;
  public final String backgroundColor;
  public final String ctaTextColor;
  public final String iconColor;
  public final boolean locked;
  public final Integer position;
  public final MediaType mediaType;
  public final VideoContent videoContent;

  public CoachingCard(String id, String title, String subtitle, String color, String imageUrl,
                      String backgroundColor, String ctaTextColor, String iconColor, boolean locked,
                      Integer position, MediaType mediaType, VideoContent videoContent) {
    this.id = id;
    this.title = title;
    this.subtitle = subtitle;
    this.color = color;
    this.imageUrl = imageUrl;
    this.backgroundColor = backgroundColor;
    this.ctaTextColor = ctaTextColor;
    this.iconColor = iconColor;
    this.locked = locked;
    this.position = position;
    this.mediaType = mediaType;
    this.videoContent = videoContent;
  }
}
