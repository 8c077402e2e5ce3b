package li.yapp.sdk.event

/** Sent after a favourite was added or removed, so lists showing favourites refresh. */
class YLFavoriteSaveDoneEvent
