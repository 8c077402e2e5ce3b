package li.yapp.sdk.features.form2.domain.entity.appearance

import android.os.Parcelable

/** The input pages of a form: indicator, page title and the prev/next buttons. */
data class InputScreenAppearance(
    val backgroundColor: Int,
    val title: TextAppearance,
    val indicator: IndicatorAppearance,
    val buttonColor: Int,
    val buttonTextColor: Int,
    val nextButtonString: String,
    val prevButtonString: String,
) : SerializableParcelable {
    companion object {
        /**
         * Parcelled as one serializable, so the indicator and text appearances must stay
         * Serializable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InputScreenAppearance> = SerializableParcelable.creator()
    }
}
