/*
 * Orders FriendFrgRyBean items by their sortLetters text, placing "@" before everything else and
 * "#" after everything else, and the rest by String.compareTo. compare casts both arguments, so
 * other element types fail with ClassCastException.
 */
package com.telnemex.pptdaka.common.utils.sort;

import com.telnemex.pptdaka.mvp.model.bean.msg.FriendFrgRyBean;

import java.util.Comparator;

public class FriendComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        FriendFrgRyBean o = (FriendFrgRyBean) o1;
        FriendFrgRyBean t = (FriendFrgRyBean) o2;
        return compareSortLetters(o, t);
    }

    public int compareSortLetters(FriendFrgRyBean o, FriendFrgRyBean t) {
        // A null bean on either side counts as equal.
        if (o == null || t == null) return 0;
        if (("@".equals(o.sortLetters) || "#".equals(o.sortLetters)) && o.sortLetters.equals(t.sortLetters))
            return 0;
        if ("@".equals(o.sortLetters) || "#".equals(t.sortLetters))
            return -1;
        if ("#".equals(o.sortLetters) || "@".equals(t.sortLetters))
            return 1;

        return o.sortLetters.compareTo(t.sortLetters);
    }
}
