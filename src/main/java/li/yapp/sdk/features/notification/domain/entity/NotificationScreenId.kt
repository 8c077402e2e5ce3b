/*
 * Types a screen identifier string so it isn't confused with other strings.
 */
package li.yapp.sdk.features.notification.domain.entity

@JvmInline
value class NotificationScreenId(val string: String)
