/*
 * Stores small app-wide flags and values in the single shared-preferences file from
 * PreferenceHelper. Each value has a static read method and a write method that share one key
 * constant. The guide and home-ad readers default to true, so a prompt shows until its saver
 * stores false. The floating-view alert and user-protocol readers default to false and can only be
 * switched to true. Every writer opens an editor, puts one value and calls commit, which writes
 * synchronously on the calling thread. Live messages are kept per user by prefixing the caller's
 * key with the current user's id.
 */
package cn.com.ralrinix.parentchart.data.preference;

import android.content.SharedPreferences;

import cn.com.ralrinix.parentchart.App;
import cn.com.ralrinix.parentchart.util.BTPreferences;

public class CommonPreference {
    /**
     * These are the key strings as written in the preferences file. Renaming one leaves values
     * stored under the old key unread, so existing users would see guides again or lose their
     * saved city.
     */
    private static final String KEY_LOCATION_CITY = "city";
    private static final String KEY_NEW_LIVE_GUIDE = "new_live";
    private static final String KEY_CHANGE_WINDOW_GUIDE = "play_change_guide";
    private static final String KEY_PLAY_GUIDE = "play_guide";
    private static final String KEY_STREAMING_CLOSE_GUIDE = "streaming_close_guide";
    private static final String KEY_STREAMING_CHANGE_WINDOW_GUIDE = "streaming_change_guide";
    private static final String KEY_STREAMING_GUIDE = "streaming_guide";
    private static final String KEY_PREFERRED_GUIDE = "preferred_guide";
    private static final String KEY_PAGE_HOME_AD = "PageHomeAD";
    private static final String KEY_FLOATING_VIEW = "FloatingState";
    private static final String KEY_FLOATING_VIEW_PROGRESS = "FloatingProgress";
    private static final String KEY_USER_PROTOCOL = "user_protocol";


    /**
     * Only ever stores true, and nothing in this class writes false back, so once saved the alert
     * state stays set for the life of the preferences file.
     */
    public static void saveFloatingViewAlertState(){
        SharedPreferences.Editor editor = PreferenceHelper.getSharedPreferences().edit();
        editor.putBoolean(KEY_FLOATING_VIEW,true);
        editor.commit();
    }
    /**
     * Returns false until saveFloatingViewAlertState has run, and true after it.
     */
    public static boolean getFloatingViewAlertState(){
        SharedPreferences mSharedPreference = PreferenceHelper.getSharedPreferences();
        if(mSharedPreference.contains(KEY_FLOATING_VIEW)) {
            return mSharedPreference.getBoolean(KEY_FLOATING_VIEW,false);
        }
        return false;
    }
    /**
     * Stores the float as given, with no range check; getFloatingViewProgress returns it
     * unchanged.
     */
    public static void saveFloatingViewProgress(float pro){
        SharedPreferences.Editor editor = PreferenceHelper.getSharedPreferences().edit();
        editor.putFloat(KEY_FLOATING_VIEW_PROGRESS,pro);
        editor.commit();
    }
    /**
     * Falls back to 0 when no progress has been saved yet.
     */
    public static float getFloatingViewProgress(){
        SharedPreferences mSharedPreference = PreferenceHelper.getSharedPreferences();
        if(mSharedPreference.contains(KEY_FLOATING_VIEW_PROGRESS)) {
            return mSharedPreference.getFloat(KEY_FLOATING_VIEW_PROGRESS,0);
        }
        return 0;
    }
    /**
     * Returns true while the key is absent, so the home ad shows until savePageHomeADState(false)
     * is called. Each guide reader below follows the same default-true pattern.
     */
    public static boolean isShowPageHomeAD() {
        SharedPreferences mSharedPreferences = PreferenceHelper.getSharedPreferences();
        if (mSharedPreferences.contains(KEY_PAGE_HOME_AD))
            return mSharedPreferences.getBoolean(KEY_PAGE_HOME_AD, true);
        return true;
    }

    /**
     * Pass false to suppress the home ad on later isShowPageHomeAD calls; passing true turns it
     * back on.
     */
    public static void savePageHomeADState(boolean value) {
        SharedPreferences.Editor editor = PreferenceHelper.getSharedPreferences().edit();
        editor.putBoolean(KEY_PAGE_HOME_AD, value);
        editor.commit();
    }

    public static boolean isShowPreferredGuide() {
        SharedPreferences mSharedPreferences = PreferenceHelper.getSharedPreferences();
        if (mSharedPreferences.contains(KEY_PREFERRED_GUIDE))
            return mSharedPreferences.getBoolean(KEY_PREFERRED_GUIDE, true);
        return true;
    }

    public static void savePreferredGuideState(boolean value) {
        SharedPreferences.Editor editor = PreferenceHelper.getSharedPreferences().edit();
        editor.putBoolean(KEY_PREFERRED_GUIDE, value);
        editor.commit();
    }

    public static boolean isShowStreamingGuide() {
        SharedPreferences mSharedPreferences = PreferenceHelper.getSharedPreferences();
        if (mSharedPreferences.contains(KEY_STREAMING_GUIDE))
            return mSharedPreferences.getBoolean(KEY_STREAMING_GUIDE, true);
        return true;
    }

    public static void saveStreamingGuideState(boolean value) {
        SharedPreferences.Editor editor = PreferenceHelper.getSharedPreferences().edit();
        editor.putBoolean(KEY_STREAMING_GUIDE, value);
        editor.commit();
    }
    public static boolean isShowStreamingChangeWindowGuide() {
        SharedPreferences mSharedPreferences = PreferenceHelper.getSharedPreferences();
        if (mSharedPreferences.contains(KEY_STREAMING_CHANGE_WINDOW_GUIDE))
            return mSharedPreferences.getBoolean(KEY_STREAMING_CHANGE_WINDOW_GUIDE, true);
        return true;
    }

    public static void saveStreamingChangeWindowGuideState(boolean value) {
        SharedPreferences.Editor editor = PreferenceHelper.getSharedPreferences().edit();
        editor.putBoolean(KEY_STREAMING_CHANGE_WINDOW_GUIDE, value);
        editor.commit();
    }
    public static boolean isShowStreamingCloseGuide() {
        SharedPreferences mSharedPreferences = PreferenceHelper.getSharedPreferences();
        if (mSharedPreferences.contains(KEY_STREAMING_CLOSE_GUIDE))
            return mSharedPreferences.getBoolean(KEY_STREAMING_CLOSE_GUIDE, true);
        return true;
    }

    public static void saveStreamingCloseGuideState(boolean value) {
        SharedPreferences.Editor editor = PreferenceHelper.getSharedPreferences().edit();
        editor.putBoolean(KEY_STREAMING_CLOSE_GUIDE, value);
        editor.commit();
    }
    /**
     * Like the other guide readers, this reads true on a fresh install. For example, after
     * savePlayGuideState(false) it returns false until true is saved again.
     */
    public static boolean isShowPlayGuide() {
        SharedPreferences mSharedPreferences = PreferenceHelper.getSharedPreferences();
        if (mSharedPreferences.contains(KEY_PLAY_GUIDE))
            return mSharedPreferences.getBoolean(KEY_PLAY_GUIDE, true);
        return true;
    }

    public static void savePlayGuideState(boolean value) {
        SharedPreferences.Editor editor = PreferenceHelper.getSharedPreferences().edit();
        editor.putBoolean(KEY_PLAY_GUIDE, value);
        editor.commit();
    }
    public static boolean isShowChangeWindowGuide() {
        SharedPreferences mSharedPreferences = PreferenceHelper.getSharedPreferences();
        if (mSharedPreferences.contains(KEY_CHANGE_WINDOW_GUIDE))
            return mSharedPreferences.getBoolean(KEY_CHANGE_WINDOW_GUIDE, true);
        return true;
    }

    public static void saveChangeWindowGuideState(boolean value) {
        SharedPreferences.Editor editor = PreferenceHelper.getSharedPreferences().edit();
        editor.putBoolean(KEY_CHANGE_WINDOW_GUIDE, value);
        editor.commit();
    }

    /**
     * Paired with saveNewLiveState; both use the new-live guide key and default to true.
     */
    public static boolean isShowNewLive() {
        SharedPreferences mSharedPreferences = PreferenceHelper.getSharedPreferences();
        if (mSharedPreferences.contains(KEY_NEW_LIVE_GUIDE))
            return mSharedPreferences.getBoolean(KEY_NEW_LIVE_GUIDE, true);
        return true;
    }

    public static void saveNewLiveState(boolean value) {
        SharedPreferences.Editor editor = PreferenceHelper.getSharedPreferences().edit();
        editor.putBoolean(KEY_NEW_LIVE_GUIDE, value);
        editor.commit();
    }

    /**
     * Returns the stored city, or the fixed default city string when setCity has never been
     * called. The same string is also passed as getString's default.
     */
    public static String getCity(){
        SharedPreferences mSharedPreferences = PreferenceHelper.getSharedPreferences();
        if (mSharedPreferences.contains(KEY_LOCATION_CITY)){
            return mSharedPreferences.getString(KEY_LOCATION_CITY,"上海市");
        }
        return "上海市";
    }

    /**
     * Overwrites the stored city. A null value removes the key in SharedPreferences, after which
     * getCity falls back to the default.
     */
    public static void setCity(String value){
        SharedPreferences.Editor editor = PreferenceHelper.getSharedPreferences().edit();
        editor.putString(KEY_LOCATION_CITY, value);
        editor.commit();
    }

    /**
     * The stored key is the current user's id followed by key, so different users on one device
     * keep separate messages. For example, user id "42" and key "live7" store under "42live7".
     * getLiveMessages must run under the same user to read it back.
     */
    public static void setLiveMessages(String key,String message){
        SharedPreferences.Editor editor = PreferenceHelper.getSharedPreferences().edit();
        editor.putString(BTPreferences.getInstance(App.getContext()).getmUser().getUserId()+key,message);
        editor.commit();
    }
    /**
     * Returns an empty string when nothing is stored under the user-prefixed key.
     */
    public static String getLiveMessages(String key){
        SharedPreferences SharedPreferences = PreferenceHelper.getSharedPreferences();
        String s = BTPreferences.getInstance(App.getContext()).getmUser().getUserId()+key;
        if(SharedPreferences.contains(s)){
           return SharedPreferences.getString(s,"");
        }
        return "";
    }
    /**
     * Records agreement to the user protocol. No writer here stores false, so agreement can't be
     * withdrawn through this class.
     */
    public static void setUserProtocolAgree(){
        SharedPreferences.Editor editor = PreferenceHelper.getSharedPreferences().edit();
        editor.putBoolean(KEY_USER_PROTOCOL,true);
        editor.commit();
    }
    /**
     * Returns false until setUserProtocolAgree has been called once.
     */
    public static boolean getUserProtocolStatus(){
        SharedPreferences SharedPreferences = PreferenceHelper.getSharedPreferences();
        if(SharedPreferences.contains(KEY_USER_PROTOCOL)){
         return SharedPreferences.getBoolean(KEY_USER_PROTOCOL,false);
        }
        return false;
    }

}
