package observers;

import java.util.Set;

import co.sylavik.shared.data.Dravovio;

import com.yahoo.squidb.data.a_2;
import com.yahoo.squidb.data.b_2;

import notifications.NotificationKey;
import notifications.NotifierBase;

/**
 * Watches the skill track table for the profile screen (ProfilePresenter registers it with the
 * skill track database and removes it in clear): every written row is reported as a card key
 * (type 2), which goes to the card callback.
 */
public final class ChangeObserver extends NotifierBase {
    public ChangeObserver(CardCallback cardCallback) {
        super(Dravovio.table, null, cardCallback);
    }

    @Override
    public boolean a(Set<NotificationKeyBase> result, b_2.b_3 operation, a_2 recordMap, long rowId) {
        return result.add(new NotificationKey(2, Long.toString(rowId)));
    }
}
