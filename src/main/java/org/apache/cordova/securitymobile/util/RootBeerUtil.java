/*
 * Maps check names sent from JavaScript onto single RootBeer detection calls and folds a list of
 * them into one verdict. rootBeerFromActions walks the array in order and calls rootBeerFromAction
 * for each name until one returns true. The result is true if any check reported root. An unknown
 * name counts as not rooted, and any exception while reading the array makes the whole result
 * false.
 */
package org.apache.cordova.securitymobile.util;

import com.scottyab.rootbeer.RootBeer;

import org.json.JSONArray;

public class RootBeerUtil {

    /**
     * Names are matched exactly, and a string that matches none of these constants falls through
     * the switch and yields false.
     */
    private static final String ACTION_IS_ROOTED = "isRooted";
    private static final String ACTION_IS_ROOTED_WITHOUT_BUSY_BOX_CHECK = "isRootedWithoutBusyBoxCheck";
    private static final String ACTION_DETECT_ROOT_MANAGEMENT_APPS = "detectRootManagementApps";
    private static final String ACTION_DETECT_POTENTIALLY_DANGEROUS_APPS = "detectPotentiallyDangerousApps";
    private static final String ACTION_CHECK_FOR_BUSY_BOX_BINARY = "checkForBusyBoxBinary";
    private static final String ACTION_CHECK_FOR_SU_BINARY = "checkForSuBinary";
    private static final String ACTION_CHECK_FOR_DANGEROUS_PROPS = "checkForDangerousProps";
    private static final String ACTION_CHECK_FOR_ROOT_NATIVE = "checkForRootNative";
    private static final String ACTION_DETECT_TEST_KEYS = "detectTestKeys";
    private static final String ACTION_CHECK_SU_EXISTS = "checkSuExists";
    private static final String ACTION_CHECK_FOR_RWPATHS = "checkForRWPaths";
    private static final String ACTION_DETECT_ROOT_CLOAKING_APPS = "detectRootCloakingApps";
    private static final String ACTION_CHECK_FOR_MAGISK_BINARY = "checkForMagiskBinary";

    /**
     * Check action from parameters
     */
    public static boolean rootBeerFromAction(RootBeer rootBeer, String action) {
        // Starting at false means an unmatched name reports not rooted.
        boolean valueRootBeer = false;
        // Switching on a null String throws NullPointerException, which rootBeerFromActions
        // catches and turns into false.
        switch (action) {
            case ACTION_DETECT_ROOT_MANAGEMENT_APPS:
                valueRootBeer = rootBeer.detectRootManagementApps();
                break;
            case ACTION_DETECT_POTENTIALLY_DANGEROUS_APPS:
                valueRootBeer = rootBeer.detectPotentiallyDangerousApps();
                break;
            case ACTION_CHECK_FOR_BUSY_BOX_BINARY:
                valueRootBeer = rootBeer.checkForBusyBoxBinary();
                break;
            case ACTION_CHECK_FOR_SU_BINARY:
                valueRootBeer = rootBeer.checkForSuBinary();
                break;
            case ACTION_CHECK_FOR_DANGEROUS_PROPS:
                valueRootBeer = rootBeer.checkForDangerousProps();
                break;
            case ACTION_CHECK_FOR_RWPATHS:
                valueRootBeer = rootBeer.checkForRWPaths();
                break;
            case ACTION_DETECT_TEST_KEYS:
                valueRootBeer = rootBeer.detectTestKeys();
                break;
            case ACTION_CHECK_SU_EXISTS:
                valueRootBeer = rootBeer.checkSuExists();
                break;
            case ACTION_IS_ROOTED_WITHOUT_BUSY_BOX_CHECK:
                valueRootBeer = rootBeer.isRootedWithoutBusyBoxCheck();
                break;
            case ACTION_CHECK_FOR_ROOT_NATIVE:
                valueRootBeer = rootBeer.checkForRootNative();
                break;
            case ACTION_DETECT_ROOT_CLOAKING_APPS:
                valueRootBeer = rootBeer.detectRootCloakingApps();
                break;
            case ACTION_CHECK_FOR_MAGISK_BINARY:
                valueRootBeer = rootBeer.checkForMagiskBinary();
                break;
            case ACTION_IS_ROOTED:
                valueRootBeer = rootBeer.isRooted();
                break;
        }
        return valueRootBeer;
    }

    /**
     * Check array actions parameters and get rootBeer value
     */
    public static boolean rootBeerFromActions(RootBeer rootBeer, JSONArray actions) {
        // An empty array leaves this false, so asking for no checks means not rooted.
        boolean isRooted = false;
        try {
            // Example: for ["checkForSuBinary","isRooted","detectTestKeys"], say the first check
            // returns false and the second true. The flag becomes true at index 1, index 2 is
            // still visited but its check is not run, and the method returns true.
            for (int i = 0; i < actions.length(); i++) {
                // once a check reports root, the remaining actions are skipped
                if (isRooted || rootBeerFromAction(rootBeer, actions.getString(i))) {
                    isRooted = true;
                } else {
                    // Reached only while no earlier check has reported root, so the flag stays
                    // false.
                    isRooted = false;
                }
            }
        } catch (Exception e) {
            // A failure at any index, including a null array or a check that throws, discards
            // earlier results and reports not rooted, even if an earlier check had already found
            // root.
            return false;
        }
        return isRooted;
    }

}
