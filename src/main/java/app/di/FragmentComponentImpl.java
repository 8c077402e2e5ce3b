/*
 * Supplies dependencies to the app's fragments and dialogs: each inject method takes objects from
 * the application component or from providers held here and passes them to that fragment's members
 * injector. The constructor stores the parent components and a Fragment, then initialize() creates
 * one SwitchingProvider per binding, each tagged with an integer id whose case in
 * SwitchingProvider.get() builds the object. The permission manager and the photo-frame chain are
 * cached with DoubleCheck, the shop view model factory with SingleCheck, and the 26 view builders
 * are built anew on every get(). createBuilders() maps each view blueprint class to its builder
 * provider, and that map goes both into AtomFragment and into the four builders that build nested
 * views.
 */
package app.di;

import androidx.fragment.app.Fragment;
import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;


import android.content.Context;

import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.core.presentation.view.YLMoreFragment;
import li.yapp.sdk.core.presentation.view.YappliReviewDialogFragment;
import li.yapp.sdk.core.presentation.view.dialog.FragmentPopupDialog;
import li.yapp.sdk.core.presentation.view.dialog.FragmentPopupDialog_MembersInjector;
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog;
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog_MembersInjector;
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog;
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog_MembersInjector;
import li.yapp.sdk.di.ApplicationModule_ProvideCookieManagerFactory;
import li.yapp.sdk.di.ApplicationModule_ProvideGsonFactory;
import li.yapp.sdk.di.FragmentModule;
import li.yapp.sdk.di.FragmentModule_PermissionManagerFactory;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeHorizontalFragment;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeVerticalFragment;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment_MembersInjector;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreBaseFragment;
import li.yapp.sdk.features.ar.presentation.view.YLARCoreBaseFragment_MembersInjector;
import li.yapp.sdk.features.atom.presentation.entity.ErrorViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.ProgressViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.ButtonBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.CarouselBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.HorizontalScrollBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.TitleButtonBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.block.VideoPlayerBlockViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.CardItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.EmptyItemViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.HorizontalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.ImageItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.TextItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemBViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemCViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemDViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VerticalItemEViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.page.BasicPageViewBlueprint;
import li.yapp.sdk.features.atom.presentation.entity.space.MainSpaceViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment_MembersInjector;
import li.yapp.sdk.features.atom.presentation.view.builder.ErrorViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.ProgressViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.ButtonBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.CarouselBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.HorizontalScrollBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.PointCardBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.TitleBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.TitleButtonBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.block.VideoPlayerBlockViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.CardItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.CardItemBComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.CardItemCComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.EmptyItemViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.HorizontalItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.HorizontalItemBComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.HorizontalItemCComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.ImageItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.TextItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemBComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemCComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemDComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VerticalItemEComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.item.VideoItemAComposeViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.page.BasicPageViewBuilder;
import li.yapp.sdk.features.atom.presentation.view.builder.space.MainSpaceViewBuilder;
import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderFragment_MembersInjector;
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderHistoryFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment_MembersInjector;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment_MembersInjector;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment_MembersInjector;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment;
import li.yapp.sdk.features.valvilia.presentation.util.ValviLiaImageLoader;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaCategoryChildFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaCategoryFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment_MembersInjector;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaFreeWordSearchFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaListFragment_MembersInjector;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchMultipleSelectionFragment;
import li.yapp.sdk.features.valvilia.presentation.view.dialog.YLValviLiaImagePagerDialog;
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment_MembersInjector;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2ListFragment;
import li.yapp.sdk.features.freelayout.YLBioFragment;
import li.yapp.sdk.features.freelayout.YLBioFragment_MembersInjector;
import li.yapp.sdk.features.freelayout.view.dialog.YLFreeLayoutDialog;
import li.yapp.sdk.features.freelayout.view.dialog.YLFreeLayoutDialog_MembersInjector;
import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment;
import li.yapp.sdk.features.healthcare.presentation.view.HealthConnectFragment_MembersInjector;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeWebFragment;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment;
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment;
import li.yapp.sdk.features.news.presentation.view.YLPrDetailFragment_MembersInjector;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationDialogFragment_MembersInjector;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment;
import li.yapp.sdk.features.notification.presentaion.view.YLNotificationFragment_MembersInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoDetailFragment_MembersInjector;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoFragment;
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRemoteDataSource;
import li.yapp.sdk.features.photoframe.data.YLPhotoFrameRepository;
import li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment_MembersInjector;
import li.yapp.sdk.features.point1.presentation.view.YLMypageFragment;
import li.yapp.sdk.features.point2.di.Point2Module_RepositoryFactory;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardContentFragment;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment_MembersInjector;
import li.yapp.sdk.features.scrollmenu.presentation.view.YLScrollMenuFragment;
import li.yapp.sdk.features.shop.data.YLShopRemoteDataSource;
import li.yapp.sdk.features.shop.data.YLShopRepository;
import li.yapp.sdk.features.shop.domain.usecase.YLShopUseCase;
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment;
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment_MembersInjector;
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog;
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog_MembersInjector;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment_MembersInjector;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment_MembersInjector;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel;
import li.yapp.sdk.features.weldetor.presentation.view.YLScrollWeldetorFragment;
import li.yapp.sdk.features.weldetor.presentation.view.YLScrollWeldetorFragment_MembersInjector;
import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment;
import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment_MembersInjector;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment;
import li.yapp.sdk.features.video.presentation.view.YLVideoFragment_MembersInjector;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment;
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment_MembersInjector;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment;
import li.yapp.sdk.features.webview.presentation.view.YLCustomDetailFragment_MembersInjector;
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment;
import li.yapp.sdk.features.webview.presentation.view.YLPDFFragment_MembersInjector;
import li.yapp.sdk.model.api.YLService;


/**
 * Overrides BaseFragmentComponent's inject methods and holds the providers whose cached values are
 * shared by every injection made through one instance of this class.
 */
public final class FragmentComponentImpl extends BaseFragmentComponent {
    /**
     * Application-level component: its provider fields supply most members injected here, and
     * SwitchingProvider reads it for ids 11, 23, 29 and 30.
     */
    public final YappliAppComponent applicationC;
    /**
     * Read only by getHiltInternalFactoryFactory, which forwards to it.
     */
    public final ActivityInjector activityComponent;
    /**
     * fragmentModule and savedStateModule are read only by SwitchingProvider case 0, which passes
     * both to the permission manager factory.
     */
    public final FragmentModule fragmentModule;
    /**
     * Holds a Fragment, not a module; it is the second argument given to
     * FragmentModule_PermissionManagerFactory.permissionManager.
     */
    public final Fragment savedStateModule;
    /**
     * Typed as Provider rather than SwitchingProvider because initialize wraps it in DoubleCheck;
     * every inject method that needs a permission manager calls get() on this field.
     */
    public Provider<PermissionManager> permissionManagerProvider;
    /**
     * The builder providers below are stored as bare SwitchingProviders with no caching wrapper,
     * so each get() constructs a new builder; createBuilders puts these provider objects into its
     * map, not builders.
     */
    public SwitchingProvider<ProgressViewBuilder> progressViewBuilderProvider;
    public SwitchingProvider<ErrorViewBuilder> errorViewBuilderProvider;
    public SwitchingProvider<BasicPageViewBuilder> basicPageViewBuilderProvider;
    public SwitchingProvider<MainSpaceViewBuilder> mainSpaceViewBuilderProvider;
    public SwitchingProvider<TitleBlockViewBuilder> titleBlockViewBuilderProvider;
    public SwitchingProvider<TitleButtonBlockViewBuilder> titleButtonBlockViewBuilderProvider;
    public SwitchingProvider<ButtonBlockViewBuilder> buttonBlockViewBuilderProvider;
    public SwitchingProvider<HorizontalScrollBlockViewBuilder> horizontalScrollBlockViewBuilderProvider;
    public SwitchingProvider<CarouselBlockViewBuilder> carouselBlockViewBuilderProvider;
    public SwitchingProvider<PointCardBlockViewBuilder> pointCardBlockViewBuilderProvider;
    public SwitchingProvider<VideoPlayerBlockViewBuilder> videoPlayerBlockViewBuilderProvider;
    public SwitchingProvider<EmptyItemViewBuilder> emptyItemViewBuilderProvider;
    public SwitchingProvider<HorizontalItemAComposeViewBuilder> horizontalItemAViewBuilderProvider;
    public SwitchingProvider<HorizontalItemBComposeViewBuilder> horizontalItemBViewBuilderProvider;
    public SwitchingProvider<HorizontalItemCComposeViewBuilder> horizontalItemCViewBuilderProvider;
    public SwitchingProvider<VerticalItemAComposeViewBuilder> verticalItemAViewBuilderProvider;
    public SwitchingProvider<VerticalItemBComposeViewBuilder> verticalItemBViewBuilderProvider;
    public SwitchingProvider<VerticalItemCComposeViewBuilder> verticalItemCViewBuilderProvider;
    public SwitchingProvider<VerticalItemDComposeViewBuilder> verticalItemDViewBuilderProvider;
    public SwitchingProvider<VerticalItemEComposeViewBuilder> verticalItemEViewBuilderProvider;
    public SwitchingProvider<ImageItemAComposeViewBuilder> imageItemAViewBuilderProvider;
    public SwitchingProvider<TextItemAComposeViewBuilder> textItemAViewBuilderProvider;
    public SwitchingProvider<VideoItemAComposeViewBuilder> videoItemAViewBuilderProvider;
    public SwitchingProvider<CardItemAComposeViewBuilder> cardItemAViewBuilderProvider;
    public SwitchingProvider<CardItemBComposeViewBuilder> cardItemBViewBuilderProvider;
    public SwitchingProvider<CardItemCComposeViewBuilder> cardItemCViewBuilderProvider;
    /**
     * The three photo-frame providers form a chain: the use case provider's get() calls the
     * repository provider, which calls the data source provider.
     */
    public Provider<YLPhotoFrameRemoteDataSource> yLPhotoFrameRemoteDataSourceProvider;
    public Provider<YLPhotoFrameRepository> yLPhotoFrameRepositoryProvider;
    public Provider<YLPhotoFrameUseCase> yLPhotoFrameUseCaseProvider;
    /**
     * Supplies the factory that YLShopFragment receives; the factory creates a YLShopViewModel for
     * a list id given to its create method.
     */
    public Provider<YLShopViewModel.ViewModelAssistedFactory> viewModelAssistedFactoryProvider;

    /**
     * activityRetainedComponent is accepted but not stored. The four stored fields are assigned before
     * initialize() runs, because the providers created there capture this and read those fields
     * when they are resolved.
     */
    public FragmentComponentImpl(
            YappliAppComponent applicationC,
            ActivityRetainedComponentImpl activityRetainedComponent,
            ActivityInjector activityComponent,
            FragmentModule fragmentModule,
            Fragment savedStateModule
    ) {
        this.applicationC = applicationC;
        this.activityComponent = activityComponent;
        this.fragmentModule = fragmentModule;
        this.savedStateModule = savedStateModule;
        // initialize is the constructor's last step, so by the time any inject method or
        // createBuilders can be called, every provider field is non-null.
        initialize();
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // No factory state is kept in this component; the result is whatever the activity
        // component returns.
        return activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Builds a new map on every call. Its keys are the 26 blueprint classes and its values are
     * this component's provider objects, so maps from two calls share the same providers. Because
     * only providers are stored, building the map never constructs a view builder. Called by
     * injectAtomFragment and by SwitchingProvider cases 3, 4, 8 and 9.
     */
    public final ImmutableMap createBuilders() {
        // The expected size matches the 26 puts below; it only presizes the builder, so an entry
        // added past it still works.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(26);
        // Guava's builder rejects a null value with NullPointerException, so this must not run
        // before initialize assigns the fields. The order of the puts is the map's iteration
        // order.
        builder.put(ProgressViewBlueprint.class, progressViewBuilderProvider);
        builder.put(ErrorViewBlueprint.class, errorViewBuilderProvider);
        builder.put(BasicPageViewBlueprint.class, basicPageViewBuilderProvider);
        builder.put(MainSpaceViewBlueprint.class, mainSpaceViewBuilderProvider);
        builder.put(TitleBlockViewBlueprint.class, titleBlockViewBuilderProvider);
        builder.put(TitleButtonBlockViewBlueprint.class, titleButtonBlockViewBuilderProvider);
        builder.put(ButtonBlockViewBlueprint.class, buttonBlockViewBuilderProvider);
        builder.put(HorizontalScrollBlockViewBlueprint.class, horizontalScrollBlockViewBuilderProvider);
        builder.put(CarouselBlockViewBlueprint.class, carouselBlockViewBuilderProvider);
        builder.put(PointCardBlockViewBlueprint.class, pointCardBlockViewBuilderProvider);
        builder.put(VideoPlayerBlockViewBlueprint.class, videoPlayerBlockViewBuilderProvider);
        builder.put(EmptyItemViewBlueprint.class, emptyItemViewBuilderProvider);
        // Keys are matched by exact Class object, so a lookup with the Class of a subclass of a
        // listed blueprint returns null.
        builder.put(HorizontalItemAViewBlueprint.class, horizontalItemAViewBuilderProvider);
        builder.put(HorizontalItemBViewBlueprint.class, horizontalItemBViewBuilderProvider);
        builder.put(HorizontalItemCViewBlueprint.class, horizontalItemCViewBuilderProvider);
        builder.put(VerticalItemAViewBlueprint.class, verticalItemAViewBuilderProvider);
        builder.put(VerticalItemBViewBlueprint.class, verticalItemBViewBuilderProvider);
        builder.put(VerticalItemCViewBlueprint.class, verticalItemCViewBuilderProvider);
        builder.put(VerticalItemDViewBlueprint.class, verticalItemDViewBuilderProvider);
        builder.put(VerticalItemEViewBlueprint.class, verticalItemEViewBuilderProvider);
        builder.put(ImageItemAViewBlueprint.class, imageItemAViewBuilderProvider);
        builder.put(TextItemAViewBlueprint.class, textItemAViewBuilderProvider);
        builder.put(VideoItemAViewBlueprint.class, videoItemAViewBuilderProvider);
        builder.put(CardItemAViewBlueprint.class, cardItemAViewBuilderProvider);
        builder.put(CardItemBViewBlueprint.class, cardItemBViewBuilderProvider);
        builder.put(CardItemCViewBlueprint.class, cardItemCViewBuilderProvider);
        // build() throws IllegalArgumentException if the same blueprint class was put twice, so
        // adding a blueprint means one new key, one new field and one new id.
        return builder.build();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
        // The permission manager is wrapped in DoubleCheck.provider, so every fragment and dialog injected
        // through this component gets the same PermissionManager instance. Unwrapping it would
        // give each injection its own manager.
        this.permissionManagerProvider = DoubleCheck.provider(new SwitchingProvider<PermissionManager>(applicationC, this, 0));
        // Ids 1 through 26 follow the order of the puts in createBuilders; each provider only
        // records its id here and builds nothing until get() is called.
        this.progressViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 1);
        this.errorViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 2);
        // Providers 3, 4, 8 and 9 are the ones whose get() calls createBuilders, so a builder they
        // make can look up a provider for any blueprint, its own included.
        this.basicPageViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 3);
        this.mainSpaceViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 4);
        this.titleBlockViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 5);
        this.titleButtonBlockViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 6);
        this.buttonBlockViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 7);
        this.horizontalScrollBlockViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 8);
        this.carouselBlockViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 9);
        this.pointCardBlockViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 10);
        // Ids 11 and 23 are the only two builders that take a constructor argument, the ExoPlayer
        // instance pool from the application component.
        this.videoPlayerBlockViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 11);
        this.emptyItemViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 12);
        this.horizontalItemAViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 13);
        this.horizontalItemBViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 14);
        this.horizontalItemCViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 15);
        this.verticalItemAViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 16);
        this.verticalItemBViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 17);
        this.verticalItemCViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 18);
        this.verticalItemDViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 19);
        this.verticalItemEViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 20);
        this.imageItemAViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 21);
        this.textItemAViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 22);
        this.videoItemAViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 23);
        this.cardItemAViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 24);
        this.cardItemBViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 25);
        this.cardItemCViewBuilderProvider = new SwitchingProvider<>(applicationC, this, 26);
        // Photo-frame chain ids run from 29 down to 27 so each link's dependency is assigned
        // before the link that needs it. Providers resolve lazily, so what must hold is that all
        // three fields are set before the first get(). Each one is wrapped in DoubleCheck.provider, and the
        // use case, repository and data source it builds are all shared for this component's
        // lifetime.
        this.yLPhotoFrameRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<YLPhotoFrameRemoteDataSource>(applicationC, this, 29));
        this.yLPhotoFrameRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<YLPhotoFrameRepository>(applicationC, this, 28));
        this.yLPhotoFrameUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<YLPhotoFrameUseCase>(applicationC, this, 27));
        // The assisted factory is wrapped in SingleCheck rather than DoubleCheck, the wrapper used for the
        // other single shared bindings. Changing the wrapper can change how many factory instances
        // are handed out.
        this.viewModelAssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<YLShopViewModel.ViewModelAssistedFactory>(applicationC, this, 30));
    }

    /**
     * Sets two members: the permission manager through the YLARCoreBaseFragment injector, the same
     * call injectYLARCoreBaseFragment makes, and the activation manager through the
     * augmented-image injector.
     */
    @Override
    public final void injectYLARCoreAugmentedImageFragment(
            YLARCoreAugmentedImageFragment yLARCoreAugmentedImageFragment
    ) {
        YLARCoreBaseFragment_MembersInjector.injectPermissionManager(yLARCoreAugmentedImageFragment, permissionManagerProvider.get());
        // The activation manager provider's value is cast to ActivationManager; the cast is
        // checked at runtime, and a value of another type throws ClassCastException here.
        // GPSCheckinFragment and YLBioFragment receive it the same way.
        YLARCoreAugmentedImageFragment_MembersInjector.injectActivationManager(yLARCoreAugmentedImageFragment, (ActivationManager)applicationC.activationManagerProvider.get());
    }

    @Override
    public final void injectYLARCoreBaseFragment(YLARCoreBaseFragment yLARCoreBaseFragment) {
        YLARCoreBaseFragment_MembersInjector.injectPermissionManager(yLARCoreBaseFragment, permissionManagerProvider.get());
    }

    /**
     * Nothing is injected; the method returns without touching the fragment. The other empty
     * inject methods in this class behave the same way.
     */
    @Override
    public final void injectYLAuthFragment(YLAuthFragment yLAuthFragment) {

    }

    @Override
    public final void injectYLBarcodeReaderFragment(
            YLBarcodeReaderFragment yLBarcodeReaderFragment
    ) {
        YLBarcodeReaderFragment_MembersInjector.injectPermissionManager(yLBarcodeReaderFragment, permissionManagerProvider.get());
    }

    @Override
    public final void injectYLBarcodeReaderHistoryFragment(
            YLBarcodeReaderHistoryFragment yLBarcodeReaderHistoryFragment
    ) {

    }

    @Override
    public final void injectYLHomeFragment(YLHomeFragment yLHomeFragment) {

    }

    @Override
    public final void injectYLHomeVerticalFragment(YLHomeVerticalFragment yLHomeVerticalFragment) {

    }

    @Override
    public final void injectYLHomeHorizontalFragment(
            YLHomeHorizontalFragment yLHomeHorizontalFragment
    ) {

    }

    @Override
    public final void injectYLPhotoFrameFragment(YLPhotoFrameFragment yLPhotoFrameFragment) {
        // The use case comes from the DoubleCheck-wrapped chain, so the first get() through this
        // component builds the data source, repository and use case (ids 29, 28, 27) and later
        // injections reuse them.
        YLPhotoFrameFragment_MembersInjector.injectUseCase(yLPhotoFrameFragment, yLPhotoFrameUseCaseProvider.get());
        YLPhotoFrameFragment_MembersInjector.injectPermissionManager(yLPhotoFrameFragment, permissionManagerProvider.get());
    }

    @Override
    public final void injectYLBioFragment(YLBioFragment yLBioFragment) {
        // YLBioFragment, YLFreeLayoutDialog and YLPrDetailFragment all take the search bar history
        // repository and the ExoPlayer instance pool from the same application-level providers;
        // only YLBioFragment of the three also takes the activation manager.
        YLBioFragment_MembersInjector.injectSearchBarHistoryRepository(yLBioFragment, applicationC.searchBarHistoryRepositoryProvider.get());
        YLBioFragment_MembersInjector.injectExoPlayerInstancePool(yLBioFragment, applicationC.exoPlayerInstancePoolProvider.get());
        YLBioFragment_MembersInjector.injectActivationManager(yLBioFragment, (ActivationManager)applicationC.activationManagerProvider.get());
    }

    @Override
    public final void injectYLFreeLayoutDialog(YLFreeLayoutDialog yLFreeLayoutDialog) {
        YLFreeLayoutDialog_MembersInjector.injectSearchBarHistoryRepository(yLFreeLayoutDialog, applicationC.searchBarHistoryRepositoryProvider.get());
        YLFreeLayoutDialog_MembersInjector.injectExoPlayerInstancePool(yLFreeLayoutDialog, applicationC.exoPlayerInstancePoolProvider.get());
    }

    @Override
    public final void injectYLBookDetailFragment(YLBookDetailFragment yLBookDetailFragment) {

    }

    @Override
    public final void injectYLBookFragment(YLBookFragment yLBookFragment) {

    }

    @Override
    public final void injectYLCheckinDialog(YLCheckinDialog yLCheckinDialog) {
        // The router comes from the application component; YLCouponDetailFragment,
        // HealthConnectFragment, YLVideoFragment and FragmentPopupDialog get it from the same
        // provider.
        YLCheckinDialog_MembersInjector.injectRouter(yLCheckinDialog, applicationC.routerProvider.get());
    }

    @Override
    public final void injectYLCouponDetailFragment(
            YLCouponDetailFragment yLCouponDetailFragment
    ) {
        YLCouponDetailFragment_MembersInjector.injectRouter(yLCouponDetailFragment, applicationC.routerProvider.get());
    }

    @Override
    public final void injectYLCouponFragment(YLCouponFragment yLCouponFragment) {

    }

    @Override
    public final void injectYLCustomDetailFragment(
            YLCustomDetailFragment yLCustomDetailFragment
    ) {
        // Five members are set. injectYLWelcomeWebFragment makes the same five calls through the
        // same injector, so a change to one method must be matched in the other.
        YLCustomDetailFragment_MembersInjector.injectYlAdIdManager(yLCustomDetailFragment, applicationC.yLAdIDManagerProvider.get());
        YLCustomDetailFragment_MembersInjector.injectPermissionManager(yLCustomDetailFragment, permissionManagerProvider.get());
        // The default manager and the web-form autocomplete repository come from static helpers on
        // YappliAppComponent called with the application component, not from provider fields; the
        // helpers run on each injection.
        YLCustomDetailFragment_MembersInjector.injectDefaultManager(yLCustomDetailFragment, YappliAppComponent.ylDefaultManager(applicationC));
        // The same OkHttp client provider also feeds injectYLPDFFragment.
        YLCustomDetailFragment_MembersInjector.injectOkHttpClient(yLCustomDetailFragment, applicationC.provideOkHttpClientProvider.get());
        YLCustomDetailFragment_MembersInjector.injectWebFormAutoCompleteRepository(yLCustomDetailFragment, YappliAppComponent.webFormAutoCompleteRepository(applicationC));
    }

    @Override
    public final void injectYLPDFFragment(YLPDFFragment ylPDFFragment) {
        YLPDFFragment_MembersInjector.injectOkHttpClient(ylPDFFragment, applicationC.provideOkHttpClientProvider.get());
    }

    @Override
    public final void injectHealthConnectFragment(
            HealthConnectFragment healthConnectFragment
    ) {
        HealthConnectFragment_MembersInjector.injectRouter(healthConnectFragment, applicationC.routerProvider.get());
    }

    @Override
    public final void injectYLValviLiaCategoryChildFragment(
            YLValviLiaCategoryChildFragment yLValviLiaCategoryChildFragment
    ) {

    }

    @Override
    public final void injectYLValviLiaCategoryFragment(
            YLValviLiaCategoryFragment yLValviLiaCategoryFragment
    ) {

    }

    @Override
    public final void injectYLValviLiaDetailFragment(
            YLValviLiaDetailFragment yLValviLiaDetailFragment
    ) {
        // The text appearance mapper comes from the application component.
        YLValviLiaDetailFragment_MembersInjector.injectTextAppearanceMapper(yLValviLiaDetailFragment, applicationC.textAppearanceMapperProvider.get());
        // A new ValviLiaImageLoader is created for each injection and is not shared between
        // fragments. Line 444 does the same.
        YLValviLiaDetailFragment_MembersInjector.injectImageLoader(yLValviLiaDetailFragment, new ValviLiaImageLoader());
    }

    @Override
    public final void injectYLValviLiaFreeWordSearchFragment(
            YLValviLiaFreeWordSearchFragment yLValviLiaFreeWordSearchFragment
    ) {

    }

    @Override
    public final void injectYLValviLiaListFragment(
            YLValviLiaListFragment yLValviLiaListFragment
    ) {
        YLValviLiaListFragment_MembersInjector.injectImageLoader(yLValviLiaListFragment, new ValviLiaImageLoader());
    }

    @Override
    public final void injectYLValviLiaSearchFragment(
            YLValviLiaSearchFragment yLValviLiaSearchFragment
    ) {

    }

    @Override
    public final void injectYLValviLiaSearchMultipleSelectionFragment(
            YLValviLiaSearchMultipleSelectionFragment yLValviLiaSearchMultipleSelectionFragment
    ) {

    }

    @Override
    public final void injectYLValviLiaImagePagerDialog(
            YLValviLiaImagePagerDialog yLValviLiaImagePagerDialog
    ) {
        // This dialog is injected through FullScreenDialog's injector, the same call
        // injectFullScreenDialog makes, so the design settings use case is the only member it
        // gets.
        FullScreenDialog_MembersInjector.injectApplicationDesignSettingsUseCase(yLValviLiaImagePagerDialog, applicationC.getApplicationDesignSettingsUseCaseProvider.get());
    }

    @Override
    public final void injectAtomFragment(AtomFragment atomFragment) {
        AtomFragment_MembersInjector.injectPermissionManager(atomFragment, permissionManagerProvider.get());
        // createBuilders() runs on each injection, so each AtomFragment gets its own map. The
        // providers inside are shared, but none of the builder providers caches, so each get() on
        // a map value yields a new builder.
        AtomFragment_MembersInjector.injectBuilders(atomFragment, createBuilders());
    }

    @Override
    public final void injectYLFavoriteFragment(YLFavoriteFragment yLFavoriteFragment) {

    }

    /**
     * Injects the nested YLMypageTwoViewFragment type, and sets nothing.
     */
    @Override
    public final void injectYLMypageFragment_YLMypageTwoViewFragment(
            YLMypageFragment.YLMypageTwoViewFragment yLMypageTwoViewFragment
    ) {

    }

    @Override
    public final void injectYLNotificationFragment(
            YLNotificationFragment yLNotificationFragment
    ) {
        // Both use cases come from application-level providers.
        YLNotificationFragment_MembersInjector.injectUseCase(yLNotificationFragment, applicationC.notificationHistoryScreenLayoutUseCaseProvider.get());
        YLNotificationFragment_MembersInjector.injectApplicationDesignSettingsUseCase(yLNotificationFragment, applicationC.getApplicationDesignSettingsUseCaseProvider.get());
    }

    @Override
    public final void injectYLNotificationDialogFragment(
            YLNotificationDialogFragment yLNotificationDialogFragment
    ) {
        // The system notification manager comes from a method call on the application component
        // rather than from a provider field.
        YLNotificationDialogFragment_MembersInjector.injectNotificationManager(yLNotificationDialogFragment, applicationC.systemNotificationManager());
        YLNotificationDialogFragment_MembersInjector.injectReadNotificationUseCase(yLNotificationDialogFragment, applicationC.readNotificationUseCaseProvider.get());
    }

    @Override
    public final void injectYLPhotoFragment(YLPhotoFragment yLPhotoFragment) {

    }

    @Override
    public final void injectYLPhotoAssetFragment(YLPhotoAssetFragment yLPhotoAssetFragment) {

    }

    @Override
    public final void injectYLPhotoDetailFragment(YLPhotoDetailFragment yLPhotoDetailFragment) {
        // The image loader comes from the application's Coil loader provider, whereas the ValviLia
        // detail and list fragments each get a new ValviLiaImageLoader.
        YLPhotoDetailFragment_MembersInjector.injectImageLoader(yLPhotoDetailFragment, applicationC.provideCoilImageLoaderProvider.get());
    }

    @Override
    public final void injectYLPointCardContentFragment(
            YLPointCardContentFragment yLPointCardContentFragment
    ) {

    }

    @Override
    public final void injectYLPointCardFragment(YLPointCardFragment yLPointCardFragment) {
        // The context is taken directly from the application context module on each injection
        // instead of through a provider.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationC.applicationContextModule);
        // Dagger's Preconditions.checkNotNullFromProvides throws NullPointerException for a null
        // context, so that case fails here before the repository is built.
        Preconditions.checkNotNullFromProvides(context);
        // The repository comes from a direct call to the Point2 module's factory method, given the
        // context and the YLService from the application component, on every injection; nothing in
        // this class caches it.
        YLPointCardFragment_MembersInjector.injectRepository(yLPointCardFragment, Point2Module_RepositoryFactory.repository(applicationC.point2Module, context, (YLService)applicationC.yLServiceProvider.get()));
        // The cookie manager is likewise obtained by a direct factory call on the application
        // module.
        YLPointCardFragment_MembersInjector.injectCookieManager(yLPointCardFragment, ApplicationModule_ProvideCookieManagerFactory.provideCookieManager(applicationC.applicationModule));
    }

    @Override
    public final void injectYLPrDetailFragment(YLPrDetailFragment yLPrDetailFragment) {
        YLPrDetailFragment_MembersInjector.injectSearchBarHistoryRepository(yLPrDetailFragment, applicationC.searchBarHistoryRepositoryProvider.get());
        YLPrDetailFragment_MembersInjector.injectExoPlayerInstancePool(yLPrDetailFragment, applicationC.exoPlayerInstancePoolProvider.get());
    }

    @Override
    public final void injectYLProductFragment(YLProductFragment yLProductFragment) {
        // YLProductFragment and YLProductDetailVerticalFragment take the catalog use case from the
        // same application-level provider.
        YLProductFragment_MembersInjector.injectCatalogUseCase(yLProductFragment, applicationC.catalogUseCaseProvider.get());
    }

    @Override
    public final void injectYLProductDetailVerticalFragment(
            YLProductDetailVerticalFragment yLProductDetailVerticalFragment
    ) {
        YLProductDetailVerticalFragment_MembersInjector.injectCatalogUseCase(yLProductDetailVerticalFragment, applicationC.catalogUseCaseProvider.get());
    }

    @Override
    public final void injectYLShopFragment(YLShopFragment yLShopFragment) {
        // The factory comes from the SingleCheck provider, so after the first get() each
        // YLShopFragment injected through this component receives the same factory object; the
        // view model itself is made later by create().
        YLShopFragment_MembersInjector.injectAssistedFactory(yLShopFragment, viewModelAssistedFactoryProvider.get());
        YLShopFragment_MembersInjector.injectDesignSettingsUseCase(yLShopFragment, applicationC.getApplicationDesignSettingsUseCaseProvider.get());
    }

    @Override
    public final void injectYLShopMapFragment(YLShopMapFragment yLShopMapFragment) {
        // Takes the shared permission manager and the same design settings use case that
        // YLShopFragment gets.
        YLShopMapFragment_MembersInjector.injectPermissionManager(yLShopMapFragment, permissionManagerProvider.get());
        YLShopMapFragment_MembersInjector.injectDesignSettingsUseCase(yLShopMapFragment, applicationC.getApplicationDesignSettingsUseCaseProvider.get());
    }

    @Override
    public final void injectYLVideoFragment(YLVideoFragment yLVideoFragment) {
        YLVideoFragment_MembersInjector.injectApplicationDesignSettingsUseCase(yLVideoFragment, applicationC.getApplicationDesignSettingsUseCaseProvider.get());
        YLVideoFragment_MembersInjector.injectRouter(yLVideoFragment, applicationC.routerProvider.get());
    }

    @Override
    public final void injectYLWelcomeWebFragment(YLWelcomeWebFragment yLWelcomeWebFragment) {
        // Uses YLCustomDetailFragment's injector for a YLWelcomeWebFragment and makes the same
        // five calls as injectYLCustomDetailFragment.
        YLCustomDetailFragment_MembersInjector.injectYlAdIdManager(yLWelcomeWebFragment, applicationC.yLAdIDManagerProvider.get());
        YLCustomDetailFragment_MembersInjector.injectPermissionManager(yLWelcomeWebFragment, permissionManagerProvider.get());
        YLCustomDetailFragment_MembersInjector.injectDefaultManager(yLWelcomeWebFragment, YappliAppComponent.ylDefaultManager(applicationC));
        YLCustomDetailFragment_MembersInjector.injectOkHttpClient(yLWelcomeWebFragment, applicationC.provideOkHttpClientProvider.get());
        YLCustomDetailFragment_MembersInjector.injectWebFormAutoCompleteRepository(yLWelcomeWebFragment, YappliAppComponent.webFormAutoCompleteRepository(applicationC));
    }

    @Override
    public final void injectYappliReviewDialogFragment(
            YappliReviewDialogFragment yappliReviewDialogFragment
    ) {

    }

    @Override
    public final void injectYLMoreFragment(YLMoreFragment yLMoreFragment) {

    }

    @Override
    public final void injectForm2ListFragment(Form2ListFragment form2ListFragment) {

    }

    @Override
    public final void injectForm2InputPagerFragment(
            Form2InputPagerFragment form2InputPagerFragment
    ) {

    }

    @Override
    public final void injectForm2InputPageFragment(Form2InputPageFragment form2InputPageFragment) {
        Form2InputPageFragment_MembersInjector.injectPermissionManager(form2InputPageFragment, permissionManagerProvider.get());
    }

    @Override
    public final void injectForm2Fragment(Form2Fragment form2Fragment) {

    }

    @Override
    public final void injectYLLegalFragment(YLLegalFragment yLLegalFragment) {

    }

    @Override
    public final void injectYLScrollMenuFragment(YLScrollMenuFragment yLScrollMenuFragment) {

    }

    @Override
    public final void injectYLWeldetorFragment(YLWeldetorFragment yLWeldetorFragment) {
        // The YLService value is cast at runtime, as in injectYLScrollWeldetorFragment,
        // injectYLPointCardFragment and SwitchingProvider cases 29 and 30.
        YLWeldetorFragment_MembersInjector.injectApiService(yLWeldetorFragment, (YLService)applicationC.yLServiceProvider.get());
    }

    @Override
    public final void injectYLScrollWeldetorFragment(
            YLScrollWeldetorFragment yLScrollWeldetorFragment
    ) {
        YLScrollWeldetorFragment_MembersInjector.injectApiService(yLScrollWeldetorFragment, (YLService)applicationC.yLServiceProvider.get());
    }

    @Override
    public final void injectGPSCheckinFragment(GPSCheckinFragment gPSCheckinFragment) {
        // Takes the shared permission manager plus the activation manager, check-in use case and
        // SKU util from the application component.
        GPSCheckinFragment_MembersInjector.injectPermissionManager(gPSCheckinFragment, permissionManagerProvider.get());
        GPSCheckinFragment_MembersInjector.injectActivationManager(gPSCheckinFragment, (ActivationManager)applicationC.activationManagerProvider.get());
        GPSCheckinFragment_MembersInjector.injectUseCase(gPSCheckinFragment, applicationC.checkinUseCaseProvider.get());
        GPSCheckinFragment_MembersInjector.injectSkuUtil(gPSCheckinFragment, applicationC.sKUUtilProvider.get());
    }

    @Override
    public final void injectTabWebViewFragment(TabWebViewFragment tabWebViewFragment) {
        // Gson comes from a direct call to the application module's factory method on each
        // injection, not through a provider.
        TabWebViewFragment_MembersInjector.injectGson(tabWebViewFragment, ApplicationModule_ProvideGsonFactory.provideGson(applicationC.applicationModule));
        TabWebViewFragment_MembersInjector.injectApplicationDesignSettingsUseCase(tabWebViewFragment, applicationC.getApplicationDesignSettingsUseCaseProvider.get());
    }

    @Override
    public final void injectFragmentPopupDialog(FragmentPopupDialog fragmentPopupDialog) {
        FragmentPopupDialog_MembersInjector.injectRouter(fragmentPopupDialog, applicationC.routerProvider.get());
    }

    @Override
    public final void injectFullScreenDialog(FullScreenDialog fullScreenDialog) {
        FullScreenDialog_MembersInjector.injectApplicationDesignSettingsUseCase(fullScreenDialog, applicationC.getApplicationDesignSettingsUseCaseProvider.get());
    }

    @Override
    public final void injectYLShareMenuDialog(YLShareMenuDialog yLShareMenuDialog) {
        YLShareMenuDialog_MembersInjector.injectPermissionManager(yLShareMenuDialog, permissionManagerProvider.get());
    }

    /**
     * One Provider class serves every binding created in initialize: the id fixed at construction
     * picks the switch case that get() runs. It holds both the application component and this
     * fragment component, so a case can read application providers or this component's fields and
     * providers.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
        public final YappliAppComponent applicationC;
        public final FragmentComponentImpl fragmentComponentImpl;
        public final int id;

        public SwitchingProvider(YappliAppComponent applicationC,
                           FragmentComponentImpl fragmentComponentImpl, int id) {
            this.applicationC = applicationC;
            this.fragmentComponentImpl = fragmentComponentImpl;
            this.id = id;
        }

        /**
         * The unchecked casts are needed because one class returns many types. Each id must be
         * paired with a provider of the matching T, as initialize does; a mismatch shows up as
         * ClassCastException where the value is used, not here.
         */
        @SuppressWarnings("unchecked")
        @Override
        public final T get() {
            // Nothing is cached in this class: every get() runs its case again, and any caching
            // comes from the DoubleCheck or SingleCheck wrapper placed around the provider in
            // initialize.
            switch (id) {
                case 0:
                // Reads fragmentModule and savedStateModule from the component, which the
                // constructor assigns before initialize creates this provider.
                return (T) FragmentModule_PermissionManagerFactory.permissionManager(fragmentComponentImpl.fragmentModule, fragmentComponentImpl.savedStateModule);

                case 1:
                return (T) new ProgressViewBuilder();

                case 2:
                return (T) new ErrorViewBuilder();

                case 3:
                // The map passed in holds the provider for BasicPageViewBlueprint itself. For
                // example, get() on id 3 calls createBuilders, which stores 26 provider references
                // and returns without building anything, so a basic page builder builds another
                // one only when it later calls get() on that entry.
                return (T) new BasicPageViewBuilder(fragmentComponentImpl.createBuilders());

                case 4:
                return (T) new MainSpaceViewBuilder(fragmentComponentImpl.createBuilders());

                case 5:
                return (T) new TitleBlockViewBuilder();

                case 6:
                return (T) new TitleButtonBlockViewBuilder();

                case 7:
                return (T) new ButtonBlockViewBuilder();

                case 8:
                return (T) new HorizontalScrollBlockViewBuilder(fragmentComponentImpl.createBuilders());

                case 9:
                return (T) new CarouselBlockViewBuilder(fragmentComponentImpl.createBuilders());

                case 10:
                return (T) new PointCardBlockViewBuilder();

                case 11:
                // Takes the ExoPlayer instance pool from the application component at construction
                // time, as case 23 does.
                return (T) new VideoPlayerBlockViewBuilder(applicationC.exoPlayerInstancePoolProvider.get());

                case 12:
                return (T) new EmptyItemViewBuilder();

                case 13:
                return (T) new HorizontalItemAComposeViewBuilder();

                case 14:
                return (T) new HorizontalItemBComposeViewBuilder();

                case 15:
                return (T) new HorizontalItemCComposeViewBuilder();

                case 16:
                return (T) new VerticalItemAComposeViewBuilder();

                case 17:
                return (T) new VerticalItemBComposeViewBuilder();

                case 18:
                return (T) new VerticalItemCComposeViewBuilder();

                case 19:
                return (T) new VerticalItemDComposeViewBuilder();

                case 20:
                return (T) new VerticalItemEComposeViewBuilder();

                case 21:
                return (T) new ImageItemAComposeViewBuilder();

                case 22:
                return (T) new TextItemAComposeViewBuilder();

                case 23:
                return (T) new VideoItemAComposeViewBuilder(applicationC.exoPlayerInstancePoolProvider.get());

                case 24:
                return (T) new CardItemAComposeViewBuilder();

                case 25:
                return (T) new CardItemBComposeViewBuilder();

                case 26:
                return (T) new CardItemCComposeViewBuilder();

                case 27:
                // Resolving the use case pulls the chain: the cached repository provider's first
                // get() runs case 28, whose cached data source provider runs case 29, which takes
                // YLService from the application component. A second call to any of the three
                // returns the cached object without reaching this switch.
                return (T) new YLPhotoFrameUseCase(fragmentComponentImpl.yLPhotoFrameRepositoryProvider.get());

                case 28:
                return (T) new YLPhotoFrameRepository(fragmentComponentImpl.yLPhotoFrameRemoteDataSourceProvider.get());

                case 29:
                return (T) new YLPhotoFrameRemoteDataSource((YLService)applicationC.yLServiceProvider.get());

                case 30:
                // Returns an anonymous factory whose only state is what it reaches through this
                // SwitchingProvider; the SingleCheck wrapper in initialize keeps the first one
                // made.
                return (T) new YLShopViewModel.ViewModelAssistedFactory() {
                    @Override
                    public final YLShopViewModel create(String listId) {
                        // Each create call builds a fresh chain: a new YLShopRemoteDataSource
                        // wraps the YLService, a new YLShopRepository wraps it, and a new
                        // YLShopUseCase takes the base application and that repository.
                        // applicationC and fragmentComponentImpl.applicationC are the same object,
                        // because initialize passes this component's applicationC to the
                        // constructor. listId is passed unchanged as the last argument.
                        return new YLShopViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationC.applicationContextModule), new YLShopUseCase(fragmentComponentImpl.applicationC.baseApplication(), new YLShopRepository(new YLShopRemoteDataSource((YLService)fragmentComponentImpl.applicationC.yLServiceProvider.get()))), applicationC.favoriteUseCaseProvider.get(), listId);
                    }
                };

                // initialize only creates ids 0 through 30, so this is reached only by a provider
                // built elsewhere with another id; the AssertionError carries that id. A new
                // binding needs a case here and a matching field in initialize.
                default: throw new AssertionError(id);
            }
        }
    }
}
