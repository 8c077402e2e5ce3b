package li.yapp.start;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

/** A copy of the server stand-in's data with one file changed, for a test to serve with StubServer.start(AppHost.API_PORT, dir). */
public final class StubData {
    private StubData() {
    }

    /** The copy's directory; the file (relative to the data) holds what the edit makes of its text. */
    public static Path with(String file, UnaryOperator<String> edit) throws IOException {
        Path from = Paths.get("stubs/server/data").toAbsolutePath();
        Path to = Files.createTempDirectory("stub-data");
        try (Stream<Path> files = Files.walk(from)) {
            // Files.walk yields a directory before its contents, so each directory exists before
            // files are copied into it. The root itself maps onto the new temp directory, which
            // already exists.
            for (Path f : (Iterable<Path>) files::iterator) {
                Path target = to.resolve(from.relativize(f).toString());
                if (Files.isDirectory(f)) Files.createDirectories(target);
                else Files.copy(f, target);
            }
        }
        // The file must already be in the data, or reading it throws.
        Path changed = to.resolve(file);
        String text = Files.readString(changed), edited = edit.apply(text);
        // An edit that matches nothing would let a test run against unchanged data, so it fails
        // here instead.
        if (edited.equals(text)) throw new IllegalArgumentException("the edit left " + file + " as it was");
        Files.writeString(changed, edited);
        return to;
    }
}
