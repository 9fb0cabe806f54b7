/*
 * The update check of MainActivity as Robolectric starts it: it fetches the manifest from
 * the stand-in for the game's host (stubs/GameHost.java), which serves a folder this test writes.
 */
package org.briverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    /**
     * The one download address a newer manifest may name; otherAnswersShowNothing varies its path,
     * port and scheme and expects no dialog.
     */
    static final String DOWNLOAD = "https://game.example/wartune-gold-imperial/Hisarin-Dogusu.apk";
    static Process host;
    static Path site;

    @BeforeClass
    public static void startHost() throws Exception {
        // A temporary site root, whose subfolder matches the path of both the manifest and the
        // download.
        site = Files.createTempDirectory("site");
        Files.createDirectories(site.resolve("wartune-gold-imperial"));
        // Starts the host as a single-file Java program with the running JDK and writes its output
        // to target/game-host.log.
        host = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/GameHost.java",
                site.toString()).redirectErrorStream(true).redirectOutput(new File("target/game-host.log")).start();
        // Polls port 443 up to 150 times at 200 ms, about 30 s in all; the first successful
        // connect returns.
        for (int i = 0; i < 150; i++) {
            try (Socket probe = new Socket("127.0.0.1", 443)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(200);
            }
        }
        fail("the game host stand-in did not start");
    }

    @AfterClass
    public static void stopHost() throws InterruptedException {
        // Waiting for the process to exit frees the port before the JVM ends.
        host.destroy();
        host.waitFor();
    }

    /** Serves the manifest (none for null), starts the activity and waits for its check. */
    MainActivity check(String manifest) throws Exception {
        // The manifest is replaced or deleted before each activity starts, since the check runs at
        // startup.
        Path file = site.resolve("wartune-gold-imperial/android-update.json");
        Files.deleteIfExists(file);
        if (manifest != null) Files.writeString(file, manifest);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Joins the thread named HisarUpdateCheck for up to 15 s, then idles the main looper so
        // any dialog it posted gets shown.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("HisarUpdateCheck")) thread.join(15000);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static String manifest(int versionCode, String url) {
        return "{\"versionCode\": " + versionCode + ", \"url\": \"" + url + "\"}";
    }

    @Test
    public void newerBuildOffersItsDownload() throws Exception {
        MainActivity activity = check(manifest(20, DOWNLOAD));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Güncelleme var", shadowOf(dialog).getTitle());
        GameClientTest.click(dialog, AlertDialog.BUTTON_POSITIVE);
        GameClientTest.assertOpened(activity, DOWNLOAD);
    }

    @Test
    public void otherAnswersShowNothing() throws Exception {
        // These cases are an equal version, another file, an explicit port, plain http, valid JSON
        // padded with 16 KiB of spaces, truncated JSON and no file at all (a 404). None may show a
        // dialog.
        check(manifest(19, DOWNLOAD));
        check(manifest(20, "https://game.example/wartune-gold-imperial/other.apk"));
        check(manifest(20, "https://game.example:8443/wartune-gold-imperial/Hisarin-Dogusu.apk"));
        check(manifest(20, DOWNLOAD.replace("https:", "http:")));
        check(manifest(20, DOWNLOAD) + " ".repeat(16 * 1024));
        check("{\"versionCode\": 20,");
        check(null);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
