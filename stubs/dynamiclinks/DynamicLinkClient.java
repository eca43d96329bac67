// Stand-in for Firebase Dynamic Links' client under the renamed package of the shipped build
// (dynamiclinks.DynamicLinkClient). There is no Firebase service here, so an intent never carries a
// pending dynamic link: the lookup succeeds with no link data (null), as the service does then.
package dynamiclinks;

import android.content.Intent;

import app.links.DynamicLinkData;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLinkClient {
    private static final DynamicLinkClient INSTANCE = new DynamicLinkClient();

    private DynamicLinkClient() {
    }

    public static DynamicLinkClient getInstance() {
        return INSTANCE;
    }

    public Task<DynamicLinkData> getDynamicLink(Intent intent) {
        return Tasks.forResult(null);
    }
}
