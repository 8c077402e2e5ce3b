/*
 * Builds the application-wide object graph on demand. The constructor stores nine modules, and
 * initialize() gives each binding a SwitchingProvider tagged with an integer id. Every provider
 * except yLServiceProvider and the worker-factory provider ends in a DoubleCheck, so its first
 * get() builds the object and later calls return that same object. Nothing is built during
 * construction: SwitchingProvider.get() maps the id to construction code and reads sibling
 * providers and modules only at that moment. DelegateFactory holders and dagger.Lazy handles break
 * two dependency cycles. Static helpers build uncached pieces, and the injection methods copy
 * shared instances into the application and the geofence receiver.
 */
package app.di;

import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import com.google.common.collect.ImmutableSet;
import dagger.Lazy;

import coil.ImageLoader;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.SettingsClient;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;


import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.webkit.CookieManager;




import com.google.gson.Gson;





import java.util.Set;

import li.yapp.YappliApplication;
import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.BaseApplication_MembersInjector;
import li.yapp.sdk.analytics.FirebaseAnalyticsProxy;
import li.yapp.sdk.analytics.YappliDataHubProxy;
import li.yapp.sdk.analytics.YappliDataHubProxy_Worker_AssistedFactory;
import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.config.YLGeoFenceManager;
import li.yapp.sdk.core.data.AppLaunchInfoRepository;
import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository;
import li.yapp.sdk.core.data.DeeplinkAllowListRepository;
import li.yapp.sdk.core.data.LocationRepository;
import li.yapp.sdk.core.data.NavigationSettingsRepository;
import li.yapp.sdk.core.data.PermissionRepository;
import li.yapp.sdk.core.data.ReviewRepository;
import li.yapp.sdk.core.data.TabBarSettingsRepository;
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.core.data.YLBigBangRepository;
import li.yapp.sdk.core.data.api.ReviewRemoteDataSource;
import li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource;
import li.yapp.sdk.core.data.datastore.WebFormAutoCompleteSerializer;
import li.yapp.sdk.core.data.datastore.YLBigBangLocalDataSource;
import li.yapp.sdk.core.data.datastore.YLBigBangRemoteDataSource;
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration;
import li.yapp.sdk.core.data.db.di.RoomModule;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideBarcodeReaderHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideBookReaderLocalStateDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideValviLiaSearchHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideNewsSearchHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideSearchBarHistoryDaoFactory;
import li.yapp.sdk.core.data.db.di.RoomModule_ProvideYappliAnalyticsDataDaoFactory;
import li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase;
import li.yapp.sdk.core.domain.usecase.BigBangUseCase;
import li.yapp.sdk.core.domain.usecase.BillingUseCase;
import li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.domain.usecase.ReviewUseCase;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.BillingManager;
import li.yapp.sdk.core.presentation.ReviewDialogManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher;
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver;
import li.yapp.sdk.core.receiver.YLGeoFenceBroadcastReceiver_MembersInjector;
import li.yapp.sdk.core.support.BillingClientMapper;
import li.yapp.sdk.core.support.BillingClientSecurity;
import li.yapp.sdk.core.util.SKUUtil;
import li.yapp.sdk.di.ApplicationModule;
import li.yapp.sdk.di.ApplicationModule_CustomApplicationFactory;
import li.yapp.sdk.di.ApplicationModule_DownloadManagerFactory;
import li.yapp.sdk.di.ApplicationModule_NotificationManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCoilImageLoaderFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideDateTimeFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideFusedLocationProviderClientFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideGsonFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideResourcesFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideRoomFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideSettingsClientFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideYLAnalyticsServiceFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideYLDefaultManagerFactory;
import li.yapp.sdk.di.CoroutineModule;
import li.yapp.sdk.di.CoroutineModule_ProvideApplicationCoroutineScopeFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesDefaultDispatcherFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesIoDispatcherFactory;
import li.yapp.sdk.di.CoroutineModule_ProvidesMainDispatcherFactory;
import li.yapp.sdk.di.OkHttpClientModule;
import li.yapp.sdk.di.OkHttpClientModule_ProvideOkHttpClientFactory;
import li.yapp.sdk.di.RuntimeConfigModule;
import li.yapp.sdk.di.RuntimeConfigModule_ProvideRuntimeCheckerFactory;
import li.yapp.sdk.di.network.NetworkModule;
import li.yapp.sdk.di.network.NetworkModule_ServiceFactory;
import li.yapp.sdk.features.animationlayout.data.AnimationLayoutRepository;
import li.yapp.sdk.features.animationlayout.data.AnimationRemoteDataSource;
import li.yapp.sdk.features.animationlayout.domain.AnimationLayoutUseCase;
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource;
import li.yapp.sdk.features.atom.data.AtomLayoutRemoteDataSource;
import li.yapp.sdk.features.atom.data.AtomPageRepository;
import li.yapp.sdk.features.atom.data.AtomPropertyRemoteDataSource;
import li.yapp.sdk.features.atom.data.api.mapper.AccessoryMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper;
import li.yapp.sdk.features.atom.data.api.mapper.BackgroundAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.BlockAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.BorderAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ButtonAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.DisclosureIndicatorAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.GroupAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ImageAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.ItemAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper;
import li.yapp.sdk.features.atom.data.api.mapper.PageAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.SpaceAppearanceMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.BlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.ButtonBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.CarouselBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.GridBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.HorizontalScrollBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.PointCardBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.TitleButtonBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.block.VideoBlockMapper;
import li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper;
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
import li.yapp.sdk.features.atom.domain.entity.item.CardAItem;
import li.yapp.sdk.features.atom.domain.entity.item.CardBItem;
import li.yapp.sdk.features.atom.domain.entity.item.CardCItem;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalBItem;
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem;
import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem;
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem;
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalAItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalBItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalCItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem;
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem;
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem;
import li.yapp.sdk.features.atom.domain.entity.page.BasicPage;
import li.yapp.sdk.features.atom.domain.entity.space.MainSpace;
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.UnknownBlockMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group.VerticalGroupMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group.WrapGroupMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ImageAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.TextAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.UnknownItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalBItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalCItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalDItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalEItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VideoAItemMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.page.BasicPageBlueprintMapper;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.space.MainSpaceMapper;
import li.yapp.sdk.features.auth.AuthenticationManager;
import li.yapp.sdk.features.auth.data.YLAuthRemoteDataSource;
import li.yapp.sdk.features.auth.data.YLAuthRepository;
import li.yapp.sdk.features.auth.data.api.mapper.AuthJSONMapper;
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryLocalDataSource;
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository;
import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase;
import li.yapp.sdk.features.catalog.data.CatalogRemoteDataSource;
import li.yapp.sdk.features.catalog.data.CatalogRepository;
import li.yapp.sdk.features.catalog.data.api.CatalogMapper;
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;
import li.yapp.sdk.features.coupon.domain.YLCouponManager;
import li.yapp.sdk.features.ebook.data.datasource.BookDetailRemoteDataSource;
import li.yapp.sdk.features.ebook.data.datasource.BookPreviewRemoteDataSource;
import li.yapp.sdk.features.ebook.data.datasource.BookRemoteDataSource;
import li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao;
import li.yapp.sdk.features.ebook.data.repository.BookDetailRepository;
import li.yapp.sdk.features.ebook.data.repository.BookDownloadRepository;
import li.yapp.sdk.features.ebook.data.repository.BookPdfJsReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.BookReaderRepository;
import li.yapp.sdk.features.ebook.data.repository.BookRemoteImageRepository;
import li.yapp.sdk.features.ebook.data.repository.BookRemotePdfRepository;
import li.yapp.sdk.features.ebook.data.repository.YLBookRepository;
import li.yapp.sdk.features.ebook.domain.usecase.BookDetailUseCase;
import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase;
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;
import li.yapp.sdk.features.valvilia.data.ValviLiaFreeWordSearchLocalDataSource;
import li.yapp.sdk.features.valvilia.data.YLValviLiaFreeWordSearchRepository;
import li.yapp.sdk.features.valvilia.data.YLValviLiaRemoteDataSource;
import li.yapp.sdk.features.valvilia.data.YLValviLiaRepository;
import li.yapp.sdk.features.valvilia.data.YLValviLiaSearchRepository;
import li.yapp.sdk.features.valvilia.data.api.mapper.ChildQueryParamsMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.SearchItemMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.AppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ContainerAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.DetailViewAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.EditTextAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.FreeWordSearchViewAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.IconImageAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ListBorderAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ListViewAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.PriceTextBoxAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.RadioButtonAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.SearchViewAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.TextAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ThumbnailImageAppearanceMapper;
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao;
import li.yapp.sdk.features.valvilia.domain.usecase.GetValviLiaAppearanceUseCase;
import li.yapp.sdk.features.valvilia.domain.usecase.YLValviLiaDetailUseCase;
import li.yapp.sdk.features.valvilia.domain.usecase.YLValviLiaListUseCase;
import li.yapp.sdk.features.favorite.data.YLFavoriteRemoteDataSource;
import li.yapp.sdk.features.favorite.data.YLFavoriteRepository;
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;
import li.yapp.sdk.features.form2.data.api.mapper.AddressParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.BottomSheetShopParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.DateParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper;
import li.yapp.sdk.features.form2.data.api.mapper.ImageParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.InputTextParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.NameParamsMapper;
import li.yapp.sdk.features.form2.data.api.mapper.TextParamsMapper;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator;
import li.yapp.sdk.features.freelayout.YLBioRemoteDataSource;
import li.yapp.sdk.features.freelayout.YLBioRepository;
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryLocalDataSource;
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository;
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao;
import li.yapp.sdk.features.freelayout.domain.usecase.FreeLayoutPopupUseCase;
import li.yapp.sdk.features.freelayout.view.FreeLayoutPopupLauncher;
import li.yapp.sdk.features.healthcare.data.ApiDataSource;
import li.yapp.sdk.features.healthcare.di.HealthCareModule;
import li.yapp.sdk.features.healthcare.di.HealthCareModule_ProvideHealthCareDataSourceFactory;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource;
import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase;
import li.yapp.sdk.features.introduction.data.WelcomeSettingsRepository;
import li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase;
import li.yapp.sdk.features.news.data.YLDrasaTraHistoryLocalDataSource;
import li.yapp.sdk.features.news.data.YLDrasaTraHistoryRepository;
import li.yapp.sdk.features.news.data.YLDrasaTraRepository;
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao;
import li.yapp.sdk.features.news.domain.usecase.YLDrasaTraUseCase;
import li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource;
import li.yapp.sdk.features.notification.data.datasource.NotificationRemoteDataSource;
import li.yapp.sdk.features.notification.data.datasource.ReadNotificationLocalDataSource;
import li.yapp.sdk.features.notification.data.repository.GeoPushHistoryRepository;
import li.yapp.sdk.features.notification.data.repository.NotificationRepository;
import li.yapp.sdk.features.notification.data.repository.ReadNotificationRepository;
import li.yapp.sdk.features.notification.domain.usecase.GeoPushSettingsUseCase;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryScreenLayoutUseCase;
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase;
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase;
import li.yapp.sdk.features.notification.domain.usecase.StartupNotificationUseCase;
import li.yapp.sdk.features.notification.presentaion.SystemNotificationManager;
import li.yapp.sdk.features.notification.presentaion.util.NotificationChannelBuilder;
import li.yapp.sdk.features.notification.presentaion.util.NotificationPermissionChecker;
import li.yapp.sdk.features.photo.data.YLPhotoRemoteDataSource;
import li.yapp.sdk.features.photo.data.YLPhotoRepository;
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase;
import li.yapp.sdk.features.point1.data.PointCard1RemoteDataSource;
import li.yapp.sdk.features.point1.data.PointCard1Repository;
import li.yapp.sdk.features.point1.domain.PointCard1UseCase;
import li.yapp.sdk.features.point2.di.Point2Module;
import li.yapp.sdk.features.scrollmenu.data.ScrollMenuRemoteDataSource;
import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper;
import li.yapp.sdk.features.shop.data.CheckinRemoteDataSource;
import li.yapp.sdk.features.shop.data.CheckinRepository;
import li.yapp.sdk.features.shop.data.api.mapper.CheckinMapper;
import li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase;
import li.yapp.sdk.features.video.data.YLVideoRemoteDataSource;
import li.yapp.sdk.features.video.data.YLVideoRepository;
import li.yapp.sdk.features.video.domain.usecase.VideoDetailContentUseCase;
import li.yapp.sdk.features.video.presentation.VideoDetailScreenLauncher;
import li.yapp.sdk.features.webview.data.WebViewRepository;
import li.yapp.sdk.features.webview.domain.WebViewUseCase;
import li.yapp.sdk.misc.YLBoomerangAppSettings;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.model.api.YLAnalyticsService;
import li.yapp.sdk.model.api.YLService;
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao;
import li.yapp.sdk.support.NewRelicSupport;
import li.yapp.sdk.support.YLFirebase;




/**
 * Implements the AppComponent entry points on top of one set of providers. Entry methods come in
 * two kinds. Those that return a field provider's get() hand every caller the one cached instance.
 * Those that call new, namely authenticationManager, billingManager, freeLayoutPopupLauncher and
 * systemNotificationManager, build a distinct object on each call. Moving an accessor from one
 * kind to the other changes whether callers share state.
 */
public final class YappliAppComponent extends AppComponent {
  /**
   * Modules are final fields because construction is deferred: SwitchingProvider.get() and the
   * static helpers read them when an object is first requested, not during initialize(). The
   * constructor does not null-check any of them, so a null module is not caught when the component
   * is created.
   */
  public final NetworkModule networkModule;

  /**
   * Read only by case 7, which builds the single shared HTTP client.
   */
  public final OkHttpClientModule okHttpClientModule;

  /**
   * Read by the six DAO cases (9, 23, 26, 29, 32 and 171). Each passes it together with the one
   * RoomDatabaseConfiguration from provideRoomProvider.
   */
  public final RoomModule roomModule;

  /**
   * Read only in case 14, where it yields the runtime checker that is built inline for
   * FirebaseCloudMessagingUseCase and not cached on its own.
   */
  public final RuntimeConfigModule runtimeConfigModule;

  /**
   * The most widely read module: it supplies Gson, CookieManager, Resources, the default manager,
   * the Room configuration, the notification and download managers, the location clients, the
   * image loader, the analytics service and a date-time value. Gson and CookieManager are asked of
   * it on every request, with no caching in this component.
   */
  public final ApplicationModule applicationModule;

  public final Point2Module point2Module;

  /**
   * Read only by case 175, which builds the HealthCareDataSource.
   */
  public final HealthCareModule healthCareModule;

  /**
   * Source of the application scope (case 0), the default dispatcher (case 5) and the IO
   * dispatcher (case 41). It also supplies the main dispatcher, which billingManager() requests on
   * each call with no caching here.
   */
  public final CoroutineModule coroutineModule;

  /**
   * Supplies both the Application and the Context. Every Context taken from it goes through
   * Preconditions.checkNotNull, which throws NullPointerException before a null reaches a
   * constructor. Every Application taken from it is passed on without that check.
   */
  public final ApplicationContextModule applicationContextModule;

  /**
   * Set by its declaration, so it already equals this before the constructor body and initialize()
   * run. The subcomponent builders receive this reference so that they are tied to this
   * component's providers.
   */
  public final YappliAppComponent yappliAppComponent = this;

  /**
   * One CoroutineScope from case 0, shared by the application object, the geofence receiver,
   * TabBarSettings, ApplicationDesignSettings, DeeplinkAllowList and NavigationSettings
   * repositories, the Router, SystemNotificationManager and the grid, horizontal-scroll and
   * carousel presentation mappers.
   */
  public Provider<CoroutineScope> applicationCoroutineScopeProvider;

  /**
   * Typed as the raw SwitchingProvider and never wrapped in DoubleCheck, so every get() runs case
   * 4 again. Whether callers share one YLService is therefore decided by NetworkModule's service
   * method, not by this component.
   */
  public SwitchingProvider<YLService> yLServiceProvider;

  /**
   * Default dispatcher shared by TabBarSettingsRepository, ReviewUseCase and each BillingManager
   * built by billingManager().
   */
  public Provider<CoroutineDispatcher> defaultDispatcherProvider;

  /**
   * A root repository: ActivationManager and the AppLaunchInfo, ApplicationDesignSettings,
   * DeeplinkAllowList, WelcomeSettings and NavigationSettings repositories each receive this one
   * instance. Creating any of them creates this repository first if it does not exist yet.
   */
  public Provider<TabBarSettingsRepository> tabBarSettingsRepositoryProvider;

  /**
   * Used by ActivationManager and passed twice inside billingManager(). DoubleCheck makes both of
   * those arguments the same object.
   */
  public Provider<AppLaunchInfoRepository> appLaunchInfoRepositoryProvider;

  /**
   * Built with no arguments in case 8 and read only when case 7 builds the HTTP client.
   */
  public Provider<YLAdIDManager> yLAdIDManagerProvider;

  /**
   * Declared as DelegateFactory so that initialize() can create it empty and attach the real
   * provider afterwards. get() on it forwards to the DoubleCheck-wrapped case 2, so the manager is
   * still created only once.
   */
  public DelegateFactory<ActivationManager> activationManagerProvider;

  /**
   * One HTTP client for the whole component. The image loader (case 19), BookRemotePdfRepository
   * (case 168) and okHttpClient() request it directly, and ActivationManager holds a Lazy to it.
   * Whichever request comes first also builds ActivationManager, because case 7 needs one.
   */
  public Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Single database configuration. Every DAO provider reads it, so the first DAO request builds it
   * once and all later DAOs reuse it.
   */
  public Provider<RoomDatabaseConfiguration> provideRoomProvider;

  /**
   * Consumed only by YappliDataHubProxy in case 18.
   */
  public Provider<YappliAnalyticsDataDao> provideYappliAnalyticsDataDaoProvider;

  public Provider<YLAnalyticsService> provideYLAnalyticsServiceProvider;

  /**
   * Case 1 runs under SingleCheck, which caches its first value without locking. Two threads
   * asking at the same moment may each build a DataHubWorkerFactory.
   */
  public Provider<YappliDataHubProxy_Worker_AssistedFactory> yappliDataHubProxy_Worker_AssistedFactoryProvider;

  /**
   * Built from TabBarSettingsRepository and the application scope; injected into the application
   * and wrapped by the design-settings use case.
   */
  public Provider<ApplicationDesignSettingsRepository> applicationDesignSettingsRepositoryProvider;

  public Provider<GetApplicationDesignSettingsUseCase> getApplicationDesignSettingsUseCaseProvider;

  public Provider<YLFirebase> yLFirebaseProvider;

  /**
   * Case 14 requests ActivationManager eagerly, so creating this use case first also creates the
   * activation manager.
   */
  public Provider<FirebaseCloudMessagingUseCase> firebaseCloudMessagingUseCaseProvider;

  public Provider<ReviewDataStoreDataSource> reviewDataStoreDataSourceProvider;

  /**
   * One proxy, shared by ReviewUseCase and the yappliDataHubProxy() accessor. Its case needs the
   * analytics DAO, so its first use also builds the Room configuration.
   */
  public Provider<YappliDataHubProxy> yappliDataHubProxyProvider;

  /**
   * Holds the only ReviewUseCase built through reviewUseCase(); that use case has no provider of
   * its own.
   */
  public Provider<ReviewDialogManager> reviewDialogManagerProvider;

  /**
   * Coil loader shared by the application object, SystemNotificationManager and the book image and
   * download repositories. Case 19 passes it the shared HTTP client.
   */
  public Provider<ImageLoader> provideCoilImageLoaderProvider;

  public Provider<ValviLiaSearchHistoryDao> provideValviLiaSearchHistoryDaoProvider;

  public Provider<ValviLiaFreeWordSearchLocalDataSource> valviLiaFreeWordSearchLocalDataSourceProvider;

  /**
   * Repository over the ValviLia search-history DAO, reached through its local data source; also
   * one of the four history repositories held by the Boomerang settings.
   */
  public Provider<YLValviLiaFreeWordSearchRepository> yLValviLiaFreeWordSearchRepositoryProvider;

  public Provider<NewsSearchHistoryDao> provideNewsSearchHistoryDaoProvider;

  public Provider<YLDrasaTraHistoryLocalDataSource> yLDrasaTraHistoryLocalDataSourceProvider;

  /**
   * News search-history chain of DAO, local source and repository, shared by the Boomerang
   * settings and YLDrasaTraUseCase.
   */
  public Provider<YLDrasaTraHistoryRepository> yLDrasaTraHistoryRepositoryProvider;

  public Provider<BarcodeReaderHistoryDao> provideBarcodeReaderHistoryDaoProvider;

  public Provider<YLBarcodeReaderHistoryLocalDataSource> yLBarcodeReaderHistoryLocalDataSourceProvider;

  /**
   * Shared by the Boomerang settings (case 20) and YLBarcodeReaderHistoryUseCase (case 103), so
   * both work on the same repository instance.
   */
  public Provider<YLBarcodeReaderHistoryRepository> yLBarcodeReaderHistoryRepositoryProvider;

  public Provider<SearchBarHistoryDao> provideSearchBarHistoryDaoProvider;

  public Provider<SearchBarHistoryLocalDataSource> searchBarHistoryLocalDataSourceProvider;

  /**
   * Search-bar history repository over its own DAO; its only consumer in this file is the
   * Boomerang settings.
   */
  public Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider;

  public Provider<WebFormAutoCompleteSerializer> webFormAutoCompleteSerializerProvider;

  /**
   * Data-store source built with the serializer from case 34. WebFormAutoCompleteRepository wraps
   * this same instance each time it is built.
   */
  public Provider<WebFormAutoCompleteDataStoreDataSource> webFormAutoCompleteDataStoreDataSourceProvider;

  /**
   * Aggregates four history repositories and a WebFormAutoCompleteRepository; injected into the
   * application object.
   */
  public Provider<YLBoomerangAppSettings> yLBoomerangAppSettingsProvider;

  /**
   * The same instance is injected into the application and returned by
   * anywhereActivityResultLauncher().
   */
  public Provider<AnywhereActivityResultLauncher> anywhereActivityResultLauncherProvider;

  public Provider<NewRelicSupport> newRelicSupportProvider;

  public Provider<NotificationRemoteDataSource> notificationRemoteDataSourceProvider;

  /**
   * IO dispatcher shared by GeoPushHistoryLocalDataSource and ReadNotificationLocalDataSource.
   */
  public Provider<CoroutineDispatcher> providesIoDispatcherProvider;

  /**
   * Shared by NotificationRepository and GeoPushHistoryRepository, so both see one local geo-push
   * history source.
   */
  public Provider<GeoPushHistoryLocalDataSource> geoPushHistoryLocalDataSourceProvider;

  public Provider<YLGeoFenceManager> yLGeoFenceManagerProvider;

  /**
   * One repository, shared by NotificationHistoryUseCase, GeoPushSettingsUseCase and
   * NotificationHistoryScreenLayoutUseCase.
   */
  public Provider<NotificationRepository> notificationRepositoryProvider;

  public Provider<GeoPushHistoryRepository> geoPushHistoryRepositoryProvider;

  /**
   * Injected into the geofence receiver and passed to StartupNotificationUseCase as the same
   * instance.
   */
  public Provider<NotificationHistoryUseCase> notificationHistoryUseCaseProvider;

  public Provider<ReadNotificationLocalDataSource> readNotificationLocalDataSourceProvider;

  public Provider<ReadNotificationRepository> readNotificationRepositoryProvider;

  /**
   * Also shared between the geofence receiver and StartupNotificationUseCase.
   */
  public Provider<ReadNotificationUseCase> readNotificationUseCaseProvider;

  public Provider<YLFavoriteRemoteDataSource> yLFavoriteRemoteDataSourceProvider;

  /**
   * Returned by favoriteRepository() and wrapped by FavoriteUseCase (case 77), so both see the
   * same repository.
   */
  public Provider<YLFavoriteRepository> yLFavoriteRepositoryProvider;

  public Provider<FirebaseAnalyticsProxy> firebaseAnalyticsProxyProvider;

  public Provider<Router> routerProvider;

  /**
   * Shared by every BillingManager built by billingManager(), even though each call builds a new
   * manager around it.
   */
  public Provider<BillingClientSecurity> billingClientSecurityProvider;

  public Provider<DeeplinkAllowListRepository> deeplinkAllowListRepositoryProvider;

  public Provider<AllowDeeplinkUseCase> allowDeeplinkUseCaseProvider;

  public Provider<VideoDetailContentUseCase> videoDetailContentUseCaseProvider;

  /**
   * Wraps the video detail use case; its inline video repository and remote source exist only
   * inside that use case.
   */
  public Provider<VideoDetailScreenLauncher> videoDetailScreenLauncherProvider;

  public Provider<YLBioRemoteDataSource> yLBioRemoteDataSourceProvider;

  public Provider<YLBioRepository> yLBioRepositoryProvider;

  public Provider<FreeLayoutPopupUseCase> freeLayoutPopupUseCaseProvider;

  public Provider<NotificationChannelBuilder> notificationChannelBuilderProvider;

  public Provider<GeoPushSettingsUseCase> geoPushSettingsUseCaseProvider;

  /**
   * Its case needs the geo-push settings and FCM use cases, so the first get() pulls in both the
   * notification subgraph and ActivationManager.
   */
  public Provider<NotificationPermissionChecker> notificationPermissionCheckerProvider;

  public Provider<YLAuthRemoteDataSource> yLAuthRemoteDataSourceProvider;

  public Provider<AuthJSONMapper> authJSONMapperProvider;

  /**
   * Receives the auth remote source, the JSON mapper and a service of its own, taken from a
   * separate unscoped get().
   */
  public Provider<YLAuthRepository> yLAuthRepositoryProvider;

  public Provider<ExoPlayerInstancePool> exoPlayerInstancePoolProvider;

  public Provider<CatalogRemoteDataSource> catalogRemoteDataSourceProvider;

  public Provider<CatalogMapper> catalogMapperProvider;

  public Provider<CatalogRepository> catalogRepositoryProvider;

  public Provider<CatalogUseCase> catalogUseCaseProvider;

  /**
   * Holds the ValviLia TextAppearanceMapper from case 70. The atom API class with the same simple
   * name never has a provider; layoutAppearanceMapper() instantiates that one inline.
   */
  public Provider<TextAppearanceMapper> textAppearanceMapperProvider;

  public Provider<NotificationHistoryScreenLayoutUseCase> notificationHistoryScreenLayoutUseCaseProvider;

  public Provider<CheckinRemoteDataSource> checkinRemoteDataSourceProvider;

  public Provider<CheckinMapper> checkinMapperProvider;

  public Provider<CheckinRepository> checkinRepositoryProvider;

  public Provider<CheckinUseCase> checkinUseCaseProvider;

  public Provider<SKUUtil> sKUUtilProvider;

  public Provider<FavoriteUseCase> favoriteUseCaseProvider;

  public Provider<InputTextComponentValidator> inputTextComponentValidatorProvider;

  public Provider<InputSelectComponentValidator> inputSelectComponentValidatorProvider;

  public Provider<InputDateComponentValidator> inputDateComponentValidatorProvider;

  public Provider<TextParamsMapper> textParamsMapperProvider;

  public Provider<ImageParamsMapper> imageParamsMapperProvider;

  public Provider<InputTextParamsMapper> inputTextParamsMapperProvider;

  public Provider<BottomSheetParamsMapper> bottomSheetParamsMapperProvider;

  public Provider<BottomSheetShopParamsMapper> bottomSheetShopParamsMapperProvider;

  public Provider<DateParamsMapper> dateParamsMapperProvider;

  public Provider<AddressParamsMapper> addressParamsMapperProvider;

  public Provider<NameParamsMapper> nameParamsMapperProvider;

  public Provider<FromLayoutInfoMapper> fromLayoutInfoMapperProvider;

  /**
   * Its case builds the fused-location and settings clients through ApplicationModule, using two
   * separate context lookups.
   */
  public Provider<LocationRepository> locationRepositoryProvider;

  public Provider<BookPreviewRemoteDataSource> bookPreviewRemoteDataSourceProvider;

  public Provider<BookPdfJsReaderRepository> bookPdfJsReaderRepositoryProvider;

  public Provider<PdfJsReaderUseCase> pdfJsReaderUseCaseProvider;

  public Provider<ScrollMenuRemoteDataSource> scrollMenuRemoteDataSourceProvider;

  public Provider<ScrollMenuDataMapper> scrollMenuDataMapperProvider;

  public Provider<PermissionDataStoreDataSource> permissionDataStoreDataSourceProvider;

  public Provider<WelcomeSettingsRepository> welcomeSettingsRepositoryProvider;

  public Provider<WelcomeUseCase> welcomeUseCaseProvider;

  public Provider<YLBigBangLocalDataSource> yLBigBangLocalDataSourceProvider;

  public Provider<YLBigBangRemoteDataSource> yLBigBangRemoteDataSourceProvider;

  public Provider<YLBigBangRepository> yLBigBangRepositoryProvider;

  public Provider<BigBangUseCase> bigBangUseCaseProvider;

  public Provider<YLBarcodeReaderHistoryUseCase> yLBarcodeReaderHistoryUseCaseProvider;

  public Provider<BookRemoteDataSource> bookRemoteDataSourceProvider;

  public Provider<YLBookRepository> yLBookRepositoryProvider;

  public Provider<YLBookUseCase> yLBookUseCaseProvider;

  public Provider<YLCouponManager> yLCouponManagerProvider;

  public Provider<ContainerAppearanceMapper> containerAppearanceMapperProvider;

  public Provider<IconImageAppearanceMapper> iconImageAppearanceMapperProvider;

  public Provider<PriceTextBoxAppearanceMapper> priceTextBoxAppearanceMapperProvider;

  public Provider<ListBorderAppearanceMapper> listBorderAppearanceMapperProvider;

  public Provider<RadioButtonAppearanceMapper> radioButtonAppearanceMapperProvider;

  public Provider<SearchItemMapper> searchItemMapperProvider;

  public Provider<ChildQueryParamsMapper> childQueryParamsMapperProvider;

  public Provider<YLValviLiaSearchRepository> yLValviLiaSearchRepositoryProvider;

  public Provider<NavigationSettingsRepository> navigationSettingsRepositoryProvider;

  public Provider<StartupNotificationUseCase> startupNotificationUseCaseProvider;

  public Provider<YLDrasaTraRepository> yLDrasaTraRepositoryProvider;

  public Provider<YLDrasaTraUseCase> yLDrasaTraUseCaseProvider;

  public Provider<AtomLayoutRemoteDataSource> atomLayoutRemoteDataSourceProvider;

  public Provider<AtomPropertyRemoteDataSource> atomPropertyRemoteDataSourceProvider;

  public Provider<AtomDataRemoteDataSource> atomDataRemoteDataSourceProvider;

  /**
   * From here through blockMapperProvider the fields hold atom data-layer mappers from the
   * api.mapper packages. The presentation mappers with the same simple names are in the fields
   * suffixed 2.
   */
  public Provider<ItemMapper> itemMapperProvider;

  public Provider<GridBlockMapper> gridBlockMapperProvider;

  public Provider<HorizontalScrollBlockMapper> horizontalScrollBlockMapperProvider;

  public Provider<CarouselBlockMapper> carouselBlockMapperProvider;

  public Provider<TitleBlockMapper> titleBlockMapperProvider;

  public Provider<TitleButtonBlockMapper> titleButtonBlockMapperProvider;

  public Provider<ButtonBlockMapper> buttonBlockMapperProvider;

  public Provider<PointCardBlockMapper> pointCardBlockMapperProvider;

  public Provider<VideoBlockMapper> videoBlockMapperProvider;

  /**
   * Aggregates the eight data-layer block mappers above; LayoutMapper receives this one instance.
   */
  public Provider<BlockMapper> blockMapperProvider;

  public Provider<LayoutMapper> layoutMapperProvider;

  public Provider<AtomPageRepository> atomPageRepositoryProvider;

  public Provider<FetchPageUseCase> fetchPageUseCaseProvider;

  /**
   * Created empty in initialize() and wired to case 136 after the other page mappers exist. The
   * page blueprint map reads this field.
   */
  public DelegateFactory<BasicPageBlueprintMapper> basicPageBlueprintMapperProvider;

  public Provider<MainSpaceMapper> mainSpaceMapperProvider;

  public Provider<WrapGroupMapper> wrapGroupMapperProvider;

  public Provider<VerticalGroupMapper> verticalGroupMapperProvider;

  public Provider<UnknownBlockMapper> unknownBlockMapperProvider;

  /**
   * The suffix 2 marks presentation-layer mappers whose simple names clash with the imported
   * data-layer classes, hence the fully qualified type.
   */
  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleBlockMapper> titleBlockMapperProvider2;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleButtonBlockMapper> titleButtonBlockMapperProvider2;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.ButtonBlockMapper> buttonBlockMapperProvider2;

  public Provider<UnknownItemMapper> unknownItemMapperProvider;

  public Provider<HorizontalAItemMapper> horizontalAItemMapperProvider;

  public Provider<HorizontalBItemMapper> horizontalBItemMapperProvider;

  public Provider<HorizontalCItemMapper> horizontalCItemMapperProvider;

  public Provider<VerticalAItemMapper> verticalAItemMapperProvider;

  public Provider<VerticalBItemMapper> verticalBItemMapperProvider;

  public Provider<VerticalCItemMapper> verticalCItemMapperProvider;

  public Provider<VerticalDItemMapper> verticalDItemMapperProvider;

  public Provider<VerticalEItemMapper> verticalEItemMapperProvider;

  public Provider<ImageAItemMapper> imageAItemMapperProvider;

  public Provider<TextAItemMapper> textAItemMapperProvider;

  public Provider<VideoAItemMapper> videoAItemMapperProvider;

  public Provider<CardAItemMapper> cardAItemMapperProvider;

  public Provider<CardBItemMapper> cardBItemMapperProvider;

  public Provider<CardCItemMapper> cardCItemMapperProvider;

  /**
   * Presentation grid mapper; together with the horizontal-scroll and carousel mappers below it
   * takes an item blueprint map, not the page one.
   */
  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.GridBlockMapper> gridBlockMapperProvider2;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.HorizontalScrollBlockMapper> horizontalScrollBlockMapperProvider2;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.CarouselBlockMapper> carouselBlockMapperProvider2;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.PointCardBlockMapper> pointCardBlockMapperProvider2;

  public Provider<li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.VideoBlockMapper> videoBlockMapperProvider2;

  public Provider<BookDetailRemoteDataSource> bookDetailRemoteDataSourceProvider;

  public Provider<BookDetailRepository> bookDetailRepositoryProvider;

  public Provider<BookDetailUseCase> bookDetailUseCaseProvider;

  public Provider<BookReaderRepository> bookReaderRepositoryProvider;

  /**
   * Uses the shared HTTP client, so its first creation can build the client and ActivationManager
   * as well.
   */
  public Provider<BookRemotePdfRepository> bookRemotePdfRepositoryProvider;

  public Provider<BookRemoteImageRepository> bookRemoteImageRepositoryProvider;

  public Provider<BookDownloadRepository> bookDownloadRepositoryProvider;

  public Provider<BookReaderLocalStateDao> provideBookReaderLocalStateDaoProvider;

  public Provider<WebViewRepository> webViewRepositoryProvider;

  public Provider<WebViewUseCase> webViewUseCaseProvider;

  public Provider<HealthCareDataSource> provideHealthCareDataSourceProvider;

  public Provider<ApiDataSource> apiDataSourceProvider;

  /**
   * Combines the module-provided HealthCareDataSource with ApiDataSource.
   */
  public Provider<HealthCareUseCase> healthCareUseCaseProvider;

  public Provider<AnimationRemoteDataSource> animationRemoteDataSourceProvider;

  public Provider<AnimationLayoutRepository> animationLayoutRepositoryProvider;

  public Provider<AnimationLayoutUseCase> animationLayoutUseCaseProvider;

  public Provider<PointCard1RemoteDataSource> pointCard1RemoteDataSourceProvider;

  public Provider<PointCard1Repository> pointCard1RepositoryProvider;

  public Provider<PointCard1UseCase> pointCard1UseCaseProvider;

  public Provider<YLValviLiaRemoteDataSource> yLValviLiaRemoteDataSourceProvider;

  public Provider<EditTextAppearanceMapper> editTextAppearanceMapperProvider;

  public Provider<ThumbnailImageAppearanceMapper> thumbnailImageAppearanceMapperProvider;

  public Provider<ListViewAppearanceMapper> listViewAppearanceMapperProvider;

  public Provider<DetailViewAppearanceMapper> detailViewAppearanceMapperProvider;

  public Provider<SearchViewAppearanceMapper> searchViewAppearanceMapperProvider;

  public Provider<FreeWordSearchViewAppearanceMapper> freeWordSearchViewAppearanceMapperProvider;

  public Provider<AppearanceMapper> appearanceMapperProvider;

  /**
   * Shared by the detail, appearance and list use cases (cases 183, 193 and 194).
   */
  public Provider<YLValviLiaRepository> yLValviLiaRepositoryProvider;

  public Provider<YLValviLiaDetailUseCase> yLValviLiaDetailUseCaseProvider;

  public Provider<GetValviLiaAppearanceUseCase> getValviLiaAppearanceUseCaseProvider;

  public Provider<YLValviLiaListUseCase> yLValviLiaListUseCaseProvider;

  public Provider<YLPhotoRemoteDataSource> yLPhotoRemoteDataSourceProvider;

  public Provider<YLPhotoRepository> yLPhotoRepositoryProvider;

  /**
   * Top of the photo chain of remote source, repository and use case; its provider id 195 is the
   * last case reached in SwitchingProvider.
   */
  public Provider<YLPhotoUseCase> yLPhotoUseCaseProvider;

  /**
   * Stores the modules and then calls initialize(). No object of the graph exists when the
   * constructor returns, so any failure inside a binding shows up only at that binding's first
   * get().
   */
  public YappliAppComponent(ApplicationContextModule applicationContextModuleParam,
      ApplicationModule applicationModuleParam, CoroutineModule coroutineModuleParam,
      HealthCareModule healthCareModuleParam, NetworkModule networkModuleParam,
      OkHttpClientModule okHttpClientModuleParam, Point2Module point2ModuleParam,
      RoomModule roomModuleParam, RuntimeConfigModule runtimeConfigModuleParam) {
    // initialize() itself never reads the modules, but every provider it creates reads them on its
    // first get(). All nine fields are set before any such get() can happen.
    this.coroutineModule = coroutineModuleParam;
    this.applicationModule = applicationModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.networkModule = networkModuleParam;
    this.okHttpClientModule = okHttpClientModuleParam;
    this.roomModule = roomModuleParam;
    this.runtimeConfigModule = runtimeConfigModuleParam;
    this.point2Module = point2ModuleParam;
    this.healthCareModule = healthCareModuleParam;
    initialize();
  }

  /**
   * Assigns every provider field without calling get() on any of them. Because SwitchingProvider
   * looks up sibling fields only inside get(), the order of these assignments does not decide the
   * order of construction. What matters is that every field is set before the first get(), and
   * that holds because nothing can call get() until the constructor returns.
   */
  private void initialize() {
    // Pattern for the whole method: a SwitchingProvider carries only the component and an id, and
    // DoubleCheck.provider wraps it. The first get() runs the case under a lock and caches the
    // result; later calls return the cached object. Id 0 is the application scope.
    this.applicationCoroutineScopeProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
    // Left unwrapped, so every get() re-enters case 4 and calls NetworkModule's service method
    // again. Consumers such as cases 14, 39, 48 and 63 each make their own call.
    this.yLServiceProvider = new SwitchingProvider<>(this, 4);
    // Ids follow no field order: this line is id 5 and the next is id 3. Changing an id also means
    // changing the matching case, or this field receives an object of another type.
    this.defaultDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
    // Id 3 builds TabBarSettingsRepository. Traced: the first get() runs case 3, which wraps
    // yLServiceProvider in a Lazy and fetches the scope and the default dispatcher (case 5).
    // DoubleCheck then stores the repository.
    this.tabBarSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
    this.appLaunchInfoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
    this.yLAdIDManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
    // Created empty. Calling get() on a DelegateFactory before a delegate is attached throws
    // IllegalStateException, but nothing calls get() inside initialize().
    this.activationManagerProvider = new DelegateFactory<>();
    // Case 7 reads activationManagerProvider only when it runs, so assigning the client provider
    // before the delegate is attached is harmless.
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
    // The activation manager and the HTTP client depend on each other, so its provider is wired late.
    DelegateFactory<ActivationManager> activationManagerDeferred = this.activationManagerProvider;
    // Wrapping case 2 in DoubleCheck keeps ActivationManager a single instance even though callers
    // reach it through the DelegateFactory.
    Provider<ActivationManager> activationManagerDelegate = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
    // The delegate may be attached only once. A second wiring of the same deferred provider fails
    // here instead of silently replacing the first.
    // From this point activationManagerProvider.get() resolves through case 2. Any get() on it
    // before this assignment would find no delegate.
    DelegateFactory.setDelegate(activationManagerDeferred, activationManagerDelegate);
    // Room configuration (id 10) is assigned before the analytics DAO (id 9) that reads it. With
    // lazy lookup, the reverse order would behave the same.
    this.provideRoomProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
    this.provideYappliAnalyticsDataDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
    this.provideYLAnalyticsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
    // This is the only provider here wrapped with SingleCheck.provider rather than made by
    // DoubleCheck.provider. It is the one the worker factory map in injectYappliApplication
    // holds.
    this.yappliDataHubProxy_Worker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(this, 1));
    // Design-settings repository, id 12; its first get() builds TabBarSettingsRepository if that
    // does not exist yet.
    this.applicationDesignSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
    this.getApplicationDesignSettingsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
    this.yLFirebaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
    // FCM use case, id 14; its case reaches activationManagerProvider, which must already hold its
    // delegate, as it does by this point.
    this.firebaseCloudMessagingUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
    this.reviewDataStoreDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
    this.yappliDataHubProxyProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
    // ReviewDialogManager (id 16) is assigned after its inputs, the review data store (17) and the
    // data hub proxy (18).
    this.reviewDialogManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
    this.provideCoilImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
    this.provideValviLiaSearchHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 23));
    this.valviLiaFreeWordSearchLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 22));
    this.yLValviLiaFreeWordSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
    this.provideNewsSearchHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 26));
    this.yLDrasaTraHistoryLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 25));
    this.yLDrasaTraHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 24));
    this.provideBarcodeReaderHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 29));
    this.yLBarcodeReaderHistoryLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 28));
    this.yLBarcodeReaderHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 27));
    this.provideSearchBarHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 32));
    this.searchBarHistoryLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 31));
    this.searchBarHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 30));
    this.webFormAutoCompleteSerializerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 34));
    this.webFormAutoCompleteDataStoreDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 33));
    // Boomerang settings (id 20). Its first get() builds four history repositories with their
    // local sources and DAOs, plus the web-form autocomplete data store and serializer.
    this.yLBoomerangAppSettingsProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
    this.anywhereActivityResultLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 35));
    this.newRelicSupportProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 36));
    this.notificationRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 39));
    this.providesIoDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 41));
    this.geoPushHistoryLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 40));
    this.yLGeoFenceManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 42));
    this.notificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 38));
    this.geoPushHistoryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 43));
    // Notification history use case (id 37); its case pulls in the notification repository (38)
    // and the geo-push history repository (43).
    this.notificationHistoryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 37));
    this.readNotificationLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 46));
    this.readNotificationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 45));
    this.readNotificationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 44));
    this.yLFavoriteRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 48));
    this.yLFavoriteRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 47));
    this.firebaseAnalyticsProxyProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 49));
    this.routerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 50));
    this.billingClientSecurityProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 51));
    this.deeplinkAllowListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 53));
    this.allowDeeplinkUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 52));
    this.videoDetailContentUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 55));
    this.videoDetailScreenLauncherProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 54));
    this.yLBioRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 58));
    this.yLBioRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 57));
    this.freeLayoutPopupUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 56));
    this.notificationChannelBuilderProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 59));
    this.geoPushSettingsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 61));
    this.notificationPermissionCheckerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 60));
    this.yLAuthRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 63));
    this.authJSONMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 64));
    // Auth repository (id 62) is assigned after its remote source (63) and JSON mapper (64).
    this.yLAuthRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 62));
    this.exoPlayerInstancePoolProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 65));
    this.catalogRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 68));
    this.catalogMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 69));
    this.catalogRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 67));
    this.catalogUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 66));
    this.textAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 70));
    this.notificationHistoryScreenLayoutUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 71));
    this.checkinRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 74));
    this.checkinMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 75));
    this.checkinRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 73));
    this.checkinUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 72));
    this.sKUUtilProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 76));
    this.favoriteUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 77));
    this.inputTextComponentValidatorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 78));
    this.inputSelectComponentValidatorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 79));
    this.inputDateComponentValidatorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 80));
    this.textParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 82));
    this.imageParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 83));
    this.inputTextParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 84));
    this.bottomSheetParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 85));
    this.bottomSheetShopParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 86));
    this.dateParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 87));
    this.addressParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 88));
    this.nameParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 89));
    // FromLayoutInfoMapper (id 81) is assigned after the eight params mappers (82 to 89) that its
    // case requests.
    this.fromLayoutInfoMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 81));
    this.locationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 90));
    this.bookPreviewRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 93));
    this.bookPdfJsReaderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 92));
    this.pdfJsReaderUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 91));
    this.scrollMenuRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 94));
    this.scrollMenuDataMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 95));
    this.permissionDataStoreDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 97));
    this.welcomeSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 98));
    this.welcomeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 96));
    this.yLBigBangLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 101));
    this.yLBigBangRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 102));
    this.yLBigBangRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 100));
    // BigBang use case (id 99) sits over the repository (100) and its local (101) and remote (102)
    // sources.
    this.bigBangUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 99));
    this.yLBarcodeReaderHistoryUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 103));
    this.bookRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 106));
    this.yLBookRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 105));
    this.yLBookUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 104));
    this.yLCouponManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 107));
    this.containerAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 110));
    this.iconImageAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 111));
    this.priceTextBoxAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 112));
    this.listBorderAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 113));
    this.radioButtonAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 114));
    this.searchItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 109));
    this.childQueryParamsMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 115));
    // ValviLia search repository (id 108) over SearchItemMapper (109) and ChildQueryParamsMapper
    // (115).
    this.yLValviLiaSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 108));
    this.navigationSettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 116));
    this.startupNotificationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 117));
    this.yLDrasaTraRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 119));
    this.yLDrasaTraUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 118));
    this.atomLayoutRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 122));
    this.atomPropertyRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 123));
    this.atomDataRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 128));
    this.itemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 127));
    this.gridBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 126));
    this.horizontalScrollBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 129));
    this.carouselBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 130));
    this.titleBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 131));
    this.titleButtonBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 132));
    this.buttonBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 133));
    this.pointCardBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 134));
    this.videoBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 135));
    // BlockMapper (id 125) is assigned after the eight data-layer block mappers it requests.
    this.blockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 125));
    this.layoutMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 124));
    this.atomPageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 121));
    // Atom fetch use case (id 120) sits at the top of the page repository and LayoutMapper chain.
    this.fetchPageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 120));
    // Empty holder for the BasicPage mapper. It must exist before any page blueprint map is built,
    // and it does, since no case can run during initialize().
    this.basicPageBlueprintMapperProvider = new DelegateFactory<>();
    this.mainSpaceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 137));
    this.wrapGroupMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 138));
    this.verticalGroupMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 139));
    this.unknownBlockMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 140));
    this.titleBlockMapperProvider2 = DoubleCheck.provider(new SwitchingProvider<>(this, 141));
    this.titleButtonBlockMapperProvider2 = DoubleCheck.provider(new SwitchingProvider<>(this, 142));
    this.buttonBlockMapperProvider2 = DoubleCheck.provider(new SwitchingProvider<>(this, 143));
    this.unknownItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 145));
    this.horizontalAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 146));
    this.horizontalBItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 147));
    this.horizontalCItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 148));
    this.verticalAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 149));
    this.verticalBItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 150));
    this.verticalCItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 151));
    this.verticalDItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 152));
    this.verticalEItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 153));
    this.imageAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 154));
    this.textAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 155));
    this.videoAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 156));
    this.cardAItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 157));
    this.cardBItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 158));
    this.cardCItemMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 159));
    // Presentation GridBlockMapper is id 144, although its field is assigned after the item
    // mappers 145 to 159 that its item blueprint map points to.
    this.gridBlockMapperProvider2 = DoubleCheck.provider(new SwitchingProvider<>(this, 144));
    this.horizontalScrollBlockMapperProvider2 = DoubleCheck.provider(new SwitchingProvider<>(this, 160));
    this.carouselBlockMapperProvider2 = DoubleCheck.provider(new SwitchingProvider<>(this, 161));
    this.pointCardBlockMapperProvider2 = DoubleCheck.provider(new SwitchingProvider<>(this, 162));
    this.videoBlockMapperProvider2 = DoubleCheck.provider(new SwitchingProvider<>(this, 163));
    // The page mapper refers to the blueprint map that contains itself, so its provider is wired late.
    DelegateFactory<BasicPageBlueprintMapper> basicPageDeferred = this.basicPageBlueprintMapperProvider;
    // Same DoubleCheck wrapping as for the activation manager: the DelegateFactory adds a layer of
    // indirection but no second instance.
    Provider<BasicPageBlueprintMapper> basicPageDelegate = DoubleCheck.provider(new SwitchingProvider<>(this, 136));
    // The delegate is attached only once. Re-running this wiring on an already wired holder throws
    // rather than swapping the mapper behind existing map entries.
    // After this, the BasicPage entry in every page blueprint map resolves to case 136. The map
    // holds the provider, not an instance, so building the map never recurses into case 136.
    DelegateFactory.setDelegate(basicPageDeferred, basicPageDelegate);
    this.bookDetailRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 166));
    // Book detail chain: use case 164, repository 165, remote source 166.
    this.bookDetailRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 165));
    this.bookDetailUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 164));
    this.bookReaderRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 167));
    this.bookRemotePdfRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 168));
    this.bookRemoteImageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 169));
    this.bookDownloadRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 170));
    this.provideBookReaderLocalStateDaoProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 171));
    this.webViewRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 173));
    this.webViewUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 172));
    this.provideHealthCareDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 175));
    this.apiDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 176));
    // Health-care use case (id 174) over the module data source (175) and ApiDataSource (176).
    this.healthCareUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 174));
    this.animationRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 179));
    this.animationLayoutRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 178));
    this.animationLayoutUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 177));
    this.pointCard1RemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 182));
    this.pointCard1RepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 181));
    this.pointCard1UseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 180));
    this.yLValviLiaRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 185));
    this.editTextAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 188));
    this.thumbnailImageAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 189));
    this.listViewAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 187));
    this.detailViewAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 190));
    this.searchViewAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 191));
    this.freeWordSearchViewAppearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 192));
    // AppearanceMapper (id 186) is assigned after the four view appearance mappers it aggregates.
    this.appearanceMapperProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 186));
    this.yLValviLiaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 184));
    this.yLValviLiaDetailUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 183));
    this.getValviLiaAppearanceUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 193));
    this.yLValviLiaListUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 194));
    this.yLPhotoRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 197));
    this.yLPhotoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 196));
    // Last assignment, id 195. Ids 0 to 197 are handed out across this method.
    this.yLPhotoUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 195));
  }

  /**
   * Builds a complete atom appearance-mapper tree from scratch on each call, with no providers.
   * One call creates 5 BackgroundAppearanceMapper, 4 BorderAppearanceMapper, 3 atom
   * TextAppearanceMapper and 2 ImageAppearanceMapper objects, plus one each of the Space, Page,
   * Group, Block, Button, Item and DisclosureIndicator mappers. Cases 124, 126, 127 and 129 to 135
   * each call it, so resolving LayoutMapper, which forces BlockMapper and all eight block mappers,
   * creates 10 separate trees.
   */
  public static LayoutAppearanceMapper layoutAppearanceMapper(
      YappliAppComponent yappliAppComponentParam) {
    // This TextAppearanceMapper is the atom api one, fully qualified because the imported name
    // refers to the valvilia appearance mapper.
    return new LayoutAppearanceMapper(new SpaceAppearanceMapper(new BackgroundAppearanceMapper()), new PageAppearanceMapper(), new GroupAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper()), new BlockAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper(), new ButtonAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper()), new ImageAppearanceMapper()), new ItemAppearanceMapper(new BackgroundAppearanceMapper(), new BorderAppearanceMapper(), new ImageAppearanceMapper(), new li.yapp.sdk.features.atom.data.api.mapper.TextAppearanceMapper(), new DisclosureIndicatorAppearanceMapper()));
  }

  /**
   * Not cached. Each call resolves and null-checks the context, then asks ApplicationModule for a
   * YLDefaultManager, so whether callers share one manager depends on the module. Called by cases
   * 2, 18, 36, 46, 49, 76, 96, 99, 101 and 102.
   */
  public static YLDefaultManager ylDefaultManager(YappliAppComponent yappliAppComponentParam) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponentParam.applicationContextModule);
    Preconditions.checkNotNull(context);
    return ApplicationModule_ProvideYLDefaultManagerFactory.provideYLDefaultManager(yappliAppComponentParam.applicationModule, context);
  }

  /**
   * Maps each atom page, space, group and block class to the provider of its presentation mapper:
   * 13 keys, matching the expected size. Cases 136 to 139 each build their own map, but the values
   * are the shared scoped providers, so every copy resolves a key to the same mapper. build()
   * throws on a repeated key, so each class may appear only once.
   */
  public static ImmutableMap pageBlueprintMap(YappliAppComponent yappliAppComponentParam) {
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(13);
    // Reading the field here needs it non-null; it is assigned in initialize() before any case can
    // run.
    builder.put(BasicPage.class, yappliAppComponentParam.basicPageBlueprintMapperProvider);
    builder.put(MainSpace.class, yappliAppComponentParam.mainSpaceMapperProvider);
    builder.put(WrapGroup.class, yappliAppComponentParam.wrapGroupMapperProvider);
    builder.put(VerticalGroup.class, yappliAppComponentParam.verticalGroupMapperProvider);
    builder.put(UnknownBlock.class, yappliAppComponentParam.unknownBlockMapperProvider);
    // The values from here on are the fields suffixed 2. The unsuffixed fields of the same simple
    // names hold data-layer mappers of other types, and the raw map type would not catch a mix-up
    // at compile time.
    builder.put(TitleBlock.class, yappliAppComponentParam.titleBlockMapperProvider2);
    builder.put(TitleButtonBlock.class, yappliAppComponentParam.titleButtonBlockMapperProvider2);
    builder.put(ButtonBlock.class, yappliAppComponentParam.buttonBlockMapperProvider2);
    builder.put(GridBlock.class, yappliAppComponentParam.gridBlockMapperProvider2);
    builder.put(HorizontalScrollBlock.class, yappliAppComponentParam.horizontalScrollBlockMapperProvider2);
    builder.put(CarouselBlock.class, yappliAppComponentParam.carouselBlockMapperProvider2);
    builder.put(PointCardBlock.class, yappliAppComponentParam.pointCardBlockMapperProvider2);
    builder.put(VideoBlock.class, yappliAppComponentParam.videoBlockMapperProvider2);
    return builder.build();
  }

  /**
   * Maps 15 item classes to their mapper providers. Cases 144, 160 and 161 each build a fresh
   * copy; the same duplicate-key rule as in pageBlueprintMap applies.
   */
  public static ImmutableMap itemBlueprintMap(YappliAppComponent yappliAppComponentParam) {
    ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(15);
    // The unknown-item mapper needs Resources; the other fourteen item mappers are built with no
    // arguments.
    builder.put(UnknownItem.class, yappliAppComponentParam.unknownItemMapperProvider);
    builder.put(HorizontalAItem.class, yappliAppComponentParam.horizontalAItemMapperProvider);
    builder.put(HorizontalBItem.class, yappliAppComponentParam.horizontalBItemMapperProvider);
    builder.put(HorizontalCItem.class, yappliAppComponentParam.horizontalCItemMapperProvider);
    builder.put(VerticalAItem.class, yappliAppComponentParam.verticalAItemMapperProvider);
    builder.put(VerticalBItem.class, yappliAppComponentParam.verticalBItemMapperProvider);
    builder.put(VerticalCItem.class, yappliAppComponentParam.verticalCItemMapperProvider);
    builder.put(VerticalDItem.class, yappliAppComponentParam.verticalDItemMapperProvider);
    builder.put(VerticalEItem.class, yappliAppComponentParam.verticalEItemMapperProvider);
    builder.put(ImageAItem.class, yappliAppComponentParam.imageAItemMapperProvider);
    builder.put(TextAItem.class, yappliAppComponentParam.textAItemMapperProvider);
    builder.put(VideoAItem.class, yappliAppComponentParam.videoAItemMapperProvider);
    builder.put(CardAItem.class, yappliAppComponentParam.cardAItemMapperProvider);
    builder.put(CardBItem.class, yappliAppComponentParam.cardBItemMapperProvider);
    builder.put(CardCItem.class, yappliAppComponentParam.cardCItemMapperProvider);
    return builder.build();
  }

  /**
   * Returns a new repository on each call, around the one shared data-store source. In this file
   * only case 20 calls it, and that case is cached, so this path produces one repository.
   */
  public static WebFormAutoCompleteRepository webFormAutoCompleteRepository(
      YappliAppComponent yappliAppComponentParam) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponentParam.applicationContextModule);
    Preconditions.checkNotNull(context);
    return new WebFormAutoCompleteRepository(context, yappliAppComponentParam.webFormAutoCompleteDataStoreDataSourceProvider.get());
  }

  /**
   * Assembles the review stack inline: a new ReviewRepository over the shared data-store source
   * and a new ReviewRemoteDataSource over a fresh service get(). It adds the default dispatcher, a
   * date-time value from ApplicationModule and the shared data hub proxy. Only case 16 calls it
   * here, so the result lives inside the one ReviewDialogManager.
   */
  public static ReviewUseCase reviewUseCase(YappliAppComponent yappliAppComponentParam) {
    return new ReviewUseCase(new ReviewRepository(yappliAppComponentParam.reviewDataStoreDataSourceProvider.get(), new ReviewRemoteDataSource(yappliAppComponentParam.yLServiceProvider.get())), yappliAppComponentParam.defaultDispatcherProvider.get(), ApplicationModule_ProvideDateTimeFactory.provideDateTime(yappliAppComponentParam.applicationModule), yappliAppComponentParam.yappliDataHubProxyProvider.get());
  }

  /**
   * Not cached. Each call goes through ApplicationModule with a null-checked context. Called by
   * cases 49, 109, 140, 144, 145, 160, 161 and 162.
   */
  public static Resources resources(YappliAppComponent yappliAppComponentParam) {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponentParam.applicationContextModule);
    Preconditions.checkNotNull(context);
    return ApplicationModule_ProvideResourcesFactory.provideResources(yappliAppComponentParam.applicationModule, context);
  }

  /**
   * Returns a new builder on each call, handing it this component.
   */
  @Override
  public final ActivityRetainedComponentBuilderImpl activityRetainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl(yappliAppComponent);
  }

  /**
   * The method name differs from the type, but it returns the same ActivationManager that the HTTP
   * client, the FCM use case and the application object receive. If it is the first request, case
   * 2 runs and builds a BillingManager through billingManager().
   */
  @Override
  public final ActivationManager activationCodeManager() {
    return activationManagerProvider.get();
  }

  @Override
  public final AllowDeeplinkUseCase allowDeeplinkUseCase() {
    return allowDeeplinkUseCaseProvider.get();
  }

  @Override
  public final AnywhereActivityResultLauncher anywhereActivityResultLauncher() {
    return anywhereActivityResultLauncherProvider.get();
  }

  /**
   * Unscoped: each call builds a new AuthenticationManager from a null-checked context, so callers
   * get distinct instances.
   */
  @Override
  public final AuthenticationManager authenticationManager() {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    Preconditions.checkNotNull(context);
    return new AuthenticationManager(context);
  }

  /**
   * Returns the raw-typed empty ImmutableSet; any attempt to add to it throws
   * UnsupportedOperationException.
   */
  @Override
  public final Set emptySet() {
    return ImmutableSet.of();
  }

  /**
   * Builds a new BillingManager and BillingUseCase on each call. The BillingClientSecurity,
   * AppLaunchInfoRepository and default dispatcher inside are the shared scoped ones, while the
   * main dispatcher comes straight from CoroutineModule. Case 2 calls this while creating
   * ActivationManager, so that manager owns a BillingManager separate from any returned here.
   */
  @Override
  public final BillingManager billingManager() {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    Preconditions.checkNotNull(context);
    // appLaunchInfoRepositoryProvider.get() runs twice, but DoubleCheck returns the same object,
    // so the use case and the manager share one repository.
    return new BillingManager(new BillingUseCase(new BillingClientMapper(context, billingClientSecurityProvider.get()), appLaunchInfoRepositoryProvider.get()), appLaunchInfoRepositoryProvider.get(), defaultDispatcherProvider.get(), CoroutineModule_ProvidesMainDispatcherFactory.providesMainDispatcher(coroutineModule));
  }

  /**
   * Copies shared instances into the application's fields in a fixed order. Traced on first use:
   * the design-settings repository builds TabBarSettingsRepository. The FCM use case (case 14)
   * then creates ActivationManager, which pulls in AppLaunchInfoRepository, a default manager and
   * a BillingManager. The activation line therefore returns that cached manager. The image loader
   * finally requests the HTTP client, and case 7 reuses the existing ActivationManager.
   */
  @Override
  public final void injectYappliApplication(YappliApplication application) {
    // The application gets the same scope object that the geofence receiver and the scoped
    // repositories receive.
    BaseApplication_MembersInjector.injectApplicationCoroutineScope(application, applicationCoroutineScopeProvider.get());
    // Worker factories keyed by the worker's class name.
    Provider<YappliDataHubProxy_Worker_AssistedFactory> workerFactoryProvider = yappliDataHubProxy_Worker_AssistedFactoryProvider;
    // The key must equal the worker's binary class name, with the '$' of the nested class, or
    // HiltWorkerFactory finds no entry for that worker. Adding a worker means adding another
    // name/provider pair.
    ImmutableMap workerFactories = ImmutableMap.of("li.yapp.sdk.analytics.YappliDataHubProxy$Worker", workerFactoryProvider);
    // A new HiltWorkerFactory and map are built on each call; only the providers inside are shared.
    BaseApplication_MembersInjector.injectWorkerFactory(application, WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactories));
    // First get() in this method that builds something: case 12, and through it case 3.
    BaseApplication_MembersInjector.injectApplicationDesignSettingsRepository(application, applicationDesignSettingsRepositoryProvider.get());
    BaseApplication_MembersInjector.injectApplicationDesignSettingsUseCase(application, getApplicationDesignSettingsUseCaseProvider.get());
    // Creates ActivationManager as a side effect if nothing has asked for it before.
    BaseApplication_MembersInjector.injectFirebaseCloudMessagingUseCase(application, firebaseCloudMessagingUseCaseProvider.get());
    BaseApplication_MembersInjector.injectActivationManager(application, activationManagerProvider.get());
    // Builds the review stack, including YappliDataHubProxy, which brings in the analytics DAO and
    // the Room configuration.
    BaseApplication_MembersInjector.injectReviewDialogManager(application, reviewDialogManagerProvider.get());
    // The image loader's case requests the HTTP client, which runs case 7 once and caches the
    // client for all later users.
    BaseApplication_MembersInjector.injectImageLoader(application, provideCoilImageLoaderProvider.get());
    // The heaviest line in this method: it builds four history repositories with their DAOs and
    // the web-form autocomplete stack.
    BaseApplication_MembersInjector.injectBoomerangAppSettings(application, yLBoomerangAppSettingsProvider.get());
    BaseApplication_MembersInjector.injectAnywhereActivityResultLauncher(application, anywhereActivityResultLauncherProvider.get());
    // NewRelicSupport gets a default manager from its own ylDefaultManager() call, separate from
    // the call made for ActivationManager.
    BaseApplication_MembersInjector.injectNewRelicSupport(application, newRelicSupportProvider.get());
  }

  /**
   * Asks ApplicationModule on every call; PointCardBlockMapper (case 134) gets its CookieManager
   * the same way.
   */
  @Override
  public final CookieManager cookieManager() {
    return ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(applicationModule);
  }

  /**
   * A new service-component builder on each call, tied to this component.
   */
  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilder(yappliAppComponent);
  }

  /**
   * Returns the repository that the Boomerang settings also hold.
   */
  @Override
  public final YLValviLiaFreeWordSearchRepository valviLiaFreeWordSearchRepository() {
    return yLValviLiaFreeWordSearchRepositoryProvider.get();
  }

  /**
   * Same instance that FavoriteUseCase wraps.
   */
  @Override
  public final YLFavoriteRepository favoriteRepository() {
    return yLFavoriteRepositoryProvider.get();
  }

  @Override
  public final FirebaseAnalyticsProxy firebaseAnalyticsProxy() {
    return firebaseAnalyticsProxyProvider.get();
  }

  /**
   * A new launcher on each call, wrapping the one shared FreeLayoutPopupUseCase.
   */
  @Override
  public final FreeLayoutPopupLauncher freeLayoutPopupLauncher() {
    return new FreeLayoutPopupLauncher(freeLayoutPopupUseCaseProvider.get());
  }

  @Override
  public final GetApplicationDesignSettingsUseCase getApplicationDesignSettingsUseCase() {
    return getApplicationDesignSettingsUseCaseProvider.get();
  }

  /**
   * Not cached here. ApplicationModule is asked for Gson on every call, as in cases 18, 48, 50,
   * 134 and in systemNotificationManager().
   */
  @Override
  public final Gson gson() {
    return ApplicationModule_ProvideGsonFactory.provideGson(applicationModule);
  }

  /**
   * Fills a receiver's fields. The scope and notification use cases are shared, while the
   * SystemNotificationManager is built new for each receiver. If they do not exist yet, requesting
   * NotificationHistoryUseCase builds NotificationRepository, its remote source, the geo-push
   * local source with the IO dispatcher, YLGeoFenceManager and GeoPushHistoryRepository.
   */
  @Override
  public final void injectYLGeoFenceBroadcastReceiver(YLGeoFenceBroadcastReceiver ylGeoFenceBroadcastReceiver) {
    YLGeoFenceBroadcastReceiver_MembersInjector.injectApplication(ylGeoFenceBroadcastReceiver, baseApplication());
    YLGeoFenceBroadcastReceiver_MembersInjector.injectApplicationCoroutineScope(ylGeoFenceBroadcastReceiver, applicationCoroutineScopeProvider.get());
    YLGeoFenceBroadcastReceiver_MembersInjector.injectNotificationHistoryUseCase(ylGeoFenceBroadcastReceiver, notificationHistoryUseCaseProvider.get());
    YLGeoFenceBroadcastReceiver_MembersInjector.injectReadNotificationUseCase(ylGeoFenceBroadcastReceiver, readNotificationUseCaseProvider.get());
    YLGeoFenceBroadcastReceiver_MembersInjector.injectSystemNotificationManager(ylGeoFenceBroadcastReceiver, systemNotificationManager());
  }

  /**
   * Passes the Application through ApplicationModule.customApplication to obtain a
   * BaseApplication, with no caching. Used by the receiver injection and by cases 96 and 118.
   */
  public final BaseApplication baseApplication() {
    Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
    return ApplicationModule_CustomApplicationFactory.customApplication(applicationModule, application);
  }

  /**
   * Builds a new manager on each call from a checked context, the shared scope, a
   * NotificationManager, the shared image loader and Gson. If the image loader does not exist yet,
   * asking for it also builds the HTTP client and ActivationManager.
   */
  public final SystemNotificationManager systemNotificationManager() {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    Preconditions.checkNotNull(context);
    CoroutineScope scope = applicationCoroutineScopeProvider.get();
    // A second context lookup, null-checked on its own, used only to obtain the
    // NotificationManager from ApplicationModule.
    Context notificationContext = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    Preconditions.checkNotNull(notificationContext);
    NotificationManager notificationManager = ApplicationModule_NotificationManagerFactory.notificationManager(applicationModule, notificationContext);
    return new SystemNotificationManager(context, scope, notificationManager, provideCoilImageLoaderProvider.get(), ApplicationModule_ProvideGsonFactory.provideGson(applicationModule));
  }

  /**
   * If this is the first request for the client, case 7 runs and creates ActivationManager too.
   */
  @Override
  public final OkHttpClient okHttpClient() {
    return provideOkHttpClientProvider.get();
  }

  @Override
  public final Router router() {
    return routerProvider.get();
  }

  /**
   * Unscoped like its provider: each call runs case 4 again.
   */
  @Override
  public final YLService service() {
    return yLServiceProvider.get();
  }

  @Override
  public final VideoDetailScreenLauncher videoDetailScreenLauncher() {
    return videoDetailScreenLauncherProvider.get();
  }

  /**
   * The same proxy that ReviewUseCase holds.
   */
  @Override
  public final YappliDataHubProxy yappliDataHubProxy() {
    return yappliDataHubProxyProvider.get();
  }

  /**
   * The same ad-id manager that case 7 passes to the HTTP client.
   */
  @Override
  public final YLAdIDManager ylAdIdManager() {
    return yLAdIDManagerProvider.get();
  }

  /**
   * One class serves every binding: the component reference lets the case code reach sibling
   * providers and modules, and id picks the case. get() never caches; caching comes only from the
   * DoubleCheck or SingleCheck wrapper placed around an instance in initialize().
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final YappliAppComponent yappliAppComponent;

    /**
     * Must match a case label below, and that case must build the type the receiving field
     * declares.
     */
    public final int id;

    /**
     * Only stores its two arguments, so creating every provider in initialize() costs no more than
     * the allocations.
     */
    public SwitchingProvider(YappliAppComponent yappliAppComponent, int id) {
      this.yappliAppComponent = yappliAppComponent;
      this.id = id;
    }

    /**
     * The cast to T is unchecked and erased, so a wrong id does not fail here; the
     * ClassCastException appears where the caller uses the value as its declared type. Each call
     * runs the case anew, so an unwrapped provider such as yLServiceProvider rebuilds its object
     * on every get().
     */
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        // DoubleCheck around id 0 makes this the single application scope.
        case 0:
        return (T) CoroutineModule_ProvideApplicationCoroutineScopeFactory.provideApplicationCoroutineScope(yappliAppComponent.coroutineModule);

        // The factory receives this SwitchingProvider, whose public yappliAppComponent field links
        // back to the component.
        case 1: // li.yapp.sdk.analytics.YappliDataHubProxy_Worker_AssistedFactory
        return (T) new DataHubWorkerFactory(this);

        // Builds the one ActivationManager. Local steps in order: the Application,
        // TabBarSettingsRepository (case 3 if new), AppLaunchInfoRepository (case 6, reusing that
        // repository), a default manager, the lazy client handle, and a fresh BillingManager.
        case 2: { // li.yapp.sdk.core.presentation.ActivationManager
          // Passed on without a null check, unlike the contexts in this switch.
          Application application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(yappliAppComponent.applicationContextModule);
          TabBarSettingsRepository tabBarSettingsRepository = yappliAppComponent.tabBarSettingsRepositoryProvider.get();
          AppLaunchInfoRepository appLaunchInfoRepository = yappliAppComponent.appLaunchInfoRepositoryProvider.get();
          // A fresh ylDefaultManager() call; see that helper for why sharing depends on
          // ApplicationModule.
          YLDefaultManager defaultManager = YappliAppComponent.ylDefaultManager(yappliAppComponent);
          // Only the field is read here, never get(), so case 7 is not entered while
          // ActivationManager is under construction.
          Provider<OkHttpClient> okHttpClientProvider = yappliAppComponent.provideOkHttpClientProvider;
          // ActivationManager gets a deferred handle (dagger.Lazy) and never calls get() while it
          // is being built. That is what breaks the ActivationManager ↔ HTTP client cycle: case 7
          // calls activationManagerProvider.get(), which reaches this case, and an eager get()
          // here would go back into case 7. provideOkHttpClientProvider must be assigned before
          // anything asks for an ActivationManager.
          Lazy<OkHttpClient> okHttpClient = DoubleCheck.lazy(okHttpClientProvider);
          // billingManager() runs before the constructor call, building a BillingManager and a
          // BillingUseCase that only this ActivationManager holds.
          return (T) new ActivationManager(application, tabBarSettingsRepository, appLaunchInfoRepository, defaultManager, okHttpClient, yappliAppComponent.billingManager());
        }

        // Many other bindings depend on this repository. It gets the service lazily, and the scope
        // and default dispatcher eagerly, so its first creation also creates those two if needed.
        case 3: { // li.yapp.sdk.core.data.TabBarSettingsRepository
          // This is the raw, unscoped provider, but the Lazy wrapper below caches its first
          // result. Within this repository the service is therefore obtained at most once.
          SwitchingProvider<YLService> serviceProvider = yappliAppComponent.yLServiceProvider;
          // Same pattern as for the HTTP client: the service reaches TabBarSettingsRepository as a
          // dagger.Lazy, so the service is not created when the repository is.
          Lazy<YLService> service = DoubleCheck.lazy(serviceProvider);
          return (T) new TabBarSettingsRepository(service, yappliAppComponent.applicationCoroutineScopeProvider.get(), yappliAppComponent.defaultDispatcherProvider.get());
        }

        // Runs on every yLServiceProvider.get() because this id has no DoubleCheck. Many remote
        // data sources below call it when they are built.
        case 4: // li.yapp.sdk.model.api.YLService
        return (T) NetworkModule_ServiceFactory.service(yappliAppComponent.networkModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(yappliAppComponent.applicationContextModule));

        case 5:
        return (T) CoroutineModule_ProvidesDefaultDispatcherFactory.providesDefaultDispatcher(yappliAppComponent.coroutineModule);

        // Depends only on TabBarSettingsRepository.
        case 6: // li.yapp.sdk.core.data.AppLaunchInfoRepository
        return (T) new AppLaunchInfoRepository(yappliAppComponent.tabBarSettingsRepositoryProvider.get());

        // Eager side of the cycle: activationManagerProvider.get() either returns the cached
        // manager or runs case 2. Case 2 stores only a Lazy handle to this provider, so it does
        // not re-enter here. Without that Lazy, the two cases would recurse without end.
        case 7: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) OkHttpClientModule_ProvideOkHttpClientFactory.provideOkHttpClient(yappliAppComponent.okHttpClientModule, context, yappliAppComponent.yLAdIDManagerProvider.get(), yappliAppComponent.activationManagerProvider.get());
        }

        // No dependencies; cached by its DoubleCheck wrapper.
        case 8: // li.yapp.sdk.model.YLAdIDManager
        return (T) new YLAdIDManager();

        // Each DAO case reads the one Room configuration, so the first DAO requested triggers case
        // 10.
        case 9: // li.yapp.sdk.model.database.YappliAnalyticsDataDao
        return (T) RoomModule_ProvideYappliAnalyticsDataDaoFactory.provideYappliAnalyticsDataDao(yappliAppComponent.roomModule, yappliAppComponent.provideRoomProvider.get());

        // Built once through ApplicationModule with a checked context, then shared by every DAO.
        case 10: { // li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) ApplicationModule_ProvideRoomFactory.provideRoom(yappliAppComponent.applicationModule, context);
        }

        case 11: // li.yapp.sdk.model.api.YLAnalyticsService
        return (T) ApplicationModule_ProvideYLAnalyticsServiceFactory.provideYLAnalyticsService(yappliAppComponent.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(yappliAppComponent.applicationContextModule));

        // Second consumer of the application scope among the settings repositories, after case 3.
        case 12: // li.yapp.sdk.core.data.ApplicationDesignSettingsRepository
        return (T) new ApplicationDesignSettingsRepository(yappliAppComponent.tabBarSettingsRepositoryProvider.get(), yappliAppComponent.applicationCoroutineScopeProvider.get());

        case 13: // li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
        return (T) new GetApplicationDesignSettingsUseCase(yappliAppComponent.applicationDesignSettingsRepositoryProvider.get());

        // Requests ActivationManager eagerly. Whichever comes first, this use case or the HTTP
        // client, decides which path creates the manager, but the result is the same single
        // instance either way.
        case 14: { // li.yapp.sdk.core.domain.usecase.FirebaseCloudMessagingUseCase
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) new FirebaseCloudMessagingUseCase(RuntimeConfigModule_ProvideRuntimeCheckerFactory.provideRuntimeChecker(yappliAppComponent.runtimeConfigModule, context), yappliAppComponent.yLServiceProvider.get(), yappliAppComponent.yLFirebaseProvider.get(), yappliAppComponent.activationManagerProvider.get());
        }

        case 15: // li.yapp.sdk.support.YLFirebase
        return (T) new YLFirebase();

        // ReviewUseCase comes from a static helper and has no provider, so it lives only inside
        // this dialog manager.
        case 16: // li.yapp.sdk.core.presentation.ReviewDialogManager
        return (T) new ReviewDialogManager(YappliAppComponent.reviewUseCase(yappliAppComponent));

        case 17: { // li.yapp.sdk.core.data.datastore.ReviewDataStoreDataSource
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) new ReviewDataStoreDataSource(context);
        }

        // Needs the analytics DAO, so the first data hub proxy request builds the Room
        // configuration (case 10) and the DAO (case 9).
        case 18: { // li.yapp.sdk.analytics.YappliDataHubProxy
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) new YappliDataHubProxy(context, ApplicationModule_ProvideGsonFactory.provideGson(yappliAppComponent.applicationModule), YappliAppComponent.ylDefaultManager(yappliAppComponent), yappliAppComponent.provideYappliAnalyticsDataDaoProvider.get());
        }

        // Built with the shared HTTP client; asking for the loader is enough to build the client
        // and, through case 7, the ActivationManager.
        case 19: {
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) ApplicationModule_ProvideCoilImageLoaderFactory.provideCoilImageLoader(yappliAppComponent.applicationModule, context, yappliAppComponent.provideOkHttpClientProvider.get());
        }

        // Aggregates four history repositories, each over its own Room DAO, plus a
        // WebFormAutoCompleteRepository from the static helper. That repository is the only
        // argument here not taken from a provider field.
        case 20: // li.yapp.sdk.misc.YLBoomerangAppSettings
        return (T) new YLBoomerangAppSettings(yappliAppComponent.yLValviLiaFreeWordSearchRepositoryProvider.get(), yappliAppComponent.yLDrasaTraHistoryRepositoryProvider.get(), yappliAppComponent.yLBarcodeReaderHistoryRepositoryProvider.get(), yappliAppComponent.searchBarHistoryRepositoryProvider.get(), YappliAppComponent.webFormAutoCompleteRepository(yappliAppComponent));

        // Chain of repository, local data source, DAO and Room configuration. The same three-level
        // shape repeats for news search history (24 to 26), barcode history (27 to 29) and
        // search-bar history (30 to 32).
        case 21: // li.yapp.sdk.features.valvilia.data.YLValviLiaFreeWordSearchRepository
        return (T) new YLValviLiaFreeWordSearchRepository(yappliAppComponent.valviLiaFreeWordSearchLocalDataSourceProvider.get());

        case 22: // li.yapp.sdk.features.valvilia.data.ValviLiaFreeWordSearchLocalDataSource
        return (T) new ValviLiaFreeWordSearchLocalDataSource(yappliAppComponent.provideValviLiaSearchHistoryDaoProvider.get());

        // The DAO comes from RoomModule over the shared configuration.
        case 23: // li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao
        return (T) RoomModule_ProvideValviLiaSearchHistoryDaoFactory.provideValviLiaSearchHistoryDao(yappliAppComponent.roomModule, yappliAppComponent.provideRoomProvider.get());

        case 24: // li.yapp.sdk.features.news.data.YLDrasaTraHistoryRepository
        return (T) new YLDrasaTraHistoryRepository(yappliAppComponent.yLDrasaTraHistoryLocalDataSourceProvider.get());

        case 25: // li.yapp.sdk.features.news.data.YLDrasaTraHistoryLocalDataSource
        return (T) new YLDrasaTraHistoryLocalDataSource(yappliAppComponent.provideNewsSearchHistoryDaoProvider.get());

        case 26: // li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao
        return (T) RoomModule_ProvideNewsSearchHistoryDaoFactory.provideNewsSearchHistoryDao(yappliAppComponent.roomModule, yappliAppComponent.provideRoomProvider.get());

        case 27: // li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
        return (T) new YLBarcodeReaderHistoryRepository(yappliAppComponent.yLBarcodeReaderHistoryLocalDataSourceProvider.get());

        case 28: // li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryLocalDataSource
        return (T) new YLBarcodeReaderHistoryLocalDataSource(yappliAppComponent.provideBarcodeReaderHistoryDaoProvider.get());

        case 29: // li.yapp.sdk.model.database.BarcodeReaderHistoryDao
        return (T) RoomModule_ProvideBarcodeReaderHistoryDaoFactory.provideBarcodeReaderHistoryDao(yappliAppComponent.roomModule, yappliAppComponent.provideRoomProvider.get());

        case 30: // li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository
        return (T) new SearchBarHistoryRepository(yappliAppComponent.searchBarHistoryLocalDataSourceProvider.get());

        case 31: // li.yapp.sdk.features.freelayout.data.SearchBarHistoryLocalDataSource
        return (T) new SearchBarHistoryLocalDataSource(yappliAppComponent.provideSearchBarHistoryDaoProvider.get());

        case 32: // li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao
        return (T) RoomModule_ProvideSearchBarHistoryDaoFactory.provideSearchBarHistoryDao(yappliAppComponent.roomModule, yappliAppComponent.provideRoomProvider.get());

        // The data-store source takes the serializer from case 34; both are built with a checked
        // context.
        case 33: { // li.yapp.sdk.core.data.datastore.WebFormAutoCompleteDataStoreDataSource
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) new WebFormAutoCompleteDataStoreDataSource(context, yappliAppComponent.webFormAutoCompleteSerializerProvider.get());
        }

        case 34: { // li.yapp.sdk.core.data.datastore.WebFormAutoCompleteSerializer
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) new WebFormAutoCompleteSerializer(context);
        }

        // No dependencies; the application and the accessor share the result.
        case 35: // li.yapp.sdk.core.presentation.util.AnywhereActivityResultLauncher
        return (T) new AnywhereActivityResultLauncher();

        // Its default manager comes from a separate ylDefaultManager() call.
        case 36: // li.yapp.sdk.support.NewRelicSupport
        return (T) new NewRelicSupport(YappliAppComponent.ylDefaultManager(yappliAppComponent));

        // Combines the notification repository and the geo-push history repository, which share
        // one GeoPushHistoryLocalDataSource through case 40.
        case 37: // li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase
        return (T) new NotificationHistoryUseCase(yappliAppComponent.notificationRepositoryProvider.get(), yappliAppComponent.geoPushHistoryRepositoryProvider.get());

        // Needs the remote source, the geo-push local source and YLGeoFenceManager, so building it
        // also builds cases 39 to 42 if they are new.
        case 38: { // li.yapp.sdk.features.notification.data.repository.NotificationRepository
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) new NotificationRepository(context, yappliAppComponent.notificationRemoteDataSourceProvider.get(), yappliAppComponent.geoPushHistoryLocalDataSourceProvider.get(), yappliAppComponent.yLGeoFenceManagerProvider.get());
        }

        case 39: // li.yapp.sdk.features.notification.data.datasource.NotificationRemoteDataSource
        return (T) new NotificationRemoteDataSource(yappliAppComponent.yLServiceProvider.get());

        // Gets the Application and the IO dispatcher; the same dispatcher also goes to
        // ReadNotificationLocalDataSource.
        case 40: // li.yapp.sdk.features.notification.data.datasource.GeoPushHistoryLocalDataSource
        return (T) new GeoPushHistoryLocalDataSource(ApplicationContextModule_ProvideApplicationFactory.provideApplication(yappliAppComponent.applicationContextModule), yappliAppComponent.providesIoDispatcherProvider.get());

        case 41:
        return (T) CoroutineModule_ProvidesIoDispatcherFactory.providesIoDispatcher(yappliAppComponent.coroutineModule);

        case 42: // li.yapp.sdk.config.YLGeoFenceManager
        return (T) new YLGeoFenceManager();

        case 43: // li.yapp.sdk.features.notification.data.repository.GeoPushHistoryRepository
        return (T) new GeoPushHistoryRepository(yappliAppComponent.geoPushHistoryLocalDataSourceProvider.get());

        // Read-notification stack: use case, repository, then a local source built from a default
        // manager and the IO dispatcher.
        case 44: // li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase
        return (T) new ReadNotificationUseCase(yappliAppComponent.readNotificationRepositoryProvider.get());

        case 45: // li.yapp.sdk.features.notification.data.repository.ReadNotificationRepository
        return (T) new ReadNotificationRepository(yappliAppComponent.readNotificationLocalDataSourceProvider.get());

        case 46: // li.yapp.sdk.features.notification.data.datasource.ReadNotificationLocalDataSource
        return (T) new ReadNotificationLocalDataSource(YappliAppComponent.ylDefaultManager(yappliAppComponent), yappliAppComponent.providesIoDispatcherProvider.get());

        case 47: // li.yapp.sdk.features.favorite.data.YLFavoriteRepository
        return (T) new YLFavoriteRepository(yappliAppComponent.yLFavoriteRemoteDataSourceProvider.get());

        // The service comes from an unscoped get(), and Gson comes straight from
        // ApplicationModule.
        case 48: // li.yapp.sdk.features.favorite.data.YLFavoriteRemoteDataSource
        return (T) new YLFavoriteRemoteDataSource(yappliAppComponent.yLServiceProvider.get(), ApplicationModule_ProvideGsonFactory.provideGson(yappliAppComponent.applicationModule));

        // Built from uncached Resources and a default manager.
        case 49: // li.yapp.sdk.analytics.FirebaseAnalyticsProxy
        return (T) new FirebaseAnalyticsProxy(YappliAppComponent.resources(yappliAppComponent), YappliAppComponent.ylDefaultManager(yappliAppComponent));

        // The router holds the application scope.
        case 50: // li.yapp.sdk.core.presentation.Router
        return (T) new Router(ApplicationModule_ProvideGsonFactory.provideGson(yappliAppComponent.applicationModule), yappliAppComponent.applicationCoroutineScopeProvider.get());

        case 51: // li.yapp.sdk.core.support.BillingClientSecurity
        return (T) new BillingClientSecurity();

        // Building the allow-list repository may first build TabBarSettingsRepository.
        case 52: { // li.yapp.sdk.core.domain.usecase.AllowDeeplinkUseCase
          DeeplinkAllowListRepository repository = yappliAppComponent.deeplinkAllowListRepositoryProvider.get();
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) new AllowDeeplinkUseCase(repository, context);
        }

        case 53: // li.yapp.sdk.core.data.DeeplinkAllowListRepository
        return (T) new DeeplinkAllowListRepository(yappliAppComponent.tabBarSettingsRepositoryProvider.get(), yappliAppComponent.applicationCoroutineScopeProvider.get());

        case 54: // li.yapp.sdk.features.video.presentation.VideoDetailScreenLauncher
        return (T) new VideoDetailScreenLauncher(yappliAppComponent.videoDetailContentUseCaseProvider.get());

        // The video repository and remote data source are created inline without providers, so
        // they exist only inside this use case.
        case 55: // li.yapp.sdk.features.video.domain.usecase.VideoDetailContentUseCase
        return (T) new VideoDetailContentUseCase(new YLVideoRepository(new YLVideoRemoteDataSource(yappliAppComponent.yLServiceProvider.get())));

        case 56: // li.yapp.sdk.features.freelayout.domain.usecase.FreeLayoutPopupUseCase
        return (T) new FreeLayoutPopupUseCase(yappliAppComponent.yLBioRepositoryProvider.get());

        // The Bio repository and remote source form the chain behind FreeLayoutPopupUseCase.
        case 57: // li.yapp.sdk.features.freelayout.YLBioRepository
        return (T) new YLBioRepository(yappliAppComponent.yLBioRemoteDataSourceProvider.get());

        case 58: // li.yapp.sdk.features.freelayout.YLBioRemoteDataSource
        return (T) new YLBioRemoteDataSource(yappliAppComponent.yLServiceProvider.get());

        // Built with a checked context only.
        case 59: { // li.yapp.sdk.features.notification.presentaion.util.NotificationChannelBuilder
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) new NotificationChannelBuilder(context);
        }

        // Needs the geo-push settings use case, which builds NotificationRepository, and the FCM
        // use case, which builds ActivationManager. Its first get() pulls in both subgraphs.
        case 60: // li.yapp.sdk.features.notification.presentaion.util.NotificationPermissionChecker
        return (T) new NotificationPermissionChecker(yappliAppComponent.geoPushSettingsUseCaseProvider.get(), yappliAppComponent.firebaseCloudMessagingUseCaseProvider.get());

        case 61: // li.yapp.sdk.features.notification.domain.usecase.GeoPushSettingsUseCase
        return (T) new GeoPushSettingsUseCase(yappliAppComponent.notificationRepositoryProvider.get());

        // Receives a service of its own in addition to the one inside YLAuthRemoteDataSource; the
        // two come from separate unscoped get() calls.
        case 62: // li.yapp.sdk.features.auth.data.YLAuthRepository
        return (T) new YLAuthRepository(yappliAppComponent.yLAuthRemoteDataSourceProvider.get(), yappliAppComponent.authJSONMapperProvider.get(), yappliAppComponent.yLServiceProvider.get());

        case 63: // li.yapp.sdk.features.auth.data.YLAuthRemoteDataSource
        return (T) new YLAuthRemoteDataSource(yappliAppComponent.yLServiceProvider.get());

        case 64: { // li.yapp.sdk.features.auth.data.api.mapper.AuthJSONMapper
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) new AuthJSONMapper(context);
        }

        // The pool is built once with a checked context and shared through its DoubleCheck
        // wrapper.
        case 65: { // li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) new ExoPlayerInstancePool(context);
        }

        case 66: // li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase
        return (T) new CatalogUseCase(yappliAppComponent.catalogRepositoryProvider.get());

        // Combines the catalog remote source and CatalogMapper; each is cached separately.
        case 67: // li.yapp.sdk.features.catalog.data.CatalogRepository
        return (T) new CatalogRepository(yappliAppComponent.catalogRemoteDataSourceProvider.get(), yappliAppComponent.catalogMapperProvider.get());

        case 68: // li.yapp.sdk.features.catalog.data.CatalogRemoteDataSource
        return (T) new CatalogRemoteDataSource(yappliAppComponent.yLServiceProvider.get());

        case 69: // li.yapp.sdk.features.catalog.data.api.CatalogMapper
        return (T) new CatalogMapper();

        // This ValviLia mapper is shared by SearchItemMapper and the PriceTextBox, ListView,
        // EditText, SearchView and FreeWordSearchView appearance mappers.
        case 70: // li.yapp.sdk.features.valvilia.data.api.mapper.appearance.TextAppearanceMapper
        return (T) new TextAppearanceMapper();

        // Third consumer of NotificationRepository, after the history and geo-push settings use
        // cases.
        case 71: // li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryScreenLayoutUseCase
        return (T) new NotificationHistoryScreenLayoutUseCase(yappliAppComponent.notificationRepositoryProvider.get());

        case 72: // li.yapp.sdk.features.shop.domain.usecase.CheckinUseCase
        return (T) new CheckinUseCase(yappliAppComponent.checkinRepositoryProvider.get());

        // Check-in repository over its remote source and CheckinMapper.
        case 73: // li.yapp.sdk.features.shop.data.CheckinRepository
        return (T) new CheckinRepository(yappliAppComponent.checkinRemoteDataSourceProvider.get(), yappliAppComponent.checkinMapperProvider.get());

        case 74: // li.yapp.sdk.features.shop.data.CheckinRemoteDataSource
        return (T) new CheckinRemoteDataSource(yappliAppComponent.yLServiceProvider.get());

        case 75: // li.yapp.sdk.features.shop.data.api.mapper.CheckinMapper
        return (T) new CheckinMapper();

        // Built from a default manager obtained by a separate ylDefaultManager() call.
        case 76: // li.yapp.sdk.core.util.SKUUtil
        return (T) new SKUUtil(YappliAppComponent.ylDefaultManager(yappliAppComponent));

        // Reuses the favorite repository that favoriteRepository() also returns.
        case 77: // li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase
        return (T) new FavoriteUseCase(yappliAppComponent.yLFavoriteRepositoryProvider.get());

        // The three validators (cases 78 to 80) each take only the Application.
        case 78: // li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator
        return (T) new InputTextComponentValidator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(yappliAppComponent.applicationContextModule));

        case 79: // li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator
        return (T) new InputSelectComponentValidator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(yappliAppComponent.applicationContextModule));

        case 80: // li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator
        return (T) new InputDateComponentValidator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(yappliAppComponent.applicationContextModule));

        // Aggregates eight params mappers that share instances with each other.
        // InputTextParamsMapper also goes to the Address and Name mappers, and
        // BottomSheetParamsMapper to the BottomSheetShop and Address mappers, in each case as the
        // same object.
        case 81: // li.yapp.sdk.features.form2.data.api.mapper.FromLayoutInfoMapper
        return (T) new FromLayoutInfoMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(yappliAppComponent.applicationContextModule), yappliAppComponent.textParamsMapperProvider.get(), yappliAppComponent.imageParamsMapperProvider.get(), yappliAppComponent.inputTextParamsMapperProvider.get(), yappliAppComponent.bottomSheetParamsMapperProvider.get(), yappliAppComponent.bottomSheetShopParamsMapperProvider.get(), yappliAppComponent.dateParamsMapperProvider.get(), yappliAppComponent.addressParamsMapperProvider.get(), yappliAppComponent.nameParamsMapperProvider.get());

        case 82: // li.yapp.sdk.features.form2.data.api.mapper.TextParamsMapper
        return (T) new TextParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(yappliAppComponent.applicationContextModule));

        case 83: // li.yapp.sdk.features.form2.data.api.mapper.ImageParamsMapper
        return (T) new ImageParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(yappliAppComponent.applicationContextModule));

        case 84: // li.yapp.sdk.features.form2.data.api.mapper.InputTextParamsMapper
        return (T) new InputTextParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(yappliAppComponent.applicationContextModule));

        case 85: // li.yapp.sdk.features.form2.data.api.mapper.BottomSheetParamsMapper
        return (T) new BottomSheetParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(yappliAppComponent.applicationContextModule));

        // Reuses the BottomSheetParamsMapper that FromLayoutInfoMapper and AddressParamsMapper
        // receive.
        case 86: // li.yapp.sdk.features.form2.data.api.mapper.BottomSheetShopParamsMapper
        return (T) new BottomSheetShopParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(yappliAppComponent.applicationContextModule), yappliAppComponent.bottomSheetParamsMapperProvider.get());

        case 87: // li.yapp.sdk.features.form2.data.api.mapper.DateParamsMapper
        return (T) new DateParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(yappliAppComponent.applicationContextModule));

        case 88: // li.yapp.sdk.features.form2.data.api.mapper.AddressParamsMapper
        return (T) new AddressParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(yappliAppComponent.applicationContextModule), yappliAppComponent.inputTextParamsMapperProvider.get(), yappliAppComponent.bottomSheetParamsMapperProvider.get());

        case 89: // li.yapp.sdk.features.form2.data.api.mapper.NameParamsMapper
        return (T) new NameParamsMapper(ApplicationContextModule_ProvideApplicationFactory.provideApplication(yappliAppComponent.applicationContextModule), yappliAppComponent.inputTextParamsMapperProvider.get());

        // Two context lookups, each null-checked: one for the fused location client and one for
        // the settings client, both obtained through ApplicationModule.
        case 90: { // li.yapp.sdk.core.data.LocationRepository
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          ApplicationModule applicationModule = yappliAppComponent.applicationModule;
          FusedLocationProviderClient fusedLocationClient = ApplicationModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(applicationModule, context);
          Context settingsContext = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(settingsContext);
          SettingsClient settingsClient = ApplicationModule_ProvideSettingsClientFactory.provideSettingsClient(applicationModule, settingsContext);
          return (T) new LocationRepository(fusedLocationClient, settingsClient);
        }

        case 91: // li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase
        return (T) new PdfJsReaderUseCase(yappliAppComponent.bookPdfJsReaderRepositoryProvider.get());

        case 92: // li.yapp.sdk.features.ebook.data.repository.BookPdfJsReaderRepository
        return (T) new BookPdfJsReaderRepository(yappliAppComponent.bookPreviewRemoteDataSourceProvider.get());

        // This remote source is shared by BookPdfJsReaderRepository and BookReaderRepository (case
        // 167).
        case 93: // li.yapp.sdk.features.ebook.data.datasource.BookPreviewRemoteDataSource
        return (T) new BookPreviewRemoteDataSource(yappliAppComponent.yLServiceProvider.get());

        case 94: // li.yapp.sdk.features.scrollmenu.data.ScrollMenuRemoteDataSource
        return (T) new ScrollMenuRemoteDataSource(yappliAppComponent.yLServiceProvider.get());

        // Built with a checked context only.
        case 95: { // li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) new ScrollMenuDataMapper(context);
        }

        // Gathers the custom BaseApplication, a default manager, a new PermissionRepository over
        // the shared permission data store, and the welcome settings repository. The
        // PermissionRepository is created here and nowhere else in this file.
        case 96: // li.yapp.sdk.features.introduction.domain.usecase.WelcomeUseCase
        return (T) new WelcomeUseCase(yappliAppComponent.baseApplication(), YappliAppComponent.ylDefaultManager(yappliAppComponent), new PermissionRepository(yappliAppComponent.permissionDataStoreDataSourceProvider.get()), yappliAppComponent.welcomeSettingsRepositoryProvider.get());

        case 97: { // li.yapp.sdk.core.data.datastore.PermissionDataStoreDataSource
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) new PermissionDataStoreDataSource(context);
        }

        case 98: // li.yapp.sdk.features.introduction.data.WelcomeSettingsRepository
        return (T) new WelcomeSettingsRepository(yappliAppComponent.tabBarSettingsRepositoryProvider.get());

        // Traced on first get(): this case, the local source (case 101) and the remote source
        // (case 102) each make their own ylDefaultManager() call, three calls in all.
        case 99: // li.yapp.sdk.core.domain.usecase.BigBangUseCase
        return (T) new BigBangUseCase(yappliAppComponent.yLBigBangRepositoryProvider.get(), YappliAppComponent.ylDefaultManager(yappliAppComponent));

        // Repository built with a checked context and the BigBang local and remote sources.
        case 100: { // li.yapp.sdk.core.data.YLBigBangRepository
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) new YLBigBangRepository(context, yappliAppComponent.yLBigBangLocalDataSourceProvider.get(), yappliAppComponent.yLBigBangRemoteDataSourceProvider.get());
        }

        case 101: // li.yapp.sdk.core.data.datastore.YLBigBangLocalDataSource
        return (T) new YLBigBangLocalDataSource(YappliAppComponent.ylDefaultManager(yappliAppComponent));

        case 102: { // li.yapp.sdk.core.data.datastore.YLBigBangRemoteDataSource
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) new YLBigBangRemoteDataSource(context, YappliAppComponent.ylDefaultManager(yappliAppComponent));
        }

        // Wraps the same barcode history repository that the Boomerang settings hold.
        case 103: // li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase
        return (T) new YLBarcodeReaderHistoryUseCase(yappliAppComponent.yLBarcodeReaderHistoryRepositoryProvider.get());

        case 104: // li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase
        return (T) new YLBookUseCase(yappliAppComponent.yLBookRepositoryProvider.get());

        case 105: // li.yapp.sdk.features.ebook.data.repository.YLBookRepository
        return (T) new YLBookRepository(yappliAppComponent.bookRemoteDataSourceProvider.get());

        case 106: // li.yapp.sdk.features.ebook.data.datasource.BookRemoteDataSource
        return (T) new BookRemoteDataSource(yappliAppComponent.yLServiceProvider.get());

        // Built with a checked context only.
        case 107: { // li.yapp.sdk.features.coupon.domain.YLCouponManager
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) new YLCouponManager(context);
        }

        // Takes a fresh service and two mappers. SearchItemMapper in turn pulls in Resources and
        // six appearance mappers.
        case 108: // li.yapp.sdk.features.valvilia.data.YLValviLiaSearchRepository
        return (T) new YLValviLiaSearchRepository(yappliAppComponent.yLServiceProvider.get(), yappliAppComponent.searchItemMapperProvider.get(), yappliAppComponent.childQueryParamsMapperProvider.get());

        case 109: // li.yapp.sdk.features.valvilia.data.api.mapper.SearchItemMapper
        return (T) new SearchItemMapper(YappliAppComponent.resources(yappliAppComponent), yappliAppComponent.containerAppearanceMapperProvider.get(), yappliAppComponent.iconImageAppearanceMapperProvider.get(), yappliAppComponent.priceTextBoxAppearanceMapperProvider.get(), yappliAppComponent.listBorderAppearanceMapperProvider.get(), yappliAppComponent.radioButtonAppearanceMapperProvider.get(), yappliAppComponent.textAppearanceMapperProvider.get());

        case 110: // li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ContainerAppearanceMapper
        return (T) new ContainerAppearanceMapper();

        case 111: // li.yapp.sdk.features.valvilia.data.api.mapper.appearance.IconImageAppearanceMapper
        return (T) new IconImageAppearanceMapper();

        // Built from the container and text appearance mappers, the same instances
        // SearchItemMapper receives directly.
        case 112: // li.yapp.sdk.features.valvilia.data.api.mapper.appearance.PriceTextBoxAppearanceMapper
        return (T) new PriceTextBoxAppearanceMapper(yappliAppComponent.containerAppearanceMapperProvider.get(), yappliAppComponent.textAppearanceMapperProvider.get());

        case 113: // li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ListBorderAppearanceMapper
        return (T) new ListBorderAppearanceMapper();

        case 114: // li.yapp.sdk.features.valvilia.data.api.mapper.appearance.RadioButtonAppearanceMapper
        return (T) new RadioButtonAppearanceMapper();

        case 115: // li.yapp.sdk.features.valvilia.data.api.mapper.ChildQueryParamsMapper
        return (T) new ChildQueryParamsMapper();

        // Another settings repository over TabBarSettingsRepository and the application scope.
        case 116: // li.yapp.sdk.core.data.NavigationSettingsRepository
        return (T) new NavigationSettingsRepository(yappliAppComponent.tabBarSettingsRepositoryProvider.get(), yappliAppComponent.applicationCoroutineScopeProvider.get());

        // Combines the read-notification and history use cases, the same two instances the
        // geofence receiver is given.
        case 117: // li.yapp.sdk.features.notification.domain.usecase.StartupNotificationUseCase
        return (T) new StartupNotificationUseCase(yappliAppComponent.readNotificationUseCaseProvider.get(), yappliAppComponent.notificationHistoryUseCaseProvider.get());

        // Gets a BaseApplication from an uncached baseApplication() call, plus the news repository
        // and the news history repository.
        case 118: // li.yapp.sdk.features.news.domain.usecase.YLDrasaTraUseCase
        return (T) new YLDrasaTraUseCase(yappliAppComponent.baseApplication(), yappliAppComponent.yLDrasaTraRepositoryProvider.get(), yappliAppComponent.yLDrasaTraHistoryRepositoryProvider.get());

        case 119: // li.yapp.sdk.features.news.data.YLDrasaTraRepository
        return (T) new YLDrasaTraRepository(yappliAppComponent.yLServiceProvider.get());

        // Top of the atom data stack: FetchPageUseCase, then AtomPageRepository with the layout
        // and property remote sources and LayoutMapper.
        case 120: // li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase
        return (T) new FetchPageUseCase(yappliAppComponent.atomPageRepositoryProvider.get());

        case 121: // li.yapp.sdk.features.atom.data.AtomPageRepository
        return (T) new AtomPageRepository(yappliAppComponent.atomLayoutRemoteDataSourceProvider.get(), yappliAppComponent.atomPropertyRemoteDataSourceProvider.get(), yappliAppComponent.layoutMapperProvider.get());

        case 122: // li.yapp.sdk.features.atom.data.AtomLayoutRemoteDataSource
        return (T) new AtomLayoutRemoteDataSource(yappliAppComponent.yLServiceProvider.get());

        case 123: // li.yapp.sdk.features.atom.data.AtomPropertyRemoteDataSource
        return (T) new AtomPropertyRemoteDataSource(yappliAppComponent.yLServiceProvider.get());

        // LayoutMapper gets its own appearance-mapper tree and the shared BlockMapper, so
        // resolving it builds all eight block mappers.
        case 124: // li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper
        return (T) new LayoutMapper(YappliAppComponent.layoutAppearanceMapper(yappliAppComponent), yappliAppComponent.blockMapperProvider.get());

        // Requests all eight data-layer block mappers eagerly; none of them is built later on
        // demand.
        case 125: // li.yapp.sdk.features.atom.data.api.mapper.block.BlockMapper
        return (T) new BlockMapper(yappliAppComponent.gridBlockMapperProvider.get(), yappliAppComponent.horizontalScrollBlockMapperProvider.get(), yappliAppComponent.carouselBlockMapperProvider.get(), yappliAppComponent.titleBlockMapperProvider.get(), yappliAppComponent.titleButtonBlockMapperProvider.get(), yappliAppComponent.buttonBlockMapperProvider.get(), yappliAppComponent.pointCardBlockMapperProvider.get(), yappliAppComponent.videoBlockMapperProvider.get());

        // The grid, horizontal-scroll and carousel block mappers share one ItemMapper (case 127),
        // but each gets its own appearance tree.
        case 126: // li.yapp.sdk.features.atom.data.api.mapper.block.GridBlockMapper
        return (T) new GridBlockMapper(YappliAppComponent.layoutAppearanceMapper(yappliAppComponent), yappliAppComponent.itemMapperProvider.get());

        // Creates a fresh AccessoryMapper and ActionMapper, and shares the atom data source with
        // PointCardBlockMapper.
        case 127: // li.yapp.sdk.features.atom.data.api.mapper.item.ItemMapper
        return (T) new ItemMapper(YappliAppComponent.layoutAppearanceMapper(yappliAppComponent), new AccessoryMapper(), new ActionMapper(), yappliAppComponent.atomDataRemoteDataSourceProvider.get());

        case 128: // li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
        return (T) new AtomDataRemoteDataSource(yappliAppComponent.yLServiceProvider.get());

        case 129: // li.yapp.sdk.features.atom.data.api.mapper.block.HorizontalScrollBlockMapper
        return (T) new HorizontalScrollBlockMapper(YappliAppComponent.layoutAppearanceMapper(yappliAppComponent), yappliAppComponent.itemMapperProvider.get());

        case 130: // li.yapp.sdk.features.atom.data.api.mapper.block.CarouselBlockMapper
        return (T) new CarouselBlockMapper(YappliAppComponent.layoutAppearanceMapper(yappliAppComponent), yappliAppComponent.itemMapperProvider.get());

        case 131: // li.yapp.sdk.features.atom.data.api.mapper.block.TitleBlockMapper
        return (T) new TitleBlockMapper(YappliAppComponent.layoutAppearanceMapper(yappliAppComponent));

        // ActionMapper is built once per consumer: the item, title-button, button and point-card
        // mappers each get a separate instance.
        case 132: // li.yapp.sdk.features.atom.data.api.mapper.block.TitleButtonBlockMapper
        return (T) new TitleButtonBlockMapper(YappliAppComponent.layoutAppearanceMapper(yappliAppComponent), new ActionMapper());

        case 133: // li.yapp.sdk.features.atom.data.api.mapper.block.ButtonBlockMapper
        return (T) new ButtonBlockMapper(YappliAppComponent.layoutAppearanceMapper(yappliAppComponent), new ActionMapper());

        // Takes Gson and CookieManager directly from ApplicationModule, a fresh appearance tree, a
        // new ActionMapper and the shared atom data source.
        case 134: // li.yapp.sdk.features.atom.data.api.mapper.block.PointCardBlockMapper
        return (T) new PointCardBlockMapper(ApplicationModule_ProvideGsonFactory.provideGson(yappliAppComponent.applicationModule), ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(yappliAppComponent.applicationModule), YappliAppComponent.layoutAppearanceMapper(yappliAppComponent), new ActionMapper(), yappliAppComponent.atomDataRemoteDataSourceProvider.get());

        case 135: // li.yapp.sdk.features.atom.data.api.mapper.block.VideoBlockMapper
        return (T) new VideoBlockMapper(YappliAppComponent.layoutAppearanceMapper(yappliAppComponent));

        // Builds a full page blueprint map whose BasicPage entry points back to this binding
        // through the DelegateFactory. Reading that entry later returns this same cached mapper.
        case 136: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.page.BasicPageBlueprintMapper
        return (T) new BasicPageBlueprintMapper(YappliAppComponent.pageBlueprintMap(yappliAppComponent));

        // The MainSpace, WrapGroup and VerticalGroup mappers (cases 137 to 139) each receive their
        // own copy of the page map, including an entry for themselves. No get() happens while the
        // map is built, so that self-reference does not recurse.
        case 137: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.space.MainSpaceMapper
        return (T) new MainSpaceMapper(YappliAppComponent.pageBlueprintMap(yappliAppComponent));

        case 138: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group.WrapGroupMapper
        return (T) new WrapGroupMapper(YappliAppComponent.pageBlueprintMap(yappliAppComponent));

        case 139: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group.VerticalGroupMapper
        return (T) new VerticalGroupMapper(YappliAppComponent.pageBlueprintMap(yappliAppComponent));

        // Needs Resources from the uncached helper.
        case 140: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.UnknownBlockMapper
        return (T) new UnknownBlockMapper(YappliAppComponent.resources(yappliAppComponent));

        // The presentation-layer TitleBlockMapper is written fully qualified because the imported
        // simple name refers to the data-layer class. The same applies to cases 142 to 144 and 160
        // to 163.
        case 141: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleBlockMapper
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleBlockMapper();

        case 142: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleButtonBlockMapper
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.TitleButtonBlockMapper();

        case 143: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.ButtonBlockMapper
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.ButtonBlockMapper();

        // Receives a new item blueprint map, Resources and the application scope. The
        // horizontal-scroll (160) and carousel (161) mappers follow the same recipe.
        case 144: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.GridBlockMapper
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.GridBlockMapper(YappliAppComponent.itemBlueprintMap(yappliAppComponent), YappliAppComponent.resources(yappliAppComponent), yappliAppComponent.applicationCoroutineScopeProvider.get());

        case 145: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.UnknownItemMapper
        return (T) new UnknownItemMapper(YappliAppComponent.resources(yappliAppComponent));

        // Item mappers 146 to 159 take no arguments.
        case 146: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalAItemMapper
        return (T) new HorizontalAItemMapper();

        case 147: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalBItemMapper
        return (T) new HorizontalBItemMapper();

        case 148: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.HorizontalCItemMapper
        return (T) new HorizontalCItemMapper();

        case 149: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalAItemMapper
        return (T) new VerticalAItemMapper();

        case 150: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalBItemMapper
        return (T) new VerticalBItemMapper();

        case 151: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalCItemMapper
        return (T) new VerticalCItemMapper();

        case 152: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalDItemMapper
        return (T) new VerticalDItemMapper();

        case 153: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VerticalEItemMapper
        return (T) new VerticalEItemMapper();

        case 154: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.ImageAItemMapper
        return (T) new ImageAItemMapper();

        case 155: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.TextAItemMapper
        return (T) new TextAItemMapper();

        case 156: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.VideoAItemMapper
        return (T) new VideoAItemMapper();

        case 157: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardAItemMapper
        return (T) new CardAItemMapper();

        case 158: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardBItemMapper
        return (T) new CardBItemMapper();

        case 159: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item.CardCItemMapper
        return (T) new CardCItemMapper();

        case 160: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.HorizontalScrollBlockMapper
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.HorizontalScrollBlockMapper(YappliAppComponent.itemBlueprintMap(yappliAppComponent), YappliAppComponent.resources(yappliAppComponent), yappliAppComponent.applicationCoroutineScopeProvider.get());

        case 161: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.CarouselBlockMapper
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.CarouselBlockMapper(YappliAppComponent.itemBlueprintMap(yappliAppComponent), YappliAppComponent.resources(yappliAppComponent), yappliAppComponent.applicationCoroutineScopeProvider.get());

        // The presentation point-card mapper needs only Resources, unlike its data-layer namesake
        // in case 134.
        case 162: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.PointCardBlockMapper
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.PointCardBlockMapper(YappliAppComponent.resources(yappliAppComponent));

        case 163: // li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.VideoBlockMapper
        return (T) new li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block.VideoBlockMapper();

        case 164: // li.yapp.sdk.features.ebook.domain.usecase.BookDetailUseCase
        return (T) new BookDetailUseCase(yappliAppComponent.bookDetailRepositoryProvider.get());

        case 165: // li.yapp.sdk.features.ebook.data.repository.BookDetailRepository
        return (T) new BookDetailRepository(yappliAppComponent.bookDetailRemoteDataSourceProvider.get());

        case 166: // li.yapp.sdk.features.ebook.data.datasource.BookDetailRemoteDataSource
        return (T) new BookDetailRemoteDataSource(yappliAppComponent.yLServiceProvider.get());

        // Reuses the book preview remote source that BookPdfJsReaderRepository holds.
        case 167: // li.yapp.sdk.features.ebook.data.repository.BookReaderRepository
        return (T) new BookReaderRepository(yappliAppComponent.bookPreviewRemoteDataSourceProvider.get());

        // Requests the shared HTTP client first; if it does not exist yet, this also builds
        // ActivationManager through case 7.
        case 168: { // li.yapp.sdk.features.ebook.data.repository.BookRemotePdfRepository
          OkHttpClient client = yappliAppComponent.provideOkHttpClientProvider.get();
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) new BookRemotePdfRepository(client, context);
        }

        // Uses the shared Coil loader, which holds the shared HTTP client.
        case 169: { // li.yapp.sdk.features.ebook.data.repository.BookRemoteImageRepository
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) new BookRemoteImageRepository(context, yappliAppComponent.provideCoilImageLoaderProvider.get());
        }

        // Two separately checked context lookups: one is passed to the repository, the other is
        // used only to obtain the DownloadManager from ApplicationModule.
        case 170: { // li.yapp.sdk.features.ebook.data.repository.BookDownloadRepository
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          Context downloadContext = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(downloadContext);
          DownloadManager downloadManager = ApplicationModule_DownloadManagerFactory.downloadManager(yappliAppComponent.applicationModule, downloadContext);
          return (T) new BookDownloadRepository(context, downloadManager, yappliAppComponent.provideCoilImageLoaderProvider.get());
        }

        // DAO over the shared Room configuration, like the other DAO cases.
        case 171: // li.yapp.sdk.features.ebook.data.db.BookReaderLocalStateDao
        return (T) RoomModule_ProvideBookReaderLocalStateDaoFactory.provideBookReaderLocalStateDao(yappliAppComponent.roomModule, yappliAppComponent.provideRoomProvider.get());

        case 172: // li.yapp.sdk.features.webview.domain.WebViewUseCase
        return (T) new WebViewUseCase(yappliAppComponent.webViewRepositoryProvider.get());

        case 173: // li.yapp.sdk.features.webview.data.WebViewRepository
        return (T) new WebViewRepository(yappliAppComponent.yLServiceProvider.get());

        // Combines the module-provided health-care source with ApiDataSource, which is built over
        // a fresh service.
        case 174: // li.yapp.sdk.features.healthcare.domain.usecase.HealthCareUseCase
        return (T) new HealthCareUseCase(yappliAppComponent.provideHealthCareDataSourceProvider.get(), yappliAppComponent.apiDataSourceProvider.get());

        case 175: { // li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource
          Context context = ApplicationContextModule_ProvideContextFactory.provideContext(yappliAppComponent.applicationContextModule);
          Preconditions.checkNotNull(context);
          return (T) HealthCareModule_ProvideHealthCareDataSourceFactory.provideHealthCareDataSource(yappliAppComponent.healthCareModule, context);
        }

        case 176: // li.yapp.sdk.features.healthcare.data.ApiDataSource
        return (T) new ApiDataSource(yappliAppComponent.yLServiceProvider.get());

        // Animation chain: use case 177, repository 178, remote source 179.
        case 177: // li.yapp.sdk.features.animationlayout.domain.AnimationLayoutUseCase
        return (T) new AnimationLayoutUseCase(yappliAppComponent.animationLayoutRepositoryProvider.get());

        case 178: // li.yapp.sdk.features.animationlayout.data.AnimationLayoutRepository
        return (T) new AnimationLayoutRepository(yappliAppComponent.animationRemoteDataSourceProvider.get());

        case 179: // li.yapp.sdk.features.animationlayout.data.AnimationRemoteDataSource
        return (T) new AnimationRemoteDataSource(yappliAppComponent.yLServiceProvider.get());

        // Point-card chain: use case 180, repository 181, remote source 182.
        case 180: // li.yapp.sdk.features.point1.domain.PointCard1UseCase
        return (T) new PointCard1UseCase(yappliAppComponent.pointCard1RepositoryProvider.get());

        case 181: // li.yapp.sdk.features.point1.data.PointCard1Repository
        return (T) new PointCard1Repository(yappliAppComponent.pointCard1RemoteDataSourceProvider.get());

        case 182: // li.yapp.sdk.features.point1.data.PointCard1RemoteDataSource
        return (T) new PointCard1RemoteDataSource(yappliAppComponent.yLServiceProvider.get());

        // YLValviLiaRepository (case 184) is shared by the detail, appearance and list use cases
        // (cases 183, 193 and 194).
        case 183: // li.yapp.sdk.features.valvilia.domain.usecase.YLValviLiaDetailUseCase
        return (T) new YLValviLiaDetailUseCase(yappliAppComponent.yLValviLiaRepositoryProvider.get());

        // Building it resolves AppearanceMapper, the four view appearance mappers and their
        // container, icon, text, edit-text and thumbnail parts.
        case 184: // li.yapp.sdk.features.valvilia.data.YLValviLiaRepository
        return (T) new YLValviLiaRepository(yappliAppComponent.yLValviLiaRemoteDataSourceProvider.get(), yappliAppComponent.appearanceMapperProvider.get());

        case 185: // li.yapp.sdk.features.valvilia.data.YLValviLiaRemoteDataSource
        return (T) new YLValviLiaRemoteDataSource(yappliAppComponent.yLServiceProvider.get());

        case 186: // li.yapp.sdk.features.valvilia.data.api.mapper.appearance.AppearanceMapper
        return (T) new AppearanceMapper(yappliAppComponent.listViewAppearanceMapperProvider.get(), yappliAppComponent.detailViewAppearanceMapperProvider.get(), yappliAppComponent.searchViewAppearanceMapperProvider.get(), yappliAppComponent.freeWordSearchViewAppearanceMapperProvider.get());

        // Receives five appearance mappers, including the shared EditText and TextAppearance
        // instances.
        case 187: // li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ListViewAppearanceMapper
        return (T) new ListViewAppearanceMapper(yappliAppComponent.containerAppearanceMapperProvider.get(), yappliAppComponent.iconImageAppearanceMapperProvider.get(), yappliAppComponent.textAppearanceMapperProvider.get(), yappliAppComponent.editTextAppearanceMapperProvider.get(), yappliAppComponent.thumbnailImageAppearanceMapperProvider.get());

        // Wraps the shared ValviLia TextAppearanceMapper, and is itself shared by the list-view
        // and free-word search view mappers.
        case 188: // li.yapp.sdk.features.valvilia.data.api.mapper.appearance.EditTextAppearanceMapper
        return (T) new EditTextAppearanceMapper(yappliAppComponent.textAppearanceMapperProvider.get());

        case 189: // li.yapp.sdk.features.valvilia.data.api.mapper.appearance.ThumbnailImageAppearanceMapper
        return (T) new ThumbnailImageAppearanceMapper();

        case 190: // li.yapp.sdk.features.valvilia.data.api.mapper.appearance.DetailViewAppearanceMapper
        return (T) new DetailViewAppearanceMapper();

        case 191: // li.yapp.sdk.features.valvilia.data.api.mapper.appearance.SearchViewAppearanceMapper
        return (T) new SearchViewAppearanceMapper(yappliAppComponent.containerAppearanceMapperProvider.get(), yappliAppComponent.iconImageAppearanceMapperProvider.get(), yappliAppComponent.priceTextBoxAppearanceMapperProvider.get(), yappliAppComponent.radioButtonAppearanceMapperProvider.get(), yappliAppComponent.textAppearanceMapperProvider.get());

        // Reuses the container, icon, list-border, text and edit-text mappers, each as the same
        // instance other ValviLia mappers hold.
        case 192: // li.yapp.sdk.features.valvilia.data.api.mapper.appearance.FreeWordSearchViewAppearanceMapper
        return (T) new FreeWordSearchViewAppearanceMapper(yappliAppComponent.containerAppearanceMapperProvider.get(), yappliAppComponent.iconImageAppearanceMapperProvider.get(), yappliAppComponent.listBorderAppearanceMapperProvider.get(), yappliAppComponent.textAppearanceMapperProvider.get(), yappliAppComponent.editTextAppearanceMapperProvider.get());

        case 193: // li.yapp.sdk.features.valvilia.domain.usecase.GetValviLiaAppearanceUseCase
        return (T) new GetValviLiaAppearanceUseCase(yappliAppComponent.yLValviLiaRepositoryProvider.get());

        case 194: // li.yapp.sdk.features.valvilia.domain.usecase.YLValviLiaListUseCase
        return (T) new YLValviLiaListUseCase(yappliAppComponent.yLValviLiaRepositoryProvider.get());

        // Last chain: photo use case, repository, then remote source over a fresh service. A new
        // binding needs a new id, a case here and a field assignment in initialize().
        case 195: // li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase
        return (T) new YLPhotoUseCase(yappliAppComponent.yLPhotoRepositoryProvider.get());

        case 196: // li.yapp.sdk.features.photo.data.YLPhotoRepository
        return (T) new YLPhotoRepository(yappliAppComponent.yLPhotoRemoteDataSourceProvider.get());

        case 197: // li.yapp.sdk.features.photo.data.YLPhotoRemoteDataSource
        return (T) new YLPhotoRemoteDataSource(yappliAppComponent.yLServiceProvider.get());

        // Every id passed to a SwitchingProvider must have a case
        // here. An id without a case fails at the first get(), not when the component is built.
        default: throw new AssertionError(id);
      }
    }
  }
}
