package co.sylavik.shared.data.source.remote.model.functionapi;

import java.util.Optional;

/** The user's pending web purchase request, as the backend answers; no id when there is none. */
public class PurchaseRequestsJson {
    String id;

    public Optional<String> getId() {
        return Optional.ofNullable(id);
    }
}
