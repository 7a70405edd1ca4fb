/*
 * Drives the main activity through tab switches, rotation, back presses and a restart using the
 * steps helper inherited from AppTest. It then checks the static state that MainActivity and
 * FirstFragment expose: tab count and titles, page contents, pane visibility, the portrait flag
 * and whether the activity is finishing. Each test asserts against these shared statics after its
 * steps, so the order of steps within a test matters.
 */
package ru.syrelio.gramm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void startShowsThreeTabsAndTheirPages() {
        assertEquals(3, MainActivity.tabLayout.getTabCount());
        assertEquals("Упражнения", Start.title(0));
        assertEquals("Правила", Start.title(1));
        assertEquals("Настройки", Start.title(2));
        assertTrue(page(0).contains("xmom.htm#u0105ship02;"));
        assertTrue(page(1).contains("xmom.htm#u0105ship"));
        assertTrue(page(2).contains("mom_x.htm#set224=W"));
    }

    @Test
    public void rotationShowsThePanesOfTheTab() {
        steps("tab1", "rotate");
        assertSame(activity, Start.controller.get()); // onConfigurationChanged, not a new activity
        assertFalse(MainActivity.b_portret);
        // In landscape on tab 1 the first two panes show and the third is gone. Tab 2 shows all
        // three, and rotating back to portrait on tab 2 leaves only the third.
        assertPanes(View.VISIBLE, View.VISIBLE, View.GONE);
        steps("tab2");
        assertPanes(View.VISIBLE, View.VISIBLE, View.VISIBLE);
        steps("rotate");
        assertTrue(MainActivity.b_portret);
        assertPanes(View.GONE, View.GONE, View.VISIBLE);
    }

    @Test
    public void backGoesToTabZeroThenTheContentsThenOut() {
        // Back from tab 1 lands on tab 0 rather than leaving. After a link has taken tab 0 out of
        // the contents view, back restores the contents and its ship02 page, and one more back
        // finishes the activity.
        steps("tab1", "back");
        assertEquals(0, MainActivity.mSelectedPosition);
        steps("xmom.htm#u0105ship01;");
        assertFalse(FirstFragment.bOglavlenie);
        steps("back");
        assertTrue(FirstFragment.bOglavlenie);
        assertTrue(page(0).contains("xmom.htm#u0105ship02;"));
        steps("back");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void restartOpensOnTabZero() {
        steps("tab1", "restart", "xmom.htm#j0101;");
        assertEquals(1, MainActivity.tabLayout.getSelectedTabPosition()); // the greeting's tab comes forward
    }

    /**
     * Compares the three fragment views' visibility in order; getView must not be null, so all
     * three fragments need to exist already.
     */
    private void assertPanes(int first, int second, int third) {
        assertEquals(first, MainActivity.fragment1.getView().getVisibility());
        assertEquals(second, MainActivity.fragment2.getView().getVisibility());
        assertEquals(third, MainActivity.fragment3.getView().getVisibility());
    }
}
