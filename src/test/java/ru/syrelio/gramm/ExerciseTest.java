/*
 * Plays exercises through the running app by following the links its pages use. xmom.htm#<id>;
 * opens an exercise, and xmom.htm#1posY0 or 2posY0 answers the current question with the option
 * its digit names. Results are then read from the redrawn page, from the results table or from
 * MyDBAdapter.
 */
package ru.syrelio.gramm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class ExerciseTest extends AppTest {
    /**
     * One right and one wrong answer, stored and shown with its leading space.
     */
    static final String R1 = " 1:<font color=red>1</font>";

    @Test
    public void contentsShowTheStoredResultBesideItsExercise() {
        // Two right answers store 2:0, and the contents page then shows it beside 1.2 and nothing
        // beside 1.1, which has no result.
        steps("xmom.htm#u0105ship01;", "xmom.htm#1posY0", "xmom.htm#1posY0", "xmom2.htm#pcontent1");
        assertTrue(page(0).contains("1.2. Видишь ночью&#160; <font style='color:green;font-size:50%;white-space:nowrap;'>"
                + " 2:<font color=red>0</font></font></a></li>"));
        assertTrue(page(0).contains("1.1. Скотч липуч&#160;</a></li>"));
        assertFalse(page(0).contains(": yu"));
    }

    @Test
    public void eachTemplateRunsToTheFinishedPageAndStoresTheResult() {
        // Each template is answered right once and wrong once, which finishes it with 1:1 and
        // grade 2 and removes the go1 link from the page.
        String[][] runs = { // id, first button, topic
                {"u0105ship01", "<h1>видиш<font color=red>ь</font></h1>", "Видишь ночью"},
                {"u0326nnn02", "<h1>кова<font color=red>нн</font>ый</h1>", "Ко\u0301ванный кузнецом"},
                {"u0105ship02", "<h1>липуч</h1>", "Ско\u0301тч липу\u0301ч"}};
        for (String[] run : runs) {
            steps("xmom.htm#" + run[0] + ";");
            String first = page(0);
            assertTrue(run[0], first.contains(run[1]));
            assertTrue(run[0], first.contains("Новое упражнение: ") && first.contains(run[2]));
            assertFalse(run[0], first.contains("Ответ:"));
            steps("xmom.htm#1posY0");
            assertTrue(run[0], page(0).contains("Ответ:"));
            steps("xmom.htm#2posY0");
            assertEquals(run[0], R1, MyDBAdapter.getEntryChet1(run[0]));
            String done = page(0);
            assertTrue(run[0], done.contains("<font color=green>" + R1) && !done.contains("javascript:go1()"));
            assertTrue(run[0], done.contains("Оценка: ") && done.contains("<font color=red>2 </font>(плохо)"));
        }
        assertTrue(page(0).contains("Знаешь? Этот скотч очень липуч. ")); // "{?|ь}": nothing, after a '?'
    }

    @Test
    public void historyLinkOpensTheResultsTable() {
        steps("xmom.htm#u0105ship01;", "xmom.htm#1posY0", "xmom.htm#2posY0");
        // The results link is taken from the finished page; following it switches to tab 1, where
        // the table shows the 1:1 row and the stored word with its red letter.
        Matcher link = Pattern.compile("href=\"(xmom#h[^\"]*)\"").matcher(page(0));
        assertTrue(link.find());
        steps(link.group(1));
        assertEquals(1, MainActivity.mSelectedPosition);
        assertTrue(page(1).contains("<h1>1.2. Видишь ночью</h1>"));
        assertTrue(page(1).contains("<tr><td><font color=green>" + R1 + "</font></td>"));
        assertTrue(page(1).contains("1)</font>&nbsp;&nbsp;ноч<font color=red>ь</font>ю"));
    }

    @Test
    public void repeatButtonStartsTheExerciseAgain() {
        steps("xmom.htm#u0105ship01;", "xmom.htm#1posY0", "xmom.htm#2posY0");
        assertTrue(page(0).contains("href='xmom.htm#u0105ship01;sort1'"));
        steps("xmom.htm#u0105ship01;sort1");
        assertTrue(page(0).contains("<h1>видиш<font color=red>ь</font></h1>"));
        assertFalse(page(0).contains("Ответ:"));
    }

    @Test
    public void ttssLinkSpeaksOnlyWhileSpeechIsOn() {
        // The text arrives URL-encoded and is spoken decoded; after set226=1 turns speech off, the
        // next ttss link adds nothing new to speak.
        steps("xmom.htm#ttss%D0%9D%D0%BE%D1%87%D1%8C%D1%8E");
        assertEquals("Ночью", shadowOf(MainActivity.tts_Ru).getLastSpokenText());
        steps("tab2", "mom_x.htm#set226=1", "tab0", "xmom.htm#ttssЛипучий");
        assertEquals("Ночью", shadowOf(MainActivity.tts_Ru).getLastSpokenText());
    }
}
