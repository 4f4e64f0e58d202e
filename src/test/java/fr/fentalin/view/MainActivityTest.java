/*
 * Checks under Robolectric that launching MainActivity makes its bridge's WebView load the
 * local-server address, after a fake system WebView package is registered.
 */
package fr.fentalin.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The launch loads the bundled web app from the bridge's local server.
     */
    @Test
    public void launchLoadsBundledWebApp() {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0";
        // Registered before the activity is built, so whatever its setup reads as the current
        // WebView package is this one.
        ShadowWebView.setCurrentWebViewPackage(webView);
        // setup() runs the activity through creation and resume, so the page load has already been
        // requested when the assertion runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The shadow records the latest URL passed to the WebView.
        assertEquals("http://localhost", shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
    }
}
