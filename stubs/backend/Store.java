// Stand-in for the app's backend, which can't be had: its state (users, tokens, wallets,
// transactions, networks, data packages, limits, SMS codes), kept in memory and seeded from
// seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Store {

    static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    static class User {
        int id;
        String userType, email, mobile, password, firstName, lastName, address, altMobileNo;
        Object profileImage, lastLoginDate, updatedDate;
        double walletBalance, walletCommissionBalance;
        int mobileVerified, active = 1, blocked, deleted, passwordChanged, createdByUserId;
        long createdDate;
        JsonObject role;
    }

    static class Network {
        int id, isAirtimeActive, isDataActive;
        String networkName, networkCodeName, networkLogo;
        double agentCommission, systemCommission;
        long createdDate;
        Object updatedDate;
    }

    static class DataPackage {
        int id, networkId;
        String code, description;
        double amount;
        boolean enabled;
    }

    static class Limits {
        double airtimeLimit, airtimeDailyLimit, dataLimit, dataDailyLimit;
    }

    /** One airtime or data transaction, with the keys every transaction model reads. */
    static class Txn {
        int id, userId, fromId, toId, network, networkId, status, paymentStatus;
        int retries, isRetriedTransaction, isRefunded, isRetrySuccessful, hasChildTransaction;
        String transactionId, transactionType, fromType, toType, toMsisdn, networkName, networkCodeName;
        String paymentRef, channel, description, agentWalletType, vendRefNo, firstName, lastName, email;
        double amount, commission;
        long createdDate;
    }

    /** One wallet funding. */
    static class WalletTxn {
        int id, fromUserId, toUserId, status;
        String transactionId, transactionType, fromType, toType, firstName, lastName, email, paymentRef;
        double amount;
        long createdDate;
    }

    private static class Seed {
        List<User> users;
        List<Network> networks;
        List<DataPackage> dataPackages;
        Limits limits;
    }

    private static class Token {
        final int userId;
        final long expiresAt;

        Token(int userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    final List<User> users;
    final List<Network> networks;
    final List<DataPackage> dataPackages;
    final Limits limits;
    final List<Txn> txns = new ArrayList<>();
    final List<WalletTxn> walletTxns = new ArrayList<>();
    private final Map<String, Token> accessTokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();
    private final Map<Integer, String> smsCodes = new HashMap<>();
    private final Set<String> usedPayments = new HashSet<>();
    private int nextId = 1000;
    long accessTokenLifetimeMillis = 1000L * Long.getLong("backend.tokenLifetimeSeconds", 300);
    long refreshTokenLifetimeMillis = 1000L * Long.getLong("backend.refreshTokenLifetimeSeconds", 86400);

    Store() throws java.io.IOException {
        Seed seed;
        try (Reader reader = openSeed()) {
            seed = GSON.fromJson(reader, Seed.class);
        }
        users = seed.users;
        networks = seed.networks;
        dataPackages = seed.dataPackages;
        limits = seed.limits;
        long now = System.currentTimeMillis();
        for (Network network : networks) network.createdDate = now;
        for (User user : users) {
            user.createdDate = now;
            nextId = Math.max(nextId, user.id + 1);
        }
    }

    /** backend.seed names the file; otherwise stubs/backend/seed.json. */
    private static Reader openSeed() throws java.io.IOException {
        return Files.newBufferedReader(Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json")),
                StandardCharsets.UTF_8);
    }

    int newId() {
        return nextId++;
    }

    String newTransactionId() {
        return String.format("TIG%d%04d", System.currentTimeMillis(), RANDOM.nextInt(10000));
    }

    User findUser(String username) {
        for (User user : users) {
            if (username.equalsIgnoreCase(user.email) || sameMobile(username, user.mobile)) return user;
        }
        return null;
    }

    /** 08031234567, 2348031234567 and +2348031234567 are the same number. */
    static boolean sameMobile(String a, String b) {
        return a != null && b != null && localMobile(a).equals(localMobile(b));
    }

    private static String localMobile(String mobile) {
        String m = mobile.trim().replaceFirst("^\\+", "");
        return m.startsWith("234") && m.length() == 13 ? "0" + m.substring(3) : m;
    }

    User user(int id) {
        for (User user : users) if (user.id == id) return user;
        return null;
    }

    Network network(int id) {
        for (Network network : networks) if (network.id == id) return network;
        return null;
    }

    DataPackage dataPackage(int id) {
        for (DataPackage dataPackage : dataPackages) if (dataPackage.id == id) return dataPackage;
        return null;
    }

    // ---- tokens ----

    /** Returns {access token, refresh token} for the user. */
    String[] issueTokens(User user) {
        long now = System.currentTimeMillis();
        String access = randomToken(), refresh = randomToken();
        accessTokens.put(access, new Token(user.id, now + accessTokenLifetimeMillis));
        refreshTokens.put(refresh, new Token(user.id, now + refreshTokenLifetimeMillis));
        return new String[]{access, refresh};
    }

    /** The user of a live access token, or null. */
    User userOfAccessToken(String token) {
        Token t = accessTokens.get(token);
        if (t == null || t.expiresAt <= System.currentTimeMillis()) {
            accessTokens.remove(token);
            return null;
        }
        return user(t.userId);
    }

    /** Trades a live refresh token (used up by the trade) for new tokens; null if it is not live. */
    String[] refresh(String refreshToken) {
        Token t = refreshTokens.remove(refreshToken);
        if (t == null || t.expiresAt <= System.currentTimeMillis()) return null;
        return issueTokens(user(t.userId));
    }

    void expireAccessTokens() {
        accessTokens.clear();
    }

    private static String randomToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    // ---- SMS codes ----

    String issueSmsCode(User user) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(user.id, code);
        return code;
    }

    /** Marks the mobile verified if a code was sent to this user; the code is used up. */
    boolean verifyMobile(User user) {
        if (smsCodes.remove(user.id) == null) return false;
        user.mobileVerified = 1;
        return true;
    }

    /** The code last sent to this mobile and not yet used, or null. */
    String smsSentTo(String mobile) {
        User user = findUser(mobile);
        return user == null ? null : smsCodes.get(user.id);
    }

    // ---- payments ----

    boolean isUsedPayment(String reference) {
        return usedPayments.contains(reference);
    }

    void usePayment(String reference) {
        usedPayments.add(reference);
    }

    // ---- reports ----

    /** Successful amount of the given type today, for a user or (user 0, guests) a receiving number. */
    double spentToday(int userId, String msisdn, String type) {
        long startOfDay = startOf(java.time.LocalDate.now());
        double total = 0;
        for (Txn txn : txns) {
            if (txn.status == 1 && txn.transactionType.equals(type) && txn.createdDate >= startOfDay
                    && txn.userId == userId && (userId != 0 || sameMobile(txn.toMsisdn, msisdn))) {
                total += txn.amount;
            }
        }
        return total;
    }

    /** Epoch millis at the start of the day, in the system's time zone. */
    static long startOf(java.time.LocalDate day) {
        return day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    List<Txn> txnsOf(int userId) {
        List<Txn> list = new ArrayList<>();
        for (int i = txns.size() - 1; i >= 0; i--) {
            if (txns.get(i).userId == userId) list.add(txns.get(i));
        }
        return list;
    }

    List<WalletTxn> walletTxnsOf(int userId, long since) {
        List<WalletTxn> list = new ArrayList<>();
        for (int i = walletTxns.size() - 1; i >= 0; i--) {
            WalletTxn w = walletTxns.get(i);
            if (w.toUserId == userId && w.createdDate >= since) list.add(w);
        }
        return list;
    }
}
