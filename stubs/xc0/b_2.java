// Stand-in for the shipped build's obfuscated name of Picasso's Callback: the same callback
// (onSuccess, onError) as com.squareup.picasso.Callback, with a_2 its EmptyCallback (both do
// nothing; subclasses override what they need).
package xc0;

public interface b_2 extends com.squareup.picasso.Callback {

    class a_2 implements b_2 {
        @Override
        public void onSuccess() {
        }

        @Override
        public void onError(Exception e) {
        }
    }
}
