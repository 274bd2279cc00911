/*
 * Drives SecurityMobile through CordovaHost, and RootBeerUtil directly, covering root-detection
 * actions, the private-screen action and bad input. Root detection is made positive only by
 * installing a known root-management package into Robolectric's package manager, so the outcome
 * depends on each test's setup alone. setUp gives each test a new activity, and every result is
 * appended to one list that the test reads in order.
 */
package org.apache.cordova.securitymobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.scottyab.rootbeer.RootBeer;

import org.apache.cordova.PluginResult;
import org.apache.cordova.securitymobile.util.RootBeerUtil;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses only checks that the test controls through the package manager, none that look at the
 * machine running the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityMobileTest {

    /**
     * A JSON string literal with its quotes included, so it can be placed directly inside an args
     * array.
     */
    private static final String ROOT_APPS = "\"detectRootManagementApps\"";

    private AppCompatActivity activity;
    private final List<PluginResult> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = CordovaHost.activity();
    }

    private boolean execute(String action, String args) throws Exception {
        return CordovaHost.execute(activity, SecurityMobile.class.getName(), action, args, results);
    }

    /**
     * Installs into the shadow package manager a package that the detectRootManagementApps check
     * reports as rooted, as the tests below show.
     */
    private void installRootManagementApp() {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = "com.topjohnwu.magisk";
        Shadows.shadowOf(activity.getPackageManager()).installPackage(packageInfo);
    }

    /**
     * Status is compared by ordinal because getStatus returns an int. The message is JSON text, so
     * a boolean reads as "true" and an empty string keeps its quotes.
     */
    private void assertResult(PluginResult.Status status, String message, boolean keepCallback, PluginResult result) {
        assertEquals(status.ordinal(), result.getStatus());
        assertEquals(message, result.getMessage());
        assertEquals(keepCallback, result.getKeepCallback());
    }

    @Test
    public void rootBeerActionAnswersTheCheck() throws Exception {
        assertTrue(execute("rootBeerAction", "[" + ROOT_APPS + "]"));
        installRootManagementApp();
        assertTrue(execute("rootBeerAction", "[" + ROOT_APPS + "]"));
        // The same call answers false before the install and true after it, giving one result per
        // call, and neither keeps the callback.
        assertEquals(2, results.size());
        assertResult(PluginResult.Status.OK, "false", false, results.get(0));
        assertResult(PluginResult.Status.OK, "true", false, results.get(1));
    }

    @Test
    public void rootBeerActionsIsTrueIfAnyListedCheckIs() throws Exception {
        installRootManagementApp();
        String notRooted = "\"detectPotentiallyDangerousApps\"";
        assertTrue(execute("rootBeerActions", "[" + notRooted + "," + ROOT_APPS + "," + notRooted + "]"));
        // One positive check among negative ones is enough for true, whatever its place in the
        // list.
        assertResult(PluginResult.Status.OK, "true", false, results.get(0));
    }

    @Test
    public void privateScreenSetsFlagSecure() throws Exception {
        assertFalse(CordovaHost.isSecure(activity));
        assertTrue(execute("privateScreen", "[]"));
        assertEquals(1, results.size());
        // privateScreen answers an empty string and keeps the callback open. The flag is checked
        // only after CordovaHost has idled the main looper.
        assertResult(PluginResult.Status.OK, "\"\"", true, results.get(0));
        assertTrue(CordovaHost.isSecure(activity));
    }

    @Test
    public void nullActionAnswersAnError() throws Exception {
        // A null action is not handled yet still sends an ERROR result, unlike
        // AntiTamperingPlugin, which sends nothing for an unknown action.
        assertFalse(execute(null, "[]"));
        assertEquals(PluginResult.Status.ERROR.ordinal(), results.get(0).getStatus());
    }

    @Test
    public void checkNamesMatchExactlyAndNoCheckIsNotRooted() throws Exception {
        installRootManagementApp();
        RootBeer rootBeer = new RootBeer(activity);
        // Check names are matched case-sensitively: changing only the first letter gives false
        // even with the app installed.
        assertTrue(RootBeerUtil.rootBeerFromAction(rootBeer, "detectRootManagementApps"));
        assertFalse(RootBeerUtil.rootBeerFromAction(rootBeer, "DetectRootManagementApps"));
        // Both an empty list and a null list give false rather than throwing.
        assertFalse(RootBeerUtil.rootBeerFromActions(rootBeer, new JSONArray()));
        assertFalse(RootBeerUtil.rootBeerFromActions(rootBeer, null));
    }
}
