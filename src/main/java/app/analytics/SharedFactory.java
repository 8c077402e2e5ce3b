package app.analytics;

import androidx.compose.ui.node.n_2;
import bytes.ByteSlicer;
import com.google.android.gms.internal.measurement.ca_2;
import components.DependencyContainer;
import components.ProviderFactory;
import core.CoreApp;
import descriptors.ClassDescriptor;
import descriptors.ConstructorDescriptor;
import descriptors.TypeParameter;
import descriptors.ValueParameter;
import diagnostics.ErrorReporter;
import erasure.ErasureHandler;
import geometry.Bounds;
import geometry.Offsets;
import javamodel.JavaClassDescriptor;
import layout.Coordinates;
import names.Name;
import overrides.OverrideResolver;
import providers.DefaultProvider;
import ranges.RangeUtils;
import strategies.CollectingStrategy;
import types.KotlinType;
import types.SimpleProjection;
import types.TypeAttributes;
import types.TypeConstructor;
import types.TypeProjection;
import types.UpperBoundEraser;
import types.Variance;
import unit.IntSizes;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Stateless shared implementation of several small factory and callback interfaces; the three
 * instances behave identically.
 */
public class SharedFactory implements ValueSupplier, ErasureHandler, ProviderFactory, com.google.android.gms.internal.clearcut.y_2, ByteSlicer {
  public static final SharedFactory INSTANCE = new SharedFactory();
  public static final SharedFactory ALT_INSTANCE = new SharedFactory();
  public static final SharedFactory OTHER_INSTANCE = new SharedFactory();

  public SharedFactory() {}

  public SharedFactory(int mode) {}

  // builds and throws the error for a null @NotNull argument of the type checker callbacks
  public static void reportNullTypeCheckerArgument(int index) {
    // The first switch picks the parameter name and the second the method name; indexes map as 1
    // and 4 to b, and 3 or 4 to assertEqualTypeConstructors.
    Object[] args = new Object[3];
    switch (index) {
      case 1:
      case 4:
        args[0] = "b";
        break;
      case 2:
      case 7:
        args[0] = "typeCheckingProcedure";
        break;
      case 5:
      case 10:
        args[0] = "subtype";
        break;
      case 6:
      case 11:
        args[0] = "supertype";
        break;
      case 8:
        args[0] = "type";
        break;
      case 9:
        args[0] = "typeProjection";
        break;
      default:
        args[0] = "a";
        break;
    }
    args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
    switch (index) {
      case 3:
      case 4:
        args[2] = "assertEqualTypeConstructors";
        break;
      case 5:
      case 6:
      case 7:
        args[2] = "assertSubtype";
        break;
      case 8:
      case 9:
        args[2] = "capture";
        break;
      case 10:
      case 11:
        args[2] = "noCorrespondingSupertype";
        break;
      default:
        args[2] = "assertEqualTypes";
        break;
    }
    String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
    // This method never returns normally; callers still write throw null after it so the compiler
    // sees the path end.
    throw new IllegalArgumentException(message);
  }

  // builds and throws the error for a null @NotNull argument or result of the descriptor resolver helpers
  public static void reportNullDescriptorResolverArgument(int index) {
    // Index 18 is the only null-return case: two format arguments and an IllegalStateException
    // instead of an IllegalArgumentException.
    String template = index != 18 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
        : "@NotNull method %s.%s must not return null";
    Object[] args = new Object[index != 18 ? 3 : 2];
    switch (index) {
      case 1:
      case 7:
      case 13:
        args[0] = "membersFromSupertypes";
        break;
      case 2:
      case 8:
      case 14:
        args[0] = "membersFromCurrent";
        break;
      case 3:
      case 9:
      case 15:
        args[0] = "classDescriptor";
        break;
      case 4:
      case 10:
      case 16:
        args[0] = "errorReporter";
        break;
      case 5:
      case 11:
      case 17:
        args[0] = "overridingUtil";
        break;
      case 18:
        args[0] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
        break;
      case 20:
        args[0] = "annotationClass";
        break;
      default:
        args[0] = "name";
        break;
    }
    if (index != 18) {
      args[1] = "kotlin/reflect/jvm/internal/impl/load/java/components/DescriptorResolverUtils";
    } else {
      args[1] = "resolveOverrides";
    }
    switch (index) {
      case 6:
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
        args[2] = "resolveOverridesForStaticMembers";
        break;
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
        args[2] = "resolveOverrides";
        break;
      case 18:
        // For 18, args has length 2, so the third slot must stay unset.
        break;
      case 19:
      case 20:
        args[2] = "getAnnotationParameterByName";
        break;
      default:
        args[2] = "resolveOverridesForNonStaticMembers";
        break;
    }
    String message = String.format(template, args);
    throw index != 18 ? new IllegalArgumentException(message) : new IllegalStateException(message);
  }

  public static boolean assertEqualTypeConstructors(TypeConstructor first, TypeConstructor second) {
    if (first == null) {
      reportNullTypeCheckerArgument(3);
      throw null;
    }
    if (second == null) {
      reportNullTypeCheckerArgument(4);
      throw null;
    }
    return first.equals(second);
  }

  /**
   * Falls back to a rectangle at the origin sized to the node itself when there is no parent or
   * the parent returns no box.
   */
  public static final Bounds boundsInParent(Coordinates coordinates) {
    Coordinates parent = coordinates.getParent();
    Bounds bounds;
    if (parent != null) {
      bounds = parent.boundingBoxOf(coordinates, true);
      if (bounds != null) {
        return bounds;
      }
    }
    // The packed size keeps width in the high 32 bits, so shifting right by 32 yields the width.
    bounds = new Bounds(0.0F, 0.0F, (int) (coordinates.getSize() >> 32), IntSizes.height(coordinates.getSize()));
    return bounds;
  }

  public static final Bounds boundsInRoot(Coordinates coordinates) {
    return findRootCoordinates(coordinates).boundingBoxOf(coordinates, true);
  }

  public static final Bounds boundsInWindow(Coordinates coordinates) {
    Coordinates root = findRootCoordinates(coordinates);
    Bounds rootBounds = boundsInRoot(coordinates);
    float width = (int) (root.getSize() >> 32);
    float height = IntSizes.height(root.getSize());
    float left = RangeUtils.coerceIn(rootBounds.left, 0.0F, width);
    float top = RangeUtils.coerceIn(rootBounds.top, 0.0F, height);
    float right = RangeUtils.coerceIn(rootBounds.right, 0.0F, width);
    float bottom = RangeUtils.coerceIn(rootBounds.bottom, 0.0F, height);
    // A zero-width or zero-height box after clamping to the root yields Bounds.ZERO.
    if (left != right && top != bottom) {
      // All four corners are mapped to the window, because a rotated or scaled root can reorder
      // them; the result is their axis-aligned hull.
      long topLeft = root.toWindow(GeometryMath.offset(left, top));
      long topRight = root.toWindow(GeometryMath.offset(right, top));
      long bottomRight = root.toWindow(GeometryMath.offset(right, bottom));
      long bottomLeft = root.toWindow(GeometryMath.offset(left, bottom));
      float firstX = Offsets.x(topLeft);
      float minX = MathUtils.minOf(new float[]{Offsets.x(topRight), Offsets.x(bottomLeft), Offsets.x(bottomRight)}, firstX);
      float firstY = Offsets.y(topLeft);
      float minY = MathUtils.minOf(new float[]{Offsets.y(topRight), Offsets.y(bottomLeft), Offsets.y(bottomRight)}, firstY);
      float lastX = Offsets.x(topLeft);
      float maxX = MathUtils.maxOf(new float[]{Offsets.x(topRight), Offsets.x(bottomLeft), Offsets.x(bottomRight)}, lastX);
      float lastY = Offsets.y(topLeft);
      float maxY = MathUtils.maxOf(new float[]{Offsets.y(topRight), Offsets.y(bottomLeft), Offsets.y(bottomRight)}, lastY);
      return new Bounds(minX, minY, maxX, maxY);
    }
    return Bounds.ZERO;
  }

  public static final Coordinates findRootCoordinates(Coordinates coordinates) {
    Coordinates root = coordinates;
    Coordinates parent = coordinates.getParent();
    while (parent != null) {
      root = parent;
      parent = root.getParent();
    }
    n_2 node;
    if (root instanceof n_2) {
      node = (n_2) root;
    } else {
      node = null;
    }
    if (node == null) {
      return root;
    }
    n_2 next = node.I;
    while (next != null) {
      node = next;
      next = node.I;
    }
    return node;
  }

  public static ValueParameter getAnnotationParameterByName(Name name, ClassDescriptor annotationClass) {
    if (name == null) {
      reportNullDescriptorResolverArgument(19);
      throw null;
    }
    if (annotationClass == null) {
      reportNullDescriptorResolverArgument(20);
      throw null;
    }
    Collection<ConstructorDescriptor> constructors = annotationClass.getConstructors();
    // Only annotation classes with exactly one constructor are searched; zero or several
    // constructors return null.
    if (constructors.size() != 1) {
      return null;
    }
    for (ValueParameter parameter : constructors.iterator().next().getValueParameters()) {
      if (parameter.getName().equals(name)) {
        return parameter;
      }
    }
    return null;
  }

  public static LinkedHashSet resolveOverrides(Name name, Collection membersFromSupertypes, Collection membersFromCurrent, ClassDescriptor classDescriptor, ErrorReporter errorReporter,
      OverrideResolver overridingUtil, boolean isStatic) {
    if (name == null) {
      reportNullDescriptorResolverArgument(12);
      throw null;
    }
    if (membersFromSupertypes == null) {
      reportNullDescriptorResolverArgument(13);
      throw null;
    }
    if (classDescriptor == null) {
      reportNullDescriptorResolverArgument(15);
      throw null;
    }
    if (errorReporter == null) {
      reportNullDescriptorResolverArgument(16);
      throw null;
    }
    if (overridingUtil == null) {
      reportNullDescriptorResolverArgument(17);
      throw null;
    }
    // LinkedHashSet keeps the order in which overrides are collected while dropping duplicates.
    LinkedHashSet result = new LinkedHashSet<>();
    overridingUtil.generateOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, new CollectingStrategy(errorReporter, result, isStatic));
    return result;
  }

  public static LinkedHashSet resolveOverridesForNonStaticMembers(Name name, AbstractCollection membersFromSupertypes, Collection membersFromCurrent, ClassDescriptor classDescriptor,
      ErrorReporter errorReporter, OverrideResolver overridingUtil) {
    // membersFromSupertypes and membersFromCurrent are not null-checked here; resolveOverrides
    // checks membersFromSupertypes.
    if (name == null) {
      reportNullDescriptorResolverArgument(0);
      throw null;
    }
    if (classDescriptor == null) {
      reportNullDescriptorResolverArgument(3);
      throw null;
    }
    if (errorReporter == null) {
      reportNullDescriptorResolverArgument(4);
      throw null;
    }
    if (overridingUtil == null) {
      reportNullDescriptorResolverArgument(5);
      throw null;
    }
    return resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false);
  }

  public static LinkedHashSet resolveOverridesForStaticMembers(Name name, Collection membersFromSupertypes, AbstractCollection membersFromCurrent, JavaClassDescriptor classDescriptor,
      ErrorReporter errorReporter, OverrideResolver overridingUtil) {
    if (name == null) {
      reportNullDescriptorResolverArgument(6);
      throw null;
    }
    if (membersFromSupertypes == null) {
      reportNullDescriptorResolverArgument(7);
      throw null;
    }
    if (classDescriptor == null) {
      reportNullDescriptorResolverArgument(9);
      throw null;
    }
    if (errorReporter == null) {
      reportNullDescriptorResolverArgument(10);
      throw null;
    }
    if (overridingUtil == null) {
      reportNullDescriptorResolverArgument(11);
      throw null;
    }
    return resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true);
  }

  @Override
  public Object get() {
    // reading the registry initializes it
    List registered = FlagRegistry.flags;
    return ca_2.z.a().l();
  }

  @Override
  public Object apply(Object value) {
    return (byte[]) value;
  }

  @Override
  public Object createProvider(DependencyContainer container) {
    CoreApp app = container.get(CoreApp.class);
    return new DefaultProvider();
  }

  @Override
  public byte[] copyRange(int from, int to, byte[] original) {
    // Despite the name, to is the length of the copy: copyRange(2, 3, a) copies a[2..4], and from
    // plus to past the end throws.
    byte[] range = new byte[to];
    System.arraycopy(original, from, range, 0, to);
    return range;
  }

  public TypeProjection computeProjection(TypeParameter typeParameter, TypeAttributes typeAttr, UpperBoundEraser typeParameterUpperBoundEraser, KotlinType erasedUpperBound) {
    // Ignores every input but the erased bound and always projects it as out.
    return new SimpleProjection(erasedUpperBound, Variance.OUT_VARIANCE);
  }
}
