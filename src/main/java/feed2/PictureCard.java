/*
 * Holds one live challenge card as immutable fields on top of a TimedItem built from the card's
 * time. Its key depends only on cardId, while equals and hashCode compare every field and the
 * TimedItem part, so the same card with new counts keeps its key but is not equal.
 */
package feed2;

import java.util.Objects;

import members.MembersDataBase;

import org.joda.time.DateTime;

/**
 * The Today card of a live challenge: its picture, title and colours, the day of the challenge
 * and how many members completed it or are in progress, with the members shown on the card.
 */
public final class PictureCard extends TimedItem {
    public final String imageUrl;
    public final String iconColor;
    public final String backgroundColor;
    public final String title;
    public final String cardId;
    public final int completedCount;
    public final int inProgressCount;
    public final int dayNumber;
    public final MembersDataBase membersData;

    public PictureCard(DateTime time,
                       String imageUrl,
                       String iconColor,
                       String backgroundColor,
                       String title,
                       String cardId,
                       int completedCount,
                       int inProgressCount,
                       int dayNumber,
                       MembersDataBase membersData) {
        // The TimedItem flag is always false for this card.
        super(time, false);
        this.imageUrl = imageUrl;
        this.iconColor = iconColor;
        this.backgroundColor = backgroundColor;
        this.title = title;
        this.cardId = cardId;
        this.completedCount = completedCount;
        this.inProgressCount = inProgressCount;
        this.dayNumber = dayNumber;
        this.membersData = membersData;
    }

    @Override
    public String getKey() {
        // For example, cardId "abc" gives "PictureCard_abc"; a null cardId gives
        // "PictureCard_null".
        return "PictureCard_" + cardId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PictureCard)) return false;
        // The TimedItem part must match too before the card's own fields are compared.
        if (!super.equals(o)) return false;

        PictureCard that = (PictureCard) o;
        // Objects.equals lets any of the string fields or membersData be null on both sides.
        return completedCount == that.completedCount &&
                inProgressCount == that.inProgressCount &&
                dayNumber == that.dayNumber &&
                Objects.equals(imageUrl, that.imageUrl) &&
                Objects.equals(iconColor, that.iconColor) &&
                Objects.equals(backgroundColor, that.backgroundColor) &&
                Objects.equals(title, that.title) &&
                Objects.equals(cardId, that.cardId) &&
                Objects.equals(membersData, that.membersData);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the values equals compares, so equal cards hash alike; a field added to
        // one method must be added to the other.
        return Objects.hash(super.hashCode(), imageUrl, iconColor, backgroundColor, title, cardId, completedCount,
                inProgressCount, dayNumber, membersData);
    }
}
