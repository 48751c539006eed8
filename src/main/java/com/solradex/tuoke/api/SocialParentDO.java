/*
 * Groups SocialDO options under a name in listHave.
 */
package com.solradex.tuoke.api;

import java.io.Serializable;
import java.util.List;

public class SocialParentDO implements Serializable {

    public String name;

    public List<SocialDO> listHave;
}
