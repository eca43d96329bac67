/*
 * Carries the page URL, module and all floating button settings, plus a trial-reminder flag,
 * through Android parcels. writeToParcel and the Parcel constructor must use the same field order.
 * A nullable size is written as a 0/1 presence flag, followed by the value only when present, and
 * the Boolean travels as an int.
 */
package app.garvolix

import android.os.Parcel
import android.os.Parcelable

data class GarvoLixParams(
        val url: String,
        val module: String,
        var floatingButtonText : String,
        val floatingButtonColor: String,
        val floatingCtaColor: String,
        val floatingDeepLink: String,
        val floatingBackgroundColor: String,
        var floatingTopSubprintText: String,
        val floatingTopSubprintColor: String,
        val floatingTopSubprintSize : Int?,
        var floatingSubprintText: String,
        val floatingSubprintColor: String,
        val floatingSubprintSize: Int?,
        val floatingButtonDelay: Int,
        val showTrialReminderDialog: Boolean) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. A null string in the parcel
     * fails the !! check with a NullPointerException, and a flag of 0 gives a null size without
     * reading a further int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let {  isSuccess ->
                if (isSuccess == 0) null  else parcel.readInt()
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt().let { isSuccess ->
                if (isSuccess == 0) null  else parcel.readInt()
            },
            parcel.readInt(),
            parcel.readInt() != 0) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(module)
        parcel.writeString(floatingButtonText)
        parcel.writeString(floatingButtonColor)
        parcel.writeString(floatingCtaColor)
        parcel.writeString(floatingDeepLink)
        parcel.writeString(floatingBackgroundColor)
        parcel.writeString(floatingTopSubprintText)
        parcel.writeString(floatingTopSubprintColor)
        // For example, size 14 is written as 1 then 14, while null is a lone 0, which the
        // constructor reads back as null.
        if (floatingTopSubprintSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(floatingTopSubprintSize)
        }
        parcel.writeString(floatingSubprintText)
        parcel.writeString(floatingSubprintColor)
        if (floatingSubprintSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(floatingSubprintSize)
        }
        parcel.writeInt(floatingButtonDelay)
        // true is written as 1; the reader treats any nonzero int as true.
        parcel.writeInt(if (showTrialReminderDialog) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the CREATOR field that Android uses to rebuild
     * instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<GarvoLixParams?>{

        override fun createFromParcel(parcel: Parcel): GarvoLixParams {
            return GarvoLixParams(parcel)
        }

        override fun newArray(size: Int): Array<GarvoLixParams?> {
            return arrayOfNulls(size)
        }
    }
}
