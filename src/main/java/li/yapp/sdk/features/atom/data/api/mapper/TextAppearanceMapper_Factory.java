package li.yapp.sdk.features.atom.data.api.mapper;

import dk.e_2;

public final class TextAppearanceMapper_Factory implements e_2 {
  @Override
  public TextAppearanceMapper get() {
    return newInstance();
  }

  public static TextAppearanceMapper_Factory create() {
    // Always returns the one shared factory. TextAppearanceMapper instances from get() are new
    // each time.
    return InstanceHolder.INSTANCE;
  }

  public static TextAppearanceMapper newInstance() {
    return new TextAppearanceMapper();
  }

  public static final class InstanceHolder {
    public static final TextAppearanceMapper_Factory INSTANCE = new TextAppearanceMapper_Factory();
  }
}
