/*
 * Holds one Message subtype in insertion order behind list-style add and remove; AutoResult reads
 * a problem's hints and reports through stream() and maps each message to its text.
 */
package edu.brasalia.lcsr.autolab;

import java.util.ArrayList;
import java.util.Collection;
import java.util.stream.Stream;

public class Messages<T extends Message> {
    private ArrayList<T> messages;

    public Messages() {
        messages = new ArrayList<T>();
    }

    public void add(T message) {
        messages.add(message);
    }

    /**
     * idx must be from 0 to size(), or ArrayList throws IndexOutOfBoundsException; later messages
     * shift right.
     */
    public void add(int idx, T message) {
        messages.add(idx, message);
    }

    public void addAll(Collection<? extends T> messages) {
        this.messages.addAll(messages);
    }

    public T remove(int idx) {
        return messages.remove(idx);
    }

    /**
     * Removes only the first element equal to message and returns false if none matches.
     */
    public boolean remove(T message) {
        return messages.remove(message);
    }

    public int size() {
        return messages.size();
    }

    /**
     * Typed Message[] because a T[] array cannot be created generically.
     */
    Message[] toArray() {
        return messages.toArray(new Message[messages.size()]);
    }

    Stream<T> stream() {
        return messages.stream();
    }

}
