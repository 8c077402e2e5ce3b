package li.yapp.sdk.event

/** Sent when the current screens should load their content again. */
class YLReloadFragmentEvent
