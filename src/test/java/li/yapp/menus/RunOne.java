package li.yapp.menus;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;

/** Runs the named test methods (Class#method ...) outside Maven; for quick local runs only. */
public final class RunOne {
    public static void main(String[] args) throws Exception {
        int failed = 0;
        for (String arg : args) {
            String[] parts = arg.split("#");
            Request request = parts.length > 1 ? Request.method(Class.forName(parts[0]), parts[1]) : Request.aClass(Class.forName(parts[0]));
            Result result = new JUnitCore().run(request);
            result.getFailures().forEach(f -> { System.out.println("FAIL " + f.getTestHeader()); System.out.println(f.getTrace()); });
            System.out.println("== RESULT " + arg + " run=" + result.getRunCount() + " failed=" + result.getFailureCount());
            failed += result.getFailureCount();
        }
        System.exit(failed == 0 ? 0 : 1);
    }
}
