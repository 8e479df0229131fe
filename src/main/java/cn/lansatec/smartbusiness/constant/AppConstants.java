package cn.lansatec.smartbusiness.constant;

/**
 * Process-wide values shared by the screens: login tokens, server URLs, the cached user and the
 * current selection.
 */
public class AppConstants {
    public static final int DEFAULT_TYPE = 0;

    public static boolean debug;
    public static String productName;

    /** Host, as chosen at start or in DynamicModifyIpActivity. */
    public static String serverUrl;
    /** Retrofit base: serverUrl + "/smart-api-server/". */
    public static String baseUrl;
    public static String loginTokenUrl;

    /** "Basic " + access token, sent as the Authorization header. */
    public static String token;
    public static String refreshToken;
    public static boolean needRefreshToken;
    public static boolean loggedIn;
    public static boolean fromLauncher;
    public static boolean kickedOut;
    public static boolean accountCleared;
    public static boolean skipNextClear;

    /** 1: organisation user (mode one), 2: store user (mode two). */
    public static int nodeType;
    public static String userId;
    public static String alias;
    /** Mode one: the user's organization; mode two: the user's store (node). Cleared with the selection. */
    public static String organizationId;
    public static String organizationName;
    public static String nodeId;
    public static String nodeName;
}
