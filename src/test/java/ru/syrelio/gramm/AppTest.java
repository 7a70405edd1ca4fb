package ru.syrelio.gramm;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity before each test. App classes keep their static fields from test to test,
 * so the ones a test could inherit are reset first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    MainActivity activity;

    @Before
    public void startApp() {
        MyDBAdapter.bCreate = false; // each test's activity opens its own database
        Shablon01.s_url = "";
        Shablon03.s_url = "";
        Shablon22.b_test = false;
        Anime01.i_stydno = 0;
        activity = Start.open();
    }

    static void steps(String... steps) {
        for (String step : steps) Start.step(step);
    }

    /** The style block a page gets for the sheet www/name at the size. */
    String sheet(String name, int size) {
        return "<style>" + Utils03css.getStringFromAssetFile("www/" + name, activity)
                .replaceFirst("100%", size + "%") + "</style>";
    }

    static String page(int tab) {
        return Start.page(tab);
    }
}
