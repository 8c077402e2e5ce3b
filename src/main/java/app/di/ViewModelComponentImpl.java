/*
 * Builds the view models and assisted view-model factories for one view-model scope. Their
 * dependencies come from the application component and, for the main view model, from the
 * activity-retained component. initialize creates one SwitchingProvider per binding, each carrying
 * an integer id, and SwitchingProvider.get switches on that id to construct the object.
 * viewModelProviders exposes the 20 plain view models as providers keyed by class name, so each
 * view model is built only when its entry is asked for. assistedFactories resolves the 17
 * published factories at once and exposes them the same way. Factory providers are wrapped in
 * SingleCheck so each factory instance is reused, while plain view-model providers build a new
 * object on every get.
 */
package app.di;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import java.util.Map;


import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.core.data.MemberIdSyncRepository;
import li.yapp.sdk.core.data.TabBarSettingsRepository;
import li.yapp.sdk.core.data.api.MemberIdSyncRemoteDataSource;
import li.yapp.sdk.core.domain.entity.ReviewTrigger;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.LocationManager;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.presentation.extension.SynchronousActivityResultLauncher;
import li.yapp.sdk.core.presentation.viewmodel.SplashViewModel;
import li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel;
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel;
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel;
import li.yapp.sdk.di.ApplicationModule_ProvideAnalyticsManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideTangerineFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesMainDispatcherFactory;
import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel;
import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRemoteDataSource;
import li.yapp.sdk.features.ar.data.YLARCoreAugmentedImageRepository;
import li.yapp.sdk.features.ar.domain.usecase.YLARCoreAugmentedImageUseCase;
import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel;
import li.yapp.sdk.features.atom.domain.entity.block.ButtonBlock;
import li.yapp.sdk.features.atom.domain.entity.block.CarouselBlock;
import li.yapp.sdk.features.atom.domain.entity.block.GridBlock;
import li.yapp.sdk.features.atom.domain.entity.block.HorizontalScrollBlock;
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock;
import li.yapp.sdk.features.atom.domain.entity.block.TitleBlock;
import li.yapp.sdk.features.atom.domain.entity.block.TitleButtonBlock;
import li.yapp.sdk.features.atom.domain.entity.block.UnknownBlock;
import li.yapp.sdk.features.atom.domain.entity.block.VideoBlock;
import li.yapp.sdk.features.atom.domain.entity.group.VerticalGroup;
import li.yapp.sdk.features.atom.domain.entity.group.WrapGroup;
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage;
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace;
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel;
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel;
import li.yapp.sdk.features.coupon.data.YLCouponDetailRemoteDataSource;
import li.yapp.sdk.features.coupon.data.YLCouponDetailRepository;
import li.yapp.sdk.features.coupon.data.YLCouponRemoteDataSource;
import li.yapp.sdk.features.coupon.data.YLCouponRepository;
import li.yapp.sdk.features.coupon.domain.usecase.CountdownUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponDetailUseCase;
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponUseCase;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel;
import li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel;
import li.yapp.sdk.features.ebook.data.datasource.BookReaderDataStoreDataSource;
import li.yapp.sdk.features.ebook.data.repository.BookReaderLocalStateRepository;
import li.yapp.sdk.features.ebook.domain.entity.YLBookData;
import li.yapp.sdk.features.ebook.domain.usecase.BookReaderUseCase;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel;
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel;
import li.yapp.sdk.features.valvilia.domain.entity.appearance.DetailViewAppearance;
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryViewModel;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaListViewModel;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel;
import li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel;
import li.yapp.sdk.features.form2.data.Form2Repository;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;
import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel;
import li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel;
import li.yapp.sdk.features.legal.data.LegalRemoteDataSource;
import li.yapp.sdk.features.legal.data.LegalRepository;
import li.yapp.sdk.features.legal.domain.usecase.LegalUseCase;
import li.yapp.sdk.features.legal.presentation.LegalViewModel;
import li.yapp.sdk.features.news.presentation.viewmodel.YLDrasaTraViewModel;
import li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel;
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel;
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel;
import li.yapp.sdk.features.point1.presentation.viewmodel.MyPageTwoViewModel;
import li.yapp.sdk.features.point2.data.YLPointCardRepository;
import li.yapp.sdk.features.point2.di.Point2Module_RepositoryFactory;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuDataRepository;
import li.yapp.sdk.features.scrollmenu.domain.usecase.GetScrollMenuDataUseCase;
import li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel;
import li.yapp.sdk.features.video.data.YLVideoRemoteDataSource;
import li.yapp.sdk.features.video.data.YLVideoRepository;
import li.yapp.sdk.features.video.domain.usecase.YLVideoUseCase;
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel;
import li.yapp.sdk.features.webview.presentation.viewmodel.CustomDetailViewModel;
import li.yapp.sdk.model.api.YLService;


/**
 * Holds one provider field per binding, and initialize assigns every field during construction, so
 * none is null once the constructor returns. The appComponent stored here is the same object
 * handed to each SwitchingProvider, so inside get the expressions appComponent and
 * viewModelComponent.appComponent reach the same application-level providers.
 */
public final class ViewModelComponentImpl extends ComponentBase {
  /**
   * Read by SwitchingProvider through viewModelComponent.appComponent; final, so it never changes
   * after construction.
   */
  public final YappliAppComponent appComponent;

  /**
   * Plain view-model providers, ids 0 to 19 in declaration order. They are not wrapped in
   * SingleCheck, so each get builds a fresh view model rather than returning a cached one.
   */
  public SwitchingProvider<FavoriteViewModel> favoriteViewModelProvider;

  public SwitchingProvider<Form2ViewModel> form2ViewModelProvider;

  public SwitchingProvider<LegalViewModel> legalViewModelProvider;

  public SwitchingProvider<PdfJsReaderViewModel> pdfJsReaderViewModelProvider;

  public SwitchingProvider<ScrollMenuFragmentViewModel> scrollMenuViewModelProvider;

  public SwitchingProvider<SplashViewModel> splashViewModelProvider;

  public SwitchingProvider<WelcomeActivityViewModel> welcomeActivityViewModelProvider;

  public SwitchingProvider<WelcomeWebViewModel> welcomeWebViewModelProvider;

  public SwitchingProvider<YLAuthViewModel> authViewModelProvider;

  public SwitchingProvider<YLBarcodeReaderHistoryViewModel> barcodeReaderHistoryViewModelProvider;

  public SwitchingProvider<YLBarcodeReaderViewModel> barcodeReaderViewModelProvider;

  public SwitchingProvider<YLBookViewModel> bookViewModelProvider;

  public SwitchingProvider<YLCouponDetailViewModel> couponDetailViewModelProvider;

  public SwitchingProvider<YLCouponViewModel> couponViewModelProvider;

  public SwitchingProvider<YLValviLiaFreeWordSearchViewModel> freeWordSearchViewModelProvider;

  public SwitchingProvider<YLValviLiaSearchViewModel> ecSearchViewModelProvider;

  public SwitchingProvider<YLMainViewModel> mainViewModelProvider;

  public SwitchingProvider<YLMoreViewModel> moreViewModelProvider;

  public SwitchingProvider<YLNotificationViewModel> notificationViewModelProvider;

  public SwitchingProvider<YLDrasaTraViewModel> drasaTraViewModelProvider;

  /**
   * Assisted factory providers, ids 20 to 37, each wrapped in SingleCheck so the first get creates
   * the factory and later calls reuse it. locationManagerFactory has id 21 yet is declared second,
   * and it is the only one not published through assistedFactories; the AtomViewModel factory
   * reaches it directly instead.
   */
  public Provider<AtomViewModel.Factory> atomViewModelFactory;

  public Provider<LocationManager.Factory> locationManagerFactory;

  public Provider<BookDetailViewModel.Factory> bookDetailViewModelFactory;

  public Provider<BookReaderViewModel.ViewModelAssistedFactory> bookReaderViewModelFactory;

  public Provider<CustomDetailViewModel.Factory> customDetailViewModelFactory;

  public Provider<HealthCareViewModel.Factory> healthCareViewModelFactory;

  public Provider<HomeViewModel.Factory> homeViewModelFactory;

  public Provider<MyPageTwoViewModel.Factory> myPageTwoViewModelFactory;

  public Provider<YLARCoreAugmentedImageViewModel.Factory> arCoreImageViewModelFactory;

  public Provider<YLValviLiaCategoryChildViewModel.Factory> ecCategoryChildViewModelFactory;

  public Provider<YLValviLiaCategoryViewModel.Factory> ecCategoryViewModelFactory;

  public Provider<YLValviLiaDetailViewModel.Factory> ecDetailViewModelFactory;

  public Provider<YLValviLiaListViewModel.Factory> ecListViewModelFactory;

  public Provider<YLPhotoDetailViewModel.Factory> photoDetailViewModelFactory;

  public Provider<YLPhotoViewModel.Factory> photoViewModelFactory;

  public Provider<YLPointCardViewModel.Factory> pointCardViewModelFactory;

  public Provider<YLVideoViewModel.Factory> videoViewModelFactory;

  public Provider<YappliReviewDialogViewModel.ViewModelAssistedFactory> reviewDialogViewModelFactory;

  /**
   * Lists the 20 plain view-model providers under their fully qualified class names. The providers
   * themselves go into the map, not their results, so no view model is constructed here;
   * construction happens only when a caller invokes get on an entry. Guava's builder rejects a
   * duplicate key at build time with IllegalArgumentException, so each class name must appear
   * once.
   */
  @Override
  public final Map viewModelProviders() {
    // The expected size of 20 equals the number of puts below and only presizes the builder;
    // adding an entry without raising it still works, just with a resize.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(20);
    int initialValue = ConstantsHolder.initialValue;
    builder.put("li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel", favoriteViewModelProvider);
    builder.put("li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel", form2ViewModelProvider);
    builder.put("li.yapp.sdk.features.legal.presentation.LegalViewModel", legalViewModelProvider);
    builder.put("li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel", pdfJsReaderViewModelProvider);
    builder.put("li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel", scrollMenuViewModelProvider);
    builder.put("li.yapp.sdk.core.presentation.viewmodel.SplashViewModel", splashViewModelProvider);
    builder.put("li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel", welcomeActivityViewModelProvider);
    builder.put("li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel", welcomeWebViewModelProvider);
    builder.put("li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel", authViewModelProvider);
    builder.put("li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel", barcodeReaderHistoryViewModelProvider);
    builder.put("li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel", barcodeReaderViewModelProvider);
    builder.put("li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel", bookViewModelProvider);
    builder.put("li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel", couponDetailViewModelProvider);
    builder.put("li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel", couponViewModelProvider);
    builder.put("li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel", freeWordSearchViewModelProvider);
    builder.put("li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel", ecSearchViewModelProvider);
    builder.put("li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel", mainViewModelProvider);
    builder.put("li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel", moreViewModelProvider);
    builder.put("li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel", notificationViewModelProvider);
    builder.put("li.yapp.sdk.features.news.presentation.viewmodel.YLDrasaTraViewModel", drasaTraViewModelProvider);
    ImmutableMap providers = builder.build();
    // LazyClassKeyMap lets callers look entries up by Class while the keys stay as class-name
    // strings, so filling this map does not need the view-model classes themselves to be loaded.
    return LazyClassKeyMap.of(providers);
  }

  /**
   * Unlike viewModelProviders, this calls get on every factory provider while filling the map, so
   * all 17 factories are resolved on each call. Because each provider is a SingleCheck wrapper,
   * repeated calls put the same factory instances into a new map rather than creating new
   * factories. No view model is built here; that waits for a factory's create method.
   */
  @Override
  public final Map assistedFactories() {
    // Presized for the 17 entries below; locationManagerFactory is not among them.
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(17);
    int initialValue = ConstantsHolder.initialValue;
    builder.put("li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel", atomViewModelFactory.get());
    builder.put("li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel", bookDetailViewModelFactory.get());
    builder.put("li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel", bookReaderViewModelFactory.get());
    builder.put("li.yapp.sdk.features.webview.presentation.viewmodel.CustomDetailViewModel", customDetailViewModelFactory.get());
    builder.put("li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel", healthCareViewModelFactory.get());
    builder.put("li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel", homeViewModelFactory.get());
    builder.put("li.yapp.sdk.features.point1.presentation.viewmodel.MyPageTwoViewModel", myPageTwoViewModelFactory.get());
    builder.put("li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel", arCoreImageViewModelFactory.get());
    builder.put("li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel", ecCategoryChildViewModelFactory.get());
    builder.put("li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryViewModel", ecCategoryViewModelFactory.get());
    builder.put("li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel", ecDetailViewModelFactory.get());
    builder.put("li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaListViewModel", ecListViewModelFactory.get());
    builder.put("li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel", photoDetailViewModelFactory.get());
    builder.put("li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel", photoViewModelFactory.get());
    builder.put("li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel", pointCardViewModelFactory.get());
    builder.put("li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel", videoViewModelFactory.get());
    builder.put("li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel", reviewDialogViewModelFactory.get());
    ImmutableMap factories = builder.build();
    return LazyClassKeyMap.of(factories);
  }

  /**
   * `activityRetainedComponent` is kept only through the SwitchingProviders. Case 16 uses it to reach
   * `useCaseProvider`.
   */
  public ViewModelComponentImpl(YappliAppComponent appComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    // appComponent is stored first, and initialize only creates providers without calling get on
    // any of them, so every field a provider later reads through viewModelComponent is set before
    // any view model or factory is built.
    this.appComponent = appComponent;

    initialize(appComponent, activityRetainedComponent);
  }

  /**
   * Holds one int, set to 0 in a static initializer rather than at its declaration, so it is not a
   * compile-time constant and reading it initializes this nested class.
   */
  public static final class ConstantsHolder {
    public static final int initialValue;

    static {
      initialValue = 0;
    }
  }

  /**
   * Assigns every provider field, passing this component to each SwitchingProvider together with
   * an id that selects its case in get. An id must match the case that builds the field's type:
   * the unchecked cast in get would not fail on a mismatch but would surface as a
   * ClassCastException where the caller uses the result.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final YappliAppComponent appComponent,
      final ActivityRetainedComponentImpl activityRetainedComponent) {
    this.favoriteViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 0);
    this.form2ViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 1);
    this.legalViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 2);
    this.pdfJsReaderViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 3);
    this.scrollMenuViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 4);
    this.splashViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 5);
    this.welcomeActivityViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 6);
    this.welcomeWebViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 7);
    this.authViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 8);
    this.barcodeReaderHistoryViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 9);
    this.barcodeReaderViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 10);
    this.bookViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 11);
    this.couponDetailViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 12);
    this.couponViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 13);
    this.freeWordSearchViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 14);
    this.ecSearchViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 15);
    this.mainViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 16);
    this.moreViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 17);
    this.notificationViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 18);
    this.drasaTraViewModelProvider = new SwitchingProvider<>(appComponent, activityRetainedComponent, this, 19);
    // locationManagerFactory is assigned before atomViewModelFactory. The AtomViewModel factory
    // reads this field only inside its create method, so the order does not matter for
    // construction, but the field must be set before any AtomViewModel is created, which the
    // constructor guarantees.
    this.locationManagerFactory = SingleCheck.provider(new SwitchingProvider<LocationManager.Factory>(appComponent, activityRetainedComponent, this, 21));
    this.atomViewModelFactory = SingleCheck.provider(new SwitchingProvider<AtomViewModel.Factory>(appComponent, activityRetainedComponent, this, 20));
    this.bookDetailViewModelFactory = SingleCheck.provider(new SwitchingProvider<BookDetailViewModel.Factory>(appComponent, activityRetainedComponent, this, 22));
    this.bookReaderViewModelFactory = SingleCheck.provider(new SwitchingProvider<BookReaderViewModel.ViewModelAssistedFactory>(appComponent, activityRetainedComponent, this, 23));
    this.customDetailViewModelFactory = SingleCheck.provider(new SwitchingProvider<CustomDetailViewModel.Factory>(appComponent, activityRetainedComponent, this, 24));
    this.healthCareViewModelFactory = SingleCheck.provider(new SwitchingProvider<HealthCareViewModel.Factory>(appComponent, activityRetainedComponent, this, 25));
    this.homeViewModelFactory = SingleCheck.provider(new SwitchingProvider<HomeViewModel.Factory>(appComponent, activityRetainedComponent, this, 26));
    this.myPageTwoViewModelFactory = SingleCheck.provider(new SwitchingProvider<MyPageTwoViewModel.Factory>(appComponent, activityRetainedComponent, this, 27));
    this.arCoreImageViewModelFactory = SingleCheck.provider(new SwitchingProvider<YLARCoreAugmentedImageViewModel.Factory>(appComponent, activityRetainedComponent, this, 28));
    this.ecCategoryChildViewModelFactory = SingleCheck.provider(new SwitchingProvider<YLValviLiaCategoryChildViewModel.Factory>(appComponent, activityRetainedComponent, this, 29));
    this.ecCategoryViewModelFactory = SingleCheck.provider(new SwitchingProvider<YLValviLiaCategoryViewModel.Factory>(appComponent, activityRetainedComponent, this, 30));
    this.ecDetailViewModelFactory = SingleCheck.provider(new SwitchingProvider<YLValviLiaDetailViewModel.Factory>(appComponent, activityRetainedComponent, this, 31));
    this.ecListViewModelFactory = SingleCheck.provider(new SwitchingProvider<YLValviLiaListViewModel.Factory>(appComponent, activityRetainedComponent, this, 32));
    this.photoDetailViewModelFactory = SingleCheck.provider(new SwitchingProvider<YLPhotoDetailViewModel.Factory>(appComponent, activityRetainedComponent, this, 33));
    this.photoViewModelFactory = SingleCheck.provider(new SwitchingProvider<YLPhotoViewModel.Factory>(appComponent, activityRetainedComponent, this, 34));
    this.pointCardViewModelFactory = SingleCheck.provider(new SwitchingProvider<YLPointCardViewModel.Factory>(appComponent, activityRetainedComponent, this, 35));
    this.videoViewModelFactory = SingleCheck.provider(new SwitchingProvider<YLVideoViewModel.Factory>(appComponent, activityRetainedComponent, this, 36));
    this.reviewDialogViewModelFactory = SingleCheck.provider(new SwitchingProvider<YappliReviewDialogViewModel.ViewModelAssistedFactory>(appComponent, activityRetainedComponent, this, 37));
  }

  /**
   * One Provider implementation serves all 38 bindings: the id picked in initialize decides,
   * through the switch in get, which object is built. It holds the application component, the
   * activity-retained component and the owning view-model component, and resolves dependencies
   * from them only when get is called.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final YappliAppComponent appComponent;

    /**
     * Holds the ActivityRetainedComponentImpl given to the constructor.
     */
    public final ActivityRetainedComponentImpl module;

    public final ViewModelComponentImpl viewModelComponent;

    /**
     * Set once from 0 to 37 by initialize; any other value reaches the default branch of get.
     */
    public final int providerId;

    public SwitchingProvider(YappliAppComponent appComponent,
        ActivityRetainedComponentImpl module, ViewModelComponentImpl viewModelComponent,
        int providerId) {
      this.appComponent = appComponent;
      this.module = module;
      this.viewModelComponent = viewModelComponent;
      this.providerId = providerId;
    }

    /**
     * Returns a new object on every call for every id; any reuse comes from the SingleCheck
     * wrappers around ids 20 to 37. For example, calling favoriteViewModelProvider.get() twice
     * yields two distinct FavoriteViewModel instances, while calling atomViewModelFactory.get()
     * twice yields the same factory because SingleCheck keeps the first result.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (providerId) {
        case 0: // li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel 
        // Both arguments are resolved from application-level providers on each get; this case adds
        // no objects of its own.
        return (T) new FavoriteViewModel(appComponent.getApplicationDesignSettingsUseCaseProvider.get(), appComponent.favoriteUseCaseProvider.get());

        case 1: // li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel 
        // The Form2Repository is built fresh for each view model from the service and layout
        // mapper providers, with the cast narrowing the service provider's result to YLService.
        // Every other argument comes straight from application-level providers or static helpers
        // on YappliAppComponent.
        return (T) new Form2ViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), appComponent.inputTextComponentValidatorProvider.get(), appComponent.inputSelectComponentValidatorProvider.get(), appComponent.inputDateComponentValidatorProvider.get(), new Form2Repository((YLService) viewModelComponent.appComponent.yLServiceProvider.get(), viewModelComponent.appComponent.fromLayoutInfoMapperProvider.get()), YappliAppComponent.webFormAutoCompleteRepository(appComponent), appComponent.locationRepositoryProvider.get(), YappliAppComponent.ylDefaultManager(appComponent), ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(appComponent.applicationModule));

        case 2: // li.yapp.sdk.features.legal.presentation.LegalViewModel 
        // Builds the whole chain for this view model: a new remote data source over the service, a
        // repository around it and a use case around that, so none of these three objects is
        // shared between LegalViewModel instances.
        return (T) new LegalViewModel(new LegalUseCase(new LegalRepository(new LegalRemoteDataSource((YLService) viewModelComponent.appComponent.yLServiceProvider.get()))));

        case 3: // li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel 
        return (T) new PdfJsReaderViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), appComponent.pdfJsReaderUseCaseProvider.get());

        case 4: // li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel 
        // The scroll-menu use case and repository are created per view model, while the remote
        // data source and mapper come from application-level providers.
        return (T) new ScrollMenuFragmentViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), new GetScrollMenuDataUseCase(new ScrollMenuDataRepository(viewModelComponent.appComponent.scrollMenuRemoteDataSourceProvider.get(), viewModelComponent.appComponent.scrollMenuDataMapperProvider.get())));

        case 5: // li.yapp.sdk.core.presentation.viewmodel.SplashViewModel 
        // Receives the application as BaseApplication through baseApplication(), not the
        // Application from ApplicationContextModule that most other cases use; the activation
        // manager provider's result is cast to ActivationManager.
        return (T) new SplashViewModel(appComponent.baseApplication(), appComponent.welcomeUseCaseProvider.get(), appComponent.bigBangUseCaseProvider.get(), appComponent.firebaseCloudMessagingUseCaseProvider.get(), (ActivationManager) appComponent.activationManagerProvider.get(), appComponent.authenticationManager(), YappliAppComponent.ylDefaultManager(appComponent));

        case 6: { // li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeActivityViewModel 
          WelcomeUseCase welcomeUseCase = appComponent.welcomeUseCaseProvider.get();
          TabBarSettingsRepository tabBarSettingsRepository = appComponent.tabBarSettingsRepositoryProvider.get();
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
          // checkNotNullFromProvides throws NullPointerException if the module returns a null
          // Context, so a null never reaches WelcomeActivityViewModel; the same check guards the
          // Context in cases 23 and 35.
          Preconditions.checkNotNullFromProvides(context);
          return (T) new WelcomeActivityViewModel(welcomeUseCase, tabBarSettingsRepository, context);
        }

        case 7: // li.yapp.sdk.features.introduction.presentation.viewmodel.WelcomeWebViewModel 
        return (T) new WelcomeWebViewModel(appComponent.welcomeUseCaseProvider.get(), ApplicationModule_ProvideTangerineFactory.provideTangerine(appComponent.applicationModule), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule));

        case 8: { // li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel 
          // Takes the Application from ApplicationContextModule plus the auth and tab-bar settings
          // repositories, all resolved again on each get.
          return (T) new YLAuthViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), appComponent.yLAuthRepositoryProvider.get(), appComponent.tabBarSettingsRepositoryProvider.get());
        }

        case 9: // li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel 
        return (T) new YLBarcodeReaderHistoryViewModel(appComponent.yLBarcodeReaderHistoryUseCaseProvider.get());

        case 10: // li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderViewModel 
        return (T) new YLBarcodeReaderViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule));

        case 11: // li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel 
        return (T) new YLBookViewModel(appComponent.yLBookUseCaseProvider.get());

        case 12: { // li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponDetailViewModel 
          // Two Application values are obtained from the same module, one for the view model and
          // one for the use case; both come from the same component, since
          // viewModelComponent.appComponent is appComponent.
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule);
          Object companion = YLCouponDetailUseCase.Companion;
          Application useCaseApplication = ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponent.appComponent.applicationContextModule);
          // The repository pairs a new remote data source with the application's coupon manager,
          // and the use case wraps it; both are created per view model.
          YLCouponDetailRepository couponDetailRepository = new YLCouponDetailRepository(new YLCouponDetailRemoteDataSource((YLService) viewModelComponent.appComponent.yLServiceProvider.get()), viewModelComponent.appComponent.yLCouponManagerProvider.get());
          YLCouponDetailUseCase couponDetailUseCase = new YLCouponDetailUseCase(useCaseApplication, couponDetailRepository);
          // A new CountdownUseCase on the default dispatcher is made for each view model, so no
          // two coupon detail view models share one CountdownUseCase instance.
          return (T) new YLCouponDetailViewModel(application, couponDetailUseCase, appComponent.favoriteUseCaseProvider.get(), YappliAppComponent.reviewUseCase(appComponent), new CountdownUseCase(viewModelComponent.appComponent.defaultDispatcherProvider.get()));
        }

        case 13: { // li.yapp.sdk.features.coupon.presentation.viewmodel.YLCouponViewModel 
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule);
          Object companion = YLCouponUseCase.Companion;
          Application useCaseApplication = ApplicationContextModule_ProvideApplicationFactory.provideApplication(viewModelComponent.appComponent.applicationContextModule);
          // Built the same way as case 12 but over the list repository and data source.
          YLCouponRepository couponRepository = new YLCouponRepository(new YLCouponRemoteDataSource((YLService) viewModelComponent.appComponent.yLServiceProvider.get()), viewModelComponent.appComponent.yLCouponManagerProvider.get());
          YLCouponUseCase couponUseCase = new YLCouponUseCase(useCaseApplication, couponRepository);
          // Takes the design-settings use case where the detail view model takes the review use
          // case, and again gets its own CountdownUseCase.
          return (T) new YLCouponViewModel(application, couponUseCase, appComponent.favoriteUseCaseProvider.get(), appComponent.getApplicationDesignSettingsUseCaseProvider.get(), new CountdownUseCase(viewModelComponent.appComponent.defaultDispatcherProvider.get()));
        }

        case 14: { // li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel 
          Object companion = YLValviLiaFreeWordSearchViewModel.Companion;
          // Takes Resources from the resources helper on YappliAppComponent rather than an
          // Application.
          return (T) new YLValviLiaFreeWordSearchViewModel(YappliAppComponent.resources(appComponent), appComponent.yLValviLiaFreeWordSearchRepositoryProvider.get());
        }

        case 15: { // li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel 
          Object companion = YLValviLiaSearchViewModel.Companion;
          return (T) new YLValviLiaSearchViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), appComponent.yLValviLiaSearchRepositoryProvider.get());
        }

        case 16: // li.yapp.sdk.core.presentation.viewmodel.YLMainViewModel 
        // The MemberIdSyncRepository is built per view model from a new remote data source and the
        // default manager, both reached through viewModelComponent.appComponent.
        return (T) new YLMainViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), module.useCaseProvider.get(), appComponent.tabBarSettingsRepositoryProvider.get(), new MemberIdSyncRepository(new MemberIdSyncRemoteDataSource((YLService) viewModelComponent.appComponent.yLServiceProvider.get()), YappliAppComponent.ylDefaultManager(viewModelComponent.appComponent)), appComponent.getApplicationDesignSettingsUseCaseProvider.get(), appComponent.navigationSettingsRepositoryProvider.get(), appComponent.startupNotificationUseCaseProvider.get());

        case 17: // li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel 
        // Like SplashViewModel and YLDrasaTraViewModel, receives BaseApplication through
        // baseApplication().
        return (T) new YLMoreViewModel(appComponent.baseApplication(), appComponent.navigationSettingsRepositoryProvider.get());

        case 18: // li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationViewModel 
        // Gets two dispatchers, the main dispatcher straight from the coroutine module and the
        // default dispatcher from its provider, passed in that order as the last two arguments.
        return (T) new YLNotificationViewModel(appComponent.notificationHistoryScreenLayoutUseCaseProvider.get(), appComponent.notificationHistoryUseCaseProvider.get(), appComponent.readNotificationUseCaseProvider.get(), appComponent.getApplicationDesignSettingsUseCaseProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), CoroutineModule_ProvidesMainDispatcherFactory.providesMainDispatcher(appComponent.coroutineModule), appComponent.defaultDispatcherProvider.get());

        case 19: // li.yapp.sdk.features.news.presentation.viewmodel.YLDrasaTraViewModel 
        return (T) new YLDrasaTraViewModel(appComponent.baseApplication(), appComponent.yLDrasaTraUseCaseProvider.get());

        case 20: // li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel.Factory 
        // The factory object holds no state of its own: each create call resolves the application,
        // router, analytics manager and fetch-page use case again and builds a new mapper map,
        // then passes the caller's string through unchanged as the first constructor argument.
        return (T) new AtomViewModel.Factory() {
          @Override
          public final AtomViewModel create(String value) {
            BaseApplication application = appComponent.baseApplication();
            Router router = appComponent.routerProvider.get();
            AnalyticsManager analyticsManager = ApplicationModule_ProvideAnalyticsManagerFactory.provideAnalyticsManager(appComponent.applicationModule);
            FetchPageUseCase fetchPageUseCase = appComponent.fetchPageUseCaseProvider.get();
            // mappers keyed by the page, space, group and block types they handle
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(13);
            builder.put(BasicPage.class, viewModelComponent.appComponent.basicPageBlueprintMapperProvider);
            builder.put(MainSpace.class, viewModelComponent.appComponent.mainSpaceMapperProvider);
            builder.put(WrapGroup.class, viewModelComponent.appComponent.wrapGroupMapperProvider);
            builder.put(VerticalGroup.class, viewModelComponent.appComponent.verticalGroupMapperProvider);
            builder.put(UnknownBlock.class, viewModelComponent.appComponent.unknownBlockMapperProvider);
            builder.put(TitleBlock.class, viewModelComponent.appComponent.titleBlockMapperProvider2);
            builder.put(TitleButtonBlock.class, viewModelComponent.appComponent.titleButtonBlockMapperProvider2);
            builder.put(ButtonBlock.class, viewModelComponent.appComponent.buttonBlockMapperProvider2);
            builder.put(GridBlock.class, viewModelComponent.appComponent.gridBlockMapperProvider2);
            builder.put(HorizontalScrollBlock.class, viewModelComponent.appComponent.horizontalScrollBlockMapperProvider2);
            builder.put(CarouselBlock.class, viewModelComponent.appComponent.carouselBlockMapperProvider2);
            builder.put(PointCardBlock.class, viewModelComponent.appComponent.pointCardBlockMapperProvider2);
            builder.put(VideoBlock.class, viewModelComponent.appComponent.videoBlockMapperProvider2);
            // The map holds mapper providers, not mappers, so no mapper is created here; the
            // expected size of 13 equals the entries above, and a second put for the same class
            // would make build throw IllegalArgumentException.
            ImmutableMap mappers = builder.build();
            // Reads the sibling field of this view-model component, so every AtomViewModel from
            // this component receives the one LocationManager.Factory that SingleCheck keeps.
            LocationManager.Factory locationManagerFactory = viewModelComponent.locationManagerFactory.get();
            return new AtomViewModel(value, application, router, analyticsManager, fetchPageUseCase, mappers, locationManagerFactory);
          }
        };

        case 21: // li.yapp.sdk.core.presentation.LocationManager.Factory 
        return (T) new LocationManager.Factory() {
          @Override
          public final LocationManager create(PermissionManager manager,
              SynchronousActivityResultLauncher<androidx.activity.result.IntentSenderRequest, androidx.activity.result.ActivityResult> launcher) {
            // Combines the location repository with the permission manager and launcher supplied
            // by the caller, so each LocationManager is tied to that caller's own launcher.
            return new LocationManager(appComponent.locationRepositoryProvider.get(), manager, launcher);
          }
        };

        case 22: // li.yapp.sdk.features.ebook.presentation.viewmodel.BookDetailViewModel.Factory 
        // The two strings are passed through in the order given; only the use case is resolved
        // from the application component.
        return (T) new BookDetailViewModel.Factory() {
          @Override
          public final BookDetailViewModel create(String first, String second) {
            return new BookDetailViewModel(first, second, appComponent.bookDetailUseCaseProvider.get());
          }
        };

        case 23: // li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel.ViewModelAssistedFactory 
        return (T) new BookReaderViewModel.ViewModelAssistedFactory() {
          @Override
          public final BookReaderViewModel create(YLBookData data) {
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule);
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.appComponent.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // A new BookReaderUseCase is assembled for every create call from four
            // application-level repositories plus a fresh local-state repository over the provided
            // DAO; the book data from the caller goes only to the view model.
            BookReaderUseCase bookReaderUseCase = new BookReaderUseCase(context, viewModelComponent.appComponent.bookReaderRepositoryProvider.get(), viewModelComponent.appComponent.bookRemotePdfRepositoryProvider.get(), viewModelComponent.appComponent.bookRemoteImageRepositoryProvider.get(), viewModelComponent.appComponent.bookDownloadRepositoryProvider.get(), new BookReaderLocalStateRepository(new BookReaderDataStoreDataSource(viewModelComponent.appComponent.provideBookReaderLocalStateDaoProvider.get())));
            return new BookReaderViewModel(application, bookReaderUseCase, data);
          }
        };

        case 24: // li.yapp.sdk.features.webview.presentation.viewmodel.CustomDetailViewModel.Factory 
        return (T) new CustomDetailViewModel.Factory() {
          @Override
          public final CustomDetailViewModel create(String value) {
            return new CustomDetailViewModel(value, appComponent.webViewUseCaseProvider.get());
          }
        };

        case 25: // li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel.Factory 
        return (T) new HealthCareViewModel.Factory() {
          @Override
          public final HealthCareViewModel create(String value) {
            // The caller's string comes first, followed by the BaseApplication and the health-care
            // use case.
            return new HealthCareViewModel(value, appComponent.baseApplication(), appComponent.healthCareUseCaseProvider.get());
          }
        };

        case 26: // li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel.Factory 
        return (T) new HomeViewModel.Factory() {
          @Override
          public final HomeViewModel create(String first, String second, String third) {
            // The three strings keep the order create received them in, ahead of the use case.
            return new HomeViewModel(first, second, third, appComponent.animationLayoutUseCaseProvider.get());
          }
        };

        case 27: // li.yapp.sdk.features.point1.presentation.viewmodel.MyPageTwoViewModel.Factory 
        return (T) new MyPageTwoViewModel.Factory() {
          @Override
          public final MyPageTwoViewModel create(String value) {
            return new MyPageTwoViewModel(value, appComponent.pointCard1UseCaseProvider.get());
          }
        };

        case 28: // li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel.Factory 
        return (T) new YLARCoreAugmentedImageViewModel.Factory() {
          @Override
          public final YLARCoreAugmentedImageViewModel create(String value) {
            // As in cases 2 and 36, the data source, repository and use case are new per view
            // model; here the caller's string is the last constructor argument, not the first.
            return new YLARCoreAugmentedImageViewModel(new YLARCoreAugmentedImageUseCase(new YLARCoreAugmentedImageRepository(new YLARCoreAugmentedImageRemoteDataSource((YLService) viewModelComponent.appComponent.yLServiceProvider.get()))), ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), value);
          }
        };

        case 29: // li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryChildViewModel.Factory 
        return (T) new YLValviLiaCategoryChildViewModel.Factory() {
          @Override
          public final YLValviLiaCategoryChildViewModel create(String value,
              QueryParamInfo.SingleSelectionParam param, int number,
              YLValviLiaCategoryChildViewModel.Callback callback) {
            // Needs only the application from the component; the caller's string, selection
            // parameter, number and callback are forwarded in the same order.
            return new YLValviLiaCategoryChildViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule), value, param, number, callback);
          }
        };

        case 30: // li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryViewModel.Factory 
        // CategoryViewModelFactory takes no dependencies, so a plain instance is returned instead
        // of an anonymous class; SingleCheck still keeps it like the other factories.
        return (T) new CategoryViewModelFactory();

        case 31: // li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel.Factory 
        return (T) new YLValviLiaDetailViewModel.Factory() {
          @Override
          public final YLValviLiaDetailViewModel create(Uri uri, String value,
              DetailViewAppearance appearance, YLValviLiaDetailViewModel.Callback callback) {
            // Caller-supplied uri, string, appearance and callback come first, followed by three
            // use cases from the application component.
            return new YLValviLiaDetailViewModel(uri, value, appearance, callback, appComponent.yLValviLiaDetailUseCaseProvider.get(), appComponent.favoriteUseCaseProvider.get(), appComponent.getValviLiaAppearanceUseCaseProvider.get());
          }
        };

        case 32: // li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaListViewModel.Factory 
        return (T) new YLValviLiaListViewModel.Factory() {
          @Override
          public final YLValviLiaListViewModel create(Uri uri, String value,
              YLValviLiaListViewModel.Callback callback) {
            // Follows case 31 without the appearance argument, sharing the favorite and appearance
            // use cases with it.
            return new YLValviLiaListViewModel(uri, value, callback, appComponent.yLValviLiaListUseCaseProvider.get(), appComponent.favoriteUseCaseProvider.get(), appComponent.getValviLiaAppearanceUseCaseProvider.get());
          }
        };

        case 33: // li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel.Factory 
        return (T) new YLPhotoDetailViewModel.Factory() {
          @Override
          public final YLPhotoDetailViewModel create(String first, String second) {
            // Unlike most factories here, the use case comes first and the caller's strings follow
            // it; case 34 does the same with one string.
            return new YLPhotoDetailViewModel(appComponent.yLPhotoUseCaseProvider.get(), first, second);
          }
        };

        case 34: // li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel.Factory 
        return (T) new YLPhotoViewModel.Factory() {
          @Override
          public final YLPhotoViewModel create(String value) {
            return new YLPhotoViewModel(appComponent.yLPhotoUseCaseProvider.get(), value);
          }
        };

        case 35: // li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel.Factory 
        return (T) new YLPointCardViewModel.Factory() {
          @Override
          public final YLPointCardViewModel create(String value, boolean firstFlag, boolean secondFlag) {
            Object companion = YLPointCardViewModel.Companion;
            Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appComponent.applicationContextModule);
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.applicationContextModule);
            Preconditions.checkNotNullFromProvides(context);
            // The point-card repository is created through Point2Module for each create call,
            // using the checked Context and the service provider's result cast to YLService.
            YLPointCardRepository repository = Point2Module_RepositoryFactory.repository(appComponent.point2Module, context, (YLService) appComponent.yLServiceProvider.get());
            CookieManager cookieManager = ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(appComponent.applicationModule);
            // The caller's string and both flags go last, in the order create received them.
            return new YLPointCardViewModel(application, repository, cookieManager, value, firstFlag, secondFlag);
          }
        };

        case 36: // li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel.Factory 
        return (T) new YLVideoViewModel.Factory() {
          @Override
          public final YLVideoViewModel create(String value) {
            // The video data source, repository and use case are built per view model; the
            // caller's string is passed after the use case.
            return new YLVideoViewModel(new YLVideoUseCase(new YLVideoRepository(new YLVideoRemoteDataSource((YLService) viewModelComponent.appComponent.yLServiceProvider.get()))), value);
          }
        };

        case 37: // li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel.ViewModelAssistedFactory 
        return (T) new YappliReviewDialogViewModel.ViewModelAssistedFactory() {
          @Override
          public final YappliReviewDialogViewModel create(ReviewTrigger.Type type) {
            // Uses the same reviewUseCase helper as case 12, with the caller's trigger type passed
            // last.
            return new YappliReviewDialogViewModel(YappliAppComponent.reviewUseCase(appComponent), type);
          }
        };

        // Reached only for an id outside 0 to 37, which can happen only if initialize assigns an
        // id no case handles; the AssertionError carries that id.
        default: throw new AssertionError(providerId);
      }
    }
  }
}
