/*
 * A plain holder pairing a value with the index letter it is filed under; AZBaseAdapter and
 * AZTitleDecoration read the letter to group and label entries.
 */
package com.telsatra.motunhomeyh.view.azlist;

/** One entry of an A-Z list: its value and the index letter (A-Z or "#") it is filed under. */
public class AZItemEntity<T> {
    private T value;
    private String sortLetters;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
