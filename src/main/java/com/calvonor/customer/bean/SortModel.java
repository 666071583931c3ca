/*
 * Index entry with a name, a class id and a letters string, each starting empty.
 */
package com.calvonor.customer.bean;

/**
 * 品牌索引项，letters 为拼音首字母
 */
public class SortModel {

    private String name = "";
    private String classId = "";
    /**
     * Held exactly as given; nothing here derives it from name or changes its case.
     */
    private String letters = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }
}
