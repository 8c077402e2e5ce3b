/*
 * Declares eight operations on java.io.File values, plus a shared a_2 instance exposed as the
 * constant a. Three return s_2 or z_2 objects; the others return nothing, a boolean or a long.
 */
package ns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import ss.s_2;
import ss.z_2;

public interface b_2 {
    a_2 a = new a_2();

    s_2 a(File file) throws FileNotFoundException;

    z_2 b(File file) throws FileNotFoundException;

    void c(File file) throws IOException;

    boolean d(File file);

    void e(File from, File to) throws IOException;

    void f(File file) throws IOException;

    z_2 g(File file) throws FileNotFoundException;

    long h(File file);
}
