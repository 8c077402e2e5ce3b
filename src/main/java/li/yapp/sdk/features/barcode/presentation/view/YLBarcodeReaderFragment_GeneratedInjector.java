package li.yapp.sdk.features.barcode.presentation.view;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Injector entry point for YLBarcodeReaderFragment: the component that hosts it (app/di) implements this
 * interface, and the Hilt base class casts its component to it to fill the injected members.
 */
@GeneratedEntryPoint
public interface YLBarcodeReaderFragment_GeneratedInjector {
  void injectYLBarcodeReaderFragment(YLBarcodeReaderFragment yLBarcodeReaderFragment);
}
