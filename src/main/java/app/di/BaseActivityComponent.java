/*
 * Abstract base of the activity-level component. Hilt's managers reach it through the entry-point
 * interfaces it implements. Its two final bridge methods forward to abstract factory methods that
 * a subclass supplies. fragmentComponentBuilder returns fragmentComponent(), so FragmentComponent
 * must itself be a FragmentComponentBuilder. The listed _GeneratedInjector interfaces let each
 * activity's Hilt base cast this component and inject itself, as Hilt_YLSplashActivity does with
 * its own injector.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the activity component (ActivityInjector): the fragment component builder, the
 * view-model factory of the activity's Hilt classes and the injectors of the app's activities.
 */
public abstract class BaseActivityComponent implements ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    li.yapp.sdk.di.preview.ForPreviewHiltFragmentActivity_GeneratedInjector,
    li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity_GeneratedInjector,
    li.yapp.sdk.features.ar.presentation.view.YLARCoreActivity_GeneratedInjector,
    li.yapp.sdk.features.auth.presentation.view.YLAuthActivity_GeneratedInjector,
    li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity_GeneratedInjector,
    li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity_GeneratedInjector,
    li.yapp.sdk.features.news.presentation.view.YLDrasaTraActivity_GeneratedInjector,
    li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity_GeneratedInjector,
    li.yapp.sdk.core.presentation.view.YLMainActivity_GeneratedInjector,
    li.yapp.sdk.features.ebook.presentation.view.YLPdfJsReaderActivity_GeneratedInjector,
    li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameActivity_GeneratedInjector,
    li.yapp.sdk.features.point2.presentation.view.YLPointCardFullScreenActivity_GeneratedInjector,
    li.yapp.sdk.YLSplashActivity_GeneratedInjector,
    li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity_GeneratedInjector {

  /**
   * Called on every fragmentComponentBuilder request. Whether it returns a fresh builder each time
   * is decided by the subclass.
   */
  public abstract FragmentComponent fragmentComponent();

  /**
   * Feeds getHiltInternalFactoryFactory. That is the factory
   * DefaultViewModelFactories.getActivityFactory uses, as in
   * Hilt_YLSplashActivity.getDefaultViewModelProviderFactory.
   */
  public abstract DefaultViewModelFactories.InternalFactoryFactory buildViewModelRegistry();

  @Override
  public final FragmentComponentBuilder fragmentComponentBuilder() {
    return fragmentComponent();
  }

  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return buildViewModelRegistry();
  }
}
