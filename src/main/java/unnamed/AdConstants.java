/*
 * Holds shared compile-time constants: integer codes, strings whose names end in _KEY, _EVENT,
 * _NAME or _TYPE, a few other strings and a nested set of gender values. Every member is static
 * final with a constant initializer. Java inlines such values into each class that reads them, so
 * changing one means rebuilding that code as well.
 */
package unnamed;

/**
 * Every member is static, so code reads the values through the class name without creating an
 * instance.
 */
public class AdConstants {
    /**
     * Each code's name spells out its own value, so a name and its value must change together.
     * Nothing here stops two codes from sharing a value.
     */
    public static final int CODE_0 = 0;
    public static final int CODE_1 = 1;
    public static final int CODE_5 = 5;
    public static final int CODE_12 = 12;
    public static final int CODE_14 = 14;
    public static final int CODE_40 = 40;
    public static final int CODE_41 = 41;
    public static final int CODE_62 = 62;
    /**
     * This code sits out of numeric order, between CODE_62 and CODE_100. When checking for a
     * clash, search by value rather than by position.
     */
    public static final int CODE_90019 = 90019;
    public static final int CODE_100 = 100;
    public static final int CODE_102 = 102;
    public static final int CODE_114 = 114;
    public static final int CODE_140 = 140;
    public static final int CODE_150 = 150;
    public static final int CODE_250 = 250;
    public static final int CODE_290 = 290;
    public static final int CODE_302 = 302;
    public static final int CODE_305 = 305;
    /**
     * From here on the codes fall into blocks by thousands (1xxx, 2xxx, 3xxx), and each block is
     * in ascending order.
     */
    public static final int CODE_1000 = 1000;
    public static final int CODE_1001 = 1001;
    public static final int CODE_1002 = 1002;
    public static final int CODE_1003 = 1003;
    public static final int CODE_1005 = 1005;
    public static final int CODE_1006 = 1006;
    public static final int CODE_1010 = 1010;
    public static final int CODE_1100 = 1100;
    public static final int CODE_1101 = 1101;
    public static final int CODE_1102 = 1102;
    public static final int CODE_1110 = 1110;
    public static final int CODE_1111 = 1111;
    public static final int CODE_1112 = 1112;
    public static final int CODE_1113 = 1113;
    public static final int CODE_1200 = 1200;
    public static final int CODE_1201 = 1201;
    public static final int CODE_1202 = 1202;
    public static final int CODE_1203 = 1203;
    public static final int CODE_1204 = 1204;
    public static final int CODE_1205 = 1205;
    public static final int CODE_1206 = 1206;
    public static final int CODE_1207 = 1207;
    public static final int CODE_1208 = 1208;
    public static final int CODE_1209 = 1209;
    public static final int CODE_1210 = 1210;
    public static final int CODE_1211 = 1211;
    public static final int CODE_1300 = 1300;
    public static final int CODE_1301 = 1301;
    public static final int CODE_1302 = 1302;
    public static final int CODE_1310 = 1310;
    public static final int CODE_1311 = 1311;
    public static final int CODE_1400 = 1400;
    public static final int CODE_1401 = 1401;
    public static final int CODE_1500 = 1500;
    public static final int CODE_2000 = 2000;
    public static final int CODE_2001 = 2001;
    public static final int CODE_2002 = 2002;
    public static final int CODE_2003 = 2003;
    public static final int CODE_2004 = 2004;
    public static final int CODE_2005 = 2005;
    public static final int CODE_2006 = 2006;
    public static final int CODE_2100 = 2100;
    public static final int CODE_2101 = 2101;
    public static final int CODE_2102 = 2102;
    public static final int CODE_2103 = 2103;
    public static final int CODE_2110 = 2110;
    public static final int CODE_2111 = 2111;
    public static final int CODE_2200 = 2200;
    public static final int CODE_2201 = 2201;
    public static final int CODE_2202 = 2202;
    public static final int CODE_2203 = 2203;
    public static final int CODE_2204 = 2204;
    public static final int CODE_2205 = 2205;
    public static final int CODE_2206 = 2206;
    public static final int CODE_2210 = 2210;
    public static final int CODE_2211 = 2211;
    public static final int CODE_2212 = 2212;
    public static final int CODE_2300 = 2300;
    public static final int CODE_2301 = 2301;
    public static final int CODE_2310 = 2310;
    public static final int CODE_2311 = 2311;
    public static final int CODE_2400 = 2400;
    public static final int CODE_2401 = 2401;
    public static final int CODE_2500 = 2500;
    public static final int CODE_3001 = 3001;
    public static final int CODE_3002 = 3002;
    public static final int CODE_3005 = 3005;
    public static final int CODE_3008 = 3008;
    public static final int CODE_3011 = 3011;
    public static final int CODE_3012 = 3012;
    public static final int CODE_3015 = 3015;
    public static final int CODE_3100 = 3100;
    public static final int CODE_3110 = 3110;
    public static final int CODE_3111 = 3111;
    public static final int CODE_3112 = 3112;
    public static final int CODE_3113 = 3113;
    public static final int CODE_3114 = 3114;
    public static final int CODE_3115 = 3115;
    public static final int CODE_3200 = 3200;
    public static final int CODE_3201 = 3201;
    public static final int CODE_3300 = 3300;
    public static final int CODE_3301 = 3301;
    public static final int CODE_3302 = 3302;
    public static final int CODE_3303 = 3303;
    public static final int CODE_3304 = 3304;
    public static final int CODE_3305 = 3305;
    public static final int CODE_3306 = 3306;
    public static final int CODE_3307 = 3307;
    public static final int CODE_3400 = 3400;
    /**
     * String constants follow, grouped by the suffix of their names. INVALID_SERVER_RESPONSE has
     * no suffix, although its value is a camelCase word like the _EVENT values.
     */
    public static final String AUCTION_ID_KEY = "auctionId";
    /**
     * MEDIATION_NAME and MEDIATION_TYPE hold the same text, so code that compares by value cannot
     * tell them apart.
     */
    public static final String MEDIATION_NAME = "Mediation";
    public static final String MEDIATION_TYPE = "Mediation";
    /**
     * Event names are plain strings with no type of their own. A differently spelled literal
     * elsewhere will not equal them, so use the constant.
     */
    public static final String NO_INTERNET_EVENT = "noInternetConnection";
    public static final String NO_SERVER_RESPONSE_EVENT = "noServerResponse";
    public static final String START_ADAPTER_EVENT = "startAdapter";
    public static final String DURATION_KEY = "duration";
    public static final String ERROR_CODE_KEY = "errorCode";
    public static final String EXT1_KEY = "ext1";
    public static final String BANNER_NAME = "Banner";
    public static final String DYNAMIC_USER_ID_KEY = "dynamicUserId";
    /**
     * GAID_KEY and UUID_KEY are upper case while the other keys are camelCase. String equality is
     * case-sensitive, so the exact spelling matters.
     */
    public static final String GAID_KEY = "GAID";
    public static final String UUID_KEY = "UUID";
    public static final String INSTANCE_TYPE_KEY = "instanceType";
    public static final String INVALID_APP_KEY_EVENT = "invalidAppKey";
    public static final String INVALID_SERVER_RESPONSE = "serverResponseIsNotValid";
    public static final String INTERSTITIAL_NAME = "Interstitial";
    public static final String IS_DEMAND_ONLY_KEY = "isDemandOnly";
    public static final String IS_TYPE = "IS";
    public static final String OFFERWALL_NAME = "Offerwall";
    public static final String PLACEMENT_KEY = "placement";
    public static final String PROVIDER_KEY = "provider";
    public static final String PROGRAMMATIC_TYPE = "programmatic";
    public static final String REASON_KEY = "reason";
    public static final String REQUEST_URL_KEY = "requestUrl";
    public static final String RESULT_KEY = "result";
    public static final String REWARD_AMOUNT_KEY = "rewardAmount";
    public static final String REWARD_NAME_KEY = "rewardName";
    public static final String RV_TYPE = "RV";
    public static final String RIS_TYPE = "RIS";
    /**
     * The _NAME values are capitalised words, and this one contains a space. The _TYPE values are
     * short codes such as "IS", "RV" and "RIS", or words such as "programmatic".
     */
    public static final String REWARDED_VIDEO_NAME = "Rewarded Video";
    public static final String SUPERSONIC_ADS_NAME = "SupersonicAds";
    public static final String STATUS_KEY = "status";
    public static final String TRANS_ID_KEY = "transId";
    public static final String USER_GENERATED_TYPE = "userGenerated";

    /**
     * This is a non-static inner class, but its fields are compile-time constants.
     * AdConstants.Gender.FEMALE is therefore read without any instance of either class.
     */
    public class Gender {
        public static final String FEMALE = "female";
        public static final String MALE = "male";
        public static final String UNKNOWN = "unknown";
    }
}
