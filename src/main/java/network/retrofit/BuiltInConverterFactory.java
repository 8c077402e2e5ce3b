/*
 * Supplies the default body converters. Request bodies pass through unchanged, and a response body
 * becomes a buffered or streaming ResponseBody, a Void, or a Unit. Each converter is a stateless
 * singleton reached through INSTANCE. Both factory methods return null for any type they do not
 * handle.
 */
package network.retrofit;

import httpapi.Unbuffered;
import httpclient.RequestBody;
import httpclient.ResponseBody;
import iobuffer.Buffer;
import runtime.Unit;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class BuiltInConverterFactory extends Converter.ConverterFactory {
    /**
     * Cleared the first time referring to Unit throws NoClassDefFoundError. Later lookups then
     * skip the Unit check.
     */
    public boolean optionalTypesAvailable = true;

    @Override
    public final Converter rawBodyConverter(Type type) {
        // Matches RequestBody and any subclass, using the raw class of a possibly generic type.
        if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
            return RequestBodyIdentityConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == ResponseBody.class) {
            // Only the exact ResponseBody type gets here. With the Unbuffered annotation the body
            // is handed back as it is; otherwise it is read fully into memory first.
            return Utils.isAnnotationPresent(annotations, Unbuffered.class) ? StreamingResponseBodyConverter.INSTANCE : BufferingResponseBodyConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidResponseBodyConverter.INSTANCE;
        }
        // Unit may be missing at runtime; stop checking for it once that is known.
        if (this.optionalTypesAvailable) {
            try {
                // Referring to Unit.class is what throws when the Unit class cannot be loaded.
                if (type == Unit.class) {
                    return UnitResponseBodyConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError unused) {
                this.optionalTypesAvailable = false;
            }
        }
        return null;
    }

    public static final class ToStringConverter implements Converter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public final String convert(Object obj) {
            // A null value throws NullPointerException.
            return obj.toString();
        }
    }

    public static final class RequestBodyIdentityConverter implements Converter<RequestBody, RequestBody> {
        public static final RequestBodyIdentityConverter INSTANCE = new RequestBodyIdentityConverter();

        @Override
        public final RequestBody convert(RequestBody value) {
            return value;
        }
    }

    public static final class UnitResponseBodyConverter implements Converter<ResponseBody, Unit> {
        public static final UnitResponseBodyConverter INSTANCE = new UnitResponseBodyConverter();

        @Override
        public final Unit convert(ResponseBody body) {
            // Closed unread, since a Unit result carries no data.
            body.close();
            return Unit.INSTANCE;
        }
    }

    public static final class VoidResponseBodyConverter implements Converter<ResponseBody, Void> {
        public static final VoidResponseBodyConverter INSTANCE = new VoidResponseBodyConverter();

        @Override
        public final Void convert(ResponseBody body) {
            // Closed unread; null is the only value a Void can hold.
            body.close();
            return null;
        }
    }

    public static final class BufferingResponseBodyConverter implements Converter<ResponseBody, ResponseBody> {
        public static final BufferingResponseBodyConverter INSTANCE = new BufferingResponseBodyConverter();

        // Reads the whole body into memory and closes the original.
        @Override
        public final ResponseBody convert(ResponseBody body) throws IOException {
            try {
                Buffer buffer = new Buffer();
                body.source().readAll(buffer);
                // The copy keeps the original content type and declared length, so callers can
                // still read it after the original body is closed below.
                return ResponseBody.create(body.contentType(), body.contentLength(), buffer);
            } finally {
                // Runs whether or not reading succeeds, so the original body is closed even when
                // readAll throws.
                body.close();
            }
        }
    }

    public static final class StreamingResponseBodyConverter implements Converter<ResponseBody, ResponseBody> {
        public static final StreamingResponseBodyConverter INSTANCE = new StreamingResponseBodyConverter();

        @Override
        public final ResponseBody convert(ResponseBody body) {
            // Returned still open; whoever receives it must read and close it.
            return body;
        }
    }
}
