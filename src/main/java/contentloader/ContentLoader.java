package contentloader;

import app.content5.ZenteTorBase;
import app.store.MultiTaskCallable;
import app.task.Task2;

import co.sylavik.shared.util.JsonMapper;

import remoteconfig.RemoteConfig;

import zentetor.ZenteTorMapper;
import zentetor.ZenteTorProvider;

/**
 * Paged content kept as a json payload in the remote config under the content's id (source "qa"):
 * read, parsed and mapped on a background thread (store.MultiTaskCallable 4).
 */
public final class ContentLoader extends ZenteTorProvider {

    public final RemoteConfig storage;

    public ContentLoader(RemoteConfig storage, JsonMapper jsonParser, ZenteTorMapper pageConverter) {
        super(jsonParser, pageConverter);
        this.storage = storage;
    }

    @Override
    public final Task2<ZenteTorBase> fetchZenteTor(final String relationId) {
        return Task2.callInBackground(new MultiTaskCallable(4, this, relationId));
    }
}
