/*
 * Asks a MainView to show a habit update for the stored card item, passing the entity's row id and
 * the card data's uid. Both kinds make the same call with the same arguments. The uid is read when
 * accept runs, so it reflects the card data at that moment and not at construction.
 */
package app.ui.today;

import java.util.function.Consumer;

import app.dispatch4.MainView;
import feed2.CardDataItem;

public final class UserUidConsumer implements Consumer {
    public final int kind;
    public final CardDataItem owner;

    public UserUidConsumer(CardDataItem cardDataItem, int i) {
        this.kind = i;
        this.owner = cardDataItem;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        CardDataItem cardDataItem = this.owner;
        switch (i) {
            case 0:
                MainView mainView = (MainView) obj;
                int i2 = TodayFragment.DEFAULT_VALUE;
                String uid = cardDataItem.cardData.getUid();
                mainView.showHabitUpdate(cardDataItem.entity.getRowIdValue(), uid);
                return;
            default:
                MainView mainView2 = (MainView) obj;
                String uid2 = cardDataItem.cardData.getUid();
                mainView2.showHabitUpdate(cardDataItem.entity.getRowIdValue(), uid2);
                return;
        }
    }
}
