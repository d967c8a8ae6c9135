/*
 * Walks an IndexedMap by position, and one object acts as both the iterator and the current
 * Map.Entry. next moves index forward and returns this, so every entry handed out is only a view
 * of the current position. Key and value are read from the owner with column 0 and 1. Entry
 * methods throw until next has been called, and again after remove.
 */
package com.telbenex.base.util;

import com.telbenex.launcher.cmbase.utils.CmObjectUtils;

import java.util.Iterator;
import java.util.Map;

final class MapEntryIterator implements Iterator, Map.Entry {
    final IndexedMap owner;
    /**
     * True after next, false after construction and after remove, and it gates every entry method.
     */
    boolean valid;
    /**
     * Last position to visit, kept in step with removals so hasNext stays correct.
     */
    int lastIndex;
    int index;

    MapEntryIterator(IndexedMap owner) {
        this.owner = owner;
        this.valid = false;
        // For size 3, lastIndex is 2 and index starts at -1, so next yields indexes 0, 1, 2 and
        // hasNext turns false at 2.
        this.lastIndex = owner.size() - 1;
        this.index = -1;
    }

    public Map.Entry advance() {
        ++this.index;
        this.valid = true;
        return this;
    }

    /**
     * Compares the other entry's key and value with the owner's current pair through
     * CmObjectUtils.isEqual, so any Map.Entry implementation can match.
     */
    public final boolean equals(Object other) {
        if(!this.valid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        if(!(other instanceof Map.Entry)) {
            return false;
        }

        Map.Entry entry = (Map.Entry) other;
        return CmObjectUtils.isEqual(entry.getKey(), this.owner.get(this.index, 0))
                && CmObjectUtils.isEqual(entry.getValue(), this.owner.get(this.index, 1));
    }

    public Object getKey() {
        if(!this.valid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        return this.owner.get(this.index, 0);
    }

    public Object getValue() {
        if(!this.valid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        return this.owner.get(this.index, 1);
    }

    public boolean hasNext() {
        return this.index < this.lastIndex;
    }

    /**
     * Follows the Map.Entry rule of key hash XOR value hash, with null counting as 0.
     */
    public final int hashCode() {
        int valueHash = 0;
        if(!this.valid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        Object key = this.owner.get(this.index, 0);
        Object value = this.owner.get(this.index, 1);
        int keyHash = key == null ? 0 : key.hashCode();
        if(value != null) {
            valueHash = value.hashCode();
        }

        return valueHash ^ keyHash;
    }

    public Object next() {
        return this.advance();
    }

    /**
     * Both counters drop by one. Removing at index 1 with size 3 leaves index 0 and lastIndex 1,
     * so next visits index 1 again and hasNext is false after it, and because valid is cleared a
     * second remove throws.
     */
    public void remove() {
        if(!this.valid) {
            throw new IllegalStateException();
        }

        this.owner.removeAt(this.index);
        --this.index;
        --this.lastIndex;
        this.valid = false;
    }

    /**
     * Writes through to the owner at the current position and returns whatever owner.setValue
     * returns.
     */
    public Object setValue(Object value) {
        if(!this.valid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }

        return this.owner.setValue(this.index, value);
    }

    public final String toString() {
        return this.getKey() + "=" + this.getValue();
    }
}
