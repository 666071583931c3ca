package com.calvonor.customer;

import com.calvonor.customer.config.ApiConfig;
import com.calvonor.customer.http.OnSuccessAndFaultListener;
import com.calvonor.customer.http.OnSuccessAndFaultSub;
import com.calvonor.customer.subscribe.AccountSubscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * A request through PostSubscribe, BaseRetrofit and OnSuccessAndFaultSub against the backend
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {

    private final String[] result = new String[2];

    private OnSuccessAndFaultSub callback() {
        result[0] = result[1] = null;
        return new OnSuccessAndFaultSub(new OnSuccessAndFaultListener() {
            @Override
            public void onSuccess(String data) {
                result[0] = data;
            }

            @Override
            public void onFault(String errorMsg) {
                result[1] = errorMsg;
            }
        }, RuntimeEnvironment.getApplication());
    }

    @Test
    public void status200ReachesOnSuccessAndAnotherStatusOnFault() {
        StubServer server = Backend.start();
        AccountSubscribe.getcodeForJson(ApiConfig.get_code, "13800000001", 1, callback());
        Backend.waitFor(() -> result[0] != null || result[1] != null);
        assertNull(result[1]);

        String wrong = "000000".equals(server.lastCode("13800000001")) ? "111111" : "000000";
        AccountSubscribe.doLoginCode(ApiConfig.doLoginCode, "13800000001", wrong, callback());
        Backend.waitFor(() -> result[0] != null || result[1] != null);
        assertNull(result[0]);
        assertEquals(false, result[1].isEmpty());
    }
}
