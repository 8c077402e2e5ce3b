package app.core;

import android.content.Context;
import android.graphics.Matrix;

import androidx.compose.ui.node.d_2$a;

import com.google.android.gms.internal.measurement.ca_2;
import com.google.android.gms.internal.vision.o3_2;
import com.google.gson.internal.ObjectConstructor;

import components.ComponentContainer;
import components.ComponentFactory;
import components.NoWhenBranchMatchedException;

import compose.ComposeHelpers;

import dispatch.Dependency;
import coroutines.Dispatchers;
import coroutines.Job;

import dispatchers.MainDispatcherLoader;

import intrinsics.Intrinsics;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import layout.EmptyBoxMeasurePolicy;
import layout.NodeFactory;

import node.UiNode$Companion$KeyHashSetter;

import org.joda.time.DateTimeFieldType;
import org.joda.time.IllegalFieldValueException;

import runtime.Composer;
import runtime.CompositionLocalMap;

import shared.FlagRegistry;
import shared.Updater;
import shared.ValueSupplier;

import transport.Transformer;

import types.FlexibleType;
import types.FlexibleTypeWithEnhancement;
import types.KotlinType;
import types.SimpleType;
import types.SimpleTypeWithEnhancement;
import types.TypeWithEnhancement;
import types.UnwrappedType;

import ui.Modifier;

public final class InternalUtils implements ValueSupplier, ObjectConstructor, sqlite.SqliteOpenHelper.Factory, Transformer, ComponentFactory {

    public static final InternalUtils INSTANCE = new InternalUtils();

    public static final InternalUtils SHARED = new InternalUtils();

    public static final InternalUtils DEFAULT = new InternalUtils();

    public static final void emptyBox(Modifier modifier, Composer composer) {
        composer.startReplaceableGroup(-72882467);
        EmptyBoxMeasurePolicy measurePolicy = EmptyBoxMeasurePolicy.INSTANCE;
        composer.startReplaceableGroup(544976794);
        int compositeKeyHash = composer.getCompositeKeyHash();
        Modifier materialized = ui.ComposedModifiers.materialize(composer, modifier);
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        node.UiNode.COMPANION.getClass();
        d_2$a constructor = node.UiNode.Companion.CONSTRUCTOR;
        composer.startReplaceableGroup(1405779621);
        // The node can only be emitted under a runtime.Applier; any other applier ends composition
        // here.
        if (!(composer.getApplier() instanceof runtime.Applier)) {
            support.SharedFunctions.invalidApplier();
            throw null;
        }
        composer.startReusableNode();
        // While inserting, a new node is created from the constructor; otherwise the existing node
        // is reused and only its properties are updated.
        if (composer.getInserting()) {
            composer.createNode(new NodeFactory(constructor));
        } else {
            composer.useNode();
        }
        Updater.set(composer, measurePolicy, node.UiNode.Companion.SET_MEASURE_POLICY);
        Updater.set(composer, localMap, node.UiNode.Companion.SET_RESOLVED_LOCALS);
        Updater.set(composer, materialized, node.UiNode.Companion.SET_MODIFIER);
        UiNode$Companion$KeyHashSetter setKeyHash = node.UiNode.Companion.SET_COMPOSITE_KEY_HASH;
        // The key hash is written only on first insertion or when it differs from the remembered
        // value, which avoids a redundant update on recomposition.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
            ComposeHelpers.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
        }
        // Each start call above needs its own matching end, in reverse order: the node first, then
        // the three replaceable groups.
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    public static final void checkElementIndex(int index, List list) {
        int size = list.size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(text.Texts.concat("Index ", index, " is out of bounds. The list has ", size, " elements."));
        }
    }

    public static final void checkSubListIndexes(int fromIndex, int toIndex, List list) {
        int size = list.size();
        // Order is checked before the bounds, so reversed indices report as an argument error
        // rather than an index error.
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(text.Texts.concat("Indices are out of order. fromIndex (", fromIndex, ") is greater than toIndex (", toIndex, ")."));
        } else if (fromIndex < 0) {
            throw new IndexOutOfBoundsException(strings.Messages.concat("fromIndex (", fromIndex, ") is less than 0."));
        } else if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is more than than the list size (" + size + ")");
        }
    }

    public static final void addSuppressedException(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Suppressing an exception into itself is skipped, because Throwable.addSuppressed rejects
        // self-suppression.
        if (throwable != exception) {
            platform.PlatformImplementations.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }

    public static final Object[] arrayOfNulls(int capacity) {
        if (!(capacity >= 0)) {
            throw new IllegalArgumentException("capacity must be non-negative.".toString());
        }
        return new Object[capacity];
    }

    public static final void checkParallelism(int parallelism) {
        if (!(parallelism >= 1)) {
            throw new IllegalArgumentException(androidx.databinding.f_2.e("Expected positive parallelism level, but got ", parallelism).toString());
        }
    }

    public static String[] toInitSignatures(String... parameterTypes) {
        ArrayList signatures = new ArrayList(parameterTypes.length);
        int length = parameterTypes.length;
        int i = 0;
        while (i < length) {
            String parameterType = parameterTypes[i];
            i++;
            // Each parameter list becomes a constructor descriptor returning void, e.g. "I" gives
            // "<init>(I)V".
            signatures.add("<init>(" + parameterType + ")V");
        }
        return (String[]) signatures.toArray(new String[0]);
    }

    public static final KotlinType getDelegatedType(KotlinType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        TypeWithEnhancement typeWithEnhancement = type instanceof TypeWithEnhancement ? (TypeWithEnhancement) type : null;
        if (typeWithEnhancement == null) {
            return null;
        }
        return typeWithEnhancement.getEnhancement();
    }

    public static final Dependency getViewModelScope(androidx.lifecycle.t1_2 viewModel) {
        Object obj;
        // The tag map may be null, in which case no cached scope exists and a new one is made.
        HashMap hashMap = viewModel.y;
        if (hashMap == null) {
            obj = null;
        } else {
            // Reads are synchronized on the map itself, matching how it is written.
            synchronized (hashMap) {
                obj = viewModel.y.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
        }
        Dependency dependency = (Dependency) obj;
        if (dependency != null) {
            return dependency;
        }
        Job job = support.SharedFunctions.supervisorJob();
        scheduling.DefaultScheduler defaultScheduler = Dispatchers.DEFAULT;
        // The scope uses a supervisor job, so one failed child does not cancel the others, and
        // runs on the immediate main dispatcher.
        coroutinecontext.CoroutineContext context = job.plus(MainDispatcherLoader.DISPATCHER.getImmediate());
        // The new scope is stored under the fixed key, so later calls get the same instance back
        // from the cached lookup.
        return (Dependency) viewModel.b(new androidx.lifecycle.g_2(context), "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
    }

    public static LinkedHashSet prefixedSignatures(String[] signatures, String internalName) {
        Intrinsics.checkNotNullParameter(internalName, "internalName");
        Intrinsics.checkNotNullParameter(signatures, "signatures");
        // A linked set keeps the input order and drops duplicate signatures.
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        int length = signatures.length;
        int i = 0;
        while (i < length) {
            String signature = signatures[i];
            i++;
            linkedHashSet.add(internalName + "." + signature);
        }
        return linkedHashSet;
    }

    public static LinkedHashSet javaLangSignatures(String[] signatures, String className) {
        Intrinsics.checkNotNullParameter(signatures, "signatures");
        // The array is copied before prefixing; each entry becomes
        // "java/lang/<className>.<signature>".
        return prefixedSignatures((String[]) Arrays.copyOf(signatures, signatures.length), "java/lang/".concat(className));
    }

    public static LinkedHashSet javaUtilSignatures(String[] signatures, String className) {
        return prefixedSignatures((String[]) Arrays.copyOf(signatures, signatures.length), "java/util/".concat(className));
    }

    public static final UnwrappedType withOrigin(UnwrappedType type, KotlinType origin) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Intrinsics.checkNotNullParameter(origin, "origin");
        return wrapWithAbbreviation(type, getDelegatedType(origin));
    }

    public static final void fillWithNulls(int fromIndex, int toIndex, Object[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        // Clears the half-open range [fromIndex, toIndex); an empty or reversed range changes
        // nothing.
        while (fromIndex < toIndex) {
            array[fromIndex] = null;
            fromIndex++;
        }
    }

    public static long addExact(long value, long addend) {
        long sum = value + addend;
        boolean fits = false;
        // Overflow is only possible when both operands have the same sign and the sum's sign
        // differs from them. For example, Long.MAX_VALUE + 1 wraps to negative, so neither test
        // holds and the call throws.
        if (((value ^ sum) >= 0) || ((value ^ addend) < 0)) {
            fits = true;
        }
        if (fits) {
            return sum;
        }
        throw new ArithmeticException("The calculation caused an overflow: " + value + " + " + addend);
    }

    public static int toIntExact(long value) {
        // This is a range check against the int limits: values from -2147483648 to 2147483647 are
        // returned unchanged, and anything else throws.
        if ((-2147483648L > value || value > 2147483647L ? (char) 0 : 65535) != 0) {
            return (int) value;
        }
        throw new ArithmeticException(androidx.appcompat.widget.d_2.g("Value cannot fit in an int: ", value));
    }

    /**
     * Turns the 3x3 row-major Matrix into a 16-element column-major 4x4 array. The z row and
     * column stay as identity and the perspective terms land in the w row. The array must hold at
     * least 16 entries.
     */
    public static final void matrixToGl(Matrix matrix, float[] values) {
        matrix.getValues(values);
        float m00 = values[0];
        float m01 = values[1];
        float m02 = values[2];
        float m10 = values[3];
        float m11 = values[4];
        float m12 = values[5];
        float m20 = values[6];
        float m21 = values[7];
        float m22 = values[8];
        values[0] = m00;
        values[1] = m10;
        values[2] = 0.0f;
        values[3] = m20;
        values[4] = m01;
        values[5] = m11;
        values[6] = 0.0f;
        values[7] = m21;
        values[8] = 0.0f;
        values[9] = 0.0f;
        values[10] = 1.0f;
        values[11] = 0.0f;
        values[12] = m02;
        values[13] = m12;
        values[14] = 0.0f;
        values[15] = m22;
    }

    public static final void stackTraceToString(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        Intrinsics.checkNotNullExpressionValue(stringWriter.toString(), "toString(...)");
    }

    public static void checkFieldValue(DateTimeFieldType fieldType, int value, int lowerBound, int upperBound) {
        // Both bounds are inclusive.
        if (value < lowerBound || value > upperBound) {
            throw new IllegalFieldValueException(fieldType, Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound));
        }
    }

    public static void checkFieldValueOf(chrono.DateTimeField field, int value, int lowerBound, int upperBound) {
        if (value < lowerBound || value > upperBound) {
            throw new IllegalFieldValueException(field.getType(), Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound));
        }
    }

    public static final UnwrappedType wrapWithAbbreviation(UnwrappedType type, KotlinType enhancement) {
        SimpleType simpleType;
        Intrinsics.checkNotNullParameter(type, "<this>");
        // An already enhanced type is unwrapped to its origin first, so enhancements never nest.
        TypeWithEnhancement typeWithEnhancement = type instanceof TypeWithEnhancement ? (TypeWithEnhancement) type : null;
        if (typeWithEnhancement != null) {
            return wrapWithAbbreviation(typeWithEnhancement.getOrigin(), enhancement);
        }
        // With no enhancement, or one equal to the type itself, the type is returned unwrapped.
        if (enhancement == null || Intrinsics.areEqual(enhancement, type)) {
            return type;
        }
        if (type instanceof SimpleType) {
            simpleType = (SimpleType) type;
        } else if (type instanceof FlexibleType) {
            return new FlexibleTypeWithEnhancement((FlexibleType) type, enhancement);
        } else {
            // Only simple and flexible types can carry an enhancement; any other unwrapped type
            // throws.
            throw new NoWhenBranchMatchedException();
        }
        return new SimpleTypeWithEnhancement(simpleType, enhancement);
    }

    public static String escapeBytes(com.google.android.gms.internal.vision.q0 bytes) {
        o3_2 byteSource = new o3_2(bytes);
        // The builder is sized to the byte count, which is the output length when no byte needs
        // escaping.
        StringBuilder sb = new StringBuilder(bytes.A());
        int i = 0;
        while (true) {
            Object current = byteSource.y;
            if (i >= ((com.google.android.gms.internal.vision.q0) current).A()) {
                return sb.toString();
            }
            byte value = ((com.google.android.gms.internal.vision.q0) current).g(i);
            if (value == 34) {
                sb.append("\\\"");
            } else if (value != 39) {
                if (value != 92) {
                    switch (value) {
                        case 7:
                            sb.append("\\a");
                            break;
                        case 8:
                            sb.append("\\b");
                            break;
                        case 9:
                            sb.append("\\t");
                            break;
                        case 10:
                            sb.append("\\n");
                            break;
                        case 11:
                            sb.append("\\v");
                            break;
                        case 12:
                            sb.append("\\f");
                            break;
                        case 13:
                            sb.append("\\r");
                            break;
                        default:
                            // Printable ASCII is copied as is. Every other byte becomes a
                            // backslash and three octal digits, taken from bits 7-6, 5-3 and 2-0;
                            // for example, byte 0 gives \000. Negative bytes are sign-extended
                            // before the shift, but the masks keep each digit within 0-7.
                            if (value >= 32 && value <= 126) {
                                sb.append((char) value);
                                break;
                            } else {
                                // Negative bytes also take this path, since they fall outside
                                // 32..126.
                                sb.append('\\');
                                sb.append((char) (((value >>> 6) & 3) + 48));
                                sb.append((char) (((value >>> 3) & 7) + 48));
                                sb.append((char) ((value & 7) + 48));
                                break;
                            }
                    }
                } else {
                    sb.append("\\\\");
                }
            } else {
                sb.append("\\'");
            }
            i++;
        }
    }

    @Override
    public Object get() {
        List flags = FlagRegistry.FLAGS;
        return ca_2.z.a().n();
    }

    @Override
    public Object apply(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public sqlite.SqliteOpenHelper create(sqlite.SqliteOpenHelper.Configuration configuration) {
        return new sqliteframework.FrameworkOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
    }

    @Override
    public Object construct() {
        return new LinkedHashMap();
    }

    @Override
    public Object create(ComponentContainer container) {
        return new provider.ContextProvider(container.get(Context.class));
    }
}
