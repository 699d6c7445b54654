/*
 * STAND-IN part: the password and PIN desk of the stand-in trading server. It answers
 *   ~CHANGEP|PWD|userId|accountCode|X(new)|X(confirm)|X(old)$   with ~CHANGEP|PWD|message$
 *   ~CHANGEP|PIN|compNo|userId|X(new)|X(confirm)|X(old)$        with ~CHANGEP|PIN|message[|X(new)]$
 * where X is the client's XOR-hex encoding. The old secret is checked against the stored one
 * encoded the same way; a mismatch is refused, otherwise the new one is stored (the next login
 * uses the new password) and, for a PIN, its encoding is sent back.
 */
package stubserver;

final class PasswordDesk {

    private PasswordDesk() {}

    static void register(TradeServer server) {
        State state = server.state;
        server.on("CHANGEP", (session, f) -> {
            if (f.length < 7) return;
            String encNew = f[4], encConfirm = f[5], encOld = f[6];
            if ("PWD".equals(f[1])) {
                String reply;
                synchronized (state) {
                    State.User user = state.user(f[2]);
                    if (user == null || !user.id.equalsIgnoreCase(session.userId)) {
                        reply = "Invalid User";
                    } else if (!Crypto.encodeXorHex(user.password).equals(encOld)) {
                        reply = "Invalid Old Password";
                    } else if (encNew.length() == 0 || !encNew.equals(encConfirm)) {
                        reply = "New and Confirm Password are different";
                    } else {
                        user.password = plain(encNew);
                        reply = "Password changed successfully";
                    }
                }
                session.send("CHANGEP|PWD|" + reply);
            } else if ("PIN".equals(f[1])) {
                String reply;
                synchronized (state) {
                    State.User user = state.user(f[3]);
                    State.Account account = state.accounts.get(f[2]);
                    if (user == null || !user.id.equalsIgnoreCase(session.userId)
                            || account == null || !account.code.equals(user.accountCode)) {
                        reply = "Invalid Account";
                    } else if (!Crypto.encodeXorHex(account.pin).equals(encOld)) {
                        reply = "Invalid Old Pin";
                    } else if (encNew.length() == 0 || !encNew.equals(encConfirm)) {
                        reply = "New and Confirm Pin are different";
                    } else {
                        account.pin = plain(encNew);
                        reply = "Pin changed successfully|" + encNew;
                    }
                }
                session.send("CHANGEP|PIN|" + reply);
            }
        });
    }

    /** Undoes the client's XOR-hex encoding (the XOR with the same key restores the text). */
    private static String plain(String hex) {
        String key = "197010041977110219801208";
        StringBuilder s = new StringBuilder();
        for (int i = 1; i <= hex.length() / 2; i++) {
            s.append((char) (Integer.parseInt(hex.substring(2 * i - 2, 2 * i), 16) ^ key.charAt(i % key.length())));
        }
        return s.toString();
    }
}
