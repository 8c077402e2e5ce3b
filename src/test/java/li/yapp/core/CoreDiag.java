package li.yapp.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import li.yapp.start.AppHost;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CoreDiag {
    @Test
    public void diag() throws Exception {
        ShadowLog.stream = System.out;
        Activity main = AppHost.start(20000, System.out);
        System.out.println("== top " + main);
        dumpFragments(((FragmentActivity) main).getSupportFragmentManager(), "");
        dumpViews(main.getWindow().getDecorView(), "");
        System.out.println("== compose " + AppHost.composeTexts(main));
        for (String tab : new String[]{"Home", "News", "Coupon", "Shops", "More"}) {
            System.out.println("== tap " + tab + " " + AppHost.tapText(main, tab));
            AppHost.settle(3000);
            dumpFragments(((FragmentActivity) main).getSupportFragmentManager(), "");
            System.out.println("== texts " + AppHost.visibleTexts(main));
            System.out.println("== compose " + AppHost.composeTexts(main));
        }
        System.out.println("== requests " + stubserver.StubServer.requests());
    }

    static void dumpFragments(FragmentManager fm, String ind) {
        for (Fragment f : fm.getFragments()) {
            System.out.println(ind + "F " + f + " state=" + f.getLifecycle().getCurrentState() + " view=" + f.getView() + " args=" + f.getArguments());
            dumpFragments(f.getChildFragmentManager(), ind + "  ");
        }
    }

    static void dumpViews(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + " id=" + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-")
                + " vis=" + v.getVisibility() + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dumpViews(((ViewGroup) v).getChildAt(i), ind + "  ");
        }
    }
}
