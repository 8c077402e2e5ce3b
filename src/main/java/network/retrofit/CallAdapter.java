/*
 * Turns a Call into another object; a Factory chooses an adapter from a type and its annotations.
 */
package network.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public interface CallAdapter<R, T> {
    Object adapt(Call call);

    Type responseType();

    public static abstract class Factory {
        public abstract CallAdapter get(Type type, Annotation[] annotations);
    }
}
