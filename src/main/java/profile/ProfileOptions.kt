package profile

/**
 * Labels of the profile and search option codes, code to label. Code 0 is "not specified" in the
 * filter tables, so a list of the values is indexed by code (the pickers return the position).
 */
object ProfileOptions {
    /** A user's own sex by sexCd (1 man, 2 woman). */
    @JvmField
    val genders: Map<Int, String> = linkedMapOf(0 to "指定なし", 1 to "男性", 2 to "女性")

    /** The sex searched for: a man's first start stores 1 (women), a woman's 2 (men); sent as code - 1. */
    @JvmField
    val genderFilters: Map<Int, String> = linkedMapOf(0 to "指定なし", 1 to "女性", 2 to "男性")

    /**
     * In every filter table here the keys run from 0 without gaps, so a picker position is the
     * code itself: position 3 is key 3. The distance codes 1 to 4 mean 1, 5, 10 and 50 km.
     */
    @JvmField
    val distanceFilters: Map<Int, String> =
        linkedMapOf(0 to "指定なし", 1 to "1km以内", 2 to "5km以内", 3 to "10km以内", 4 to "50km以内")

    /**
     * Key 5 is the catch-all for other occupations.
     */
    @JvmField
    val occupationFilters: Map<Int, String> =
        linkedMapOf(0 to "指定なし", 1 to "会社員", 2 to "公務員", 3 to "自営業", 4 to "学生", 5 to "その他")

    /**
     * Income bands rise with the code.
     */
    @JvmField
    val incomeFilters: Map<Int, String> =
        linkedMapOf(0 to "指定なし", 1 to "300万円未満", 2 to "300〜600万円", 3 to "600〜1000万円", 4 to "1000万円以上")

    /**
     * Blood types A, B, O and AB are codes 1 to 4.
     */
    @JvmField
    val bloodTypeFilters: Map<Int, String> = linkedMapOf(0 to "指定なし", 1 to "A型", 2 to "B型", 3 to "O型", 4 to "AB型")

    /**
     * The twelve signs are codes 1 to 12, in the map's order.
     */
    @JvmField
    val zodiacFilters: Map<Int, String> = linkedMapOf(
        0 to "指定なし", 1 to "おひつじ座", 2 to "おうし座", 3 to "ふたご座", 4 to "かに座", 5 to "しし座", 6 to "おとめ座",
        7 to "てんびん座", 8 to "さそり座", 9 to "いて座", 10 to "やぎ座", 11 to "みずがめ座", 12 to "うお座"
    )

    /** Off / on settings (crossing notice, automatic message): 0 off, 1 on. */
    @JvmField
    val toggleStates: Map<Int, String> = linkedMapOf(0 to "しない", 1 to "する")

    /**
     * Code 1 means a photo is present, 2 a video.
     */
    @JvmField
    val mediaFilters: Map<Int, String> = linkedMapOf(0 to "指定なし", 1 to "写真あり", 2 to "動画あり")

    /** User-search order: 0 last login first, 1 newest members first, 2 nearest first. */
    @JvmField
    val sortOrders: Map<Int, String> = linkedMapOf(0 to "ログイン順", 1 to "新着順", 2 to "近い順")

    /** Prefecture code (JIS 1-47) to its name; 48 is abroad, shown without a city. */
    @JvmField
    val prefectures: Map<Int, String> = linkedMapOf(
        1 to "北海道", 2 to "青森県", 3 to "岩手県", 4 to "宮城県", 5 to "秋田県", 6 to "山形県", 7 to "福島県",
        8 to "茨城県", 9 to "栃木県", 10 to "群馬県", 11 to "埼玉県", 12 to "千葉県", 13 to "東京都", 14 to "神奈川県",
        15 to "新潟県", 16 to "富山県", 17 to "石川県", 18 to "福井県", 19 to "山梨県", 20 to "長野県", 21 to "岐阜県",
        22 to "静岡県", 23 to "愛知県", 24 to "三重県", 25 to "滋賀県", 26 to "京都府", 27 to "大阪府", 28 to "兵庫県",
        29 to "奈良県", 30 to "和歌山県", 31 to "鳥取県", 32 to "島根県", 33 to "岡山県", 34 to "広島県", 35 to "山口県",
        36 to "徳島県", 37 to "香川県", 38 to "愛媛県", 39 to "高知県", 40 to "福岡県", 41 to "佐賀県", 42 to "長崎県",
        43 to "熊本県", 44 to "大分県", 45 to "宮崎県", 46 to "鹿児島県", 47 to "沖縄県", 48 to "海外"
    )

    /** Long-press choices on a chat thread; the keys are DeleteResultListener's (1 this one, 2 all). */
    @JvmField
    val chatDeleteOptions: Map<Int, String> = linkedMapOf(1 to "このメッセージを削除", 2 to "すべてのメッセージを削除")

    /** Long-press choices on a notice; the keys are DeleteResultListener's (1 this one, 3 all). */
    @JvmField
    val notificationDeleteOptions: Map<Int, String> = linkedMapOf(1 to "このお知らせを削除", 3 to "すべてのお知らせを削除")
}
