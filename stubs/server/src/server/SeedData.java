/*
 * STAND-IN for the app's backend, written for this project (not the real service).
 * The fixed tables the stand-in server starts with: cities per prefecture (JIS codes 1-47),
 * board categories, article and help texts, withdrawal reasons, point products, action costs.
 * The Store copies them into its state at start; every reply is then built from that state.
 */
package server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SeedData {
    private SeedData() {}

    /** Prefecture code (1-47, JIS order) to its cities. */
    static final String[][] CITIES = {
        {},
        {"札幌市", "函館市", "旭川市", "釧路市", "帯広市"},
        {"青森市", "弘前市", "八戸市"},
        {"盛岡市", "一関市", "奥州市"},
        {"仙台市", "石巻市", "大崎市"},
        {"秋田市", "横手市", "大仙市"},
        {"山形市", "鶴岡市", "酒田市"},
        {"福島市", "郡山市", "いわき市"},
        {"水戸市", "つくば市", "日立市"},
        {"宇都宮市", "小山市", "足利市"},
        {"前橋市", "高崎市", "太田市"},
        {"さいたま市", "川越市", "川口市", "所沢市"},
        {"千葉市", "船橋市", "柏市", "松戸市"},
        {"千代田区", "新宿区", "渋谷区", "世田谷区", "八王子市"},
        {"横浜市", "川崎市", "相模原市", "藤沢市"},
        {"新潟市", "長岡市", "上越市"},
        {"富山市", "高岡市"},
        {"金沢市", "白山市"},
        {"福井市", "坂井市"},
        {"甲府市", "富士吉田市"},
        {"長野市", "松本市", "上田市"},
        {"岐阜市", "大垣市", "高山市"},
        {"静岡市", "浜松市", "沼津市"},
        {"名古屋市", "豊田市", "岡崎市", "一宮市"},
        {"津市", "四日市市", "鈴鹿市"},
        {"大津市", "草津市"},
        {"京都市", "宇治市"},
        {"大阪市", "堺市", "東大阪市", "豊中市"},
        {"神戸市", "姫路市", "西宮市", "尼崎市"},
        {"奈良市", "橿原市"},
        {"和歌山市", "田辺市"},
        {"鳥取市", "米子市"},
        {"松江市", "出雲市"},
        {"岡山市", "倉敷市"},
        {"広島市", "福山市", "呉市"},
        {"山口市", "下関市"},
        {"徳島市", "阿南市"},
        {"高松市", "丸亀市"},
        {"松山市", "今治市"},
        {"高知市", "南国市"},
        {"福岡市", "北九州市", "久留米市"},
        {"佐賀市", "唐津市"},
        {"長崎市", "佐世保市"},
        {"熊本市", "八代市"},
        {"大分市", "別府市"},
        {"宮崎市", "都城市"},
        {"鹿児島市", "霧島市"},
        {"那覇市", "沖縄市"},
    };

    static Map<Integer, String> categories() {
        Map<Integer, String> m = new LinkedHashMap<>();
        m.put(1, "Chat");
        m.put(2, "Friends");
        m.put(3, "Hobbies");
        m.put(4, "Advice");
        m.put(5, "Other");
        return m;
    }

    /** Article type (as sent in unAuthGetArticle) to its text; "\n" becomes "||" on the wire. */
    static Map<Integer, String> articles() {
        Map<Integer, String> m = new LinkedHashMap<>();
        m.put(0, "Terms of use\n\n1. You must be 18 or older to use this service.\n"
                + "2. Do not post content that harms others.\n3. Points bought are not refunded.");
        m.put(1, "Privacy policy\n\nWe keep your profile, messages and positions only to run the service.\n"
                + "Your position is shown to others only as a distance.");
        m.put(2, "Legal notice\n\nOperator: stand-in backend for development.\n"
                + "Payment: in-app purchase. Delivery: points are added at once.");
        return m;
    }

    /** Help rows: id, label, body (articles/getHelpContents sends the body; it is also served as a page at help/<id>). */
    static List<String[]> help() {
        return List.of(
            new String[]{"1", "How to use points", "Points are used to search, to view photos and videos, to post on the board and to send messages."},
            new String[]{"2", "About crossings", "When crossings are on, users whose last position was near yours appear in your crossing log."},
            new String[]{"3", "Blocking users", "A blocked user no longer sees you and cannot send you messages. You can release a block from the settings."}
        );
    }

    static Map<Integer, String> secessionOptions() {
        Map<Integer, String> m = new LinkedHashMap<>();
        m.put(1, "I found a partner");
        m.put(2, "Too expensive");
        m.put(3, "Hard to use");
        m.put(4, "Other");
        return m;
    }

    /** Product id to the points it adds. */
    static Map<String, Integer> products() {
        Map<String, Integer> m = new LinkedHashMap<>();
        m.put("point_100", 100);
        m.put("point_500", 550);
        m.put("point_1000", 1200);
        return m;
    }

    /**
     * Action type (points/getActionPoint) to its cost in points. 1 user search, 2 board search,
     * 3 attachment, 4/5 board image/video, 6/7 profile image/video, 8 board post, 9 one message,
     * 14 unlimited messages with one user. Others cost 0.
     */
    static Map<Integer, Integer> costs() {
        Map<Integer, Integer> m = new LinkedHashMap<>();
        m.put(1, 10);
        m.put(2, 10);
        m.put(3, 10);
        m.put(4, 20);
        m.put(5, 30);
        m.put(6, 20);
        m.put(7, 30);
        m.put(8, 20);
        m.put(9, 10);
        m.put(14, 100);
        return m;
    }

    static final int START_POINTS = 100;
    static final int LOGIN_BONUS = 10;

    /** Distance filter index (search "round", crossing "range") to its radius in km. */
    static final double[] RADIUS_KM = {1, 3, 5, 10, 30, 50, 100, 300};
}
