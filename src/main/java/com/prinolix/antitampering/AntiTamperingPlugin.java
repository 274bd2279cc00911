/*
 * Answers a Cordova call by running AssetsIntegrity.check on the activity's AssetManager and
 * sending the value it returns to JavaScript as a success. A thrown exception becomes an error
 * result instead.
 */
package com.prinolix.antitampering;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;

/**
 * Cordova plugin that runs the integrity check of the packaged web assets for JavaScript.
 */
public class AntiTamperingPlugin extends CordovaPlugin {

    private final String VERIFY = "verify";

    /**
     * Answers the action verify with {"count": N}, or with the message of the failed check. Any
     * other action returns false, Cordova's answer for an unknown action.
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
        if (!VERIFY.equals(action)) {
            return false;
        }
        // Any exception, not only a failed check, is reported with its message, which can be null.
        // execute still returns true, so Cordova never treats verify as unknown.
        try {
            callbackContext.success(AssetsIntegrity.check(this.cordova.getActivity().getAssets()));
        } catch (Exception e) {
            callbackContext.error(e.getMessage());
        }
        return true;
    }
}
