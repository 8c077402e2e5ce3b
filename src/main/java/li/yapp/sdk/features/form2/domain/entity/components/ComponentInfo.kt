package li.yapp.sdk.features.form2.domain.entity.components

import li.yapp.sdk.features.form2.domain.entity.appearance.SerializableParcelable

/** One element of a form row; it takes [widthPercent] (0..1) of the row's width. */
interface ComponentInfo : SerializableParcelable {
    /**
     * A fraction, not a percentage: 0.5 is half the row.
     */
    val widthPercent: Float
}
