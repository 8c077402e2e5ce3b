package lo;

// Maps a context element to a z_2, or null when it is of another type.
public final class z_2$a_2$a extends tl.m_2 implements sl.l {
    public static final z_2$a_2$a y = new z_2$a_2$a();

    public z_2$a_2$a() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        jl.f_2.b_2 element = (jl.f_2.b_2) o;
        // Returning null tells the key lookup that the element does not match.
        return element instanceof z_2 ? (z_2) element : null;
    }
}
