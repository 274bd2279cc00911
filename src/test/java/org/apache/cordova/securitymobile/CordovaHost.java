/*
 * Test harness that stands in for Cordova's bridge: it builds a started Robolectric activity,
 * creates a plugin by class name and collects every PluginResult in a list instead of passing it
 * to a web view. Other tests call execute, activity and isSecure directly. run reads the plugin,
 * action and args from system properties, then prints each result, whether execute handled the
 * action and whether the window is secure.
 */
package org.apache.cordova.securitymobile;

import android.app.Activity;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaPreferences;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: plays Cordova's part for one call of a plugin, and no more. Run as
 * mvn -q test -Dtest=CordovaHost -Dplugin=CLASS -Daction=ACTION -Dargs='JSON ARRAY'
 */
@RunWith(RobolectricTestRunner.class)
public class CordovaHost {

    /**
     * Creates the plugin by class name, initializes it as Cordova does and calls execute; every
     * PluginResult sent to the callback, from the UI thread too, is added to results.
     */
    public static boolean execute(AppCompatActivity activity, String plugin, String action, String args,
            final List<PluginResult> results) throws Exception {
        // The plugin class needs a public no-argument constructor, and a class that is not a
        // CordovaPlugin fails this cast with ClassCastException.
        CordovaPlugin cordovaPlugin = (CordovaPlugin) Class.forName(plugin).getDeclaredConstructor().newInstance();
        // The plugin's web view is null, so a plugin that uses it during the call gets null.
        cordovaPlugin.privateInitialize(plugin, new CordovaInterfaceImpl(activity), null, new CordovaPreferences());
        // The callback id is fixed and the context has no web view. Overriding sendPluginResult is
        // what keeps success and error from reaching that null web view.
        boolean handled = cordovaPlugin.execute(action, new JSONArray(args), new CallbackContext("CordovaHost", null) {
            @Override
            public void sendPluginResult(PluginResult pluginResult) {
                results.add(pluginResult);
            }
        });
        // Runs tasks the plugin posted to the main looper, such as runOnUiThread work, so their
        // results and window changes exist before returning.
        ShadowLooper.idleMainLooper();
        return handled;
    }

    /**
     * Builds and takes a new activity through create, start, resume and visible on every call, so
     * window flags are never shared between calls.
     */
    public static AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * The bitwise AND keeps only FLAG_SECURE. For example, flags with FLAG_SECURE plus any others
     * give a non-zero value, hence true.
     */
    public static boolean isSecure(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    @Test
    public void run() throws Exception {
        AppCompatActivity activity = activity();
        List<PluginResult> results = new ArrayList<>();
        // plugin defaults to SecurityMobile and args to an empty array. action has no default, so
        // without -Daction a null action reaches the plugin.
        boolean handled = execute(activity, System.getProperty("plugin", SecurityMobile.class.getName()),
                System.getProperty("action"), System.getProperty("args", "[]"), results);
        for (PluginResult result : results) {
            System.out.println("PluginResult " + PluginResult.StatusMessages[result.getStatus()] + " "
                    + result.getMessage() + " keepCallback=" + result.getKeepCallback());
        }
        System.out.println("execute returned " + handled);
        System.out.println("FLAG_SECURE " + isSecure(activity));
    }
}
