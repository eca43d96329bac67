// Stand-in for Evernote's android-state Bundler (the library ships as an AAR): puts and reads one custom value.
package com.evernote.android.state;

import android.os.Bundle;

public interface Bundler<V> {
    void put(String key, V value, Bundle bundle);

    V get(String key, Bundle bundle);
}
