package li.yapp.sdk.core.presentation.viewmodel;

/**
 * Key flag under which YappliReviewDialogViewModel is known to the view model factory; the view
 * model itself is made through its assisted factory.
 */
public final class YappliReviewDialogViewModel_HiltModules {
  public static final class KeyModule {
    /**
     * The value is not used; only the key's presence makes the view model known to the factory.
     */
    public static boolean provide() {
      return true;
    }
  }
}
