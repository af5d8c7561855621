/*
 * Splits a list into consecutive subList views of the given length, with any remainder in a final
 * shorter chunk; an empty list gives no chunks.
 */
package com.dorvarex.velsanor.framework.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtil {

    /**
     * List分割
     *
     * @param list         需要分割的List
     * @param length    每个子List的长度
     * @return          子List的列表
     */
    public static <T> List<List<T>> partition(List<T> list, int length) {
        List<List<T>> results = new ArrayList<>();
        // modulo counts the full chunks left: size 7 and length 3 give 2.33, so index 0 takes
        // [0,3), index 1 takes [3,6) and index 2 takes [6,7).
        float modulo = list.size() * 1.0f / (length * 1.0f);
        for (int index = 0; index < list.size() / (length * 1.0f); index++) {
            List<T> subList;
            if (modulo >= 1) {
                subList = list.subList(index * length, length * (index + 1));
                modulo--;
            } else {
                subList = list.subList(index * length, list.size());
            }
            results.add(subList);
        }
        return results;
    }

}
