/*
 * Orders entries by getLetters: "@" first, "#" last, and all other values by String.compareTo.
 */
package com.calvonor.customer.ui;

import com.calvonor.customer.bean.SortModel;

import java.util.Comparator;

public class PinyinComparator implements Comparator<SortModel> {
    @Override
    public int compare(SortModel o1, SortModel o2) {
        //"@"排在最前,"#"排在最后,其余按字母排序
        if (o1.getLetters().equals(o2.getLetters())) {
            // Checked first so two "@" or two "#" entries compare as equal rather than each
            // ranking below the other.
            return 0;
        }
        if (o1.getLetters().equals("@")
                || o2.getLetters().equals("#")) {
            return -1;
        } else if (o1.getLetters().equals("#")
                || o2.getLetters().equals("@")) {
            return 1;
        } else {
            return o1.getLetters().compareTo(o2.getLetters());
        }
    }
}
