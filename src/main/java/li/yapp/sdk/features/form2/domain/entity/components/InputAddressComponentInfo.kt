/*
 * Models an address input made of a zip code field, a prefecture select field, a city field and up
 * to three optional address lines. The optional lines drop out of the components list when absent.
 * getDisplayText and hasValue combine the subfields' own answers. Parceling writes each subfield
 * in turn, with a presence flag before each optional line, and CREATOR reads them back in the same
 * order.
 */
package li.yapp.sdk.features.form2.domain.entity.components

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance

data class InputAddressComponentInfo(
  override val widthPercent     : Float,
  override val name             : String,
  override val required         : Boolean,
  val zipCodeFieldInfo          : InputTextComponentInfo,
  val prefectureFieldInfo       : InputSelectComponentInfo,
  val cityFieldInfo             : InputTextComponentInfo,
  val address1FieldInfo         : InputTextComponentInfo?,
  val address2FieldInfo         : InputTextComponentInfo?,
  val address3FieldInfo         : InputTextComponentInfo?,
  val appearance                : Appearance,
) : CompositeInputComponentInfo {
  /**
   * listOfNotNull skips absent address lines, so the list holds three to six entries, always in
   * declaration order.
   */
  override val components: List<InputComponentInfo> = listOfNotNull(
    zipCodeFieldInfo,
    prefectureFieldInfo,
    cityFieldInfo,
    address1FieldInfo,
    address2FieldInfo,
    address3FieldInfo
  )

  /**
   * Puts the zip text first, then one newline-prefixed line that joins prefecture, city and
   * address1 with no separator, then address2 and address3 each on their own line; an empty
   * segment adds no newline. For example, zip "100", prefecture "Tokyo", city "Chiyoda", no
   * address1 and an empty address2 give "100\nTokyoChiyoda".
   */
  override fun getDisplayText(context: Context): String {
    return zipCodeFieldInfo.getDisplayText(context) +
        (prefectureFieldInfo.getDisplayText(context) +
         cityFieldInfo.getDisplayText(context) +
         (address1FieldInfo?.getDisplayText(context) ?: "")).let { if (it.isEmpty()) "" else "\n$it" } +
        (address2FieldInfo?.getDisplayText(context)?.let { if (it.isEmpty()) "" else "\n$it" } ?: "") +
        (address3FieldInfo?.getDisplayText(context)?.let { if (it.isEmpty()) "" else "\n$it" } ?: "")
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Returns true if any subfield has a value; the "== true" comparison makes an absent optional
   * line count as having none.
   */
  override fun hasValue(): Boolean {
    return zipCodeFieldInfo.hasValue() ||
    prefectureFieldInfo.hasValue() ||
    cityFieldInfo.hasValue() ||
    address1FieldInfo?.hasValue() == true||
    address2FieldInfo?.hasValue() == true ||
    address3FieldInfo?.hasValue() == true}

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeFloat(widthPercent)
      writeString(name)
      // Stores required as 1 or 0, and createFromParcel treats any non-zero int as true.
      writeInt(if (required) 1 else 0)
      zipCodeFieldInfo.writeToParcel(this, flags)
      prefectureFieldInfo.writeToParcel(this, flags)
      cityFieldInfo.writeToParcel(this, flags)
      // Each optional line is preceded by a 0/1 flag that createFromParcel reads to decide whether
      // a field follows, so both sides must keep the same order.
      if (address1FieldInfo == null) {
        writeInt(0)
      } else {
        writeInt(1)
        address1FieldInfo.writeToParcel(this, flags)
      }
      if (address2FieldInfo == null) {
        writeInt(0)
      } else {
        writeInt(1)
        address2FieldInfo.writeToParcel(this, flags)
      }
      if (address3FieldInfo == null) {
        writeInt(0)
      } else {
        writeInt(1)
        address3FieldInfo.writeToParcel(this, flags)
      }
      appearance.writeToParcel(this, flags)
    }
  }

  /**
   * Carries only a margin and passes parceling straight to MarginAppearance, so it adds no bytes
   * of its own.
   */
  data class Appearance(
    val margin: MarginAppearance
  ) : Parcelable, java.io.Serializable {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      margin.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<Appearance> {
      override fun createFromParcel(parcel: Parcel): Appearance {
        return Appearance(
          margin = MarginAppearance.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<Appearance?> {
        return arrayOfNulls(size)
      }
    }
  }

  companion object CREATOR : Parcelable.Creator<InputAddressComponentInfo> {
    override fun createFromParcel(parcel: Parcel): InputAddressComponentInfo {
      // Reads fields in exactly the order writeToParcel wrote them: width, name, required flag,
      // the three required subfields, the three flag-guarded optional lines, then appearance. A
      // null name in the parcel makes the !! throw.
      return InputAddressComponentInfo(
        widthPercent = parcel.readFloat(),
        name = parcel.readString()!!,
        required = parcel.readInt() != 0,
        zipCodeFieldInfo = InputTextComponentInfo.CREATOR.createFromParcel(parcel),
        prefectureFieldInfo = InputSelectComponentInfo.CREATOR.createFromParcel(parcel),
        cityFieldInfo = InputTextComponentInfo.CREATOR.createFromParcel(parcel),
        address1FieldInfo = if (parcel.readInt() == 0) null else InputTextComponentInfo.CREATOR.createFromParcel(parcel),
        address2FieldInfo = if (parcel.readInt() == 0) null else InputTextComponentInfo.CREATOR.createFromParcel(parcel),
        address3FieldInfo = if (parcel.readInt() == 0) null else InputTextComponentInfo.CREATOR.createFromParcel(parcel),
        appearance = Appearance.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<InputAddressComponentInfo?> {
      return arrayOfNulls(size)
    }
  }
}
