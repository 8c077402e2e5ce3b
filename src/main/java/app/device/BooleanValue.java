/*
 * Wraps a non-null Boolean as a script value and exposes a fixed, shared table of native methods
 * for it: hasOwnProperty and toString.
 */
package app.device;

import app.text.StringHelper;
import app.util.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class BooleanValue extends Value {
    public final Boolean value;
    /**
     * Built once in the static initializer and made unmodifiable, so every instance shares the
     * same two entries.
     */
    public static final Map functions;

    public BooleanValue(Boolean value) {
        Preconditions.checkNotNull(value);
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BooleanValue)) {
            return false;
        }
        BooleanValue booleanValue = (BooleanValue) object;
        // Equality compares the wrapped Boolean values, so two separate wrappers of true are
        // equal.
        return booleanValue.value.equals(this.value);
    }

    static {
        HashMap<String, Function> functionsMap = new HashMap<>();
        functionsMap.put("hasOwnProperty", HasOwnPropertyFunction.INSTANCE);
        functionsMap.put("toString", new ToStringFunction());
        functions = Collections.unmodifiableMap(functionsMap);
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        return this.value.toString();
    }

    @Override
    public final Function getNativeMethod(String name) {
        // A name outside the table fails with an IllegalStateException rather than returning null;
        // callers can test with hasNativeMethod first.
        if (!hasNativeMethod(name)) {
            throw new IllegalStateException(
                    StringHelper.concat("Native Method ", name, " is not defined for type BooleanWrapper."));
        }
        return (Function)functions.get(name);
    }

    @Override
    public final boolean hasNativeMethod(String name) {
        return functions.containsKey(name);
    }
}
