/*
 * Runs MainActivity under Robolectric and feeds it steps. A tab name selects that tab, back,
 * rotate and restart act on the activity, and any other step goes as a URL to the WebViewClient of
 * the selected tab's WebView. open sets the shared controller, which step, webView, page and title
 * all read, so it must run first. run prints the selected tab and the three titles after each step
 * and writes each tab's last page under target/screens.
 */
package ru.syrelio.gramm;

import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Starts the app under Robolectric and follows the steps of -Dsteps (see README): a link URL,
 * tab0, tab1, tab2, back, rotate or restart. Not in the default test run; the tests use its steps.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Indexed by tab position 0 to 2.
     */
    static final int[] WEB_VIEWS = {R.id.web_view1, R.id.web_view2, R.id.web_view3};
    static ActivityController<MainActivity> controller;

    static MainActivity open() {
        // setup takes the activity through create, start and resume; idling the main looper then
        // runs posted work so pages are loaded before a step reads them.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    static void step(String step) {
        MainActivity activity = controller.get();
        if (step.matches("tab[012]")) {
            // The digit minus '0' gives the index, so tab2 selects tab 2.
            MainActivity.tabLayout.getTabAt(step.charAt(3) - '0').select();
        } else if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.equals("rotate")) {
            // A copy of the current configuration with the orientation flipped from
            // MainActivity.b_portret.
            Configuration config = new Configuration(activity.getResources().getConfiguration());
            config.orientation = MainActivity.b_portret
                    ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
            controller.configurationChange(config);
        } else if (step.equals("restart")) {
            controller.pause().stop().destroy();
            open();
        } else {
            WebView view = webView(MainActivity.tabLayout.getSelectedTabPosition());
            // The URL reaches the app as if a link were tapped; the returned flag is not used
            // here.
            shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, step);
        }
        // Idling after each step lets posted work finish before the next step or assertion.
        ShadowLooper.idleMainLooper();
    }

    static WebView webView(int tab) {
        return controller.get().findViewById(WEB_VIEWS[tab]);
    }

    /** The HTML last loaded into the WebView of the tab. */
    static String page(int tab) {
        // Only pages loaded through loadDataWithBaseURL are seen here.
        return shadowOf(webView(tab)).getLastLoadDataWithBaseURL().data;
    }

    static String title(int tab) {
        return String.valueOf(MainActivity.tabLayout.getTabAt(tab).getText());
    }

    @Test
    public void run() throws Exception {
        open();
        File screens = new File("target/screens");
        screens.mkdirs();
        // An empty or missing property splits into one empty step, which prints start and writes
        // the pages as open left them.
        for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
            if (!step.isEmpty()) step(step);
            System.out.println((step.isEmpty() ? "start" : step) + " -> tab " + MainActivity.tabLayout.getSelectedTabPosition()
                    + " [" + title(0) + " | " + title(1) + " | " + title(2) + "]");
            // The files are overwritten at every step, so at the end they hold the pages after the
            // last step.
            for (int tab = 0; tab < 3; tab++) {
                Files.write(new File(screens, "tab" + tab + ".html").toPath(),
                        page(tab).getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
