package li.yapp.sdk.features.form2.domain.entity

import android.net.Uri
import android.os.Parcelable
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.SerializableParcelable
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo

/**
 * A form: its input pages (rows of components), the screens' appearance and the analytics
 * settings.
 */
data class FormLayoutInfo(
    val title: String,
    val trackingScreenName: String,
    val pages: List<Page>,
    val appearance: Appearance,
    val listPageEventTrackingSettings: EventTrackingSettings,
) {
    /**
     * Parcelled through java serialization. Every value reachable from its rows must be
     * Serializable, or writing the parcel fails at runtime.
     */
    data class Page(
        val title: String,
        val rows: List<Row>,
        val eventTrackingSettings: EventTrackingSettings,
    ) : SerializableParcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Page> = SerializableParcelable.creator()
        }
    }

    /**
     * When built by the layout mapper, a row always holds at least one component.
     */
    data class Row(
        val components: List<ComponentInfo>,
    ) : java.io.Serializable

    data class EventTrackingSettings(
        val category: String,
        val label: String,
    ) : java.io.Serializable

    /**
     * [showList]: the list of all inputs is the first screen; [showConfirm]: the inputs are
     * confirmed before they are sent.
     */
    data class Appearance(
        val showList: Boolean,
        val showConfirm: Boolean,
        val backgroundColor: Int,
        @Transient val backgroundImageUrl: Uri?,
        val progressBarColor: Int,
        val list: ListScreenAppearance,
        val input: InputScreenAppearance,
        val complete: CompleteScreenAppearance,
    ) : java.io.Serializable
}
