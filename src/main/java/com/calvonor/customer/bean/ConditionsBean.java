/*
 * Serializable search-condition group: a type name plus its list of child condition entries.
 */
package com.calvonor.customer.bean;

import java.io.Serializable;
import java.util.List;

/**
 *  搜索界面 搜索条件对象
 */

public class ConditionsBean implements Serializable{

    private String typeName;
    private List<ConditionsChildBean> typeList;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<ConditionsChildBean> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<ConditionsChildBean> typeList) {
        this.typeList = typeList;
    }

    @Override
    public String toString() {
        // Builds the text from both fields. A null name or list prints as null, and the list
        // prints through its own toString, which covers each element.
        return "ConditionsBean{" +
                "typeName='" + typeName + '\'' +
                ", typeList=" + typeList +
                '}';
    }
}
