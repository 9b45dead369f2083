/*
 * Runs SycmDataFetcher against a local Python server started from stubs/sycm_stub.py on a free
 * port. The setup logs in once and hands the session cookie and the redirect Location to the
 * fetcher. The tests then check a known item, an unknown item and a token from another session.
 * Every test reaches the fetcher through getInstance(null), so all of them share one conversation
 * and cookie; the last test swaps the cookie and restores it in finally.
 */
package com.login.global;

import static org.junit.jupiter.api.Assertions.*;

import com.toolbox.common.Utils;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs the fetcher against the stand-in server stubs/sycm_stub.py. */
class SycmDataFetcherTest {

    private static Process server;
    private static String cookie;

    @BeforeAll
    static void startServerAndLogIn() throws Exception {
        // Binding port 0 lets the system pick a free port. The socket is closed again so the
        // Python process can bind that port.
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        server = new ProcessBuilder("python3", "stubs/sycm_stub.py", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Polls up to 100 times at 100 ms, about 10 s, until the server accepts a connection. It
        // fails early if the process has exited.
        for (int i = 0; ; i++) {
            try (Socket s = new Socket("127.0.0.1", port)) {
                break;
            } catch (java.io.IOException e) {
                assertTrue(i < 100 && server.isAlive(), "stand-in did not start");
                Thread.sleep(100);
            }
        }
        // Must be set before Utils and SycmDataFetcher read it.
        System.setProperty("sycm.server", "http://127.0.0.1:" + port);
        HttpURLConnection con = login();
        // Keeps only the name=value part before the first ';', dropping cookie attributes.
        cookie = con.getHeaderField("Set-Cookie").split(";")[0];
        putCookie(cookie);
        // The whole class relies on this token step succeeding with the Location of the login
        // redirect.
        assertTrue(SycmDataFetcher.getInstance(null).fetchToken(con.getHeaderField("Location")));
    }

    @AfterAll
    static void stopServer() {
        server.destroy();
    }

    /** Posts the login form as the login dialog's page does; the answer is not followed. */
    private static HttpURLConnection login() throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(Utils.businessURL).openConnection();
        // Redirects are not followed, so the 302 status and its Location and Set-Cookie headers
        // can be read from this connection.
        con.setInstanceFollowRedirects(false);
        con.setDoOutput(true);
        try (OutputStream out = con.getOutputStream()) {
            out.write("username=tester&password=secret".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(302, con.getResponseCode());
        return con;
    }

    /** Puts cookies into the fetcher's conversation as ItemCollectPanel.login does. */
    private static void putCookie(String cookie) {
        // Each part produced by Utils.splitCookie is passed to putCookie on the fetcher's shared
        // conversation.
        Utils.splitCookie(cookie).forEach(SycmDataFetcher.getInstance(null).getConversation()::putCookie);
    }

    @Test
    void fetchesKnownItemWithRootWordsAndEndTime() {
        long now = System.currentTimeMillis();
        var item = SycmDataFetcher.getInstance(null).fetchItemInfo("520000000001");
        assertEquals("春秋新款女装连衣裙", item.getTitle());
        assertArrayEquals(new String[] {"春秋", "新款", "女装", "连衣裙"}, item.getKeyWord());
        assertNotNull(item.getImage());
        // The end time must lie after the test started and within seven days, that is now + 7 × 86
        // 400 000 ms.
        assertTrue(item.getEndTime() > now && item.getEndTime() <= now + 7 * 86400000L);
        item = SycmDataFetcher.getInstance(null).fetchItemInfo("520000000004");
        assertArrayEquals(new String[] {"运动 & 休闲", "T恤"}, item.getKeyWord(), "spaces and & reach the search");
    }

    @Test
    void unknownItemGivesNullAndMessage() {
        SycmDataFetcher fetcher = SycmDataFetcher.getInstance(null);
        assertNull(fetcher.fetchItemInfo("1"));
        assertTrue(fetcher.getErrorMessage().startsWith("采集数据失败！"));
    }

    @Test
    void tokenOfAnotherSessionIsRefused() throws Exception {
        SycmDataFetcher fetcher = SycmDataFetcher.getInstance(null);
        // A second login yields a new session cookie while the fetcher still holds the first
        // session's token, so the keyword fetch must fail. The finally block puts the first cookie
        // back so the other tests keep working in any order.
        putCookie(login().getHeaderField("Set-Cookie").split(";")[0]);
        try {
            assertNull(fetcher.fetchKeywords(new java.util.Date(), "520000000001", 1, 1, new int[1]));
            assertTrue(fetcher.getErrorMessage().startsWith("采集关键词效果数据失败！"));
        } finally {
            putCookie(cookie);
        }
    }
}
