/*
 * Stand-in for the host app's activity: Cordova's CordovaInterface.getActivity() returns this type.
 * The real AppCompatActivity needs resources that only Android's Gradle build compiles.
 */
package androidx.appcompat.app;

/**
 * Empty and extends Activity directly, unlike the real class, which extends FragmentActivity.
 */
public class AppCompatActivity extends android.app.Activity {
}
