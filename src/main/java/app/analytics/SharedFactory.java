/*
 * Groups unrelated helpers that share no state. They include static null-argument guards and
 * message builders for Kotlin reflection's type-checker and descriptor-resolver helpers, thin
 * wrappers over Compose's LayoutCoordinates bounds functions, an annotation parameter lookup and
 * override resolution that funnels into DescriptorResolverUtils. Each guarded static method checks
 * its @NotNull arguments in order and calls a report method with a fixed index on the first null;
 * that method always throws, so the trailing throw null is never reached. The instance methods
 * handle byte-array copying and type projection, and the int constructor ignores its argument.
 */
package app.analytics;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.components.DescriptorResolverUtils;
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.JavaClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;

public class SharedFactory {
  public static final SharedFactory INSTANCE = new SharedFactory();
  public static final SharedFactory ALT_INSTANCE = new SharedFactory();
  public static final SharedFactory OTHER_INSTANCE = new SharedFactory();

  public SharedFactory() {}

  public SharedFactory(int mode) {}

  // builds and throws the error for a null @NotNull argument of the type checker callbacks
  public static void reportNullTypeCheckerArgument(int index) {
    // The index picks both the parameter name and the method name. For example, index 4 gives 'b'
    // of assertEqualTypeConstructors, index 3 gives 'a' of assertEqualTypeConstructors, and index
    // 0 falls through to 'a' of assertEqualTypes.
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
    // Always throws, so despite the void return type no caller ever continues past the call.
    throw new IllegalArgumentException(message);
  }

  // builds and throws the error for a null @NotNull argument or result of the descriptor resolver helpers
  public static void reportNullDescriptorResolverArgument(int index) {
    // Index 18 alone reports a null return value, using a two-slot template and an
    // IllegalStateException; every other index reports a null argument with three slots and an
    // IllegalArgumentException.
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
        // For index 18 the class path fills the first slot and the method name the second,
        // matching the order of the return-value template.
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
    // Example: index 9 yields 'classDescriptor' of
    // DescriptorResolverUtils.resolveOverridesForStaticMembers, and index 19 yields 'name' of
    // getAnnotationParameterByName.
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
        // Leaves the third slot unset because the array for index 18 has only two elements;
        // writing args[2] would throw ArrayIndexOutOfBoundsException.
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
      // Never reached, since the report call always throws; it tells the compiler this branch ends
      // here.
      throw null;
    }
    if (second == null) {
      reportNullTypeCheckerArgument(4);
      throw null;
    }
    // Compares through TypeConstructor.equals, so the result follows that class's notion of
    // equality.
    return first.equals(second);
  }

  public static final Rect boundsInParent(LayoutCoordinates coordinates) {
    return LayoutCoordinatesKt.boundsInParent(coordinates);
  }

  public static final Rect boundsInRoot(LayoutCoordinates coordinates) {
    return LayoutCoordinatesKt.boundsInRoot(coordinates);
  }

  // The root's box mapped to the window; a zero-width or zero-height box yields Rect.Zero.
  public static final Rect boundsInWindow(LayoutCoordinates coordinates) {
    return LayoutCoordinatesKt.boundsInWindow(coordinates);
  }

  public static final LayoutCoordinates findRootCoordinates(LayoutCoordinates coordinates) {
    return LayoutCoordinatesKt.findRootCoordinates(coordinates);
  }

  // bounds in the parent, with the node's own size at the origin when there is no parent
  public static final Rect boundsOrDefault(LayoutCoordinates coordinates) {
    // Returns exactly what boundsInParent returns for the same coordinates, with no extra handling
    // here.
    return boundsInParent(coordinates);
  }

  // bounds in the root, clipped by the ancestors' bounds
  public static final Rect getClippedBounds(LayoutCoordinates coordinates) {
    // Returns exactly what boundsInRoot returns for the same coordinates.
    return boundsInRoot(coordinates);
  }

  public static ValueParameterDescriptor getAnnotationParameterByName(Name name, ClassDescriptor annotationClass) {
    if (name == null) {
      reportNullDescriptorResolverArgument(19);
      throw null;
    }
    if (annotationClass == null) {
      reportNullDescriptorResolverArgument(20);
      throw null;
    }
    Collection<? extends ConstructorDescriptor> constructors = annotationClass.getConstructors();
    // Only an annotation with exactly one constructor is searched; zero or several constructors
    // give null.
    if (constructors.size() != 1) {
      return null;
    }
    // Returns the first parameter whose Name equals the requested one, or null after the loop if
    // none matches. For example, name 'value' against parameters (value, count) returns the first
    // parameter.
    for (ValueParameterDescriptor parameter : constructors.iterator().next().getValueParameters()) {
      if (parameter.getName().equals(name)) {
        return parameter;
      }
    }
    return null;
  }

  public static LinkedHashSet resolveOverrides(Name name, Collection membersFromSupertypes, Collection membersFromCurrent, ClassDescriptor classDescriptor, ErrorReporter errorReporter,
      OverridingUtil overridingUtil, boolean isStatic) {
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
    // A LinkedHashSet keeps the resolver's iteration order and drops duplicate descriptors.
    LinkedHashSet result = new LinkedHashSet<>();
    // isStatic decides which DescriptorResolverUtils routine runs; both receive the same six
    // arguments.
    result.addAll(isStatic
        ? DescriptorResolverUtils.resolveOverridesForStaticMembers(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil)
        : DescriptorResolverUtils.resolveOverridesForNonStaticMembers(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil));
    return result;
  }

  public static LinkedHashSet resolveOverridesForNonStaticMembers(Name name, AbstractCollection membersFromSupertypes, Collection membersFromCurrent, ClassDescriptor classDescriptor,
      ErrorReporter errorReporter, OverridingUtil overridingUtil) {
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
    // The unqualified call reaches this class's resolveOverrides, which re-checks its arguments
    // and then calls the non-static routine in DescriptorResolverUtils rather than this method
    // again.
    return resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, false);
  }

  public static LinkedHashSet resolveOverridesForStaticMembers(Name name, Collection membersFromSupertypes, AbstractCollection membersFromCurrent, JavaClassDescriptor classDescriptor,
      ErrorReporter errorReporter, OverridingUtil overridingUtil) {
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
    // Follows the same path as the non-static wrapper, with isStatic true selecting the
    // static-member routine.
    return resolveOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter, overridingUtil, true);
  }

  public Object apply(Object value) {
    // Returns the same object cast to byte[]; null passes through, and any other type throws
    // ClassCastException.
    return (byte[]) value;
  }

  public byte[] copyRange(int from, int to, byte[] original) {
    // The value of to is used as the length of the copy, not as an end index. For example, from 2
    // and to 3 on a 10-byte array copies bytes 2, 3 and 4, and from plus to beyond the source
    // length throws IndexOutOfBoundsException.
    byte[] range = new byte[to];
    System.arraycopy(original, from, range, 0, to);
    return range;
  }

  public TypeProjection computeProjection(TypeParameterDescriptor typeParameter, TypeAttributes typeAttr, TypeParameterUpperBoundEraser typeParameterUpperBoundEraser, KotlinType erasedUpperBound) {
    // Ignores the type parameter, attributes and eraser, and always projects the erased upper
    // bound with out variance.
    return new TypeProjectionImpl(Variance.OUT_VARIANCE, erasedUpperBound);
  }
}
