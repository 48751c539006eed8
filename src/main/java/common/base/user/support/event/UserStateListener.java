package common.base.user.support.event;

import com.blulioncn.user.api.domain.UserDO;

/**
 * What UserSession.checkState found out about the stored session.
 */
public interface UserStateListener {

    /** The account has been signed in on another device. */
    void onKickedOut();

    void onUserInfo(UserDO userDO);

    void onFail(String error);
}
