package rituals;

import java.util.Set;

import co.sylavik.shared.data.Ritual;

import com.yahoo.squidb.data.a_2;
import com.yahoo.squidb.data.b_2;

/**
 * Told when what it watches asks for a refresh (the profile screen's refresher is one): it
 * watches the ritual table, and a finished write to it asks once for a refresh.
 */
public abstract class RefreshListener extends b_2<Boolean> {
    protected RefreshListener() {
        super(Ritual.TABLE);
    }

    public abstract void onRefresh();

    @Override
    public boolean a(Set<Boolean> accumulator, b_2.b_3 operation, a_2 model, long rowId) {
        return accumulator.add(Boolean.TRUE);
    }

    @Override
    public void b(Boolean notification) {
        onRefresh();
    }
}
