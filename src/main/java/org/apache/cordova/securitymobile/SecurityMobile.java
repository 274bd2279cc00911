/*
 * Lets JavaScript in a Cordova app ask for root checks on the device and turn on the window's
 * secure flag. Each call to execute builds a fresh RootBeer from the application context, picks a
 * branch by the action name, and answers through the given callback. The two root actions reply
 * once with a boolean. The secure-screen action runs on the UI thread and replies with a kept
 * callback. Exceptions thrown while dispatching are sent to JavaScript as an error string and make
 * execute return false.
 */
package org.apache.cordova.securitymobile;

import android.os.Build;
import android.util.Log;
import android.view.WindowManager;

import com.scottyab.rootbeer.RootBeer;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.apache.cordova.securitymobile.util.RootBeerUtil;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Cordova plugin exposing root checks and the secure screen flag to JavaScript.
 */
public class SecurityMobile extends CordovaPlugin {

    /**
     * Action names are matched exactly and case-sensitively against the string passed from
     * JavaScript, and both root action names lead to the same check over the args array.
     */
    private final String ROOT_BEER_ACTION = "rootBeerAction";
    private final String ROOT_BEER_ACTIONS = "rootBeerActions";
    private final String PRIVATE_SCREEN = "privateScreen";

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {

        // Returning true tells Cordova the action was handled, even though the secure-screen reply
        // arrives later from the UI thread.
        try {
            rootAction(action, args, callbackContext);
            return true;
        } catch (Exception e) {
            callbackContext.error("Error SecurityMobile from plugin " + e.getMessage());
            return false;
        }
    }

    /**
     * Decide which method to call from js using the action parameter
     */
    private void rootAction(String action, JSONArray args, CallbackContext callbackContext) {
        // A new RootBeer is made on every call and bound to the application context rather than
        // the activity.
        RootBeer rootBeer = new RootBeer(this.cordova.getActivity().getApplicationContext());

        switch (action) {
            case ROOT_BEER_ACTION:
                // The args array is read as a list of check names, and RootBeerUtil folds their
                // outcomes into the single boolean sent back.
                boolean valueRootBeerAction = RootBeerUtil.rootBeerFromActions(rootBeer, args);
                sendResult(action, valueRootBeerAction, callbackContext);
                break;
            case ROOT_BEER_ACTIONS:
                boolean valueRootBeerFromActions = RootBeerUtil.rootBeerFromActions(rootBeer, args);
                sendResult(action, valueRootBeerFromActions, callbackContext);
                break;
            case PRIVATE_SCREEN:
                privateScreen(callbackContext);
                break;
        }

    }

    /**
     * Send callback to js
     */
    private void sendResult(String action, boolean valueRootBeer, CallbackContext callbackContext) {
        try {
            Log.d("Action SecurityMobile", action);
            // JavaScript receives true when at least one of the requested checks reported root.
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, valueRootBeer));
        } catch (Exception e) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, "Error isRooted from plugin" + e.getMessage()));
            Log.e("Error SecurityMobile", "Error" + e.getMessage());
        }
    }

    /**
     * Set FLAG_SECURE screen shots and recents screen are disabled
     */
    private void privateScreen(final CallbackContext callbackContext) {
        // Window flags have to be changed on the UI thread, so the work is posted there and this
        // method returns before it runs.
        this.cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // FLAG_SECURE is applied only on API 11 and above, and on older devices the
                    // call still reports success with an empty message.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        SecurityMobile.this.cordova.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
                    }

                    PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, "");
                    // Keeping the callback lets the same JavaScript callback receive later
                    // results.
                    pluginResult.setKeepCallback(true);
                    callbackContext.sendPluginResult(pluginResult);
                } catch (Exception e) {
                    PluginResult pluginResult = new PluginResult(PluginResult.Status.ERROR, e.getMessage());
                    pluginResult.setKeepCallback(true);
                    callbackContext.sendPluginResult(pluginResult);
                }
            }
        });

        PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
        pluginResult.setKeepCallback(true);
    }
}
