package circlemodel;

/**
 * Who may find and join a circle: anyone (PUBLIC) or only those invited (PRIVATE). The create or
 * edit form sets it on the draft.
 */
public enum CirclePrivacy {
    PUBLIC,
    PRIVATE
}
