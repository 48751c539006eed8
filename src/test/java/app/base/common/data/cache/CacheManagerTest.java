package app.base.common.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.solradex.tuoke.api.UserVipDO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.base.util.ToastUtil;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void readsAndRemovesWhatPutStringWrote() {
        UserVipDO vip = new UserVipDO();
        vip.vip_type = 2;
        vip.vip_end = "2099-12-31 23:59:59";
        ToastUtil.putString("sp_name_sharepref_cache_000", "CACHE_KEY_USER_VIP_INFO", JSON.toJSONString(vip));

        UserVipDO read = CacheManager.getInstance().get("CACHE_KEY_USER_VIP_INFO", new TypeReference<UserVipDO>() {
        });
        assertEquals(2, read.vip_type);
        assertEquals("2099-12-31 23:59:59", read.vip_end);

        CacheManager.getInstance().remove("CACHE_KEY_USER_VIP_INFO");
        assertNull(CacheManager.getInstance().get("CACHE_KEY_USER_VIP_INFO", new TypeReference<UserVipDO>() {
        }));
    }
}
