/*
 * Tests that BaseApi sends requests to a local ApiServer stub and reports the outcome through
 * ApiCallback on the main thread. The callbacks record the data or error code, the message and
 * whether they ran on the main looper into a shared answer array. waitForAnswer polls that array
 * while idling the main looper. The last test instead uses ApiRequestQueue with its own listeners
 * and reads the stored config from shared preferences.
 */
package lib.core.network.api.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import apistub.ApiServer;
import app.common.base.util.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.blulioncn.network.api.smart.ApiResult;
import com.solradex.tuoke.api.UserMapDO;
import com.solradex.tuoke.api.UserVipDO;

import core.base.network.request.ApiErrorListener;
import core.base.network.request.ApiRequestQueue;
import core.base.network.request.ApiSuccessListener;
import lib.core.network.request.ApiRequestParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApiTest {

    ApiServer server;
    final BaseApi api = new BaseApi();
    /** What the callback got: [data or code, message, thread was main]. */
    final Object[] answer = new Object[3];

    @Before
    public void setUp() throws Exception {
        // A fresh stub server starts for every test.
        server = ApiServer.start();
    }

    @After
    public void tearDown() {
        // The unreachable-server test stops the server itself and sets the field to null, so
        // tearDown skips stopping it again.
        if (server != null) {
            server.stop();
        }
    }

    <T> ApiCallback<T> callback() {
        return new ApiCallback<T>() {
            // onResult records nothing; only onFail and onSuccess fill the answer.
            public void onResult(ApiResult<T> result) {}

            public void onFail(int errorCode, String errorMessage) {
                answer(errorCode, errorMessage);
            }

            public void onSuccess(T data) {
                answer(data, null);
            }
        };
    }

    void answer(Object value, String message) {
        answer[0] = value;
        answer[1] = message;
        // The third slot is written last and also marks that an answer has arrived, which
        // waitForAnswer relies on.
        answer[2] = Looper.myLooper() == Looper.getMainLooper();
    }

    void waitForAnswer() throws InterruptedException {
        // Polls at most 500 times with 10 ms sleeps, about 5 s. Idling the main looper runs
        // callbacks posted to it. On timeout the slot is still null, so the assert fails, just as
        // it does when the callback ran off the main thread.
        for (int i = 0; i < 500 && answer[2] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(true, answer[2]);
    }

    ApiRequestParams post(String path, String... params) {
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.getUrl("http://api.example" + path), 2);
        // Params come as name/value pairs; an odd count throws ArrayIndexOutOfBoundsException on
        // the last name.
        for (int i = 0; i < params.length; i += 2) {
            prs.addParam(params[i], params[i + 1]);
        }
        // build() is called before the params are handed to a request.
        prs.build();
        return prs;
    }

    @Test
    public void postReachesTheServerAndItsDataArrivesOnTheMainThread() throws Exception {
        api.request(post("/wukongtuoke/bindUserMapId", "user_id", "7", "user_phone", "13800000007"),
                new TypeReference<ApiResult<UserMapDO>>() {}, this.<UserMapDO>callback());
        waitForAnswer();
        UserMapDO map = (UserMapDO) answer[0];
        assertEquals(7, map.bind_user_id);
        assertEquals("13800000007", map.bind_user_phone);
        // The returned id must equal the one the server stored for user 7.
        assertEquals(server.account.userMaps.get(7).get("id"), map.id);
    }

    @Test
    public void businessErrorArrivesInOnFail() throws Exception {
        ApiRequestParams vipInfo = post("/wukongtuoke/fetchUserVipInfo", "user_id", "7");
        api.request(vipInfo, new TypeReference<ApiResult<UserVipDO>>() {}, this.<UserVipDO>callback());
        waitForAnswer();
        // The stub answers a user with no VIP using business code 9 and this message, which must
        // reach onFail rather than onSuccess.
        assertEquals(9, answer[0]);
        assertEquals("未开通会员", answer[1]);
    }

    @Test
    public void unreachableServerArrivesInOnFail() throws Exception {
        ApiRequestParams prs = post("/wukongtuoke/fetchUserVipInfo", "user_id", "7");
        // Stopping the server before the request makes the connection fail. The field is nulled so
        // tearDown does not stop it twice.
        server.stop();
        server = null;
        api.request(prs, new TypeReference<ApiResult<UserVipDO>>() {}, this.<UserVipDO>callback());
        waitForAnswer();
        // A connection failure is reported with BaseApi's own network error code.
        assertEquals(BaseApi.ERROR_NETWORK, answer[0]);
    }

    @Test
    public void splashConfigRequestStoresTheConfigMap() throws Exception {
        ApiRequestParams prs = new ApiRequestParams(ToastUtil.buildUrl("http://cms.app.example/index.php/Admin/Config/api"), 1);
        prs.addParam("package", "com.solradex.tuoke");
        prs.addParam("key", "appConfig");
        ApiRequestQueue queue = new ApiRequestQueue();
        // This request goes through the queue's listeners, not a callback, so success shows up
        // only as the config saved in preferences.
        queue.request(prs, new ApiSuccessListener(queue), new ApiErrorListener(queue));
        String stored = null;
        // Uses the same bound of about 5 s, reading the stored config after each idle until it
        // appears.
        for (int i = 0; i < 500 && stored == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            stored = RuntimeEnvironment.getApplication().getSharedPreferences("sp_app_config", Context.MODE_PRIVATE)
                    .getString("app_config", null);
        }
        assertEquals("5", JSON.parseObject(stored).getString("vip_com_limit"));
        // Keys absent from the stored config read as null.
        assertNull(JSON.parseObject(stored).getString("no_such_key"));
    }
}
