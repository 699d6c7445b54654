/*
 * STAND-IN part: the DESede/Base64 message encoding of the client's session link, and the XOR-hex
 * encoding the client applies to passwords and PINs, so the stand-in can read requests and compare
 * secrets the way the client sends them.
 */
package stubserver;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

final class Crypto {

    private Crypto() {}

    private static Cipher cipher(int mode) throws Exception {
        Cipher c = Cipher.getInstance("DESede");
        c.init(mode, SecretKeyFactory.getInstance("DESede")
                .generateSecret(new DESedeKeySpec(TradeServer.CIPHER_KEY.getBytes("UTF-8"))));
        return c;
    }

    static String decrypt(String base64) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(base64.trim())), "UTF-8");
    }

    /** The client's XOR-hex encoding (LoginTask.encodeXorHex): char i XOR key[(i+1)%24], two upper-case hex digits. */
    static String encodeXorHex(String s) {
        String key = "197010041977110219801208";
        StringBuilder out = new StringBuilder();
        for (int i = 1; i <= s.length(); i++) {
            out.append(String.format("%02X", s.charAt(i - 1) ^ key.charAt(i % key.length())));
        }
        return out.toString();
    }
}
