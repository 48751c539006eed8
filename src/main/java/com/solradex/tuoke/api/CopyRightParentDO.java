package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

public class CopyRightParentDO implements Serializable {
    public String name; //一级著作权

    public List<CopyRightDO> listHave;

}
