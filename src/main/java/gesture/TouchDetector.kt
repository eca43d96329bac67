package gesture

import android.content.Context
import android.view.GestureDetector

/** The gesture detector a screen hands to its tutorial, fed the list's touches once it is done. */
class TouchDetector(context: Context, listener: GestureDetector.OnGestureListener) :
        GestureDetector(context, listener)
