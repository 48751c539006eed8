package app.common.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilTest {

    @After
    public void clearSetting() {
        System.clearProperty("tuoke.server");
    }

    @Test
    public void getUrlKeepsTheUrlWithoutTheServerSetting() {
        System.clearProperty("tuoke.server");
        assertEquals("http://api.example/wukongtuoke/fetchUserTags?a=1",
                ToastUtil.getUrl("http://api.example/wukongtuoke/fetchUserTags?a=1"));
    }

    @Test
    public void getUrlSwapsSchemeAndHostForTheServerSetting() {
        System.setProperty("tuoke.server", "http://127.0.0.1:43211");
        assertEquals("http://127.0.0.1:43211/wukongtuoke/fetchUserTags?a=1",
                ToastUtil.getUrl("http://api.example/wukongtuoke/fetchUserTags?a=1"));
        assertEquals("http://127.0.0.1:43211/index.php/Admin/Config/api",
                ToastUtil.buildUrl("http://cms.app.example/index.php/Admin/Config/api"));
    }

    @Test
    public void getConfigReadsTheStoredConfig() {
        assertNull(ToastUtil.getConfig("txl"));
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_app_config", Context.MODE_PRIVATE).edit()
                .putString("app_config", "{\"txl\":\"1\",\"vip_com_limit\":\"5\"}").commit();
        assertEquals("1", ToastUtil.getConfig("txl"));
        assertEquals("5", ToastUtil.getConfigValue("vip_com_limit"));
        assertNull(ToastUtil.getConfig("update"));
    }
}
