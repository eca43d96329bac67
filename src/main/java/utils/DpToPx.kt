package utils

import android.content.res.Resources
import android.util.TypedValue

/** This many dp in pixels, at the display's density. */
val Float.dpToPx: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
