/*
 * ZenteTorProvider backed by a local GoalRepository; fetchZenteTor runs a background task for the
 * relation id and chains a dispatching callback that receives the same id.
 */
package zentetor;

import app.clicks.TaskDispatcher;
import app.content5.ZenteTorBase;
import app.dispatch6.DispatchingCallback;
import app.repository.GoalRepository;
import app.task.Task2;

import co.sylavik.shared.util.JsonMapper;


public final class LocalZenteTorProvider extends ZenteTorProvider {

    public final GoalRepository localStore;

    public LocalZenteTorProvider(GoalRepository localStore, JsonMapper jsonParser, ZenteTorMapper pageConverter) {
        super(jsonParser, pageConverter);
        this.localStore = localStore;
    }

    @Override
    public final Task2<ZenteTorBase> fetchZenteTor(final String relationId) {
        // Both steps receive this provider, giving them access to localStore and the inherited
        // parser and converter.
        return Task2.callInBackground(new TaskDispatcher(16, this, relationId)).onSuccess(new DispatchingCallback(7, this, relationId));
    }

}
