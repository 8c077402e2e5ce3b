package li.yapp.menus;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import li.yapp.sdk.config.YLRouter;
import li.yapp.start.AppHost;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExploreP9P12Test {
    private void open(String path) throws Exception {
        Activity main = AppHost.start(20000, null);
        String url = "http://127.0.0.1:" + StubServer.port() + path;
        Object result = null;
        try {
            result = YLRouter.Companion.redirectToFakeEntry(main, url);
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
        Activity top = AppHost.settle(6000);
        System.out.println("== EXPLORE " + path + " -> " + result + " top=" + (top == null ? null : top.getClass().getName()));
        if (top != null) {
            System.out.println("   fragments " + Screen.fragments(top));
            System.out.println("   texts " + Screen.texts(top));
        }
        for (StubServer.Request r : StubServer.requests()) {
            System.out.println("   req " + r.method + " " + r.path + (r.query == null ? "" : "?" + r.query));
        }
    }

    @Test public void barcode() throws Exception { open("/api/tab/barcode/1"); }
    @Test public void photoframe() throws Exception { open("/api/tab/photoframe/1"); }
    @Test public void ar() throws Exception { open("/api/tab/ar/1"); }
    @Test public void photo() throws Exception { open("/api/tab/photo/1"); }
    @Test public void home() throws Exception { open("/api/tab/home/1"); }
    @Test public void bio() throws Exception { open("/api/tab/bio/1"); }
    @Test public void scrollmenu() throws Exception { open("/api/tab/scrollmenu/1"); }
    @Test public void pr() throws Exception { open("/api/tab/pr/7"); }
}
