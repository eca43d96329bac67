package floatinghead;

/**
 * The floating alarm head as its trash view sees it.
 */
public interface AlarmHeadView {
    /**
     * The head was dropped on the trash: the alarm head goes away.
     */
    void dismiss();

    void animateIn();
}
