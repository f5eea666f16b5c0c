/*
 * Stand-in for the Sentinel LDK Licensing API class Aladdin.Hasp (JNI to the native runtime, the
 * local License Manager and any protection key). It is a machine with the runtime installed where no
 * protection key, no licence and no remote License Manager can be seen: it refuses every login,
 * update, transfer, read and write, lists nothing and computes this host's fingerprint.
 * Called members only; status codes are those of LicensingApiStatusCode.
 */
package Aladdin;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;

public class Hasp {

    private static final int HASP_STATUS_OK = 0;
    private static final int HASP_HASP_NOT_FOUND = 7;
    private static final int HASP_INV_HND = 9;
    private static final int HASP_KEYID_NOT_FOUND = 18;
    private static final int HASP_INV_UPDATE_DATA = 19;
    private static final int HASP_SCOPE_RESULTS_EMPTY = 50;

    private static final String XML_START = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n";

    private int lastError = HASP_STATUS_OK;

    public Hasp(long feature) {
        // no protection key holds any feature here
    }

    public boolean login(String vendorCode) {
        lastError = HASP_HASP_NOT_FOUND;
        return false;
    }

    public boolean loginScope(String scope, String vendorCode) {
        lastError = HASP_HASP_NOT_FOUND;
        return false;
    }

    public boolean logout() {
        lastError = HASP_INV_HND;
        return false;
    }

    public int getLastError() {
        return lastError;
    }

    public String getInfo(String scope, String format, String vendorCode) {
        if (format != null && format.contains("format=\"host_fingerprint\"")) {
            lastError = HASP_STATUS_OK;
            return hostFingerprintInfo();
        }
        if (scope != null && scope.contains("<hasp id=")) {
            lastError = HASP_SCOPE_RESULTS_EMPTY;
            return null;
        }
        lastError = HASP_STATUS_OK;
        return XML_START + "<hasp_info>\n</hasp_info>\n";
    }

    public String update(String updateData) {
        boolean hasHaspInfo = updateData != null && updateData.matches("(?s).*<hasp_info[\\s>].*</hasp_info>.*");
        lastError = hasHaspInfo ? HASP_KEYID_NOT_FOUND : HASP_INV_UPDATE_DATA;
        return null;
    }

    public String transfer(String action, String scope, String vendorCode, String recipient) {
        lastError = HASP_HASP_NOT_FOUND;
        return null;
    }

    public boolean read(long fileId, int offset, byte[] buffer) {
        lastError = HASP_INV_HND;
        return false;
    }

    public boolean write(long fileId, int offset, byte[] buffer) {
        lastError = HASP_INV_HND;
        return false;
    }

    private static String hostFingerprintInfo() {
        String fingerprint = computeFingerprint();
        CRC32 crc = new CRC32();
        crc.update(fingerprint.getBytes(StandardCharsets.US_ASCII));
        return XML_START + "<hasp_info>\n  <host_fingerprint crc=\"" + crc.getValue() + "\">" + fingerprint
                + "</host_fingerprint>\n</hasp_info>\n";
    }

    private static String computeFingerprint() {
        List<String> parts = new ArrayList<>();
        try {
            parts.add(InetAddress.getLocalHost().getHostName());
        } catch (Exception e) {
            parts.add("localhost");
        }
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                if (address != null && address.length > 0) {
                    parts.add(Base64.getEncoder().encodeToString(address));
                }
            }
        } catch (Exception e) {
            // a host without readable interfaces keeps the host name alone
        }
        Collections.sort(parts.subList(1, parts.size()));
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return Base64.getEncoder().encodeToString(
                    digest.digest(String.join("|", parts).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
