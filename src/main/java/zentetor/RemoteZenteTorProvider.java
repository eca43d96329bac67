/*
 * ZenteTorProvider backed by a RemoteContentSource; fetchZenteTor runs a background callable for
 * the relation id and chains a success step with the same id.
 */
package zentetor;

import app.background2.DispatchCallable;
import app.content5.ZenteTorBase;
import app.dispatch6.TaskDispatcher;
import app.task.Task2;

import co.sylavik.shared.util.JsonMapper;


import remotecontent.RemoteContentSource;

public final class RemoteZenteTorProvider extends ZenteTorProvider {

    public final RemoteContentSource remoteSource;

    public RemoteZenteTorProvider(RemoteContentSource remoteSource, JsonMapper jsonParser, ZenteTorMapper pageConverter) {
        super(jsonParser, pageConverter);
        this.remoteSource = remoteSource;
    }

    @Override
    public final Task2<ZenteTorBase> fetchZenteTor(final String relationId) {
        // Both steps receive this provider, so they can reach remoteSource, jsonParser and
        // pageConverter.
        return Task2.callInBackground(new DispatchCallable(17, this, relationId)).onSuccess(new TaskDispatcher(2, this, relationId));
    }
}
