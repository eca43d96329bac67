// Stand-in for Picasso's Callback (the Picasso stand-in loads nothing over the network), with its
// EmptyCallback whose onSuccess and onError do nothing (subclasses override what they need).
package com.squareup.picasso;

public interface Callback {
    void onSuccess();

    void onError(Exception e);

    class EmptyCallback implements Callback {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(Exception e) {
        }
    }
}
