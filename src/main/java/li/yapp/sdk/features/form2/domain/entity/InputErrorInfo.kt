package li.yapp.sdk.features.form2.domain.entity

/** The server's answer to rejected input: a summary and the errors per component. */
data class InputErrorInfo(
    val summaryText: String,
    val components: List<Component>,
) {
    /**
     * One error message for each component, matched through componentHash.
     */
    data class Component(
        val componentHash: String,
        val errorText: String,
    )
}
