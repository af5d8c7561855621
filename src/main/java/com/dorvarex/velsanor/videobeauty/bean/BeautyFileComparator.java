/*
 * Orders BeautyFileWrapper objects by ascending id, so a sort puts lower ids first.
 */
package com.dorvarex.velsanor.videobeauty.bean;

import java.util.Comparator;

public class BeautyFileComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        // This is a raw Comparator, so passing anything other than a BeautyFileWrapper throws
        // ClassCastException here.
        return compareById((BeautyFileWrapper) o1, (BeautyFileWrapper) o2);
    }

    public int compareById(BeautyFileWrapper o1, BeautyFileWrapper o2) {
        if (o1.id < o2.id) {
            return -1;
        } else if (o1.id > o2.id) {
            return 1;
        } else {
            return 0;
        }
    }
}
