/*
 * Event for closing a free layout dialog, flagged when cancelled.
 */
package li.yapp.sdk.event

class YLCloseFreeLayoutDialogEvent(val isCancelled: Boolean = false)
