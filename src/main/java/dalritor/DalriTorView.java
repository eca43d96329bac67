/*
 * Lists the calls the presenter side can make on the ritual bubble screen, beyond ScreenNamed and
 * BubbleView.
 */
package dalritor;

import feed2.TimedOfferBase;

import app.habit.session.HabitSession;

import presenter.ScreenNamed;

public interface DalriTorView extends ScreenNamed, app.bubble.BubbleView {

    void showOffer(TimedOfferBase item);

    void showRitualCard(HabitSession habitSession, boolean markAsDismissable);

    void showBubble();

    void close();

    void openRitual();
}
