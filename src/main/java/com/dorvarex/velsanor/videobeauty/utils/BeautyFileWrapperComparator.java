/*
 * Orders beauty file wrappers by ascending id, for sorting APIs that take a raw Comparator.
 */
package com.dorvarex.velsanor.videobeauty.utils;

import com.dorvarex.velsanor.videobeauty.bean.BeautyFileWrapper;

import java.util.Comparator;

public class BeautyFileWrapperComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return compareById((BeautyFileWrapper) o1, (BeautyFileWrapper) o2);
    }

    public int compareById(BeautyFileWrapper f1, BeautyFileWrapper f2) {
        // Comparing explicitly avoids the overflow that subtracting two far-apart ids could cause.
        if (f1.id < f2.id) {
            return -1;
        } else if (f1.id > f2.id) {
            return 1;
        } else {
            return 0;
        }
    }
}
