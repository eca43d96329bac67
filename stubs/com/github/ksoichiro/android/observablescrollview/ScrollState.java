// Stand-in for android-observablescrollview's ScrollState (the library ships as an AAR).
package com.github.ksoichiro.android.observablescrollview;

public enum ScrollState {
    STOP, UP, DOWN
}
