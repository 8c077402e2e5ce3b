package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block;

import dagger.internal.Factory;

/**
 * CoroutineScope-free; create always returns the one holder instance, while get builds a new mapper.
 */
public final class VideoBlockMapper_Factory implements Factory<VideoBlockMapper> {
  @Override
  public VideoBlockMapper get() {
    return newInstance();
  }

  public static VideoBlockMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoBlockMapper newInstance() {
    return new VideoBlockMapper();
  }

  public static final class InstanceHolder {
    public static final VideoBlockMapper_Factory INSTANCE = new VideoBlockMapper_Factory();
  }
}
