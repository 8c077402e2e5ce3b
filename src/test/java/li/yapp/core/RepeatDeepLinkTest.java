package li.yapp.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

/** TEMPORARY: repeats a core test to find its flakiness. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class RepeatDeepLinkTest {
    @ParameterizedRobolectricTestRunner.Parameters
    public static Collection<Object[]> runs() {
        List<Object[]> runs = new ArrayList<>();
        for (int i = 0; i < Integer.getInteger("repeats", 8); i++) runs.add(new Object[] {i});
        return runs;
    }

    public RepeatDeepLinkTest(int run) {
    }

    @Test
    public void deepLink() throws Exception {
        new CoreJobsTest().deepLink_opensOnlyWhatTheAllowListLetsThrough();
    }
}
