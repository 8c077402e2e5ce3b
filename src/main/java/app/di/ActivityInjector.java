/*
 * Builds the per-activity dependency graph. The constructor sets up three providers that create
 * their objects lazily. The inject methods copy dependencies from the app-wide component and from
 * those providers into activity fields. buildViewModelRegistry gives view-model factories a map
 * keyed by class name, plus a builder for view-model components. A nested SwitchingProvider serves
 * all three activity-level bindings by integer id, and the permission manager binding pulls the
 * FragmentActivity from another of them. Fragment builders and view-model builders receive the
 * same app component and retained scope this injector holds, so anything cached there is shared
 * with them.
 */
package app.di;

import androidx.fragment.app.FragmentActivity;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;


import android.app.Activity;


import li.yapp.sdk.YLSplashActivity;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity;
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.presentation.view.YLMainActivity_MembersInjector;
import li.yapp.sdk.core.presentation.viewmodel.SplashViewModel_HiltModules;
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel_HiltModules;
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel_HiltModules;
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel_HiltModules;
import li.yapp.sdk.di.ActivityModule;
import li.yapp.sdk.di.ActivityModule_PermissionManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideGsonFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideTangerineFactory;
import li.yapp.sdk.di.preview.ForPreviewHiltFragmentActivity;
import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel_HiltModules;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreActivity;
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel_HiltModules;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel_HiltModules;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel_HiltModules;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity_MembersInjector;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel_HiltModules;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel_HiltModules;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel_HiltModules;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel_HiltModules;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity;
import li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel_HiltModules;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel_HiltModules;
import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel_HiltModules;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel_HiltModules;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel_HiltModules;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryViewModel_HiltModules;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel_HiltModules;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel_HiltModules;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaListViewModel_HiltModules;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel_HiltModules;
import li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel_HiltModules;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel_HiltModules;
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel_HiltModules;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity;
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel_HiltModules;
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel_HiltModules;
import li.yapp.sdk.features.legal.presentation.LegalViewModel_HiltModules;
import li.yapp.sdk.features.news.presentation.view.YLDrasaTraActivity;
import li.yapp.sdk.features.news.presentation.viewmodel.YLDrasaTraViewModel_HiltModules;
import li.yapp.sdk.features.notification.presentaion.util.NotificationDialogRequestReceiver;
import li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel_HiltModules;
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel_HiltModules;
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel_HiltModules;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameActivity;
import li.yapp.sdk.features.point1.presentation.viewmodel.MyPageTwoViewModel_HiltModules;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel_HiltModules;
import li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel_HiltModules;
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel_HiltModules;
import li.yapp.sdk.features.webview.presentation.viewmodel.CustomDetailViewModel_HiltModules;


/**
 * One instance serves one activity, and the three provider fields cache per instance. A second
 * injector for the same activity therefore builds its own permission manager and its own
 * notification receiver.
 */
public final class ActivityInjector extends BaseActivityComponent {

  /**
   * Same object as this; it is handed to fragment builders so they can reach this injector's
   * providers.
   */
  public final ActivityInjector self = this;

  /**
   * App-wide component; its providers supply most injected fields and the two use cases the
   * notification receiver needs.
   */
  public final YappliAppComponent component;

  /**
   * Retained component passed unchanged to every FragmentComponent and view-model builder this
   * injector creates.
   */
  public final ActivityRetainedComponentImpl scope;

  /**
   * Passed to ActivityModule_PermissionManagerFactory each time the permission manager binding
   * actually runs.
   */
  public final ActivityModule activityModule;

  /**
   * The activity being injected. Case 1 of SwitchingProvider casts it to FragmentActivity, and
   * case 2 hands it to the notification receiver.
   */
  public final Activity activity;

  /**
   * Not final, but assigned only in the constructor. Case 0 of SwitchingProvider reads this field
   * at get() time rather than at construction.
   */
  public Provider<FragmentActivity> fragmentActivityProvider;

  public Provider<PermissionManager> permissionManagerProvider;

  public Provider<NotificationDialogRequestReceiver> notificationReceiverProvider;

  public ActivityInjector(YappliAppComponent component, ActivityRetainedComponentImpl scope, ActivityModule activityModule, Activity activity
      ) {
    this.component = component;
    this.scope = scope;
    this.activityModule = activityModule;
    this.activity = activity;

    // SingleCheck caches the first result without locking, so concurrent first calls could each
    // run the cast in case 1. That is harmless because every run returns the same activity object.
    // This field must be set before any permission manager get(), because case 0 depends on it.
    this.fragmentActivityProvider = SingleCheck.provider(new SwitchingProvider<>(component, this, 1));
    // Wrapped by DoubleCheck.provider so, used only for the provider passed through it, the permission manager
    // is created at most once per injector and reused on later get() calls.
    this.permissionManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(component, this, 0));
    // Repeated YLMainActivity injections through this injector get one receiver. Case 2 would
    // build a new one on every uncached call.
    this.notificationReceiverProvider = DoubleCheck.provider(new SwitchingProvider<>(component, this, 2));

  }


  @Override
  public final FragmentComponent fragmentComponent() {
    // Returns a fresh builder on every call. The caller must set the fragment with fragment()
    // before build(), or the built component receives a null host.
    return new FragmentComponent(component, scope, self
       );
  }

  @Override
  public final void injectForPreviewHiltFragmentActivity(ForPreviewHiltFragmentActivity forPreviewHiltFragmentActivity) {

  }


  @Override
  public final void injectFullScreenFragmentActivity(FullScreenFragmentActivity fullScreenFragmentActivity) {

  }

  @Override
  public final void injectYLARCoreActivity(YLARCoreActivity ylArCoreActivity) {

  }

  @Override
  public final void injectYLAuthActivity(YLAuthActivity ylAuthActivity) {

  }

  @Override
  public final void injectYLBarcodeReaderActivity(YLBarcodeReaderActivity ylBarcodeReaderActivity) {
    // The repository comes straight from the app component's provider, so whether it is shared or
    // new each time is decided there, not in this injector.
    YLBarcodeReaderActivity_MembersInjector.injectRepository(ylBarcodeReaderActivity, component.yLBarcodeReaderHistoryRepositoryProvider.get());
  }

  @Override
  public final void injectYLBookReaderActivity(YLBookReaderActivity ylBookReaderActivity) {

  }

  @Override
  public final void injectYLFragmentBaseActivity(YLFragmentBaseActivity ylFragmentBaseActivity) {

  }

  @Override
  public final void injectYLMainActivity(YLMainActivity ylMainActivity) {
    // Fields are filled in this order on each call, and every get() runs at injection time. An
    // exception from any provider leaves the later fields unset.
    YLMainActivity_MembersInjector.injectNotificationChannelBuilder(ylMainActivity, component.notificationChannelBuilderProvider.get());
    YLMainActivity_MembersInjector.injectNotificationPermissionChecker(ylMainActivity, component.notificationPermissionCheckerProvider.get());
    YLMainActivity_MembersInjector.injectAuthenticationManager(ylMainActivity, component.authenticationManager());
    YLMainActivity_MembersInjector.injectAuthRepository(ylMainActivity, component.yLAuthRepositoryProvider.get());
    YLMainActivity_MembersInjector.injectBillingManager(ylMainActivity, component.billingManager());
    // Per-injector instance from the DoubleCheck provider. The first call also resolves the
    // FragmentActivity, so it throws IllegalStateException if the activity is not one.
    YLMainActivity_MembersInjector.injectPermissionManager(ylMainActivity, permissionManagerProvider.get());
    // The cast throws ClassCastException if the provider yields an object of another type.
    YLMainActivity_MembersInjector.injectActivationCodeManager(ylMainActivity, (ActivationManager) component.activationManagerProvider.get());
    // The module method runs on every injection; nothing in this class caches its result.
    YLMainActivity_MembersInjector.injectTangerineModule(ylMainActivity, ApplicationModule_ProvideTangerineFactory.provideTangerine(component.applicationModule));
    // Built at most once per injector from the activity and two notification use cases taken from
    // the app component.
    YLMainActivity_MembersInjector.injectNotificationDialogRequestReceiver(ylMainActivity, notificationReceiverProvider.get());
    YLMainActivity_MembersInjector.injectGson(ylMainActivity, ApplicationModule_ProvideGsonFactory.provideGson(component.applicationModule));
  }

  @Override
  public final void injectYLPdfJsReaderActivity(YLPdfJsReaderActivity ylPdfJsReaderActivity) {

  }

  @Override
  public final void injectYLPhotoFrameActivity(YLPhotoFrameActivity ylPhotoFrameActivity) {

  }

  @Override
  public final void injectYLPointCardFullScreenActivity(
      YLPointCardFullScreenActivity ylPointCardFullScreenActivity) {

  }

  @Override
  public final void injectYLDrasaTraActivity(YLDrasaTraActivity ylDrasaTraActivity) {

  }

  @Override
  public final void injectYLSplashActivity(YLSplashActivity ylSplashActivity) {

  }

  @Override
  public final void injectYLWelcomeActivity(YLWelcomeActivity ylWelcomeActivity) {

  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory buildViewModelRegistry() {
    // 37 is only a sizing hint: it matches the number of puts below, and extra puts would still
    // work. build() throws IllegalArgumentException if two puts use the same key.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(37);
    // loads KeyHolder before the map is built
    int key = KeyHolder.value;
    // Keys are class-name strings. LazyClassKeyMap.of lets the map be queried by Class through its
    // name, so a misspelled string still compiles but its lookup misses. For example, a lookup for
    // AtomViewModel's class matches this first entry.
    builder.put("li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel", AtomViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel", BookDetailViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel", BookReaderViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.webview.presentation.viewmodel.CustomDetailViewModel", CustomDetailViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel", FavoriteViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel", Form2ViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel", HealthCareViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel", HomeViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.legal.presentation.LegalViewModel", LegalViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.point1.presentation.viewmodel.MyPageTwoViewModel", MyPageTwoViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel", PdfJsReaderViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel", ScrollMenuFragmentViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.core.presentation.viewmodel.SplashViewModel", SplashViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel", WelcomeActivityViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel", WelcomeWebViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel", YLARCoreAugmentedImageViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel", YLAuthViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel", YLBarcodeReaderHistoryViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel", YLBarcodeReaderViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel", YLBookViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel", YLCouponDetailViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel", YLCouponViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel", YLValviLiaCategoryChildViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryViewModel", YLValviLiaCategoryViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel", YLValviLiaDetailViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel", YLValviLiaFreeWordSearchViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaListViewModel", YLValviLiaListViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel", YLValviLiaSearchViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel", YLMainViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel", YLMoreViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel", YLNotificationViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel", YLPhotoDetailViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel", YLPhotoViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel", YLPointCardViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.news.presentation.viewmodel.YLDrasaTraViewModel", YLDrasaTraViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel", YLVideoViewModel_HiltModules.KeyModule.provide());
    builder.put("li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel", YappliReviewDialogViewModel_HiltModules.KeyModule.provide());
    // Raw types are used, so the value type is whatever each KeyModule.provide() returns.
    ImmutableMap map = builder.build();
    // Each call builds a new map and a new ViewModelComponentBuilderImpl that shares this
    // injector's app component and retained scope.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(LazyClassKeyMap.of(map), new ViewModelComponentBuilderImpl(component, scope));
  }

  @SuppressWarnings("unchecked")
  public static final class SwitchingProvider<T> implements Provider<T> {

    public final YappliAppComponent component;

    public final ActivityInjector activityInjector;

    public final int id;

     public SwitchingProvider(YappliAppComponent component, ActivityInjector activityInjector,
         int id) {
      this.component = component;
      this.activityInjector = activityInjector;
      this.id = id;
    }

    @Override
    public final T get() {
      // All work happens here on each call; the SingleCheck or DoubleCheck wrapper decides how
      // often that is.
      switch (id) {
        case 0:  {

        // Goes through the injector's cached FragmentActivity provider, so an activity that is not
        // a FragmentActivity fails here with the IllegalStateException raised in case 1.
        return (T) ActivityModule_PermissionManagerFactory.permissionManager(activityInjector.activityModule, activityInjector.fragmentActivityProvider.get());
        }
        case 1:  {

        Activity activity = activityInjector.activity;
        FragmentActivity fragmentActivity;
        try {
          // A null activity passes this cast; the check below then throws NullPointerException.
          fragmentActivity = (FragmentActivity) activity;
        } catch (ClassCastException e) {
          // Rewraps the cast failure so the message names the actual activity, for example a
          // subclass of plain android.app.Activity.
          throw new IllegalStateException("Expected activity to be a FragmentActivity: " + activity, e);
        }
        Preconditions.checkNotNullFromProvides(fragmentActivity);
        return (T) fragmentActivity;
        }
        case 2:  {

        // Creates a new receiver each time this branch runs; the DoubleCheck wrapper in the
        // constructor limits that to once per injector.
        return (T) new NotificationDialogRequestReceiver(activityInjector.activity, component.notificationHistoryUseCaseProvider.get(), component.readNotificationUseCaseProvider.get());
        }
        // An unknown id fails immediately instead of returning null.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * value is a blank final set in a static block, so it is not a compile-time constant. Reading it
   * therefore runs this class's initializer, which reading an inlined constant would not do.
   */
  public static final class KeyHolder {
    public static final int value;

    static {
      value = 0;
    }
  }
}
