/*
 * Fixes fastjson's target type to UserMapDO for cache reads; the constructor ignores its manager
 * argument.
 */
package app.phone;

import com.alibaba.fastjson.TypeReference;
import com.solradex.tuoke.api.UserMapDO;

public class UserMapTypeReference extends TypeReference<UserMapDO> {
    public UserMapTypeReference(UserInfoManager manager) {
        super();
    }
}
