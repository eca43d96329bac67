/*
 * A single untyped query taking a call id and a raw parameter list.
 */
package co.sylavik.shared.data.source.remote;

import app.task.Task;

import java.util.List;

public interface ParamQueryApi {
    Task query(final String contextCallUuId, final List params);
}
