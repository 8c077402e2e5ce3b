package li.yapp.sdk.event

/**
 * The app-wide event channels: screens produce an event and every screen collecting it reacts.
 */
object EventSingleton {
    /**
     * One handler per event type, created on first access of the object and shared by every
     * screen.
     */
    val clickedFreeLayout = EventHandler<YLFreeLayoutClickEvent>()
    val closedFreeLayoutDialog = EventHandler<YLCloseFreeLayoutDialogEvent>()
    val reloadFragment = EventHandler<YLReloadFragmentEvent>()
    val savedFavorites = EventHandler<YLFavoriteSaveDoneEvent>()
}
