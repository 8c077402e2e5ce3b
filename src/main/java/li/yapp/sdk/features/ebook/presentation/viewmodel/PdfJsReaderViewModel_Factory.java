/*
 * Provides PdfJsReaderViewModel instances with no caller arguments. Each call to get takes an
 * Application and a PdfJsReaderUseCase from the injected providers and passes them to newInstance.
 * Because nothing is cached, every call to get builds a new view model.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import javax.inject.Provider;

import android.app.Application;

import dagger.internal.Factory;

import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase;

/**
 * Unlike the assisted factories, this one needs no caller arguments, so it can serve as a plain
 * Factory provider.
 */
public final class PdfJsReaderViewModel_Factory implements Factory {
    /**
     * Both providers are queried on every get, so scoping is decided by the providers themselves.
     */
    public final Provider<Application> applicationProvider;
    public final Provider<PdfJsReaderUseCase> useCaseProvider;

    public PdfJsReaderViewModel_Factory(Provider<Application> provider, Provider<PdfJsReaderUseCase> provider2) {
        applicationProvider = provider;
        useCaseProvider = provider2;
    }

    @Override
    public PdfJsReaderViewModel get() {
        // The application provider is queried before the use-case provider.
        return newInstance(applicationProvider.get(), useCaseProvider.get());
    }

    public static PdfJsReaderViewModel_Factory create(Provider<Application> provider, Provider<PdfJsReaderUseCase> provider2) {
        return new PdfJsReaderViewModel_Factory(provider, provider2);
    }

    public static PdfJsReaderViewModel newInstance(Application application, PdfJsReaderUseCase pdfJsReaderUseCase) {
        return new PdfJsReaderViewModel(application, pdfJsReaderUseCase);
    }
}
