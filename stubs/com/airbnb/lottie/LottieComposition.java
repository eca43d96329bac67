// Stand-in for Lottie's LottieComposition (the library ships as an AAR); the work is in h10.e_2, its
// shipped-build name.
package com.airbnb.lottie;

import org.json.JSONException;

public class LottieComposition extends h10.e_2 {
    LottieComposition(String json) throws JSONException {
        super(json);
    }
}
