/*
 * A callback that receives a string and a FileContent; the type parameters T and U appear in no
 * signature.
 */
package app.platform.util;

import configcache.FileContent;

public interface ResultCallback<T, U> {
    void onResult(String str, FileContent content);
}
