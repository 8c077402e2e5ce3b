/*
 * Gson-mapped tree of design components, Serializable and marked @Keep; every field has a default,
 * so missing JSON keys become empty strings and lists rather than nulls.
 */
package li.yapp.sdk.features.valvilia.data.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * デザイン設定の 1 部品。resource.componentName が部品の種類、properties が name / value の設定、
 * children が子の部品。
 */
@Keep
data class AppearanceInfo(
    val resource: Resource = Resource(),
    val children: List<AppearanceInfo> = emptyList(),
) : Serializable {

    @Keep
    data class Resource(
        @SerializedName("component_name")
        val componentName: String = "",
        val properties: List<Property> = emptyList(),
    ) : Serializable {
        /**
         * Returns the value of the first property with that name, ignoring later duplicates; null
         * means absent, while an empty string means present but empty.
         */
        fun property(name: String): String? = properties.firstOrNull { it.name == name }?.value
    }

    @Keep
    data class Property(
        val name: String = "",
        val value: String = "",
    ) : Serializable

    /**
     * The first child whose component is [componentName], or null.
     */
    fun child(componentName: String): AppearanceInfo? =
        children.firstOrNull { it.resource.componentName == componentName }
}
