/*
 * One node in a tree of Gaode place types. Each node has a name and a typeCode, and typeList may
 * hold child nodes of the same class. typeList stays null unless it is set. isSelect marks a
 * chosen node.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

public class GaodeTypeDO implements Serializable {

    public String name;
    //类型id
    public String typeCode;

    public List<GaodeTypeDO> typeList;

    public boolean isSelect;

    public String getName() {
        return name;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public List<GaodeTypeDO> getTypeList() {
        return typeList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeList(List<GaodeTypeDO> typeList) {
        this.typeList = typeList;
    }
}
