/*
 * The clients that MainActivity itself set on its game view, with the test playing the WebView's
 * part: packaged resources, links, popups, downloads, connection errors, renderer crashes and Back.
 */
package org.briverel.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebChromeClient;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameClientTest {
    /**
     * Shared with MainActivityTest so that the reloads after an error or a crash are checked
     * against the same address the launcher start loads.
     */
    static final String HOME = MainActivityTest.HOME;
    MainActivity activity;
    WebView game;
    /**
     * The WebViewClient that MainActivity installed on the game view, read back through the shadow
     * rather than built by the test, so every callback here runs the activity's own code.
     */
    WebViewClient client;

    @Before
    public void start() {
        // Robolectric resets its shadow state between tests, so each test starts with a new
        // activity and with no recorded dialogs or started intents; setup() drives create, start,
        // resume and visible.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        game = MainActivityTest.game(activity);
        client = shadowOf(game).getWebViewClient();
    }

    /**
     * Only the URL, method and main-frame flag vary between tests; redirect and gesture are always
     * false and there are no request headers.
     */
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

    /**
     * A GET for a subresource, the one shape the tests expect to be intercepted. A null result
     * means the client leaves the request to the WebView's own network loading.
     */
    WebResourceResponse fetch(String url) {
        return client.shouldInterceptRequest(game, request(url, "GET", false));
    }

    @Test
    public void packagedFilesAnswerFromTheAssets() throws Exception {
        // A /libs/ path is answered from src/main/assets/startup, byte for byte. Scripts get
        // UTF-8, and the cache header allows a year, since 31536000 s is 365 × 86400.
        WebResourceResponse script = fetch("https://game.example/libs/md5-94fad89030.js");
        assertEquals(200, script.getStatusCode());
        assertEquals("application/javascript", script.getMimeType());
        assertEquals("UTF-8", script.getEncoding());
        assertEquals("public, max-age=31536000, immutable", script.getResponseHeaders().get("Cache-Control"));
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/startup/libs/md5-94fad89030.js")),
                script.getData().readAllBytes());

        // A file under /res/release/UI/ is looked up by bare name in the packaged-ui asset folder.
        // Images carry no text encoding.
        WebResourceResponse atlas = fetch("https://game.example/res/release/UI/Login_atlas0-dfa96a7113.png");
        assertEquals("image/png", atlas.getMimeType());
        assertNull(atlas.getEncoding());
        assertEquals("apk-1.2", atlas.getResponseHeaders().get("X-Hisar-Asset"));
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/packaged-ui/Login_atlas0-dfa96a7113.png")),
                atlas.getData().readAllBytes());
        // A .fui file has no more specific type, so it is served as application/octet-stream.
        assertEquals("application/octet-stream",
                fetch("https://game.example/res/release/UI/Login-f8bc56e710.fui").getMimeType());
    }

    @Test
    public void everyListedEntryOpensFromTheAssets() throws Exception {
        // Reads MainActivity's own lists, so a name listed there without a matching asset fails
        // here. PACKAGED_STARTUP entries are appended straight after the host, so they must begin
        // with a slash; PACKAGED_UI entries are bare file names.
        for (String path : listed("PACKAGED_STARTUP")) {
            // The entry is the assertion message, so a failure names the missing asset.
            assertNotNull(path, fetch("https://game.example" + path));
        }
        for (String name : listed("PACKAGED_UI")) {
            assertNotNull(name, fetch("https://game.example/res/release/UI/" + name));
        }
    }

    @SuppressWarnings("unchecked")
    static Set<String> listed(String field) throws Exception {
        // Reflection reaches the private fields, and get(null) works only because they are static;
        // the cast is unchecked because Field.get returns Object.
        Field set = MainActivity.class.getDeclaredField(field);
        set.setAccessible(true);
        return (Set<String>) set.get(null);
    }

    @Test
    public void everythingElseIsLeftToTheNetwork() {
        // Each line changes one thing from an intercepted request: a query string, POST, a
        // main-frame load, another host, plain http, an explicit port, a name not in the list, and
        // a nested folder under UI. Every one must return null so the WebView fetches it itself.
        assertNull(fetch("https://game.example/libs/md5-94fad89030.js?x=1"));
        assertNull(client.shouldInterceptRequest(game, request("https://game.example/libs/md5-94fad89030.js", "POST", false)));
        assertNull(client.shouldInterceptRequest(game, request("https://game.example/libs/md5-94fad89030.js", "GET", true)));
        assertNull(fetch("https://cdn.example/libs/md5-94fad89030.js"));
        assertNull(fetch("http://game.example/libs/md5-94fad89030.js"));
        assertNull(fetch("https://game.example:8443/libs/md5-94fad89030.js"));
        assertNull(fetch("https://game.example/libs/md5-0000000000.js"));
        assertNull(fetch("https://game.example/res/release/UI/x/Login-f8bc56e710.fui"));
    }

    static void assertOpened(Activity activity, String url) {
        // getNextStartedActivity takes the intent off the shadow's queue, so repeated calls walk
        // through started activities in order and a later null proves nothing else was started.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
    }

    static void click(AlertDialog dialog, int button) {
        // The dialog button delivers its click through a main-looper message, so the looper is
        // idled to run the listener before the caller checks its effect.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void linksStayOnTheGameHostAndGoOutOtherwise() {
        // On the game host a main-frame load stays in the view (false). Another host is consumed
        // (true) and sent out as ACTION_VIEW, but only for the main frame. An intent: URL is
        // consumed without starting anything. The String overload below applies the same rule and
        // sends mailto: out.
        assertFalse(client.shouldOverrideUrlLoading(game, request("https://game.example/oyun/harita", "GET", true)));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(client.shouldOverrideUrlLoading(game, request("https://forum.example/konu", "GET", true)));
        assertOpened(activity, "https://forum.example/konu");
        assertFalse(client.shouldOverrideUrlLoading(game, request("https://forum.example/konu", "GET", false)));
        assertTrue(client.shouldOverrideUrlLoading(game, request("intent://forum.example/konu", "GET", true)));
        assertNull(shadowOf(activity).getNextStartedActivity());

        assertFalse(client.shouldOverrideUrlLoading(game, "https://game.example/oyun/harita"));
        assertTrue(client.shouldOverrideUrlLoading(game, "mailto:destek@forum.example"));
        assertOpened(activity, "mailto:destek@forum.example");
    }

    WebView popup(WebChromeClient chrome) {
        WebView.WebViewTransport transport = game.new WebViewTransport();
        // The arguments are isDialog false and isUserGesture true; the client must put a new
        // WebView into the transport and return true, and the helper hands that view back.
        assertTrue(chrome.onCreateWindow(game, false, true, Message.obtain(new Handler(Looper.getMainLooper()), 0, transport)));
        return transport.getWebView();
    }

    @Test
    public void gesturePopupsAreRoutedLikeLinks() {
        WebChromeClient chrome = shadowOf(game).getWebChromeClient();
        // Without a user gesture no window is created and the call returns false.
        assertFalse(chrome.onCreateWindow(game, false, false, null));

        WebView popup = popup(chrome);
        // The popup's first navigation to the game host is loaded into the main game view, and the
        // popup is destroyed; a navigation to another host is opened outside, like a link.
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup,
                request("https://game.example/oyun/etkinlik", "GET", true)));
        assertEquals("https://game.example/oyun/etkinlik", shadowOf(game).getLastLoadedUrl());
        assertTrue(shadowOf(popup).wasDestroyCalled());

        popup = popup(chrome);
        assertTrue(shadowOf(popup).getWebViewClient().shouldOverrideUrlLoading(popup, "https://forum.example/konu"));
        assertOpened(activity, "https://forum.example/konu");
    }

    @Test
    public void downloadsOpenOutside() {
        // The arguments are URL, user agent, content disposition, MIME type and length; the URL
        // goes out as ACTION_VIEW.
        shadowOf(game).getDownloadListener().onDownloadStart("https://game.example/indir/harita.zip",
                "agent", "attachment", "application/zip", 10);
        assertOpened(activity, "https://game.example/indir/harita.zip");
    }

    @Test
    public void connectionErrorShowsOneDialogPerLoad() {
        // A second error in the same load adds no dialog; the guard resets only when onPageStarted
        // begins a new load.
        client.onReceivedError(game, request(HOME, "GET", true), null);
        client.onReceivedError(game, request(HOME, "GET", true), null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("Bağlantı kurulamadı", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        client.onPageStarted(game, HOME, null);
        // After the reset, a 404 on the main frame and a 500 on a subresource leave the count at
        // one; only the 503 on the main frame shows the second dialog.
        client.onReceivedHttpError(game, request(HOME, "GET", true),
                new WebResourceResponse("text/html", "UTF-8", 404, "Not Found", null, null));
        client.onReceivedHttpError(game, request("https://game.example/api", "GET", false),
                new WebResourceResponse("text/html", "UTF-8", 500, "Server Error", null, null));
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        client.onReceivedHttpError(game, request(HOME, "GET", true),
                new WebResourceResponse("text/html", "UTF-8", 503, "Unavailable", null, null));
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        // The positive button reloads HOME. After the next load fails, the negative button
        // finishes the activity.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(HOME, shadowOf(game).getLastLoadedUrl());
        client.onPageStarted(game, HOME, null);
        client.onReceivedError(game, request(HOME, "GET", true), null);
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rendererCrashOffersReconnectOrQuit() {
        // Returning true tells the WebView that the app handled the lost renderer. The dead view
        // must be detached and destroyed, and the dialog cannot be cancelled, so the user has to
        // choose reconnect or quit.
        assertTrue(client.onRenderProcessGone(game, null));
        assertNull(game.getParent());
        assertTrue(shadowOf(game).wasDestroyCalled());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        // Reconnect puts a new WebView into the content slot and loads HOME. That view carries its
        // own client with the same crash handling, so a second crash can still quit.
        WebView fresh = MainActivityTest.game(activity);
        assertNotSame(game, fresh);
        assertEquals(HOME, shadowOf(fresh).getLastLoadedUrl());

        shadowOf(fresh).getWebViewClient().onRenderProcessGone(fresh, null);
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backStepsThroughHistoryThenAsksBeforeFinishing() {
        // Two history entries let the view go back once: the first Back calls goBack and shows no
        // dialog, and the second Back, with no history left, asks before finishing.
        shadowOf(game).pushEntryToHistory(HOME);
        shadowOf(game).pushEntryToHistory("https://game.example/oyun/kale");
        activity.onBackPressed();
        assertEquals(1, shadowOf(game).getGoBackInvocations());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        activity.onBackPressed();
        // The negative answer keeps the activity open; the positive answer finishes it.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
