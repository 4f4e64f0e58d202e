/*
 * Declares an Android activity that adds nothing to Capacitor's BridgeActivity, so all of its
 * behaviour is inherited.
 */
package fr.fentalin.view;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
