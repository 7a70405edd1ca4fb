/*
 * Checks, mostly by calling static methods without an activity, the string helpers behind exercise
 * and rule pages, the texts shown before and after an exercise, and stored results. Colour markup
 * follows MainActivity.sColorFon, so tests set it to B.htm before expecting plain red and restore
 * it after trying S.htm. results sets the statically imported counters and refills the Anime00
 * line arrays; closing and opening then feed these into the Anime01 text builders.
 * storedResultsAndTheirMarkup creates the database, inserts rows through the helper and reads them
 * back through the statically imported readers.
 */
package ru.syrelio.gramm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ru.syrelio.gramm.MyDBAdapter.*;
import static ru.syrelio.gramm.Utils01arr.*;

import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExerciseRulesTest {
    /**
     * Opening tag of every red mark while sColorFon is B.htm; with S.htm the colour is #C00000
     * instead.
     */
    static final String RED = "<font color=red>";

    @Test
    public void markupTagsAndLookups() {
        MainActivity.sColorFon = "B.htm";
        assertEquals("<b>ж" + RED + "ё</font>лтый</b>", insertRedColor11("$b>ж{ё}лтый$/b>"));
        assertEquals("видиш", getTeg1("(*1)видиш{ь}(1)(*2)видиш(2)(*3)глагол(3)", "2"));
        assertEquals("", getTeg1("(*1)видиш", "1"));
        assertEquals("120", getScrollTo("1posY120"));
        assertEquals("меч  и  щит", delKvSkobki("меч [есть] и [нет] щит"));
        assertEquals("a[b", delKvSkobki("a[b"));
        assertEquals("есть", getKvSkobki("меч [есть] и [нет] щит"));
        assertEquals("воет <font class=listnum>(выть)</font>", grayKvSkobki("воет [выть]"));
        // The exercise form takes the code with its number and suffix, and the rules form takes
        // the bare code.
        assertEquals("4.4'", get_s_paragraf_from_test("u0326nnn03;sort1"));
        assertEquals("4-А", get_s_paragraf_from_rules("u0326nnn"));
        MainActivity.sColorFon = "S.htm";
        assertEquals("<font color=#C00000>ё</font>", insertRedColor11("{ё}"));
        MainActivity.sColorFon = "B.htm";
    }

    @Test
    public void braceGroups() {
        MainActivity.sColorFon = "B.htm";
        assertEquals("липуч", getWord("(br)Этот скотч очень липуч{?|ь}.", 1));
        assertEquals("липуч" + RED + "ь</font>", getWord("(br)Этот скотч очень липуч{?|ь}.", 2));
        assertEquals("плач" + RED + "ь</font>", getWord("(br)Не плач{ь|?}, всё", 1));
        assertEquals("плач", getWord("(br)Не плач{ь|?}, всё", 2));
        assertEquals("ж" + RED + "ё</font>лтые", getWord("(br)ж{ё|о}лтые листья", 1));
        // getIshodnik shows both alternatives inside red brackets joined by &nbsp;. true keeps the
        // written order and false swaps it; a '?' alternative is dropped, and alternatives
        // differing only by a trailing space show once.
        assertEquals("ко" + RED + "(нн&nbsp;н)</font>ый", getIshodnik("ко{нн|н}ый", true));
        assertEquals("ко" + RED + "(н&nbsp;нн)</font>ый", getIshodnik("ко{нн|н}ый", false));
        assertEquals("ноч" + RED + "(ь)</font>ю", getIshodnik("ноч{ь|?}ю", false));
        assertEquals("липуч" + RED + "(ь)</font>.", getIshodnik("липуч{?|ь}.", true));
        assertEquals("Он " + RED + "(не)</font>красив", getIshodnik("Он {не|не }красив", true));
        // getTrueString keeps the first alternative of each group, so {?|ь} becomes nothing. It
        // leaves an unclosed brace as it is and keeps a '?' that stands outside braces.
        assertEquals("ж" + RED + "ё</font>лтые " + RED + "не</font> x", getTrueString("ж{ё|о}лтые {не|ни} {?|ь}x"));
        assertEquals("a{b", getTrueString("a{b"));
        assertEquals("Да? липуч.", getTrueString("Да? липуч{?|ь}."));
    }

    /**
     * Both green counts take the same value. The fill comes after Anime00.init, so the text
     * builders see the -1 values.
     */
    private static void results(int green, int red, int prevRed, int redBest) {
        iGreenLast = iGreenBest = green;
        iRedLast = red;
        iRedPreL = prevRed;
        iRedBest = redBest;
        Anime00.init();
        for (int[] a : new int[][]{Anime00.ia_L11, Anime00.ia_L13, Anime00.ia_L21, Anime00.ia_L22, Anime00.ia_L23})
            Arrays.fill(a, -1); // every get1 group then shows its first line
    }

    /**
     * Text shown after an exercise for the last result; a prevRed of -1 stands for no earlier
     * result.
     */
    private static String closing(int green, int red, int prevRed) {
        results(green, red, prevRed, -1);
        return Anime01.get_text_forAnime2();
    }

    /**
     * Text shown before exercise u0326nnn02 at the shame level stydno; a green of -1 stands for no
     * stored result and gives the new-exercise greeting.
     */
    private static String opening(int stydno, int green, int redBest, int redLast) {
        Anime01.i_stydno = stydno;
        results(green, redLast, -1, redBest);
        return Anime01.get_text_forAnime3("u0326nnn02;");
    }

    @Test
    public void gradeFollowsTheLastResult() {
        Anime01.i_stydno = 0;
        String[][] grades = {{"10", "0", "5 </font>(отлично)"}, {"30", "9", "4 </font>(хорошо)"},
                {"1", "1", "2 </font>(плохо)"}, {"1", "3", "1 </font>(очень плохо)"}};
        for (String[] g : grades) {
            String text = closing(Integer.parseInt(g[0]), Integer.parseInt(g[1]), -1);
            assertTrue(g[2], text.contains("<font color=green>" + g[0] + " : </font>" + RED + g[1] + "</font>"));
            assertTrue(g[2], text.contains(RED + g[2] + "</b>"));
        }
    }

    @Test
    public void scriptsBranchByResultAndShame() {
        Anime01.i_stydno = 0;
        assertTrue(closing(10, 0, -1).contains("С первого раза!</i></yttss><yttss><dd><b a=Vk>Потрясающе!"));
        String top = closing(10, 0, 2); // the nested ifFirst block is skipped, the outer one goes on
        assertTrue(!top.contains("С первого раза!") && top.contains("Потрясающе!") && top.contains("ошибки меньше,"));
        String bad = closing(1, 1, -1); // the ifOcenka10 block is skipped past its nested endif
        assertTrue(bad.contains("нет слов!") && bad.contains("Мне кажется") && !bad.contains("Потрясающе!"));
        String fresh = opening(0, -1, -1, -1);
        assertTrue(fresh.contains("Новое упражнение: ") && fresh.contains("Ко\u0301ванный кузнецом"));
        String old = opening(0, 7, 2, 3);
        assertTrue(old.contains("<dt>Упражнение: ") && old.contains("Ваш лучший результат: ") && old.contains("Последний"));
        assertTrue(old.contains("<font color=green>7 : </font>" + RED + "2</font>") && old.contains("не более " + RED + "2</font> ошибок!"));
        assertFalse(opening(0, 7, 3, 3).contains("Последний результат: "));
        assertTrue(opening(0, 7, 0, 3).contains("Задача: не сделать</i><dt><b a=Pl>" + RED + "ни одной"));
        assertTrue(opening(0, 7, 11, 11).contains("не более " + RED + "11</font> ошибок!"));
        String shy = opening(1, -1, -1, -1);
        assertTrue(shy.contains("Поспешайте не торопясь!") && !shy.contains("Новое упражнение"));
        // -100 makes the exercise count as a topic other than the last one, so its name shows; the
        // next opening of the same exercise then reports the same topic.
        Anime00.i_oldTema = -100;
        shy = opening(1, 7, 0, 0);
        assertTrue(shy.contains("Ко\u0301ванный кузнецом") && shy.contains("Нельзя сделать"));
        assertFalse(shy.contains("Та же тема") || shy.contains("Задача"));
        shy = opening(1, 7, 11, 11);
        assertTrue(shy.contains("Та же тема") && !shy.contains("Ко\u0301ванный") && shy.contains("не более " + RED + "11"));
        shy = closing(1, 1, -1);
        assertTrue(shy.contains("2 </font>(плохо)") && !shy.contains("нет слов!"));
        Anime01.i_stydno = 0;
    }

    @Test
    public void storedResultsAndTheirMarkup() {
        bCreate = false;
        new MyDBAdapter().Create(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        String[][] rows = {{"u01", "1", "7:2", ""}, {"u01", "3", "9:0", ""}, {"u01", "2", "9:1", ""},
                {"u01", "4", "без счёта", ""}, {"u01", "5", ":3", ""}, {"u02", "6", "1:1", ""}, {"u0105ship01", "1", "2:0", ""},
                {"u03", "1", "2:1", "ноч{ь}ю|видиш $глагол|x"}, {"u03", "2", "без счёта", ""}};
        for (String[] r : rows) db.execSQL("INSERT INTO grammatic1 (kame,date,chet,cont) VALUES (?,?,?,?)", r);
        db.close();
        assertEquals("9:" + RED + "0</font>, 9:" + RED + "1</font>, 7:" + RED + "2</font>", getEntryChet1("u01sort1"));
        assertEquals("9 0 9 1 9 1", iGreenLast + " " + iRedLast + " " + iGreenPreL + " " + iRedPreL + " " + iGreenBest + " " + iRedBest);
        // cont is split on '|' into numbered lines with text after '$' in gray; here two of the
        // three parts are shown.
        assertEquals("<table><tr><td>без счёта</td><td>&nbsp;&nbsp;2</dl></td></tr><tr><td><font color=green>2:"
                + RED + "1</font></font></td><td>&nbsp;&nbsp;1<br><font color=gray>1)</font>&nbsp;&nbsp;ноч{ь}ю"
                + "<br><font color=gray>2)</font>&nbsp;&nbsp;видиш <font color=gray>глагол</font></dl></td></tr></table>",
                getEntryChet2("u03"));
        // The sort1 suffix is dropped on insert, since the row is then found under u04.
        // s_insertGreenBigPrim adds the no-mistakes note before </dl> for a red 0 and leaves a red
        // 10 unchanged.
        insertEntryChet("u04sort1", " 3:0", "");
        String table = getEntryChet2("u04");
        assertTrue(table.startsWith("<table><tr><td><font color=green> 3:" + RED + "0</font></font></td>"));
        assertEquals(table.replace("</dl>", " - <font class=smS>без ошибок!</dl>"), MyDBUtils.s_insertGreenBigPrim(table));
        assertEquals(RED + "10</font>&#160;x<", MyDBUtils.s_insertGreenBigPrim(RED + "10</font>&#160;x<"));
        assertEquals("u04;", MyDBUtils.delStrSort("u04;sort1"));
        // set_3_5_RedGreen replaces ': ' plus one character plus a code in each list item with
        // that code's stored result, or with nothing when there is none. It also counts done
        // exercises into iVypolnenoConsu04 and iVypolneno5Consu04.
        assertEquals("<li>A&#160; <font style='color:green;font-size:50%;white-space:nowrap;'>2:" + RED
                + "0</font></font></a></li><li>B&#160;</a></li>",
                set_3_5_RedGreen("<li>A: xu0105ship01</a></li><li>B: yu0105ship02</a></li>"));
        assertEquals("1 1", iVypolnenoConsu04 + " " + iVypolneno5Consu04);
        assertFalse(set_3_5_RedGreen("<li>A: xu0105ship01</a></li>").contains(": xu"));
    }
}
