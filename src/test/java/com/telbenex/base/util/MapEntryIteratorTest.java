/*
 * Checks the entry view of IndexedMap through its entrySet iterator. Entries must come back in
 * insertion order and follow the Map.Entry rules for strings, equality and hashing. setValue must
 * write into the map, and remove must drop the entry last returned. The iterator also serves as
 * the current entry, so using it before next() or after remove() must throw IllegalStateException.
 */
package com.telbenex.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public class MapEntryIteratorTest {

    /**
     * Three entries with a null value last, so the null hash and null string cases are covered.
     */
    private static IndexedMap abc() {
        IndexedMap map = new IndexedMap();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", null);
        return map;
    }

    @Test
    public void entriesAreWalkedInOrderAndWriteThrough() {
        IndexedMap map = abc();
        StringBuilder seen = new StringBuilder();
        for (Object item : map.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            seen.append(entry).append(';');
            if ("b".equals(entry.getKey())) {
                // setValue returns the old value 2. Afterwards the entry must equal and hash like
                // SimpleEntry("b", 20), whose hash is the key hash XOR the value hash.
                assertEquals(2, entry.setValue(20));
                assertTrue(entry.equals(new AbstractMap.SimpleEntry("b", 20)));
                assertEquals(new AbstractMap.SimpleEntry("b", 20).hashCode(), entry.hashCode());
            }
            if ("c".equals(entry.getKey())) {
                // A null value hashes as 0, so the hash is "c".hashCode() ^ 0. The entry must also
                // not equal its own string form.
                assertEquals(new AbstractMap.SimpleEntry("c", null).hashCode(), entry.hashCode());
                assertFalse(entry.equals("c=null"));
            }
        }
        // Each entry is appended before setValue runs, so b still shows 2 here while the map then
        // holds 20.
        assertEquals("a=1;b=2;c=null;", seen.toString());
        assertEquals(20, map.get("b"));
        assertEquals(abc().keySet().size(), map.size());
    }

    @Test
    public void removeTakesTheEntryNextReturned() {
        IndexedMap map = abc();
        Iterator it = map.entrySet().iterator();
        it.next();
        Map.Entry b = (Map.Entry) it.next();
        assertEquals("b", b.getKey());
        // remove() deletes b, the entry last returned by next(). The iterator then goes on with c
        // rather than skipping it.
        it.remove();
        assertEquals(Arrays.asList("a", "c"), Arrays.asList(map.keySet().toArray()));
        assertTrue(it.hasNext());
        assertEquals("c", ((Map.Entry) it.next()).getKey());
        assertFalse(it.hasNext());
    }

    @Test
    public void anEntryIsUnusableBeforeNextAndAfterRemove() {
        Iterator it = abc().entrySet().iterator();
        // The iterator object is itself the current Map.Entry, so every entry method depends on
        // where the iterator stands.
        Map.Entry entry = (Map.Entry) it;
        for (Runnable use : new Runnable[]{entry::getKey, entry::getValue, () -> entry.setValue(1),
                entry::hashCode, () -> entry.equals(entry), it::remove}) {
            try {
                use.run();
                fail();
            } catch (IllegalStateException expected) {
                // as written
            }
        }
        // After one next() and one remove() there is no current entry left, so a second remove()
        // must throw.
        it.next();
        it.remove();
        try {
            it.remove();
            fail();
        } catch (IllegalStateException expected) {
            // removed once only
        }
    }
}
