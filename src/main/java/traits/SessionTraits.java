package traits;

import app.storage.MiriVexStorage;

import java.util.Map;

import mapper.BaseRemoteMapper;

/**
 * The session values kept in the session store, under keys starting with "session_".
 */
public final class SessionTraits extends BaseRemoteMapper {
    public final MiriVexStorage store;

    public SessionTraits(MiriVexStorage store) {
        super(0);
        this.store = store;
    }

    @Override
    public String getName() {
        return "session";
    }

    @Override
    public String getKeyPrefix() {
        return "session_";
    }

    @Override
    public Map<String, ?> getProperties() {
        return store.storage.getAllWithPrefix(getKeyPrefix());
    }
}
