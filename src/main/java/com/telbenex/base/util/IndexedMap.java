package com.telbenex.base.util;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

/**
 * A map kept as two parallel lists in insertion order. Its entries are walked by one
 * MapEntryIterator, which is also the entry it returns.
 */
public class IndexedMap extends AbstractMap {
    private final ArrayList keys = new ArrayList();
    private final ArrayList values = new ArrayList();

    public int size() {
        return keys.size();
    }

    /**
     * which is 0 for the key at index, 1 for its value.
     */
    Object get(int index, int which) {
        return which == 0 ? keys.get(index) : values.get(index);
    }

    void removeAt(int index) {
        keys.remove(index);
        values.remove(index);
    }

    Object setValue(int index, Object value) {
        return values.set(index, value);
    }

    public Object put(Object key, Object value) {
        int index = keys.indexOf(key);
        if (index < 0) {
            keys.add(key);
            values.add(value);
            return null;
        }
        return setValue(index, value);
    }

    public Set entrySet() {
        return new AbstractSet() {
            public Iterator iterator() {
                return new MapEntryIterator(IndexedMap.this);
            }

            public int size() {
                return keys.size();
            }
        };
    }
}
