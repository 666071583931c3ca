/*
 * Serializable category entry holding an id, a name and a standard text, plus a check flag that
 * starts false.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;

/**
 * 出售/维修分类
 */
public class SellClassBean implements Serializable {

    private String classId = "";
    private String className = "";
    /**
     * The standard is opaque text that nothing here parses or applies.
     */
    private String standard = "";
    /**
     * Only setCheck changes it, and several entries may be checked at once because nothing
     * enforces a single choice.
     */
    private boolean check;

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
