/*
 * Tests for the app's shared request layers against the test backend. They cover `Controler` with
 * its two callbacks, captured by `Recorder`, and `Api` with `SimpleHanlder` replies. They also
 * check that an address without a scheme is opened over TLS, and that a failed file download
 * yields no path. The login helper starts a request and polls until one of the callbacks has
 * fired.
 */
package com.alnevio.counselor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.view.View;

import com.alnevio.counselor.bean.LoginUserBean;
import com.alnevio.counselor.cache.CacheParams;
import com.alnevio.counselor.frame.Callback;
import com.alnevio.counselor.frame.Controler;
import com.alnevio.counselor.network.ApiUtils;
import com.alnevio.counselor.network.GsonUtils;
import com.alnevio.counselor.utils.HttpFileUtil;
import com.alnevio.counselor.utils.EncodeUtils;
import com.drasato.uplanner.api.Api;
import com.drasato.uplanner.api.ReturnData;
import com.drasato.uplanner.common.http.HttpAccesser;
import com.drasato.uplanner.common.http.RequestMethod;
import com.drasato.uplanner.common.http.SimpleHanlder;
import com.drasato.uplanner.common.utils.Utils;
import com.google.gson.Gson;

import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import message.customer.msg.RESViewCustomer;
import message.user.msg.REQSellorLogin;
import message.user.msg.RESSellorLogin;

public class SharedLayerTest extends AppTestBase {

    /** Records the one callback that Controler makes. */
    static class Recorder implements Callback.ICallback {
        String success;
        String failure;
        /**
         * Set by both callbacks, so polling on it ends the wait whether the request succeeded or
         * failed.
         */
        boolean done;

        @Override
        public void onCallback(int id, View v, CacheParams p, String value) {
            success = value;
            done = true;
        }

        @Override
        public void onFailureCallback(int id, View v, CacheParams p, String errorInfo) {
            failure = errorInfo;
            done = true;
        }
    }

    private Recorder login(String account, String password) {
        // The password is sent XOR-encoded through the app's own encoder, as the app does at
        // login.
        REQSellorLogin req = new REQSellorLogin(account + "@company.example", EncodeUtils.encodeXOR(password), 2);
        Recorder r = new Recorder();
        // Constructing the Controler starts the request; there is no separate call to send it.
        new Controler(context(), null, 0, new CacheParams(ApiUtils.Login(req.getRequestParams())), r);
        waitFor("login reply", () -> r.done);
        return r;
    }

    @Test
    public void loginThroughControlerReturnsTheSeededUser() {
        Recorder r = login("demo", "demo123");
        assertEquals(1, new GsonUtils().getCode(r.success));
        LoginUserBean bean = new Gson().fromJson(r.success, LoginUserBean.class);
        assertEquals(backend.account("demo").userId, bean.getData().getUserId());
        assertEquals(backend.account("demo").accessToken, bean.getData().getAccessToken());
    }

    @Test
    public void wrongPasswordIsAFailedReply() {
        Recorder r = login("demo", "nope");
        // A wrong password is still a delivered reply: it arrives through the success callback
        // with code 0 and a non-empty message, and the failure callback is never called.
        assertNull(r.failure);
        assertEquals(0, new GsonUtils().getCode(r.success));
        assertFalse(new GsonUtils().getMsg(r.success).isEmpty());
    }

    @Test
    public void noNetworkGivesEror2() {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Controler reports "EROR-2" through the failure callback instead
        // of sending.
        shadowOf(cm).setActiveNetworkInfo(null);
        Recorder r = login("demo", "demo123");
        assertEquals("EROR-2", r.failure);
    }

    @Test
    public void emptyDataOfAFailedReplyIsParsedAgainWithoutIt() {
        signIn();
        // One-element arrays let the anonymous handler write results that the test then reads
        // after the wait.
        final ReturnData<?>[] got = new ReturnData<?>[1];
        final boolean[] done = new boolean[1];
        Api.getCustomerDetail(987654, new SimpleHanlder<ReturnData<RESViewCustomer>>() {
            @Override
            protected void doSuccess(ReturnData<RESViewCustomer> response, byte[] bytes) {
                got[0] = response;
                done[0] = true;
            }

            @Override
            protected void doFailure(String error, Throwable throwable) {
                done[0] = true;
            }
        });
        waitFor("customer detail reply", () -> done[0]);
        assertFalse(got[0].isSuccess());
        assertNull(got[0].getData());
    }

    /** A server address set without a scheme: both request layers open a TLS handshake, never a plain-text form. */
    @Test
    public void anAddressWithoutASchemeIsReachedOverTls() throws IOException {
        // Port 0 asks for any free port; the socket is bound to loopback, and the 20-second
        // timeout makes `accept` throw instead of hanging when no request connects.
        try (ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            server.setSoTimeout(20000);
            String address = "127.0.0.1:" + server.getLocalPort() + "/api";
            Resources res = context().getResources();
            // The app's base address is read from the `network_work` string resource, so a wrapped
            // context substitutes the scheme-less test address for it.
            Utils.init(new ContextWrapper(context()) {
                @Override
                public Resources getResources() {
                    return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                        @Override
                        public String getString(int id) {
                            return id == R.string.network_work ? address : super.getString(id);
                        }
                    };
                }
            });
            REQSellorLogin req = new REQSellorLogin("demo@company.example", EncodeUtils.encodeXOR("demo123"), 2);
            new Controler(context(), null, 0, new CacheParams(ApiUtils.Login(req.getRequestParams())), new Recorder());
            // Both handlers are empty: the server never completes a handshake, so only the opened
            // connection matters.
            HttpAccesser.getInstance().request(RequestMethod.POST, address, req.getRequestParams(),
                    new SimpleHanlder<ReturnData<RESSellorLogin>>() {
                        @Override
                        protected void doSuccess(ReturnData<RESSellorLogin> response, byte[] bytes) {
                        }

                        @Override
                        protected void doFailure(String error, Throwable throwable) {
                        }
                    });
            // One connection is expected per request layer, and either may arrive first. Each must
            // begin with a TLS handshake record, not plain-text form data.
            for (int i = 0; i < 2; i++) {
                try (Socket s = server.accept()) {
                    assertEquals("a TLS handshake record", 0x16, s.getInputStream().read());
                }
            }
        }
    }

    @Test
    public void aDownloadThatFailsGivesNoPath() {
        // The requested file is expected to fail to download, and the call then returns an empty
        // result rather than a local path.
        assertEquals("", HttpFileUtil.onLoadM(backend.getBaseUrl() + "/files/none.amr", "downloads", "none.amr"));
    }
}
