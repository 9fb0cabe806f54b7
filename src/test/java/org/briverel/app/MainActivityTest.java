/*
 * MainActivity as Robolectric starts it: the launcher start, the one wipe of a fresh build, and
 * recreation with the lifecycle calls that reach the game view.
 */
package org.briverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The apk=19 in the query matches the 19 that the wipe test expects to be stored as
     * cleared_build.
     */
    static final String HOME = "https://game.example/oyun?apk=19&v=black-fs-v25b&loginEnter=1";

    /** The game view that the activity shows as its content. */
    static WebView game(Activity activity) {
        // Takes the first child of the content frame and casts it, so it relies on the activity
        // placing the game view there first. The cast fails if another view comes first.
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void launcherStartsGameFullScreen() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must resolve to MainActivity itself.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
        // Only the prefix is checked, because a build's first launch appends a cache-busting
        // parameter.
        assertTrue(shadowOf(game(activity)).getLastLoadedUrl().startsWith(HOME));
    }

    @Test
    public void firstLaunchOfBuildWipesOnceAndBustsTheCache() {
        // Each test gets a fresh application and preferences, so this start is the build's first
        // launch. HOME gets &_bust= followed by digits, the cache (disk files included) and the
        // history are cleared, and 19 is recorded.
        WebView first = game(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertTrue(shadowOf(first).getLastLoadedUrl().matches(java.util.regex.Pattern.quote(HOME) + "&_bust=\\d+"));
        assertTrue(shadowOf(first).didClearCacheIncludeDiskFiles());
        assertTrue(shadowOf(first).wasClearHistoryCalled());
        assertEquals(19, RuntimeEnvironment.getApplication()
                .getSharedPreferences("hisar_apk", Context.MODE_PRIVATE).getInt("cleared_build", 0));

        // The second start in the same application finds 19 already stored, so it loads HOME
        // unchanged and clears nothing.
        WebView later = game(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(HOME, shadowOf(later).getLastLoadedUrl());
        assertFalse(shadowOf(later).wasClearCacheCalled());
        assertFalse(shadowOf(later).wasClearHistoryCalled());
    }

    @Test
    public void recreationRestoresHistoryAndLifecycleReachesTheView() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        WebView old = game(controller.get());
        String page = "https://game.example/oyun/kale";
        shadowOf(old).pushEntryToHistory(page);
        // recreate destroys the activity and builds a new one from its saved instance state.
        controller.recreate();
        WebView restored = game(controller.get());
        assertNotSame(old, restored);
        assertTrue(shadowOf(old).wasDestroyCalled());
        // Restoring makes the saved page the view's current one; a load of HOME would replace it.
        assertEquals(page, restored.copyBackForwardList().getCurrentItem().getUrl());
        assertEquals(page, shadowOf(restored).getLastLoadedUrl());

        // Pause must reach the WebView's onPause; stop and destroy must destroy the view and
        // detach it from the layout.
        controller.pause();
        assertTrue(shadowOf(restored).wasOnPauseCalled());
        controller.stop().destroy();
        assertTrue(shadowOf(restored).wasDestroyCalled());
        assertNull(restored.getParent());
    }
}
