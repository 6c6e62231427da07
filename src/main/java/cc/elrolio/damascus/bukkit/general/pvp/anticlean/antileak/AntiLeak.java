/*
 * Checks a license key and server IP against a remote HTTP endpoint and accepts only a signed,
 * current answer. verify builds a protobuf request carrying a fresh 32-byte random nonce and POSTs
 * it. It parses the protobuf reply and checks status, validity, nonce echo and time window. It
 * then rebuilds the signed payload from local values plus reply fields and verifies its Ed25519
 * signature against the embedded public key. The constructor registers Bouncy Castle and loads
 * that key once, so every call reuses the same PublicKey. Any failure inside verify yields false
 * instead of an exception.
 */
package cc.elrolio.damascus.bukkit.general.pvp.anticlean.antileak;

import cc.elrolio.damascus.bukkit.internal.com.google.protobuf.ByteString;
import cc.elrolio.prometheus.server.license.validate.SignedValidateLicensePayload;
import cc.elrolio.prometheus.server.license.validate.ValidateLicenseRequest;
import cc.elrolio.prometheus.server.license.validate.ValidateLicenseResponse;
import cc.elrolio.prometheus.server.license.validate.ValidateResponseStatus;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.time.Clock;
import java.time.Instant;
import java.util.Base64;
import java.util.Objects;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class AntiLeak {

    /**
     * "BC" is the name Bouncy Castle registers under; it is used both to test registration and to
     * request the Ed25519 KeyFactory and Signature.
     */
    private static final String PROVIDER_NAME = "BC";
    private static final String KEY_ALGORITHM = "Ed25519";
    private static final String SIGNATURE_ALGORITHM = "Ed25519";
    private static final String PROTOBUF_MEDIA_TYPE = "application/x-protobuf";

    private static final int DEFAULT_CONNECT_TIMEOUT_MILLIS = 5_000;
    private static final int DEFAULT_READ_TIMEOUT_MILLIS = 5_000;
    private static final int REQUEST_NONCE_LENGTH_BYTES = 32;
    /**
     * Tolerance applied on both sides of the reply's validity window: a reply issued at 1000 and
     * expiring at 2000 passes while the local clock reads anywhere from 970 to 2030.
     */
    private static final long MAX_ACCEPTABLE_CLOCK_SKEW_SECONDS = 30L;

    /**
     * Base64 of an X.509-encoded public key; if it cannot be decoded or parsed, construction fails
     * with IllegalArgumentException.
     */
    private static final String BASE64_ENCODED_ED25519_PUBLIC_KEY =
            "MCowBQYDK2VwAyEAW+J5uad0ecwZzcTnIwaPZ4II5GJcY3zmMOJ9NP96PYs=";

    private final String validationEndpointUrl;
    private final String targetProductId;
    private final PublicKey verificationPublicKey;
    private final int connectTimeoutMillis;
    private final int readTimeoutMillis;
    private final SecureRandom secureRandom;
    private final Clock clock;

    /**
     * Uses 5-second connect and read timeouts, a new SecureRandom for nonces and the UTC system
     * clock for freshness checks.
     */
    public AntiLeak(String validationEndpointUrl, String targetProductId) {
        this(
                validationEndpointUrl,
                targetProductId,
                DEFAULT_CONNECT_TIMEOUT_MILLIS,
                DEFAULT_READ_TIMEOUT_MILLIS,
                new SecureRandom(),
                Clock.systemUTC()
        );
    }

    /**
     * Lets callers supply their own nonce source and clock, which drive the nonce and time-window
     * checks in verify.
     */
    public AntiLeak(
            String validationEndpointUrl,
            String targetProductId,
            int connectTimeoutMillis,
            int readTimeoutMillis,
            SecureRandom secureRandom,
            Clock clock
    ) {
        ensureBouncyCastleProvider();

        // Both strings are stored trimmed; null, empty or whitespace-only input throws
        // IllegalArgumentException.
        this.validationEndpointUrl = requireNonBlank(validationEndpointUrl, "validationEndpointUrl");
        this.targetProductId = requireNonBlank(targetProductId, "targetProductId");
        this.verificationPublicKey = loadEd25519PublicKey(
                requireNonBlank(BASE64_ENCODED_ED25519_PUBLIC_KEY, "BASE64_ENCODED_ED25519_PUBLIC_KEY")
        );
        // Zero is rejected along with negatives, so HttpURLConnection never gets the value it
        // treats as an infinite timeout.
        this.connectTimeoutMillis = validateTimeout(connectTimeoutMillis, "connectTimeoutMillis");
        this.readTimeoutMillis = validateTimeout(readTimeoutMillis, "readTimeoutMillis");
        this.secureRandom = Objects.requireNonNull(secureRandom, "secureRandom");
        this.clock = Objects.requireNonNull(clock, "clock");
    }

    /**
     * Returns true only if every check below passes; a blank key or IP returns false without any
     * network call.
     */
    public boolean verify(String licenseKey, String serverIp) {
        String normalizedLicenseKey = normalize(licenseKey);
        String normalizedServerIp = normalize(serverIp);

        if (normalizedLicenseKey.isEmpty() || normalizedServerIp.isEmpty()) {
            return false;
        }

        // A new nonce per call must be echoed in the reply and is part of the signed payload, so a
        // reply produced for a different request does not verify.
        byte[] requestNonceBytes = generateRequestNonce();
        ByteString requestNonce = ByteString.copyFrom(requestNonceBytes);

        ValidateLicenseRequest validateLicenseRequest = ValidateLicenseRequest.newBuilder()
                .setLicenseKey(normalizedLicenseKey)
                .setServerIp(normalizedServerIp)
                .setTargetProductId(this.targetProductId)
                .setRequestNonce(requestNonce)
                .build();

        HttpURLConnection httpConnection = null;

        try {
            // A malformed URL throws here and ends in the catch below, returning false.
            URL endpointUrl = new URL(this.validationEndpointUrl);
            httpConnection = (HttpURLConnection) endpointUrl.openConnection();

            httpConnection.setRequestMethod("POST");
            httpConnection.setConnectTimeout(this.connectTimeoutMillis);
            httpConnection.setReadTimeout(this.readTimeoutMillis);
            httpConnection.setDoOutput(true);
            httpConnection.setUseCaches(false);
            httpConnection.setRequestProperty("Content-Type", PROTOBUF_MEDIA_TYPE);
            httpConnection.setRequestProperty("Accept", PROTOBUF_MEDIA_TYPE);

            byte[] requestBytes = validateLicenseRequest.toByteArray();
            // Fixed-length streaming sends a Content-Length header and writes the body directly
            // instead of buffering it.
            httpConnection.setFixedLengthStreamingMode(requestBytes.length);

            try (OutputStream requestOutputStream = httpConnection.getOutputStream()) {
                requestOutputStream.write(requestBytes);
                requestOutputStream.flush();
            }

            // Any non-200 status returns false; the error body is read and discarded first.
            int responseCode = httpConnection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                consumeErrorStreamQuietly(httpConnection);
                return false;
            }

            byte[] responseBytes;
            try (InputStream responseInputStream = httpConnection.getInputStream()) {
                responseBytes = readAllBytes(responseInputStream);
            }

            // Malformed reply bytes make parseFrom throw, which the catch turns into false.
            ValidateLicenseResponse validateLicenseResponse = ValidateLicenseResponse.parseFrom(responseBytes);

            if (validateLicenseResponse.getResponseStatus() != ValidateResponseStatus.SUCCESS) {
                return false;
            }

            if (!validateLicenseResponse.getValid()) {
                return false;
            }

            // ByteString equality compares contents, so the reply must carry exactly the 32 bytes
            // sent.
            if (!requestNonce.equals(validateLicenseResponse.getRequestNonce())) {
                return false;
            }

            long currentEpochSeconds = Instant.now(this.clock).getEpochSecond();
            long issuedAtEpochSeconds = validateLicenseResponse.getIssuedAtEpochSeconds();
            long expiresAtEpochSeconds = validateLicenseResponse.getExpiresAtEpochSeconds();

            // Zero or negative timestamps are rejected, which also covers fields absent from the
            // reply, since protobuf reads them as 0.
            if (issuedAtEpochSeconds <= 0L || expiresAtEpochSeconds <= 0L) {
                return false;
            }

            // The window must have positive length; equal issue and expiry times fail.
            if (expiresAtEpochSeconds <= issuedAtEpochSeconds) {
                return false;
            }

            if (currentEpochSeconds + MAX_ACCEPTABLE_CLOCK_SKEW_SECONDS < issuedAtEpochSeconds) {
                return false;
            }

            if (currentEpochSeconds - MAX_ACCEPTABLE_CLOCK_SKEW_SECONDS > expiresAtEpochSeconds) {
                return false;
            }

            // The signature arrives as Base64 text; invalid Base64 throws IllegalArgumentException
            // in decode and ends as false.
            String base64EncodedSignature = normalize(validateLicenseResponse.getSignature());
            if (base64EncodedSignature.isEmpty()) {
                return false;
            }

            byte[] signatureBytes = Base64.getDecoder().decode(base64EncodedSignature);

            // Key, IP and product id come from local values rather than the reply, so the
            // signature matches only if the signer covered these exact inputs; the serialized
            // bytes must equal what was signed.
            SignedValidateLicensePayload signedValidateLicensePayload = SignedValidateLicensePayload.newBuilder()
                    .setLicenseKey(normalizedLicenseKey)
                    .setServerIp(normalizedServerIp)
                    .setTargetProductId(this.targetProductId)
                    .setRequestNonce(validateLicenseResponse.getRequestNonce())
                    .setIssuedAtEpochSeconds(validateLicenseResponse.getIssuedAtEpochSeconds())
                    .setExpiresAtEpochSeconds(validateLicenseResponse.getExpiresAtEpochSeconds())
                    .setResponseStatus(validateLicenseResponse.getResponseStatus())
                    .setValid(validateLicenseResponse.getValid())
                    .build();

            byte[] signedPayloadBytes = signedValidateLicensePayload.toByteArray();
            return verifySignature(signedPayloadBytes, signatureBytes);
        } catch (Exception exception) {
            return false;
        } finally {
            // Runs on every path, including early returns and exceptions.
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }
    }

    private byte[] generateRequestNonce() {
        byte[] requestNonceBytes = new byte[REQUEST_NONCE_LENGTH_BYTES];
        this.secureRandom.nextBytes(requestNonceBytes);
        return requestNonceBytes;
    }

    private static void ensureBouncyCastleProvider() {
        if (Security.getProvider(PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    /**
     * Returns false both on a signature mismatch and on any provider or key error.
     */
    private boolean verifySignature(byte[] signedPayloadBytes, byte[] signatureBytes) {
        try {
            ensureBouncyCastleProvider();

            Signature signatureVerifier = Signature.getInstance(SIGNATURE_ALGORITHM, PROVIDER_NAME);
            signatureVerifier.initVerify(this.verificationPublicKey);
            signatureVerifier.update(signedPayloadBytes);

            return signatureVerifier.verify(signatureBytes);
        } catch (Exception exception) {
            return false;
        }
    }

    /**
     * Wraps every decoding or key-generation error in IllegalArgumentException, so the constructor
     * cannot finish without a usable key.
     */
    private static PublicKey loadEd25519PublicKey(String base64EncodedEd25519PublicKey) {
        try {
            ensureBouncyCastleProvider();

            byte[] publicKeyBytes = Base64.getDecoder().decode(base64EncodedEd25519PublicKey);
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKeyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(KEY_ALGORITHM, PROVIDER_NAME);
            return keyFactory.generatePublic(x509EncodedKeySpec);
        } catch (Exception exception) {
            throw new IllegalArgumentException("Failed to load embedded Ed25519 public key.", exception);
        }
    }

    /**
     * Copies in 4096-byte chunks until read returns -1; the whole body is held in memory.
     */
    private static byte[] readAllBytes(InputStream inputStream) throws Exception {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int bytesRead;

        while ((bytesRead = inputStream.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0, bytesRead);
        }

        return byteArrayOutputStream.toByteArray();
    }

    /**
     * getErrorStream may return null, so the body is only drained when present; any failure while
     * reading is ignored because the caller already returns false.
     */
    private static void consumeErrorStreamQuietly(HttpURLConnection httpConnection) {
        try (InputStream errorStream = httpConnection.getErrorStream()) {
            if (errorStream != null) {
                readAllBytes(errorStream);
            }
        } catch (Exception ignored) {
            // Intentionally ignored.
        }
    }

    /**
     * Maps null to "" so callers only need an isEmpty check.
     */
    private static String normalize(String value) {
        return value == null ? "" : value.trim();
    }

    private static String requireNonBlank(String value, String fieldName) {
        Objects.requireNonNull(fieldName, "fieldName");

        String normalizedValue = normalize(value);
        if (normalizedValue.isEmpty()) {
            throw new IllegalArgumentException(fieldName + " cannot be blank.");
        }

        return normalizedValue;
    }

    private static int validateTimeout(int timeoutMillis, String fieldName) {
        if (timeoutMillis <= 0) {
            throw new IllegalArgumentException(fieldName + " must be greater than 0.");
        }

        return timeoutMillis;
    }
}
