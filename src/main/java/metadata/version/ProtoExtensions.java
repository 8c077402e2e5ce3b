package metadata.version;

import app.proto.c_2;
import app.proto.f_2;
import app.proto.k_2;
import app.proto.m_2;
import app.proto.p_2;
import app.proto.r_2;
import app.proto.t_2;

import java.util.List;

import jn.h_2;
import jn.w_2;

public final class ProtoExtensions {
    /**
     * Field 151 on k_2 as int32; it shares 151 with compileTimeValue without conflict because that
     * one extends a different message.
     */
    public static final h_2.e_2<k_2, Integer> packageModuleName = h_2.d(k_2.I, 0, null, 151, w_2.INT32, Integer.class);
    public static final h_2.e_2<dn.b_2, List<dn.a_2>> classAnnotation;
    public static final h_2.e_2<c_2, List<dn.a_2>> constructorAnnotation;
    public static final h_2.e_2<dn.h_2, List<dn.a_2>> functionAnnotation;
    public static final h_2.e_2<m_2, List<dn.a_2>> propertyAnnotation;
    public static final h_2.e_2<m_2, List<dn.a_2>> propertyGetterAnnotation;
    public static final h_2.e_2<m_2, List<dn.a_2>> propertySetterAnnotation;
    public static final h_2.e_2<m_2, dn.a_2.b_2.c_2> compileTimeValue;
    public static final h_2.e_2<f_2, List<dn.a_2>> enumEntryAnnotation;
    public static final h_2.e_2<t_2, List<dn.a_2>> parameterAnnotation;
    public static final h_2.e_2<p_2, List<dn.a_2>> typeAnnotation;
    public static final h_2.e_2<r_2, List<dn.a_2>> typeParameterAnnotation;

    static {
        dn.b_2 classDefault = dn.b_2.h0;
        dn.a_2 annotationDefault = dn.a_2.E;
        w_2 messageType = w_2.MESSAGE;
        // Annotation lists use field 150 on each extended message. Numbers only need to be unique
        // within one extended message.
        classAnnotation = h_2.a(classDefault, annotationDefault, 150, messageType, dn.a_2.class);
        constructorAnnotation = h_2.a(c_2.G, annotationDefault, 150, messageType, dn.a_2.class);
        functionAnnotation = h_2.a(dn.h_2.S, annotationDefault, 150, messageType, dn.a_2.class);
        m_2 propertyDefault = m_2.S;
        propertyAnnotation = h_2.a(propertyDefault, annotationDefault, 150, messageType, dn.a_2.class);
        // Getter and setter annotations extend the same m_2 as the property list and
        // compileTimeValue, so they take 152 and 153 instead of 150 or 151.
        propertyGetterAnnotation = h_2.a(propertyDefault, annotationDefault, 152, messageType, dn.a_2.class);
        propertySetterAnnotation = h_2.a(propertyDefault, annotationDefault, 153, messageType, dn.a_2.class);
        dn.a_2.b_2.c_2 valueDefault = dn.a_2.b_2.c_2.N;
        // This holds a single value rather than a list, so it is built with d, not a, and uses the
        // value's own default.
        compileTimeValue = h_2.d(propertyDefault, valueDefault, valueDefault, 151, messageType, dn.a_2.b_2.c_2.class);
        enumEntryAnnotation = h_2.a(f_2.E, annotationDefault, 150, messageType, dn.a_2.class);
        parameterAnnotation = h_2.a(t_2.J, annotationDefault, 150, messageType, dn.a_2.class);
        typeAnnotation = h_2.a(p_2.R, annotationDefault, 150, messageType, dn.a_2.class);
        typeParameterAnnotation = h_2.a(r_2.K, annotationDefault, 150, messageType, dn.a_2.class);
    }

    /**
     * Every extension declared above must be added here, or this registry will not know its field
     * number.
     */
    public static void registerAllExtensions(jn.f_2 registry) {
        registry.a(packageModuleName);
        registry.a(classAnnotation);
        registry.a(constructorAnnotation);
        registry.a(functionAnnotation);
        registry.a(propertyAnnotation);
        registry.a(propertyGetterAnnotation);
        registry.a(propertySetterAnnotation);
        registry.a(compileTimeValue);
        registry.a(enumEntryAnnotation);
        registry.a(parameterAnnotation);
        registry.a(typeAnnotation);
        registry.a(typeParameterAnnotation);
    }
}
