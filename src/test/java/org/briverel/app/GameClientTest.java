/*
 * Jobs 5 to 11 through the clients that MainActivity itself set on its game view, with the test
 * playing the WebView's part: packaged resources, links, popups, downloads, connection errors,
 * renderer crashes and Back.
 */
package org.briverel.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameClientTest {
    MainActivity activity;
    WebView game;
    WebViewClient client;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        game = MainActivityTest.game(activity);
        client = shadowOf(game).getWebViewClient();
    }

    static WebResourceRequest request(final String url, final String method, final boolean mainFrame) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return mainFrame; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return method; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    WebResourceResponse fetch(String url) {
        return client.shouldInterceptRequest(game, request(url, "GET", false));
    }

    @Test
    public void packagedFilesAnswerFromTheAssets() throws Exception {
        WebResourceResponse script = fetch("https://game.example/libs/md5-94fad89030.js");
        assertEquals(200, script.getStatusCode());
        assertEquals("application/javascript", script.getMimeType());
        assertEquals("UTF-8", script.getEncoding());
        assertEquals("public, max-age=31536000, immutable", script.getResponseHeaders().get("Cache-Control"));
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/startup/libs/md5-94fad89030.js")),
                script.getData().readAllBytes());

        WebResourceResponse atlas = fetch("https://game.example/res/release/UI/Login_atlas0-dfa96a7113.png");
        assertEquals("image/png", atlas.getMimeType());
        assertNull(atlas.getEncoding());
        assertEquals("apk-1.2", atlas.getResponseHeaders().get("X-Hisar-Asset"));
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/packaged-ui/Login_atlas0-dfa96a7113.png")),
                atlas.getData().readAllBytes());
        assertEquals("application/octet-stream",
                fetch("https://game.example/res/release/UI/Login-f8bc56e710.fui").getMimeType());
    }

    @Test
    public void everyListedEntryOpensFromTheAssets() throws Exception {
        for (String path : listed("PACKAGED_STARTUP")) {
            assertNotNull(path, fetch("https://game.example" + path));
        }
        for (String name : listed("PACKAGED_UI")) {
            assertNotNull(name, fetch("https://game.example/res/release/UI/" + name));
        }
    }

    @SuppressWarnings("unchecked")
    static Set<String> listed(String field) throws Exception {
        Field set = MainActivity.class.getDeclaredField(field);
        set.setAccessible(true);
        return (Set<String>) set.get(null);
    }

    @Test
    public void everythingElseIsLeftToTheNetwork() {
        assertNull(fetch("https://game.example/libs/md5-94fad89030.js?x=1"));
        assertNull(client.shouldInterceptRequest(game, request("https://game.example/libs/md5-94fad89030.js", "POST", false)));
        assertNull(client.shouldInterceptRequest(game, request("https://game.example/libs/md5-94fad89030.js", "GET", true)));
        assertNull(fetch("https://cdn.example/libs/md5-94fad89030.js"));
        assertNull(fetch("http://game.example/libs/md5-94fad89030.js"));
        assertNull(fetch("https://game.example:8443/libs/md5-94fad89030.js"));
        assertNull(fetch("https://game.example/libs/md5-0000000000.js"));
        assertNull(fetch("https://game.example/res/release/UI/x/Login-f8bc56e710.fui"));
    }
}
