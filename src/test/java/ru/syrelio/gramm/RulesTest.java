/*
 * Checks the rules pages in tab 1: the contents shown at start, a theory page opened from a topic
 * or an exercise, the links that close or reopen the contents, and the style sheet chosen for the
 * colour and the font size. Expected pages are built from the asset files, with styled replacing
 * the first link tag by the inline sheet that AppTest.sheet gives.
 */
package ru.syrelio.gramm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class RulesTest extends AppTest {

    private String asset(String name) {
        return Utils03css.getStringFromAssetFile("www/" + name, activity);
    }

    /**
     * Cuts from '<link rel' through the next '>'; the file must hold such a tag.
     */
    private String styled(String file, String css, int size) {
        String src = asset(file);
        int link = src.indexOf("<link rel");
        return src.substring(0, link) + sheet(css, size) + src.substring(src.indexOf('>', link) + 1);
    }

    private String theory() {
        return styled("u0105ship.htm", "rules_b.css", 100);
    }

    @Test
    public void rulesContentsInTabOneAtStart() {
        assertEquals(styled("pcontent_rules.htm", "content_rules_b.css", 100), page(1));
        assertEquals("Правила", Start.title(1));
    }

    @Test
    public void topicLinkOpensTheoryPage() {
        steps("tab1", "xmom.htm#u0105ship");
        assertEquals(theory(), page(1));
        assertEquals("Правило 1", Start.title(1));
        steps("xmom.htm#ttssда");
        assertEquals("да", shadowOf(MainActivity.tts_Ru).getLastSpokenText());
    }

    @Test
    public void exerciseFromContentsOpensItsTheoryPage() {
        steps("xmom.htm#u0105ship01;");
        assertFalse(FirstFragment.bOglavlenie);
        assertEquals(0, MainActivity.mSelectedPosition);
        assertEquals(theory(), page(1));
        assertEquals("Правило 1", Start.title(1));
    }

    @Test
    public void closePcontentAndZeroLinks() {
        steps("xmom.htm#u0105ship01;", "tab1", "tab1"); // reselecting shows the rules contents
        assertEquals("Правила", Start.title(1));
        // close brings back the theory page of the open exercise and selects tab 0; pcontent1
        // shows the exercise contents there and sets bOglavlenie, and 0000 stays on tab 0.
        steps("xmom2.htm#close");
        assertEquals(theory(), page(1));
        assertEquals(0, MainActivity.mSelectedPosition);
        assertFalse(FirstFragment.bOglavlenie);
        steps("tab1", "xmom2.htm#pcontent1");
        assertTrue(FirstFragment.bOglavlenie);
        assertTrue(page(0).contains("xmom.htm#u0105ship02;"));
        assertEquals(0, MainActivity.mSelectedPosition);
        steps("tab1", "xmom.htm#0000");
        assertEquals(0, MainActivity.mSelectedPosition);
    }

    @Test
    public void rulesFontSizeRedrawsTheoryPage() {
        // set225=p takes the rules size from 100 to 110 and redraws the open theory page with it.
        steps("tab1", "xmom.htm#u0105ship", "tab2", "mom_x.htm#set225=p");
        assertEquals(110, MainActivity.iFontSizePrav);
        assertEquals(styled("u0105ship.htm", "rules_b.css", 110), page(1));
    }

    @Test
    public void styleChoice() {
        String[][] cases = { // text, colour, expected sheet
                {"<p><link rel=stylesheet href=content_rules_w.css>T", "W.htm", "content_rules_w.css"},
                {"<p><link rel=stylesheet href=content_tests_b.css>T", "B.htm", "content_tests_b.css"},
                {"<p><link rel=stylesheet href=u.css>T", "S.htm", "rules_s.css"},
                {"<p><link rel=stylesheet href=content_tests_w.css>T", "G.htm", "content_tests_s.css"}};
        for (String[] c : cases) {
            assertEquals(c[2], "<p>" + sheet(c[2], 130) + "T",
                    Utils03css.get_WBdysign32txt(c[0], activity, c[1], 130));
        }
        // A link tag at the very start, no link tag, or one with no closing '>' leaves the text
        // unchanged.
        for (String same : new String[] {"<link rel=stylesheet href=rules_b.css>T", "<p>T", "<p><link rel"}) {
            assertEquals(same, Utils03css.get_WBdysign32txt(same, activity, "B.htm", 130));
        }
    }

    @Test
    public void theoryViewCutsConsTail() {
        // Bb_theoryView ignores a CONS suffix, and an id such as x0109sho leaves the page already
        // shown.
        MainActivity.fragment2.Bb_theoryView("u0105shipCONS3");
        assertEquals(theory(), page(1));
        assertEquals("Правило 1", Start.title(1));
        MainActivity.fragment2.Bb_theoryView("x0109sho");
        assertEquals(theory(), page(1));
    }
}
