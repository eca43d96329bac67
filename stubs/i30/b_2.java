// Stand-in for android-observablescrollview's ScrollState under the shipped build's name (the
// library ships as an AAR; com.github.ksoichiro.android.observablescrollview.ScrollState is the
// same stand-in under the library's own name).
package i30;

public enum b_2 {
    STOP, UP, DOWN
}
