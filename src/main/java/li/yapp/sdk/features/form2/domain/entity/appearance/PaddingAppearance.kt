/*
 * Holds four integer padding values and turns them into a Parcel and back, so the object can be
 * passed between Android components; it is also java.io.Serializable.
 */
package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcel
import android.os.Parcelable

data class PaddingAppearance(
  val top   : Int,
  val bottom: Int,
  val left  : Int,
  val right : Int
) : Parcelable, java.io.Serializable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes top, bottom, left, right in that order, and createFromParcel reads them back in the
   * same order, so reordering either side alone would swap values.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeInt(top)
      writeInt(bottom)
      writeInt(left)
      writeInt(right)
    }
  }

  companion object CREATOR : Parcelable.Creator<PaddingAppearance> {
    override fun createFromParcel(parcel: Parcel): PaddingAppearance {
      return PaddingAppearance(
        top = parcel.readInt(),
        bottom = parcel.readInt(),
        left = parcel.readInt(),
        right = parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<PaddingAppearance?> {
      return arrayOfNulls(size)
    }
  }
}
