/*
 * Sends settings links of the form mom_x.htm#setNNN=value to the settings page in tab 2. Each test
 * checks the static field the link sets, the line the redrawn settings page shows, and how the
 * exercise and rules pages change. Some options appear only with Shablon22.b_nagradnoy_interface
 * on, which tests set directly or reach through the stydno link. Two tests close the activity, put
 * other values into the static fields and open it again, so the values that pass can only have
 * come from storage.
 */
package ru.syrelio.gramm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;

public class SettingsTest extends AppTest {
    /**
     * Prefix of every settings link; the number after it selects the option.
     */
    static final String S = "mom_x.htm#set";

    @Test
    public void settingsCommandsChangeWhatTheyNameAndRedraw() {
        Shablon22.b_nagradnoy_interface = true;
        // 221 sets the exercise size and 225 the rules size; p takes 100 to 110 and m takes 100 to
        // 90.
        steps("xmom.htm#u0105ship01;", "tab2", S + "221=p");
        assertEquals(110, MainActivity.iFontSizeUpr);
        assertTrue(page(2).contains("<b>110%</b> - для упражнений"));
        assertTrue(page(0).contains("font-size:110%"));
        steps(S + "225=m");
        assertEquals(90, MainActivity.iFontSizePrav);
        assertTrue(page(2).contains("<b>90%</b> - для таблиц правил"));
        assertTrue(page(1).contains("font-size:90%"));
        steps(S + "224=W");
        WebView settings = Start.webView(2);
        // Calling the settings view's client directly checks that it reports the URL as handled.
        assertTrue(shadowOf(settings).getWebViewClient().shouldOverrideUrlLoading(settings, S + "224=W"));
        assertEquals("W.htm", MainActivity.sColorFon);
        assertTrue(page(2).contains("<b>светлый</b>"));
        // The light colour W swaps both pages' sheets to their w form at the sizes set above.
        assertTrue(page(0).contains(sheet("tests_w.css", 110)));
        assertTrue(page(1).contains(sheet("rules_w.css", 90)));
        // 222=n sets sSortirovka, 226=1 turns speech to No, 227=ss gives 8 questions and 223=RU
        // sets the TTS language.
        steps(S + "222=n", S + "226=1", S + "227=ss", S + "223=RU");
        assertEquals("n", MainActivity.sSortirovka);
        assertTrue(page(2).contains("<b>No</b> - произнесение вслух"));
        assertEquals(8, Utils02.i_max12);
        assertTrue(page(2).contains("<b>8</b> - число вопросов"));
        assertTrue(MainActivity.sInit_tts.startsWith("RU-language"));
        assertTrue(page(2).contains("<b>" + MainActivity.sInit_tts + "</b> - язык TTS"));
        // 234=43 raises i_pcont2843 to 43, and the exercise contents in tab 0 then list
        // u0105ship03.
        steps(S + "234=43");
        assertEquals(43, FirstFragment.i_pcont2843);
        assertTrue(page(2).contains("<b> 43 шт. </b>"));
        assertTrue(page(0).contains("xmom.htm#u0105ship03;"));
        assertEquals(0, MainActivity.mSelectedPosition);
    }

    @Test
    public void teacherLookSwitchesPictures() {
        Shablon22.b_nagradnoy_interface = true;
        steps("tab2", S + "231=vrost");
        assertEquals("img2", Utils01arr.simg12);
        assertTrue(page(2).contains("<b> В рост </b>"));
        steps("tab0", "xmom.htm#u0105ship01;");
        assertTrue(page(0).contains("img2/Osn_b.svg"));
        steps("tab2", S + "231=portr");
        assertEquals("img1", Utils01arr.simg12);
        assertTrue(page(2).contains("<b> По пояс </b>"));
    }

    @Test
    public void rewardAndTestModeNeedTheHiddenLink() {
        steps("tab2", S + "235=a", S + "236=A");
        assertFalse(Shablon22.b_nagradnoy_interface);
        assertFalse(Shablon22.b_test);
        assertFalse(page(2).contains("set224=S"));
        steps("tab0", "xmom.htm#stydno", "tab2", S + "235=a");
        assertTrue(Shablon22.b_nagradnoy_interface);
        assertTrue(page(2).contains("set224=S") && page(2).contains("set234=43"));
        steps(S + "236=A");
        assertTrue(Shablon22.b_test);
        assertTrue(page(2).contains("Закончить тест"));
    }

    @Test
    public void testModeSetsAndClearsMistakes() {
        steps("xmom.htm#u0105ship01;", "xmom.htm#stydno", "tab2", S + "236=A");
        // One set238 or set239 link per question, i_max12 in all.
        assertEquals(Utils02.i_max12, page(2).split("set23[89]=").length - 1);
        Shablon01.bRzt[1] = true;
        steps(S + "238=01"); // the last question is never set here
        assertTrue(Shablon01.bRzt[1]);
        // 238=nn clears bRzt[nn], shows the red point on the exercise page and offers 239=nn;
        // 239=nn sets it back and removes the point. 240=1 restores a cleared entry, and 237=B
        // ends test mode.
        steps(S + "238=00");
        assertFalse(Shablon01.bRzt[0]);
        assertTrue(page(0).contains(Utils01arr.sHtml_redpoint));
        assertTrue(page(2).contains("set239=00"));
        steps(S + "239=00");
        assertTrue(Shablon01.bRzt[0]);
        assertFalse(page(0).contains(Utils01arr.sHtml_redpoint));
        assertTrue(page(2).contains("set238=00"));
        steps(S + "238=00", S + "240=1");
        assertTrue(Shablon01.bRzt[0]);
        steps(S + "237=B");
        assertFalse(Shablon22.b_test);
        assertTrue(page(2).contains("set224=W"));
    }

    @Test
    public void wrongAnswerDarkensItsMarkAlsoAfterRestart() {
        steps("xmom.htm#u0105ship01;", "xmom.htm#2posY0");
        assertTrue(page(0).contains("class=gray1Hash>"));
        steps("xmom.htm#u0105ship01;sort1");
        assertTrue(page(0).contains("class=gray1Hash>"));
        steps("xmom.htm#2posY0");
        assertTrue(page(0).contains("class=gray2Hash>"));
        Start.controller.pause().stop().destroy();
        MyDBHash.set_qNum(0);
        MyDBHash.bCreate = false;
        Shablon01.s_url = "";
        Start.open();
        steps("xmom.htm#u0105ship01;");
        assertTrue(page(0).contains("class=gray2Hash>"));
    }

    @Test
    public void settingsAndProgressSurviveRestart() {
        // Two right answers leave i_pobed_podryad at 1; 227=mr later shows as 64 questions after
        // the restart.
        steps("xmom.htm#u0105ship01;", "xmom.htm#1posY0", "xmom.htm#1posY0");
        assertEquals(1, Consu00.i_pobed_podryad);
        steps("tab2", S + "221=p", S + "225=p", S + "224=W", S + "226=1", S + "227=mr", S + "231=vrost", S + "234=43");
        Shablon22.b_nagradnoy_interface = true;
        Consu02.bMuGe = false;
        Consu02.bTyVy = true;
        Consu02.bdo18 = false;
        Start.controller.pause().stop().destroy();
        // Other values are written while the activity is closed, so each assertion after
        // Start.open shows that the value was stored and read back.
        MainActivity.iFontSizeUpr = MainActivity.iFontSizePrav = 70;
        MainActivity.sColorFon = "B.htm";
        MainActivity.s_bVsluch = "Yes";
        Utils02.i_max12 = 2;
        Utils01arr.simg12 = "img1";
        FirstFragment.i_pcont2843 = 28;
        Shablon22.b_nagradnoy_interface = Consu02.bTyVy = false;
        Consu02.bdo18 = Consu02.bMuGe = true;
        Consu00.i_pobed_podryad = 0;
        Start.open();
        assertEquals(110, MainActivity.iFontSizeUpr);
        assertEquals(110, MainActivity.iFontSizePrav);
        assertEquals("W.htm", MainActivity.sColorFon);
        assertEquals("No", MainActivity.s_bVsluch);
        assertEquals(64, Utils02.i_max12);
        assertEquals("img2", Utils01arr.simg12);
        assertEquals(43, FirstFragment.i_pcont2843);
        assertTrue(Shablon22.b_nagradnoy_interface && Consu02.bTyVy);
        assertFalse(Consu02.bMuGe || Consu02.bdo18);
        assertEquals(1, Consu00.i_pobed_podryad);
        assertTrue(page(0).contains("xmom.htm#u0105ship03;"));
        assertTrue(page(2).contains("<b>светлый</b>"));
    }
}
