/*
 * Runs the plugin's verify action through CordovaHost under Robolectric and expects an ERROR
 * result in every case. With SameBytesAssetManager shadowing AssetManager, every asset opens, so
 * the message is the tampered one. Without that shadow, the assets the check reads cannot be
 * opened and a different error comes back. JUnit makes a new instance per test, so each test
 * starts with an empty results list.
 */
package com.prinolix.antitampering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.AssetManager;

import org.apache.cordova.PluginResult;
import org.apache.cordova.securitymobile.CordovaHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The untouched case needs the app's original web assets, which the app under Robolectric lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class AntiTamperingPluginTest {

    /** Serves the same bytes for every asset name, so each listed file reads as changed. */
    @Implements(AssetManager.class)
    public static class SameBytesAssetManager extends ShadowArscAssetManager14 {
        /**
         * Streams opened minus streams closed. It is static so that it counts across every shadow
         * instance, and a test expects zero once the check returns.
         */
        static int unclosed;

        @Implementation
        protected InputStream open(String fileName, int accessMode) {
            unclosed++;
            // The same single byte is served for every name. The anonymous subclass only exists to
            // decrement the counter when the stream is closed.
            return new ByteArrayInputStream(new byte[] {1}) {
                @Override
                public void close() {
                    unclosed--;
                }
            };
        }
    }

    private final List<PluginResult> results = new ArrayList<>();

    /**
     * Asserts that the action was handled and that the first result is ERROR, then returns that
     * result's text for the caller to inspect.
     */
    private String verify() throws Exception {
        assertTrue(CordovaHost.execute(CordovaHost.activity(), AntiTamperingPlugin.class.getName(), "verify", "[]", results));
        assertEquals(PluginResult.Status.ERROR.ordinal(), results.get(0).getStatus());
        return results.get(0).getStrMessage();
    }

    @Test
    @Config(shadows = SameBytesAssetManager.class)
    public void changedFileIsTampered() throws Exception {
        String message = verify();
        assertTrue(message.startsWith("Content of ") && message.endsWith(" has been tampered"));
        assertEquals(0, SameBytesAssetManager.unclosed);
    }

    @Test
    public void missingFileIsAnErrorAndUnknownActionIsFalse() throws Exception {
        assertFalse(verify().endsWith(" has been tampered"));
        // An unknown action returns false and sends no result, so the list still holds only
        // verify's error.
        assertFalse(CordovaHost.execute(CordovaHost.activity(), AntiTamperingPlugin.class.getName(), "check", "[]", results));
        assertEquals(1, results.size());
    }
}
