/*
 * Injects five dependencies into YLCustomDetailFragment: the ad ID manager, permission manager,
 * default manager, HTTP client and form autocomplete repository. injectMembers reads each provider
 * once per call and assigns each value through its own static helper. The helpers can also be
 * called directly to set a single field with a ready value.
 */
package li.yapp.sdk.features.webview.presentation.view;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.model.YLAdIDManager;

public final class YLCustomDetailFragment_MembersInjector implements dagger.MembersInjector<YLCustomDetailFragment> {
  /**
   * Each provider is asked again on every injectMembers call, so whether instances are shared is
   * decided by the provider.
   */
  public final Provider<YLAdIDManager> ylAdIdManagerProvider;

  public final Provider<PermissionManager> permissionManagerProvider;

  public final Provider<YLDefaultManager> defaultManagerProvider;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider;

  public YLCustomDetailFragment_MembersInjector(Provider<YLAdIDManager> ylAdIdManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<YLDefaultManager> defaultManagerProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider) {
    this.ylAdIdManagerProvider = ylAdIdManagerProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.defaultManagerProvider = defaultManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.webFormAutoCompleteRepositoryProvider = webFormAutoCompleteRepositoryProvider;
  }

  public static dagger.MembersInjector<YLCustomDetailFragment> create(
      Provider<YLAdIDManager> ylAdIdManagerProvider,
      Provider<PermissionManager> permissionManagerProvider,
      Provider<YLDefaultManager> defaultManagerProvider, Provider<OkHttpClient> okHttpClientProvider,
      Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider) {
    // Only stores the providers; no dependency is requested until injectMembers runs.
    return new YLCustomDetailFragment_MembersInjector(ylAdIdManagerProvider, permissionManagerProvider, defaultManagerProvider, okHttpClientProvider, webFormAutoCompleteRepositoryProvider);
  }

  @Override
  public void injectMembers(YLCustomDetailFragment instance) {
    // Fields are set in this fixed order, so if a provider throws, the fields after it stay unset.
    injectYlAdIdManager(instance, ylAdIdManagerProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectDefaultManager(instance, defaultManagerProvider.get());
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectWebFormAutoCompleteRepository(instance, webFormAutoCompleteRepositoryProvider.get());
  }

  public static void injectYlAdIdManager(YLCustomDetailFragment instance,
      YLAdIDManager ylAdIdManager) {
    // Plain assignment with no check, so whatever the provider returned is stored as is.
    instance.ylAdIdManager = ylAdIdManager;
  }

  public static void injectPermissionManager(YLCustomDetailFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectDefaultManager(YLCustomDetailFragment instance,
      YLDefaultManager defaultManager) {
    instance.defaultManager = defaultManager;
  }

  public static void injectOkHttpClient(YLCustomDetailFragment instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectWebFormAutoCompleteRepository(YLCustomDetailFragment instance,
      WebFormAutoCompleteRepository webFormAutoCompleteRepository) {
    instance.webFormAutoCompleteRepository = webFormAutoCompleteRepository;
  }
}
