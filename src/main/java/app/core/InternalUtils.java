/*
 * Stateless static helpers: list index and sub-range checks, overflow-checked long arithmetic,
 * Joda field range checks, JVM method-signature building, conversion of a graphics Matrix to a
 * 16-float GL layout, byte escaping, and wrapping Kotlin compiler types with an enhancement. The
 * class also acts as a Gson object constructor that yields LinkedHashMaps, an SQLite open-helper
 * factory handing off to the framework helper, and a datatransport transformer that casts to byte
 * arrays. withOrigin feeds getDelegatedType's result into wrapWithAbbreviation, so those three
 * form one path. There are no instance fields, so the three shared instances behave identically.
 */
package app.core;

import android.content.Context;
import android.graphics.Matrix;
import android.util.Log;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.google.android.datatransport.Transformer;
import com.google.gson.internal.ObjectConstructor;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.FlexibleType;
import kotlin.reflect.jvm.internal.impl.types.FlexibleTypeWithEnhancement;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.SimpleTypeWithEnhancement;
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancement;
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType;

import kotlinx.coroutines.CoroutineScope;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.joda.time.DateTimeFieldType;
import org.joda.time.IllegalFieldValueException;

public final class InternalUtils implements ObjectConstructor, SupportSQLiteOpenHelper.Factory, Transformer {

    /**
     * Three distinct instances with no per-instance state; whichever one a caller holds, the
     * interface methods give the same results.
     */
    public static final InternalUtils INSTANCE = new InternalUtils();

    public static final InternalUtils SHARED = new InternalUtils();

    public static final InternalUtils DEFAULT = new InternalUtils();

    // an empty Box: the Java side cannot call the node updaters (inline-class members), so the
    // real foundation Box does the emitting
    public static final void emptyBox(Modifier modifier, Composer composer) {
        BoxKt.Box(modifier, composer, 0);
    }

    /**
     * Valid indexes run from 0 to size - 1, so for a list of 3 elements index 3 throws, and on an
     * empty list every index throws.
     */
    public static final void checkElementIndex(int index, List list) {
        int size = list.size();
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index " + index + " is out of bounds. The list has " + size + " elements.");
        }
    }

    /**
     * Order is checked before bounds, so (5, 2) reports the order error even on a short list;
     * toIndex may equal size, so on a 3-element list (3, 3) passes as an empty range while (0, 4)
     * throws.
     */
    public static final void checkSubListIndexes(int fromIndex, int toIndex, List list) {
        int size = list.size();
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("Indices are out of order. fromIndex (" + fromIndex + ") is greater than toIndex (" + toIndex + ").");
        } else if (fromIndex < 0) {
            throw new IndexOutOfBoundsException("fromIndex (" + fromIndex + ") is less than 0.");
        } else if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is more than than the list size (" + size + ")");
        }
    }

    /**
     * Throwable.addSuppressed throws IllegalArgumentException when given the same throwable, so
     * self-suppression is skipped instead of raising a new error.
     */
    public static final void addSuppressedException(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        if (throwable != exception) {
            throwable.addSuppressed(exception);
        }
    }

    /**
     * Zero yields an empty array; a negative capacity fails here with IllegalArgumentException
     * before array creation could raise NegativeArraySizeException.
     */
    public static final Object[] arrayOfNulls(int capacity) {
        if (!(capacity >= 0)) {
            throw new IllegalArgumentException("capacity must be non-negative.".toString());
        }
        return new Object[capacity];
    }

    /**
     * Accepts 1 and above; 0 and negatives are rejected with the offending value in the message.
     */
    public static final void checkParallelism(int parallelism) {
        if (!(parallelism >= 1)) {
            throw new IllegalArgumentException(("Expected positive parallelism level, but got " + parallelism).toString());
        }
    }

    /**
     * Each parameter-type descriptor becomes one constructor signature with a void return, in
     * input order; for example "I" becomes "<init>(I)V", and no arguments give an empty array.
     */
    public static String[] toInitSignatures(String... parameterTypes) {
        ArrayList signatures = new ArrayList(parameterTypes.length);
        int length = parameterTypes.length;
        int i = 0;
        while (i < length) {
            String parameterType = parameterTypes[i];
            i++;
            signatures.add("<init>(" + parameterType + ")V");
        }
        return (String[]) signatures.toArray(new String[0]);
    }

    /**
     * Returns the enhancement only when the type carries one; any other type gives null, which
     * wrapWithAbbreviation treats as having nothing to attach.
     */
    public static final KotlinType getDelegatedType(KotlinType type) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        TypeWithEnhancement typeWithEnhancement = type instanceof TypeWithEnhancement ? (TypeWithEnhancement) type : null;
        if (typeWithEnhancement == null) {
            return null;
        }
        return typeWithEnhancement.getEnhancement();
    }

    // the scope cached in the view model's tags under ViewModelCoroutineScope.JOB_KEY (a supervisor
    // job on the immediate main dispatcher), made on first use
    public static final CoroutineScope getViewModelScope(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * Joins class name and signature with a dot, for example "java/lang/String" and "length()I"
     * give "java/lang/String.length()I"; the LinkedHashSet keeps input order and drops duplicate
     * signatures.
     */
    public static LinkedHashSet prefixedSignatures(String[] signatures, String internalName) {
        Intrinsics.checkNotNullParameter(internalName, "internalName");
        Intrinsics.checkNotNullParameter(signatures, "signatures");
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
        // The class name is turned into an internal name by prefixing the package path, so
        // "String" becomes "java/lang/String" before each signature is prefixed.
        return prefixedSignatures(Arrays.copyOf(signatures, signatures.length), "java/lang/".concat(className));
    }

    public static LinkedHashSet javaUtilSignatures(String[] signatures, String className) {
        // Same as the java/lang variant but under "java/util/", so "List" yields entries like
        // "java/util/List.size()I".
        return prefixedSignatures(Arrays.copyOf(signatures, signatures.length), "java/util/".concat(className));
    }

    /**
     * Moves origin's enhancement onto type; because wrapWithAbbreviation first strips type's own
     * enhancement layer, an origin without one returns type's bare origin rather than type itself.
     */
    public static final UnwrappedType withOrigin(UnwrappedType type, KotlinType origin) {
        Intrinsics.checkNotNullParameter(type, "<this>");
        Intrinsics.checkNotNullParameter(origin, "origin");
        return wrapWithAbbreviation(type, getDelegatedType(origin));
    }

    /**
     * Clears the half-open range [fromIndex, toIndex); when fromIndex is not below toIndex nothing
     * is written, and an index past the array end throws ArrayIndexOutOfBoundsException.
     */
    public static final void fillWithNulls(int fromIndex, int toIndex, Object[] array) {
        Intrinsics.checkNotNullParameter(array, "<this>");
        while (fromIndex < toIndex) {
            array[fromIndex] = null;
            fromIndex++;
        }
    }

    public static long addExact(long value, long addend) {
        long sum = value + addend;
        boolean fits = false;
        // Overflow is only possible when both operands share a sign and the sum's sign differs;
        // for Long.MAX_VALUE + 1 the sum wraps to Long.MIN_VALUE, both tests fail, and the
        // exception is thrown.
        if (((value ^ sum) >= 0) || ((value ^ addend) < 0)) {
            fits = true;
        }
        if (fits) {
            return sum;
        }
        throw new ArithmeticException("The calculation caused an overflow: " + value + " + " + addend);
    }

    public static int toIntExact(long value) {
        // The conditional yields 0 when the value lies outside the int range and 65535 otherwise,
        // so a nonzero result means it fits; 2147483647 is returned, 2147483648 throws.
        if ((-2147483648L > value || value > 2147483647L ? (char) 0 : 65535) != 0) {
            return (int) value;
        }
        throw new ArithmeticException("Value cannot fit in an int: " + value);
    }

    /**
     * Matrix.getValues writes a row-major 3x3 into the first nine slots, so the array must hold at
     * least 16 floats; all nine are read before any write because the 4x4 result overwrites them
     * in place. Output is column-major with an identity z axis: columns are (m00, m10, 0, m20),
     * (m01, m11, 0, m21), (0, 0, 1, 0) and (m02, m12, 0, m22), which puts the translation m02, m12
     * at indexes 12 and 13.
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
        // The trace goes into an in-memory StringWriter; flushing the PrintWriter before toString
        // makes sure any buffered text has reached it.
        throwable.printStackTrace(printWriter);
        printWriter.flush();
        Intrinsics.checkNotNullExpressionValue(stringWriter.toString(), "toString(...)");
    }

    // the error handler of the app's flows: the stack trace is rendered, nothing is rethrown
    public static final void recordError(Throwable throwable) {
        stackTraceToString(throwable);
        Log.e("InternalUtils", "Flow error", throwable);
    }

    /**
     * Bounds are inclusive, so with bounds 0 and 23 a value of 24 throws
     * IllegalFieldValueException carrying the field type, value and both bounds.
     */
    public static void checkFieldValue(DateTimeFieldType fieldType, int value, int lowerBound, int upperBound) {
        if (value < lowerBound || value > upperBound) {
            throw new IllegalFieldValueException(fieldType, Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound));
        }
    }

    public static void checkFieldValueOf(org.joda.time.DateTimeField field, int value, int lowerBound, int upperBound) {
        if (value < lowerBound || value > upperBound) {
            // Same inclusive check, but the field type for the exception comes from the field
            // instance.
            throw new IllegalFieldValueException(field.getType(), Integer.valueOf(value), Integer.valueOf(lowerBound), Integer.valueOf(upperBound));
        }
    }

    /**
     * The enhancement check comes first and recurses on the origin, so an already enhanced type is
     * unwrapped rather than wrapped a second time. A null enhancement, or one equal to the type,
     * returns the bare type; otherwise a SimpleType or FlexibleType gets the matching enhanced
     * wrapper, and any other UnwrappedType throws NoWhenBranchMatchedException.
     */
    public static final UnwrappedType wrapWithAbbreviation(UnwrappedType type, KotlinType enhancement) {
        SimpleType simpleType;
        Intrinsics.checkNotNullParameter(type, "<this>");
        TypeWithEnhancement typeWithEnhancement = type instanceof TypeWithEnhancement ? (TypeWithEnhancement) type : null;
        if (typeWithEnhancement != null) {
            return wrapWithAbbreviation(typeWithEnhancement.getOrigin(), enhancement);
        }
        if (enhancement == null || Intrinsics.areEqual(enhancement, type)) {
            return type;
        }
        if (type instanceof SimpleType) {
            simpleType = (SimpleType) type;
        } else if (type instanceof FlexibleType) {
            return new FlexibleTypeWithEnhancement((FlexibleType) type, enhancement);
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return new SimpleTypeWithEnhancement(simpleType, enhancement);
    }

    /**
     * Produces C-style escaped text: double quote, apostrophe and backslash are backslash-escaped,
     * bytes 7 to 13 get their letter escapes, printable ASCII 32 to 126 is copied, and everything
     * else becomes a three-digit octal escape.
     */
    public static String escapeBytes(ByteString bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        int i = 0;
        while (true) {
            if (i >= bytes.size()) {
                return sb.toString();
            }
            byte value = bytes.byteAt(i);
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
                            // Bytes are signed, so 128 to 255 arrive negative and fall through to
                            // the octal branch; for byte -1, (value >>> 6) & 3 is 3 and the other
                            // two masks give 7, producing "\377", while byte 0 gives "\000".
                            if (value >= 32 && value <= 126) {
                                sb.append((char) value);
                                break;
                            } else {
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

    /**
     * A payload that is not a byte array fails here with ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        // All five configuration fields are passed unchanged to the framework helper, so the name,
        // callback and backup and recovery flags come only from the caller's configuration.
        return new FrameworkSQLiteOpenHelper(configuration.context, configuration.name, configuration.callback, configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery);
    }

    @Override
    public Object construct() {
        // A LinkedHashMap keeps entries in the order they are inserted during deserialization.
        return new LinkedHashMap();
    }
}
