/*
 * Drives the consultation dialogue in two ways: through link steps on the running activity, and by
 * calling the dialogue code directly. Before each test the dialogue is reset with Consu01.init_C
 * and its ia_C counters are zeroed, so no visits carry over from an earlier test. go follows an
 * xmom.htm# link on the selected tab and returns the dialogue index the link left current, which
 * tests compare with topic of an expected code. run loads rows into Consu00.sa_C00 from index 0,
 * clears Utils03css.sButton and returns what Consu00.get_function builds, so the returned text and
 * sButton can be checked together.
 */
package ru.syrelio.gramm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;

public class ConsultationTest extends AppTest {
    /**
     * One minute in milliseconds, used to place Consu00.last_Date a given number of minutes before
     * now.
     */
    private static final long MIN = 60_000L;

    @Before
    public void resetDialogue() {
        Consu01.init_C();
        // Zeroed after init_C because commandBranches reads ia_C[0] as a visit count: 0 picks the
        // first-visit rows, and a nonzero value such as 4 picks the later ones.
        Arrays.fill(Consu01.ia_C, 0);
    }

    private static int topic(String code) {
        // Appends 00 because get_num_from_s_href_id finds a topic by the longer form (j0212
        // becomes j021200) and returns -1 for the bare five-character code, as codeParsing shows.
        return Consu01.get_num_from_s_href_id(code + "00");
    }

    private static int go(String code) {
        // The step goes to whichever tab is selected, so callers first open the consultation tab
        // or are already on it; the trailing ';' is the link form the pages use.
        steps("xmom.htm#" + code + ";");
        return Consu01.i_tecush_dialog;
    }

    /**
     * Rows come in pairs of a text and the command after it. Filling with empty strings first
     * keeps rows of an earlier, longer call from being read after the new ones, and i_tec is reset
     * so reading starts at row 0.
     */
    private static String run(String... rows) {
        Arrays.fill(Consu00.sa_C00, "");
        System.arraycopy(rows, 0, Consu00.sa_C00, 0, rows.length);
        Consu00.i_tec = 0;
        Utils03css.sButton = "";
        return Consu00.get_function();
    }

    /**
     * Opening an exercise puts a j0101 link on tab 0; following it switches to tab 1, titled for
     * the consultation, with buttons to j0201 and j0401, and records j0101 as last_Comm.
     */
    @Test
    public void exerciseButtonOpensGreeting() {
        steps("xmom.htm#u0105ship01;");
        assertTrue(page(0).contains("xmom.htm#j0101;"));
        steps("xmom.htm#j0101;");
        assertEquals(1, MainActivity.mSelectedPosition);
        assertEquals("Консультация", Start.title(1));
        assertTrue(page(1).contains("<a class=butBlock href='xmom.htm#j0201;'>"));
        assertTrue(page(1).contains("<a class=butBlock href='xmom.htm#j0401;'>"));
        assertEquals("j0101", Consu00.last_Comm);
    }

    @Test
    public void yesNoAnswerIsKept() {
        steps("xmom.htm#j0101;", "xmom.htm#j0201;");
        assertTrue(page(1).contains("xmom.htm#j0212f;"));
        go("j0212f");
        assertFalse(Consu02.bMuGe);
        assertTrue(page(1).contains("xmom.htm#j0202t;"));
        go("j0202t");
        assertTrue(Consu02.bTyVy);
        assertFalse(Consu02.bMuGe);
        assertEquals(topic("j0211"), go("j0201")); // a second visit recalls the answers
        assertFalse(Consu02.bMuGe);
        go("j0212t");
        assertTrue(Consu02.bMuGe);
    }

    @Test
    public void k1AndK2SetRewardInterfaceInSettings() {
        steps("xmom.htm#j0101;", "xmom.htm#j0464;k1");
        assertTrue(Shablon22.b_nagradnoy_interface);
        assertEquals(2, MainActivity.mSelectedPosition);
        assertTrue(page(2).contains("set234=43"));
        steps("tab1");
        assertEquals(topic("j0463"), go("j0461"));
        steps("xmom.htm#j0464;k");
        assertTrue(Shablon22.b_nagradnoy_interface);
        steps("tab1", "xmom.htm#j0464;k2");
        assertFalse(Shablon22.b_nagradnoy_interface);
        assertEquals(2, MainActivity.mSelectedPosition);
        assertFalse(page(2).contains("set234=43"));
    }

    @Test
    public void winStreakOpensRewards() {
        steps("xmom.htm#j0101;", "xmom.htm#j0401;");
        Consu00.i_pobed_podryad = 1;
        assertEquals(topic("j0461"), go("j0461"));
        Consu00.i_pobed_podryad = 2;
        assertEquals(topic("j0462"), go("j0461"));
        assertEquals("Наградной интерфейс", Consu00.last_Tema);
        Consu00.i_pobed_podryad = 9;
        assertEquals(topic("j0451"), go("j0451t"));
        Consu00.i_pobed_podryad = 10;
        assertEquals(topic("j0452"), go("j0451t"));
        Consu02.bdo18 = false;
        Consu02.bMuGe = false;
        assertEquals(topic("j0453"), go("j0451t"));
        assertEquals(topic("j0454"), go("j0451f"));
        Consu00.i_pobed_podryad = 19;
        assertEquals(topic("j0431"), go("j0431"));
        Consu00.i_pobed_podryad = 20;
        assertEquals(topic("j0433"), go("j0431"));
    }

    @Test
    public void greetingRemindsLastTopic() {
        steps("xmom.htm#j0101;");
        assertFalse(page(1).contains("Напомню"));
        go("j0102");
        go("j0101");
        assertTrue(page(1).contains("Напомню, что только что"));
        assertTrue(page(1).contains("\"Приветствие\""));
        assertTrue(page(1).contains("<a class=butBlock href='xmom.htm#j0102;'>Приветствие</a>"));
    }

    @Test
    public void commandBranches() {
        assertEquals("<yttss>C</yttss>", run("A", "get0", "B", "begin", "C", "get0", "", "endbegin", "E", "get0"));
        assertEquals(3, Consu00.i_tec);
        // Dialogue 0 is made current so that ia_C[0] is the count the get1 rows read. With a count
        // of 0 the first get1 row (x) shows, and with 4 the second (y); the get0 row w shows in
        // both cases.
        Consu01.i_tecush_dialog = 0;
        String[] group = {"x", "get1", "y", "get1", "z", "get1", "w", "get0"};
        assertEquals("<yttss>x</yttss><yttss>w</yttss>", run(group));
        Consu01.ia_C[0] = 4;
        assertEquals("<yttss>y</yttss><yttss>w</yttss>", run(group));
        // get0a shows its text while ia_C[0] is 0 and get1b once it is not; ia_C[0] is still 4
        // from the group above when the first call runs.
        String[] visit = {"first", "get0a", "again", "get1b"};
        assertEquals("<yttss>again</yttss>", run(visit));
        Consu01.ia_C[0] = 0;
        assertEquals("<yttss>first</yttss>", run(visit));

        // but rows add nothing to the returned text and write into sButton instead. 'label|code'
        // becomes a block link to xmom.htm#code and text without '|' is copied as is. but1 closes
        // the table and opens a new one before its link, and but9 adds a plain row.
        assertEquals("", run("Знакомство|j0201", "but0", "raw", "but0", "В начало|j0101", "but1", "t", "but9"));
        assertEquals("<tr><td class=cen><a class=butBlock href='xmom.htm#j0201;'>Знакомство</a><tr><td class=cen>raw"
                + "</table></p><p align=left><table><tr><td class=cen><a class=butBlock href='xmom.htm#j0101;'>В начало</a>"
                + "<tr><td>t", Utils03css.sButton);
        // but_otz adds its button only when i_pobed_podryad is past 1 and bNeSprashivat is false.
        Consu00.i_pobed_podryad = 1;
        run("Отзыв|j0501", "but_otz");
        assertEquals("", Utils03css.sButton);
        Consu00.i_pobed_podryad = 2;
        run("Отзыв|j0501", "but_otz");
        assertEquals("<tr><td class=cen><a class=butBlock href='xmom.htm#j0501;'>Отзыв</a>", Utils03css.sButton);
        Consu00.bNeSprashivat = true;
        run("Отзыв|j0501", "but_otz");
        assertEquals("", Utils03css.sButton);

        // With last_Date at now neither row shows; 13 hours back only zdrav0's Z shows; eight days
        // back davno0's D shows as well.
        String[] meet = {"Z", "zdrav0", "D", "davno0"};
        long now = new Date().getTime();
        Consu00.last_Date = now;
        assertEquals("", run(meet));
        Consu00.last_Date = now - 13 * 60 * MIN;
        assertEquals("<yttss>Z</yttss>", run(meet));
        Consu00.last_Date = now - 8 * 24 * 60 * MIN;
        assertEquals("<yttss>Z</yttss><yttss>D</yttss>", run(meet));
    }

    @Test
    public void reminderTimePhrases() {
        Consu00.last_Comm = "";
        assertEquals("", run("мы говорили", "getTema", "", "butTema"));
        assertEquals("", Utils03css.sButton);
        Consu00.last_Comm = "j0401";
        Consu00.last_Tema = "Награды";
        long[] minutes = {3, 10, 20, 40, 60, 120, 5 * 60, 30 * 60, 60 * 60, 4 * 24 * 60, 8 * 24 * 60};
        String[] said = {"только что", "10 минут назад", "20 минут назад", "меньше часа назад", "час назад",
                "2 часа назад", "несколько часов назад", "вчера", "позавчера", "на этой неделе", ""};
        for (int i = 0; i < minutes.length; i++) {
            Consu00.last_Date = new Date().getTime() - minutes[i] * MIN;
            assertEquals("<yttss><dt>Напомню, что " + said[i] + "<dt>мы говорили<dt>\"Награды\"</yttss>",
                    run("мы говорили", "getTema", "", "butTema"));
        }
        assertEquals("<tr><td class=cen><a class=butBlock href='xmom.htm#j0401;'>Награды</a>"
                + "</table></p><p align=left><table><tr><td class=cen>", Utils03css.sButton);
    }

    @Test
    public void codeParsing() {
        Consu01.get_text(activity, "j0101");
        int meet = topic("j0212");
        Consu01.set_sa_C00("j0212t");
        assertEquals(1, Consu01.i_Ok);
        assertEquals(meet, Consu01.i_tecush_dialog);
        Consu01.set_sa_C00("j0212f");
        assertEquals(2, Consu01.i_Ok);
        Arrays.fill(Consu00.sa_C00, "old"); // as a topic of 30 replies leaves it
        Consu01.set_sa_C00("j0212");
        assertEquals("", Consu00.sa_C00[59]);
        assertEquals(0, Consu01.i_Ok);
        assertEquals(meet, Consu01.i_tecush_dialog);
        Consu01.set_sa_C00("j9999");
        assertEquals(0, Consu01.i_tecush_dialog);
        // A longer id that starts with j021200 finds the same topic; the five-character code alone
        // gives -1.
        assertEquals(meet, Consu01.get_num_from_s_href_id("j021200x"));
        assertEquals(-1, Consu01.get_num_from_s_href_id("j0212"));
    }
}
