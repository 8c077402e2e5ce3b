/*
 * Keeps only entries with non-null values, so the unchecked cast holds.
 */
package li.yapp.sdk.core.extension

@Suppress("UNCHECKED_CAST")
fun <K, V> Map<K, V?>.filterNotNullValues(): Map<K, V> =
    filter { it.value != null } as Map<K, V>
