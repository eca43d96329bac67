// Stand-in for Picasso's Callback (the Picasso stand-in loads nothing over the network).
package com.squareup.picasso;

public interface Callback {
    void onSuccess();

    void onError(Exception e);
}
