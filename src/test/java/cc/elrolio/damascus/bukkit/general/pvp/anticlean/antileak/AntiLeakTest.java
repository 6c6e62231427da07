/*
 * Tests the licence check against an HTTP server started on loopback for each test, whose handler
 * decodes the protobuf request and answers with a status and body the test chooses. A shared
 * counter records how many requests arrived, so a test can tell whether the check asked at all.
 * Each case gives the check something it must reject: a refusal, a non-200 status, bytes that are
 * not a response, or a success without an acceptable signature. Blank keys and a missing address
 * must be rejected before any request, and the server is stopped after each test.
 */
package cc.elrolio.damascus.bukkit.general.pvp.anticlean.antileak;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertEquals;

import cc.elrolio.prometheus.server.license.validate.ValidateLicenseRequest;
import cc.elrolio.prometheus.server.license.validate.ValidateLicenseResponse;
import cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Instant;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The licence check against a licence server on loopback that always refuses. */
class AntiLeakTest {

    /**
     * Set by serve; stays null in a test that never serves, which stop allows for.
     */
    private HttpServer server;
    /**
     * Counts the requests the handler receives.
     */
    private final AtomicInteger requests = new AtomicInteger();

    private String serve(int status, Function<ValidateLicenseRequest, byte[]> answer) throws Exception {
        // Port 0 lets the system pick a free port, read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/validate", exchange -> {
            requests.incrementAndGet();
            // The body is parsed as a request so the answer can echo its nonce.
            ValidateLicenseRequest request = ValidateLicenseRequest.parseFrom(exchange.getRequestBody().readAllBytes());
            byte[] body = answer.apply(request);
            // The content length is the body size, so the client reads exactly these bytes.
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/validate";
    }

    @AfterEach
    void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Echoes the request nonce and a time window from now to 60 seconds on, so only the FAILURE
     * status and valid false make the check fail.
     */
    private static byte[] failure(ValidateLicenseRequest request) {
        long now = Instant.now().getEpochSecond();
        return ValidateLicenseResponse.newBuilder()
                .setResponseStatus(ValidateResponseStatus.FAILURE)
                .setValid(false)
                .setRequestNonce(request.getRequestNonce())
                .setIssuedAtEpochSeconds(now)
                .setExpiresAtEpochSeconds(now + 60)
                .build().toByteArray();
    }

    @Test
    void refusedAnswersFailTheCheck() throws Exception {
        String url = serve(200, AntiLeakTest::failure);
        assertFalse(new AntiLeak(url, "Damascus").verify("some-key", "203.0.113.7"));
        // One request shows the check asked once and did not retry.
        assertEquals(1, requests.get());
    }

    @Test
    void nonOkStatusFailsTheCheck() throws Exception {
        String url = serve(403, AntiLeakTest::failure);
        assertFalse(new AntiLeak(url, "Damascus").verify("some-key", "203.0.113.7"));
    }

    @Test
    void malformedBodyFailsTheCheck() throws Exception {
        String url = serve(200, request -> new byte[]{(byte) 0xFF, 0x01, 0x02});
        assertFalse(new AntiLeak(url, "Damascus").verify("some-key", "203.0.113.7"));
    }

    @Test
    void successWithoutValidSignatureFailsTheCheck() throws Exception {
        // Nonce and time window match the request, so only the signature stands between this
        // answer and a pass.
        String url = serve(200, request -> {
            long now = Instant.now().getEpochSecond();
            return ValidateLicenseResponse.newBuilder()
                    .setResponseStatus(ValidateResponseStatus.SUCCESS)
                    .setValid(true)
                    .setRequestNonce(request.getRequestNonce())
                    .setIssuedAtEpochSeconds(now)
                    .setExpiresAtEpochSeconds(now + 60)
                    .setSignature("AAAA")
                    .build().toByteArray();
        });
        assertFalse(new AntiLeak(url, "Damascus").verify("some-key", "203.0.113.7"));
    }

    @Test
    void blankKeyFailsWithoutAsking() throws Exception {
        String url = serve(200, AntiLeakTest::failure);
        AntiLeak antiLeak = new AntiLeak(url, "Damascus");
        assertFalse(antiLeak.verify("", "203.0.113.7"));
        assertFalse(antiLeak.verify("  ", "203.0.113.7"));
        assertFalse(antiLeak.verify("some-key", null));
        // None of the three calls reached the server.
        assertEquals(0, requests.get());
    }
}
