/*
 * Holds app-wide static constants: debug and release addresses for the site and the API, page
 * addresses built from baseUrl, channel ids with their display names, wss socket addresses, and
 * isOwnPage, which tests whether a link lies on one of the app's own sites. Nothing is read from
 * outside the class.
 */
package cn.com.ralrinix.parentchart.bean;

import java.net.URI;
import java.net.URISyntaxException;

public class Config {

    public  static final String URL_PROGRAM_API_DEBUG = "https://pre-api.demo-service.example/api/";

    public  static final String URL_PROGRAM_API_RELEASE = "https://api.demo-service.example/api/";

    private static final String URL_PROGRAM_DEBUG = "https://pre-m.demo-service.example";

    private static final String URL_PROGRAM_RELEASE = "https://m.demo-service.example";

    /**
     * baseUrl can be reassigned, but the page addresses below are built from it only once, when
     * the class is initialised. Assigning baseUrl later leaves serviceUrl and the rest pointing at
     * the old base.
     */
    public static String baseUrl = URL_PROGRAM_RELEASE;
    public static String serviceUrl = baseUrl + "/agreement.html";
    public static String privacyUrl = baseUrl + "/obravex/privacy.html";
    public static String aboutUrl = baseUrl + "/millet.html";
    public static String xiamitUrl = baseUrl + "/desert-millet.html";
    public static String applySinUrl = baseUrl + "/activity/parentRecuit/appIndex.php";
    public static String SinedUrl = baseUrl + "/serviceAgreement.html";
    public static String questionUrl = baseUrl + "/wechat/index.php";
    /**
     * Unlike its neighbours, ReportUrl is not built from baseUrl.
     */
    public static String ReportUrl = "https://wj.qq.com/s/1261210/36f9/";

    public  static final String URL_SHARE_PICTURE =  "https://images.demo-service.example/parentspoketfortransparent.png";

    /** The app's own sites: that of baseUrl, and that of the API and of the pages it names. */
    private static final String[] OWN_SITES = {"demo-service.example", "app.example"};

    /** Whether url is an https page on one of OWN_SITES or a subdomain of one. */
    public static boolean isOwnPage(String url) {
        if (url == null) {
            return false;
        }
        try {
            URI uri = new URI(url);
            String host = uri.getHost();
            // Only https links with a host pass. An http link fails the scheme test, and a
            // relative link or a mailto: link has no host, so each returns false.
            if (!"https".equalsIgnoreCase(uri.getScheme()) || host == null) {
                return false;
            }
            for (String site : OWN_SITES) {
                // The leading dot in the suffix test lets a host such as m.demo-service.example
                // match, while xdemo-service.example does not.
                if (host.equals(site) || host.endsWith("." + site)) {
                    return true;
                }
            }
        } catch (URISyntaxException e) {
            // A malformed string returns false instead of throwing.
            return false;
        }
        return false;
    }


    public  static final String CHANNEL_ID="update";

    public  static final String CHANNEL_NAME="版本更新";

    public  static final String  CHARTCHANNEL_ID="chat";

    public  static final String  CHARTCHANNEL_NAME="消息通知";

    public static final String WS_URL_RELEASE = "wss://api.demo-service.example/GatewayWorker/";

    /**
     * 测试地址
     */
    public static final String WS_URL_DEBUG = "wss://pre-api.demo-service.example/GatewayWorker/";

    public static final String BUGLY_APPID_RELEASE = "YOUR_BUGLY_APPID_RELEASE";

    public static final String BUGLY_APPID_DEBUG = "YOUR_BUGLY_APPID_DEBUG";




}
