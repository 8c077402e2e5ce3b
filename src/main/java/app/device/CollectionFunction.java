/*
 * Implements four script built-ins in one class, chosen by the functionType fixed at construction:
 * 0 sorts a list in place, 1 reads a property or index from a list, string or object, 2 trims a
 * string, and any other value tests whether one string ends with another. Arguments arrive as
 * script Values and are validated with Preconditions, which reject a bad count or type before any
 * work is done.
 */
package app.device;

import app.util.Preconditions;

import java.util.Collections;

/**
 * Defines native functions selected by the function type: sort, property access, trim and
 * endsWith.
 */
public final class CollectionFunction extends AbstractFunction {
    public final int functionType;

    public CollectionFunction(int functionType) {
        super();
        this.functionType = functionType;
    }

    @Override
    public final Value evaluate(Scope scope, Value... values) {
        switch (functionType) {
            case 0: {
                int length = values.length;
                // Takes one or two arguments, the list and an optional lambda comparator; without
                // a comparator, a default compare function is wrapped as the lambda.
                Preconditions.checkArgument(length == 1 || length == 2);
                Preconditions.checkArgument(values[0] instanceof ListValue);
                ListValue list = (ListValue) values[0];
                LambdaValue comparator;
                if (length == 2) {
                    Preconditions.checkArgument(values[1] instanceof LambdaValue);
                    comparator = (LambdaValue) values[1];
                } else {
                    comparator = new LambdaValue(new DefaultCompareFunction());
                }
                // Sorts the backing element list directly, so the caller's list changes and the
                // same value is returned.
                Collections.sort(list.elements, new LambdaComparator(comparator, scope));
                return values[0];
            }
            case 1: {
                Preconditions.checkArgument(values.length == 2);
                Value object = values[0];
                Value key = values[1];
                boolean isString = object instanceof StringValue;
                // The target must be a string or a non-primitive, and neither the target nor the
                // key may be a special value.
                Preconditions.checkArgument(isString || !Evaluator.isPrimitive(object));
                Preconditions.checkArgument(!Evaluator.isSpecial(object));
                Preconditions.checkArgument(!Evaluator.isSpecial(key));
                String name = ValueConverter.toStringValue(key);
                if (object instanceof ListValue) {
                    ListValue list = (ListValue) object;
                    if ("length".equals(name)) {
                        return new NumberValue((double) list.elements.size());
                    }
                    double index = ValueConverter.toDouble(key);
                    // An index only counts when the key is whole and its text equals the plain
                    // integer form, e.g. key "2" reads element 2; any other name falls through to
                    // the generic property lookup.
                    if (index == Math.floor(index)) {
                        int i = (int) index;
                        if (name.equals(Integer.toString(i))) {
                            Value element = list.get(i);
                            // An undefined element is not returned here but falls through to the
                            // generic property lookup below.
                            if (element != SpecialValue.UNDEFINED) {
                                return element;
                            }
                        }
                    }
                } else if (isString) {
                    StringValue string = (StringValue) object;
                    if ("length".equals(name)) {
                        return new NumberValue((double) string.value.length());
                    }
                    double index = ValueConverter.toDouble(key);
                    if (index == Math.floor(index)) {
                        int i = (int) index;
                        // Negative or out-of-range indexes on a string yield undefined, and
                        // strings never reach getProperty; e.g. "abc" with key 1 gives "b" and
                        // with key 5 gives undefined.
                        if (name.equals(Integer.toString(i)) && i >= 0 && i < string.value.length()) {
                            return new StringValue(String.valueOf(string.value.charAt(i)));
                        }
                    }
                    return SpecialValue.UNDEFINED;
                }
                return object.getProperty(name);
            }
            case 2: {
                Preconditions.checkArgument(values.length == 1);
                Preconditions.checkArgument(values[0] instanceof StringValue);
                String value = ((StringValue) values[0]).value;
                return new StringValue(value.trim());
            }
            // Any type other than 0 to 2 is the endsWith test; both arguments are converted to
            // strings first, so numbers compare by their text.
            default: {
                Preconditions.checkArgument(values.length == 2);
                String s1 = ValueConverter.toStringValue(values[0]);
                String s2 = ValueConverter.toStringValue(values[1]);
                return new BooleanValue(s1.endsWith(s2));
            }
        }
    }
}
