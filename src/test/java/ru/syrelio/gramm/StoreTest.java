/*
 * Runs under Robolectric against the database layer and helper utilities. It covers the
 * MyDBAdapter hash and consultation tables, MyDBHash hashing and per-key mistake counters,
 * Shablon22 size stepping, and the Utils02 number words and date text. The @Before method rebuilds
 * the database and resets the MyDBHash count and create flag before every test, because these
 * classes keep their state in static fields that outlive a single test.
 */
package ru.syrelio.gramm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    @Before
    public void openDatabase() {
        // Clearing bCreate before Create, and zeroing the count afterwards, keeps one test's rows
        // and counters from carrying into the next.
        MyDBAdapter.bCreate = false;
        new MyDBAdapter().Create(RuntimeEnvironment.getApplication());
        MyDBHash.set_qNum(0);
        MyDBHash.bCreate = true;
    }

    @Test
    public void newSizeStepsAndClamps() {
        // Steps up or down by the given amount and stops at a bound. 245 plus 10 gives 250 rather
        // than 255, and 55 minus 10 gives 50 rather than 45.
        assertEquals(110, Shablon22.getNewSize(100, true, 10));
        assertEquals(90, Shablon22.getNewSize(100, false, 10));
        assertEquals(250, Shablon22.getNewSize(245, true, 10));
        assertEquals(50, Shablon22.getNewSize(55, false, 10));
    }

    @Test
    public void hashAndMistakeCounters() {
        String s24 = "абвгдежзийклмнопрстуфхцч";
        // Only the first 24 characters affect the hash, so strings that differ only at the 25th
        // hash alike. For "abc" the result is 2*'c'+'b' = 2*99+98 = 296.
        assertEquals(MyDBHash.getHash(s24 + "a"), MyDBHash.getHash(s24 + "b"));
        assertEquals(2 * 'c' + 'b', MyDBHash.getHash("abc"));
        // A -1 puts the key's number at -1. Updates of 1, 1, 2 and 0 then leave the counter at 2,
        // three -1 updates stop it at 0, and a further 1 reads back as 1.
        MyDBHash.setErTrOne("q", -1);
        assertEquals(-1, MyDBHash.getNum("q"));
        MyDBHash.setErTrOne("q", 1);
        MyDBHash.setErTrOne("q", 1);
        MyDBHash.setErTrOne("q", 2);
        MyDBHash.setErTrOne("q", 0);
        assertEquals(2, MyDBHash.getErTr("q"));
        for (int i = 0; i < 3; i++) MyDBHash.setErTrOne("q", -1);
        assertEquals(0, MyDBHash.getErTr("q"));
        MyDBHash.setErTrOne("q", 1);
        assertEquals(1, MyDBHash.getErTr("q"));
        // setErTrAll sets the counter outright, and a negative value reads back as 0.
        MyDBHash.setErTrAll("r", 5);
        assertEquals(5, MyDBHash.getErTr("r"));
        MyDBHash.setErTrAll("r", -3);
        assertEquals(0, MyDBHash.getErTr("r"));
    }

    @Test
    public void hashTableLoadsColoursAndSavesNonzero() {
        MyDBAdapter.insertEntryHash(1, 1, 1);
        // A repeated identical insert returns -1.
        assertEquals(-1, MyDBAdapter.insertEntryHash(1, 1, 1));
        MyDBAdapter.insertEntryHash(0, 3, 500); // id 0 clears the table
        // After the clear, the first insert returns 1.
        assertEquals(1, MyDBAdapter.insertEntryHash(1, MyDBHash.getHash("one"), 1));
        MyDBAdapter.insertEntryHash(2, MyDBHash.getHash("two"), 2);
        MyDBAdapter.insertEntryHash(3, MyDBHash.getHash("three"), 3);
        // With bCreate cleared, stored values 1 to 3 give gray1Hash to gray3Hash, and a key that
        // was never stored gives gray0Hash.
        MyDBHash.bCreate = false;
        assertEquals("gray1Hash", MyDBHash.getColor("one", null));
        assertEquals("gray2Hash", MyDBHash.getColor("two", null));
        assertEquals("gray3Hash", MyDBHash.getColor("three", null));
        assertEquals("gray0Hash", MyDBHash.getColor("none", null));
        MyDBHash.setErTrOne("one", -1);
        // After saving, zeroing the count and reloading, "one" keeps its -1 number, "two" reads 0,
        // and "three" keeps a count of 3.
        MyDBHash.save();
        MyDBHash.set_qNum(0);
        MyDBAdapter.getEntry_Hash();
        assertEquals(-1, MyDBHash.getNum("one"));
        assertEquals(0, MyDBHash.getNum("two"));
        assertEquals(3, MyDBHash.getErTr("three"));
    }

    @Test
    public void consultationTableReadsRangeBySlot() {
        MyDBAdapter.insertEntryConsu(7, 1);
        MyDBAdapter.insertEntryConsu(0, 0); // clears id 7
        MyDBAdapter.insertEntryConsu(3, 30);
        MyDBAdapter.insertEntryConsu(105, 50);
        MyDBAdapter.insertEntryConsu(150, 60);
        int[] a = new int[10];
        // The 100 to 199 range finds two rows and puts id 105's value 50 at a[5]. The 0 to 99
        // range puts id 3's 30 at a[3], and the cleared id 7 reads 0.
        assertEquals(2, MyDBAdapter.getVyborkaConsu(100, 199, a));
        assertEquals(50, a[5]);
        assertEquals(0, a[3]);
        assertEquals(2, MyDBAdapter.getVyborkaConsu(0, 99, a));
        assertEquals(0, a[7]);
        assertEquals(30, a[3]);
    }

    @Test
    public void numberWords() {
        // 0 gives an empty string and 1 gives "одну". 40 carries a trailing space while 20 and 37
        // do not, and 110 comes back as "11 ".
        assertEquals("", Utils02.getNum(0));
        assertEquals("одну", Utils02.getNum(1));
        assertEquals("двадцать", Utils02.getNum(20));
        assertEquals("тридцать семь", Utils02.getNum(37));
        assertEquals("сорок ", Utils02.getNum(40));
        assertEquals("сто девять", Utils02.getNum(109));
        assertEquals("11 ", Utils02.getNum(110));
    }

    @Test
    public void dateFormat() {
        // Expects a year-month-day date, three non-breaking-space entities, then hours and
        // minutes.
        assertTrue(Utils02.getDate().matches("\\d{4}-\\d\\d-\\d\\d&#160;&#160;&#160;\\d\\d:\\d\\d"));
    }
}
