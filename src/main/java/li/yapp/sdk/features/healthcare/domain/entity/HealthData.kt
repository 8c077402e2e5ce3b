/*
 * Gson model of the healthcare layout returned by the API. It holds the daily step target, the
 * colours of the page and its graph, an optional incentive block with its button and link, and the
 * title and update time. Each property is mapped to its snake_case JSON key through
 * SerializedName. The companion mock builds a complete sample for previews and tests. Most of that
 * sample is fixed, and the caller can change only the target, the incentive title and the
 * incentive body.
 */
package li.yapp.sdk.features.healthcare.domain.entity

import com.google.gson.annotations.SerializedName

/**
 * The incentive is nullable, so a layout can come without any incentive block. Every other
 * property is declared non-null.
 */
class HealthData(
    @SerializedName("id") val id: String,
    @SerializedName("target") val target: Target,
    @SerializedName("appearance") val appearance: Appearance,
    @SerializedName("incentive") val incentive: Incentive?,
    @SerializedName("title") val title: String,
    @SerializedName("updated") val updated: String
) {
    /**
     * Step count the user is meant to reach for the day.
     */
    data class Target(
        @SerializedName("step_count") val stepCount: Int
    )

    /**
     * Colours arrive as strings in the form used by the mock, such as "#ffffffff", and this class
     * does no parsing of them.
     */
    data class Appearance(
        @SerializedName("background") val background: Background,
        @SerializedName("graph") val graph: Graph
    ) {
        data class Background(
            @SerializedName("color") val color: String,
            @SerializedName("font_color") val fontColor: String,
        )

        data class Graph(
            @SerializedName("background_color") val backgroundColor: String,
            @SerializedName("reaching_color") val reachingColor: String,
            @SerializedName("achievement_color") val achievementColor: String,
        )
    }

    /**
     * The title and the body each carry their own integer alignment value. The mock sets both to
     * 0.
     */
    data class Incentive(
        @SerializedName("title") val title: String,
        @SerializedName("title_align") val titleAlign: Int,
        @SerializedName("body") val body: String,
        @SerializedName("body_align") val bodyAlign: Int,
        @SerializedName("button") val button: Button,
        @SerializedName("link") val link: Link
    ) {
        data class Button(
            @SerializedName("label") val label: String,
            @SerializedName("color") val color: String,
            @SerializedName("label_color") val labelColor: String,
        )

        /**
         * The mock pairs a native: action href with the type text/html.
         */
        data class Link(
            @SerializedName("href") val href: String,
            @SerializedName("type") val type: String
        )
    }

    companion object {
        /**
         * Only targetStep, title and body can be passed in, and every other value is a fixed
         * literal. The incentive is always present here, even though the real model allows null.
         */
        fun mock(
            targetStep: Int = 3000,
            title: String = "目標歩数を達成して限定特典をGET！",
            body: String = "獲得条件：当日の目標歩数3,500歩以上歩くと目標達成インセンティブがもらえます。"
        ) =
            HealthData(
                id = "",
                target = Target(stepCount = targetStep),
                appearance = Appearance(
                    background = Appearance.Background(
                        color = "#ffffffff",
                        fontColor = "#ffff33ff"
                    ),
                    graph = Appearance.Graph(
                        backgroundColor = "#ff8800d9",
                        reachingColor = "#ff00a9e0",
                        achievementColor = "#ff92cf62"
                    ),
                ),
                incentive = Incentive(
                    title = title,
                    titleAlign = 0,
                    body = body,
                    bodyAlign = 0,
                    button = Incentive.Button(
                        label = "スタンプ獲得",
                        color = "#ff92cf62",
                        labelColor = "#ffffffff"
                    ),
                    link = Incentive.Link(
                        href = "native:/action/copy?text=ABC12345",
                        type = "text/html"
                    )
                ),
                title = "ヘルスケア1",
                updated = "2023-06-14T14:20:56+09:00"
            )
    }
}
