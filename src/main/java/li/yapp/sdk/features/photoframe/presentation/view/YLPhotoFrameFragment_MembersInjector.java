/*
 * Fills YLPhotoFrameFragment's useCase and permissionManager fields from two providers.
 * injectMembers resolves each provider once per call, use case first and permission manager
 * second, and assigns each through a static helper. The helpers write the fields directly and can
 * also be called with values built elsewhere, bypassing the providers.
 */
package li.yapp.sdk.features.photoframe.presentation.view;

import javax.inject.Provider;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.photoframe.domain.usecase.YLPhotoFrameUseCase;

import dagger.MembersInjector;

public final class YLPhotoFrameFragment_MembersInjector implements MembersInjector<YLPhotoFrameFragment> {
  public final Provider<YLPhotoFrameUseCase> useCaseProvider;

  public final Provider<PermissionManager> permissionManagerProvider;

  public YLPhotoFrameFragment_MembersInjector(Provider<YLPhotoFrameUseCase> useCaseProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<YLPhotoFrameFragment> create(
      Provider<YLPhotoFrameUseCase> useCaseProvider,
      Provider<PermissionManager> permissionManagerProvider) {
    return new YLPhotoFrameFragment_MembersInjector(useCaseProvider, permissionManagerProvider);
  }

  @Override
  public void injectMembers(YLPhotoFrameFragment instance) {
    // A fresh get per call means a second injectMembers on the same fragment may assign different
    // instances, depending on provider scoping.
    injectUseCase(instance, useCaseProvider.get());
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectUseCase(YLPhotoFrameFragment instance, YLPhotoFrameUseCase useCase) {
    // Writing the field from another class requires that it not be private in
    // YLPhotoFrameFragment.
    instance.useCase = useCase;
  }

  public static void injectPermissionManager(YLPhotoFrameFragment instance,
      PermissionManager permissionManager) {
    // No null check here, so a null from the provider is stored as is.
    instance.permissionManager = permissionManager;
  }
}
