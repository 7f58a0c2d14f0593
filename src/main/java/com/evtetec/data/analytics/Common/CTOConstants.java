/*
 * Holds the shared string keys and fixed values of the analytics library: configuration property
 * names, database table and metadata keys, short attribute names for event payload fields,
 * endpoint bases, Android permission names and defaults. Every member is static, so nothing needs
 * an instance. Most fields are final String or int literals, which Java copies into each class
 * that reads them, so an edited value reaches dependants only after they are recompiled. The
 * exceptions are PACKAGE_NAME and DATABASE_NAME, computed when the class initialises, the two
 * arrays, built from constants above them, and the non-final media keys at the end. Many short
 * values repeat across groups, so a value alone does not identify the constant it came from.
 */
package com.evtetec.data.analytics.Common;

import com.evtetec.data.analytics.CTOAnalytics;

/*
 * All basic constants used by the DCL.
 */
public class CTOConstants {
    /**
     * A compile-time int constant, so every reader holds its own copied 1 until it is rebuilt.
     */
    public static final int DATABASE_VERSION = 1;

    /*
     * Package name and Database name constant values
     */
    public static final String PACKAGE_NAME = CTOAnalytics.class.getPackage().getName();
    /**
     * Not a compile-time constant: it is the package name of CTOAnalytics, read when this class
     * initialises, so it always equals PACKAGE_NAME and changes if that class moves to another
     * package; touching these constants therefore also loads CTOAnalytics.
     */
    public static final String DATABASE_NAME = PACKAGE_NAME;


    /*
     * Persistence constants
     */
    public static final String PREFS_KEY_INSTALL_DATE =   "CTO.installDate";
    /**
     * Both preference keys share the CTO. prefix; a renamed key no longer matches any entry
     * already stored under the old string.
     */
    public static final String PREFS_KEY_ANALYTICS_RECORDS = "CTO.analyticsRecords";

    /**
     * The file name and the property names after it are looked up as exact strings, case included,
     * so each must match the spelling used in the configuration file.
     */
    public static final String PLIST_CONFIG_FILE_NAME =           "CTOAnalyticsConfig.plist";
    public static final String PLIST_CONFIG_PROP_API_HOST =       "apiHost";
    public static final String PLIST_CONFIG_PROP_APP_NAME =       "appName";
    public static final String PLIST_CONFIG_PROP_MAX_BATCH_SIZE = "maxBatchSize";

    /**
     * Development and production credentials are kept as two separate key-and-secret pairs, so one
     * configuration file can carry both sets side by side.
     */
    public static final String PLIST_CONFIG_PROP_DEV_API_KEY =    "developmentApiKey";
    public static final String PLIST_CONFIG_PROP_DEV_API_SECRET = "developmentApiSecret";

    public static final String PLIST_CONFIG_PROP_PROD_API_KEY =      "productionApiKey";
    public static final String PLIST_CONFIG_PROP_PROD_API_SECRET =   "productionApiSecret";
    public static final String PLIST_CONFIG_PROP_DEBUG_FLAG = "dataDebug";
    /**
     * The key names its unit; DEFAULT_SESSION_EXPIRE_TIME below is also in milliseconds,
     * 1*24*60*60*1000 = 86,400,000, computed in int arithmetic before boxing to Integer, so a
     * default of 24 days (2,073,600,000) still fits but 25 days (2,160,000,000) would overflow
     * int.
     */
    public static final String PLIST_CONFIG_PROP_SESSION_EXP_TIME_MS = "sessionExpireInMilliseconds";
    public static final String PLIST_CONFIG_PROP_IN_PROD_FLAG =   "inProduction";

    public static final String ID_FIELD = "id";
    public static final String EVENT_FIELD = "event";
    public static final String EVENT_TABLE_NAME = "events";
    /**
     * Lists the events table columns in the order id, event; final fixes only the array reference,
     * so its slots stay writable and any write is seen by every reader.
     */
    public static final String[] TABLE_FIELD_NAMES = {ID_FIELD, EVENT_FIELD};

    public static final String EVENT_META_KEY_MAX_COUNT = "max_count";
    /**
     * last_seq is also the value of Attribute_Last_Event_Seq further down; the two fields are
     * independent, so editing one leaves the other unchanged.
     */
    public static final String EVENT_META_KEY_LAST_EVENT_SEQ = "last_seq";
    public static final String EVENT_META_KEY_DEVICE_ID = "device_id";
    public static final String EVENT_META_KEY_SESSION_REFRESH_TIME = "session_refresh_time";
    /**
     * The current and previous session id keys, the current session start key and the session
     * refresh key are the same strings as Attribute_Session_Current_Id, Attribute_Session_Prev_Id,
     * Attribute_Session_Current_Start_TS and Attribute_Session_Refresh_Time below.
     */
    public static final String EVENT_META_KEY_CURR_SESSION_ID = "current_session_id";
    public static final String EVENT_META_KEY_PREV_SESSION_ID = "previous_session_id";
    public static final String EVENT_META_KEY_APP_INSTALL_TS = "app_install_ts";
    public static final String EVENT_META_KEY_CURR_SESSION_START_TS = "session_curr_start_ts";
    public static final String EVENT_META_KEY_PREV_SESSION_START_TS = "session_prev_start_ts";
    public static final String EVENT_META_KEY_PREV_SESSION_END_TS = "session_prev_end_ts";
    /**
     * Holds nine keys in this fixed order; a key defined above belongs to the array only if it is
     * listed here, and, as with TABLE_FIELD_NAMES, its slots can be overwritten at run time.
     */
    public static final String[] EVENT_META_KEYS = {EVENT_META_KEY_MAX_COUNT,
            EVENT_META_KEY_LAST_EVENT_SEQ, EVENT_META_KEY_DEVICE_ID,
            EVENT_META_KEY_SESSION_REFRESH_TIME, EVENT_META_KEY_CURR_SESSION_ID,
            EVENT_META_KEY_PREV_SESSION_ID, EVENT_META_KEY_CURR_SESSION_START_TS,
            EVENT_META_KEY_PREV_SESSION_START_TS, EVENT_META_KEY_PREV_SESSION_END_TS};
    public static final int DEFAULT_BATCH_SIZE = 10;

  /**
   * These two keys are upper case with underscores, unlike the lower-case keys above, so any
   * lookup must use exactly this case.
   */
  public static final String INTENT_KEY_FLUSH_ALL_EVENTS = "FLUSH_ALL_EVENTS";
  public static final String INTENT_KEY_CLEAR_USER_INFO = "CLEAR_USER_INFO";

    /** Standard event constants. **/

    // Event Actions
    public static final String Event_Standard_ApplicationStart = "start";
    /**
     * Action names are short lower-case words and differ from the constant names, for example
     * start for application start and end for application quit.
     */
    public static final String Event_Standard_ApplicationError = "app_error";
    public static final String Event_Standard_ApplicationBackground = "background";
    public static final String Event_Standard_ApplicationForeground = "foreground";
    public static final String Event_Standard_ApplicationQuit = "end";
    public static final String Event_Standard_Session_Idle = "session_idle";
    public static final String Event_Standard_Session_End = "session_end";

  /** Attributes **/
  public static final String Attribute_App = "app";
  /**
   * Attribute_App is the group key app and these one- or two-letter values are its field keys; the
   * letters recur elsewhere, for example v is also Value_Id_Type_Vendor and
   * Attribute_App_Performance_Value.
   */
  public static final String Attribute_App_Version = "v";
  public static final String Attribute_App_Platform = "p";
  public static final String Attribute_App_Bundle_Id = "id";
  public static final String Attribute_App_Bundle_DisplayName = "n";
  public static final String Attribute_App_Install_Date = "in";
  public static final String Attribute_App_Update_Date = "up";
  public static final String Attribute_App_First_Boot_Date = "fb";

  // LIB Details
  public static final String Attribute_Lib_Properties = "lib";
  public static final String Attribute_Lib_Lifetime_Seq = "asn";       // application session number
  public static final String Attribute_Lib_Session_Seq = "sn";       // session number
  /**
   * t is also the value of Attribute_Flex_Field, Attribute_Ad_Type and Attribute_Payment_Type, so
   * code that sees only the string cannot tell these keys apart.
   */
  public static final String Attribute_Lib_Version = "lbv";
  public static final String Attribute_Lib_Test = "t";

  // Data device detail: All about the phone/tablet
  public static final String Attribute_Device = "device";
  /**
   * current_device_id is written out in full, while the other device keys are abbreviated, such as
   * pid for the previous id and idt for the id type.
   */
  public static final String Attribute_Device_Current_Id = "current_device_id";
  public static final String Attribute_Device_Prev_Id = "pid";
  public static final String Attribute_Device_Id = "id";
  public static final String Attribute_Device_Id_Type = "idt";
  public static final String Attribute_Device_Id2 = "id2";
  public static final String Attribute_Device_Id_Type2 = "idt2";
  public static final String Attribute_Device_ANDI_Id = "andid";
  public static final String Attribute_Device_OS = "o";
  public static final String Attribute_Device_OS_Version = "ov";
  public static final String Attribute_Device_Manufacturer = "mf";
  public static final String Attribute_Device_Model = "mo";
  public static final String Attribute_Device_Machine = "m";
  public static final String Attribute_Device_Carrier = "ca";
  public static final String Attribute_Device_User_Agent = "ua";
  public static final String Attribute_Device_Phone_Model = "pm";
  public static final String Attribute_Device_Status = "jb";

  /**
   * The id type values are one or two letters; a is also the value of Attribute_Guest_Info_Action
   * and Attribute_Ad_Action, and fb is also Attribute_App_First_Boot_Date.
   */
  public static final String Value_Id_Type_Advertiser = "a";
  public static final String Value_Id_Type_Disney = "di";
  public static final String Value_Id_Type_Facebook = "fb";
  public static final String Value_Id_Type_Vendor = "v";
  public static final String DEVICE_ID_TYPE_VALUE_DEVICE = "d";

  // Event Flex Field
  public static final String Attribute_Event_Properties = "event_prop";
  /**
   * session here is a plain key string with no link to the EVENT_META_KEY_ session entries above.
   */
  public static final String Attribute_Event_Session_Properties = "session";
  // New user data
  public static final String Attribute_Guest = "guest";
  public static final String Attribute_Global_Flex = "flex";

  // Guest info
  public static final String Attribute_Guest_Info_Id = "id";
  public static final String Attribute_Guest_Info_Domain = "d";
  public static final String Attribute_Guest_Info_City = "c";
  public static final String Attribute_Guest_Info_State = "s";
  public static final String Attribute_Guest_Info_Zip = "z";
  public static final String Attribute_Guest_Info_Country = "cntry";
  public static final String Attribute_Guest_Info_Gender = "g";
  public static final String Attribute_Guest_Info_Birth_Day_Year = "bdy";
  public static final String Attribute_Guest_Info_Friend_Count = "fc";
  public static final String Attribute_Guest_ANDI_User_Id = "andiu";
  public static final String Attribute_Guest_Info_Action = "a";

  // User info
  public static final String Attribute_Guest_User_Id = "id";
  /**
   * Guest info and user info both use id and d, so Attribute_Guest_Info_Id equals
   * Attribute_Guest_User_Id and the two domain keys are equal too.
   */
  public static final String Attribute_Guest_User_Domain = "d";
  public static final String Attribute_Guest_User_Sub_Id = "sid";

  // Who the Client sent us
  public static final String Attribute_Header = "header";

  // Session variables
  public static final String Attribute_Session_Id = "id";
  public static final String Attribute_Session_Locale = "lo";
  /**
   * previous_session_id and current_session_id repeat the metadata key strings, while the
   * timestamp keys edts, stts and rets are short codes unlike the metadata keys such as
   * session_prev_end_ts.
   */
  public static final String Attribute_Session_Prev_Id = "previous_session_id";
  public static final String Attribute_Session_Prev_End_TS = "edts";
  public static final String Attribute_Session_Prev_Start_TS = "stts";
  public static final String Attribute_Session_Current_Id = "current_session_id";
  public static final String Attribute_Session_Most_Recent_Activity_TS = "rets";
  public static final String Attribute_Session_Current_Start_TS = "session_curr_start_ts";

  public static final String Attribute_Session_Refresh_Time = "session_refresh_time";

  //Data Location: Fields related to geo location.
  public static final String Attribute_Location = "loc";
  /**
   * loc names the location group; cor, lat and lng are its coordinate keys.
   */
  public static final String Attribute_Location_Coordinate = "cor";
  public static final String Attribute_Location_Lat = "lat";
  public static final String Attribute_Location_Lng = "lng";


    // Screen information
  public static final String Attribute_Screen_X = "x";
  /**
   * x, y, w and h are single letters; y and h are also used in no other group, but w is distinct
   * from mw and scrw in the media keys.
   */
  public static final String Attribute_Screen_Y = "y";
  public static final String Attribute_Screen_W = "w";
  public static final String Attribute_Screen_H = "h";
  public static final String Attribute_Screen_Name = "scnm";

  //Event Data created by device when an event occurred
  public static final String Attribute_Events = "events";
  public static final String Attribute_Event_Creation_TS = "ts"; //UTC Time Stamp
  public static final String Attribute_Event_Logging_TS = "lts";
  /**
   * Attribute_Event_Id is event, the same string as EVENT_FIELD, and Attribute_Event_Hash is id,
   * the same as ID_FIELD, so a table column name and an attribute key cannot be told apart by
   * value.
   */
  public static final String Attribute_Event_Id = "event";
  public static final String Attribute_Event_Timed_State = "tmst";
  public static final String Attribute_Event_Source = "s";
  public static final String Attribute_Event_Hash = "id";
  public static final String Attribute_Event_App_Level = "l";
  public static final String Attribute_Event_Online_Status = "of";
  /**
   * ep is the key string only; nothing here ties it to the numeric values of the Priority enum.
   */
  public static final String Attribute_Event_Priority = "ep";

  //Other attributes
  public static final String Attribute_Flex_Field = "t";


  /**
   * st is shared with Attribute_Payment_Sub_Type and id with many groups; the other search keys
   * start with s.
   */
  public static final String Attribute_Search_Type = "st";
  public static final String Attribute_Search_Id = "id";
  public static final String Attribute_Search_Location = "sl";
  public static final String Attribute_Search_Action = "sa";
  public static final String Attribute_Search_Action_Detail = "sad";
  public static final String Attribute_Search_Keyword_Typed = "skt";
  public static final String Attribute_Search_Keyword_Searched = "sks";

  /**
   * The review keys other than id all begin with re, which keeps them apart from the other short
   * keys.
   */
  public static final String Attribute_Review_Asset_Id = "id";
  public static final String Attribute_Review_Type = "rety";
  public static final String Attribute_Review_Details = "rede";
  public static final String Attribute_Review_Grade = "regr";
  public static final String Attribute_Review_Scale = "resc";

  /**
   * All in-app currency keys begin with ia, so each one is distinct from the payment keys, for
   * example iac versus c for currency.
   */
  public static final String Attrbute_In_App_Currency_Currency = "iac";
  public static final String Attrbute_In_App_Currency_Balance = "iab";
  public static final String Attrbute_In_App_Currency_Item = "iai";
  public static final String Attrbute_In_App_Currency_Context = "iactx";
  public static final String Attrbute_In_App_Currency_Type = "iat";
  public static final String Attrbute_In_App_Currency_Sub_Type = "iast";
  public static final String Attrbute_In_App_Currency_Amount = "iaa";
  public static final String Attrbute_In_App_Currency_Invoice_Id = "iaii";
  public static final String Attrbute_In_App_Currency_Item_Count = "iaic";

  public static final String Attribute_Screen_Orientation = "sco";
  /**
   * m, r, a and c are reused by the ad, timing, payment and flex groups, so these error keys stay
   * unambiguous only in combination with their group.
   */
  public static final String Attribute_App_Error_Message = "m";
  public static final String Attribute_App_Error_Reason = "r";
  public static final String Attribute_App_Error_Action = "a";
  public static final String Attribute_App_Error_Context = "c";

  public static final String Attribute_Timing_Location = "l";
  public static final String Attribute_Timing_Path_Name = "pn";
  public static final String Attribute_Timing_Context = "c";
  public static final String Attribute_Timing_Result = "r";
  public static final String Attribute_Timing_Elapsed_Time_Ms = "etms";
  /**
   * Value_Data_Source is a value, not a key, although it is declared among the timing and funnel
   * keys.
   */
  public static final String Value_Data_Source = "mc";
  /**
   * The funnel keys share the f prefix, but fl still differs from l, the timing and page view
   * location key.
   */
  public static final String Attribute_Funnel_Id = "fid";
  public static final String Attribute_Funnel_Type = "fty";
  public static final String Attribute_Funnel_Milestone = "fm";
  public static final String Attribute_Funnel_Title = "fti";
  public static final String Attribute_Funnel_Location = "fl";
  public static final String Attribute_App_Performance_Value = "v";
  public static final String Attribute_App_Performance_Metric = "m";
  /**
   * m also serves as the app error message, app performance metric and ad message key.
   */
  public static final String Attribute_Flex_Message = "m";
  public static final String Attribute_Page_View_Location = "l";
  public static final String Attribute_Page_View_Prev_Location = "pl";
  public static final String Attribute_Navigation_From_Location = "nfl";
  public static final String Attribute_Navigation_To_Location = "ntl";
  public static final String Attribute_Navigation_To_Location_Type = "nlt";
  public static final String Attribute_Navigation_Button_Pressed = "nbp";

  // Ad Attributes
  public static final String Attribute_Ad_Action = "a";
  /**
   * The ad keys are one or two letters except cntxt, and many match keys of other groups, such as
   * c for the payment currency.
   */
  public static final String Attribute_Ad_Creative = "c";
  public static final String Attribute_Ad_Context = "cntxt";
  public static final String Attribute_Ad_DestinationUrl = "du";
  public static final String Attribute_Ad_Message = "m";
  public static final String Attribute_Ad_Placement = "p";
  public static final String Attribute_Ad_Type = "t";
  public static final String Attribute_Ad_Offer = "o";
  public static final String Attribute_Ad_Orientation = "or";
  public static final String Attribute_Ad_ReferralStoreVersion = "rsv";

  // payment attributes
  public static final String Attribute_Payment_Item = "i";
  /**
   * The payment keys are mostly single letters; c, a, l and t each also appear in another group.
   */
  public static final String Attribute_Payment_Item_Count = "ic";
  public static final String Attribute_Payment_Currency = "c";
  public static final String Attribute_Payment_Amount = "a";
  public static final String Attribute_Payment_Locale = "l";
  public static final String Attribute_Payment_Context = "ctx";
  public static final String Attribute_Payment_Type = "t";
  public static final String Attribute_Payment_Sub_Type = "st";

  /**
   * Same string as EVENT_META_KEY_LAST_EVENT_SEQ; change both together if the two must stay equal.
   */
  public static final String Attribute_Last_Event_Seq = "last_seq";

  // Movie Attributes
  public static final String Attribute_Movie_Duration = "duration";
  /**
   * Unlike most keys, the movie keys are written out as full snake_case words.
   */
  public static final String Attribute_Movie_Playback_Control = "movie_playback";
  public static final String Attribute_Movie_Exit_Full_Screen = "movie_exit_full_screen";
  public static final String Attribute_Movie_Start_Time = "start_time";
  public static final String Attribute_Movie_End_Time = "end_time";
  public static final String Attribute_Movie_Stats = "movie_play_stats";

  // book attributes
  public static final String Attribute_Book_Current_Font_Size = "cfs";
  /**
   * The book keys pair current and new font size, and current, next and automatic page, each under
   * its own three-letter key.
   */
  public static final String Attribute_Book_New_Font_Size = "nfs";
  public static final String Attribute_Book_Current_Page = "bcp";
  public static final String Attribute_Book_Next_Page = "bnp";
  public static final String Attribute_Book_Automatic_Page = "bap";

  /** Start attributes **/
  public static final String Attribute_Start_Referrer_Url = "ru";
  /**
   * The referral keys are short codes; Attribute_Start_Referring_Platform, rp, belongs to this
   * naming set but is declared below the guest values.
   */
  public static final String Attribute_Start_Tracking_Code = "tc";
  public static final String Attribute_Start_Invite_Id = "iid";
  public static final String Attribute_Start_Ref_Type = "rt";
  public static final String Attribute_Start_Track_Url = "tu";
  public static final String Attribute_Start_Referring_App = "ra";
  public static final String Attribute_Start_Referring_Account_Id = "raid";

  /**
   * These values match, character for character, the names of the GuestInfoAction constants
   * register, login, silent_login and logout, while update_profile has no such constant.
   */
  public static final String Value_Guest_Login = "login";
  public static final String Value_Guest_Logout = "logout";
  public static final String Value_Guest_Register = "register";
  public static final String Value_Guest_Update_Profile = "update_profile";
  public static final String Value_Guest_Login_Silent = "silent_login";

  public static final String Attribute_Start_Referring_Platform = "rp";

  /*
   * End point urls
   */
  public static final String QA_END_POINT =   "https://qa.api.analytics.example/qa/datatech/cto/v3/mobile/";
  /**
   * Each base ends in a slash, so appending a relative path gives a single separator; the QA and
   * INT bases share the qa path segment, and the production base does not.
   */
  public static final String PROD_END_POINT = "https://api.analytics.example/datatech/cto/v3/mobile/";
  public static final String INT_END_POINT =  "https://int.api.analytics.example/qa/datatech/cto/v3/mobile/";

  /*
   * Permissions
   */
  public static final String PERMISSION_FINE_LOCATION   = "android.permission.ACCESS_FINE_LOCATION";
  /**
   * These are the standard Android manifest permission names and must match the platform strings
   * exactly.
   */
  public static final String PERMISSION_COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";
  public static final String PERMISSION_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
  public static final String PERMISSION_GET_ACCOUNTS  = "android.permission.GET_ACCOUNTS";

  /*
   * Default values
   */
  public static final Integer DEFAULT_SESSION_EXPIRE_TIME =  1 * 24 * 60 * 60 * 1000; //1 days

  /**
   * The platform value is capitalised, unlike the lower-case attribute keys.
   */
  public static final String Value_Platform = "Android";

  // Media attributes
  public static String Attribute_Media_Action_Type = "mat";
  /**
   * The media keys are static but not final, so they are not compile-time constants: readers fetch
   * the current value at run time, any code can reassign them, and they cannot serve as switch
   * case labels.
   */
  public static String Attribute_Media_CMS_Source= "cms";
  public static String Attribute_Media_CMS_Id = "cmid";
  public static String Attribute_Media_Id = "mid";
  public static String Attribute_Media_Session_Id = "msid";
  public static String Attribute_Media_Type = "mt";
  public static String Attribute_Media_Auto_Play = "aupl";
  public static String Attribute_Media_Percent_Reached = "pr";
  public static String Attribute_Media_Bitrate = "btrt";
  public static String Attribute_Media_Observed_Bitrate = "btrto";
  public static String Attribute_Media_Indicated_Bitrate = "btrti";
  /**
   * dlmd is the key for the delivery mode.
   */
  public static String Attribute_Media_Devivery_Mode = "dlmd";
  public static String Attribute_Media_Pricing_Plan_Id = "prpid";
  public static String Attribute_Media_Bundle_Title = "butl";
  public static String Attribute_Media_Series_Title = "setl";
  public static String Attribute_Media_Player_Id = "plid";
  public static String Attribute_Media_Player_Type = "pltp";
  public static String Attribute_Media_Player_Version = "plve";
  public static String Attribute_Media_Category = "cate";
  public static String Attribute_Media_Sub_Category = "scat";
  public static String Attribute_Media_Publisher_Id = "puid";
  public static String Attribute_Media_Content_Length = "clen";
  public static String Attribute_Media_Player_Audio_Language = "mal";
  public static String Attribute_Media_Player_Audio_Language_Previous = "pmal";
  /**
   * The language keys pair each current key with a previous one, mal with pmal and msl with mslp.
   */
  public static String Attribute_Media_Player_Subtitle_Language = "msl";
  public static String Attribute_Media_Player_Subtitle_Language_Previous = "mslp";
  public static String Attribute_Media_Vod_Type = "vodt";
  public static String Attribute_Media_Screen_Width = "scrw";
  public static String Attribute_Media_Screen_Height = "scrh";
  public static String Attribute_Media_Width = "mw";
  public static String Attribute_Media_Height = "mh";
  public static String Attribute_Media_Show_Name = "shnm";
  public static String Attribute_Media_Title_Name = "tinm";
  public static String Attribute_Media_Ad_Session_Id = "asid";
  public static String Attribute_Media_Player_Position = "ppos";
  public static String Attribute_Media_Volume = "mv";
  /**
   * The ad-in-media keys mostly begin with a, such as asid, apos and alen, setting them apart from
   * the plain media keys.
   */
  public static String Attribute_Media_Ad_Player_Position = "apos";
  public static String Attribute_Media_Ad_Roll = "adrl";
  public static String Attribute_Media_Ad_Title = "adti";
  public static String Attribute_Media_Ad_Server = "adsv";
  public static String Attribute_Media_Ad_Length = "alen";
  public static String Attribute_Media_Ad_Partner = "apar";
  public static String Attribute_Media_Error_Code = "ercd";
  public static String Attribute_Media_Rollback_Seconds = "rs";
  /**
   * Like the keys above, ooo can be reassigned at run time because it is not final.
   */
  public static String Attribute_Media_On_Or_Off = "ooo";
}
