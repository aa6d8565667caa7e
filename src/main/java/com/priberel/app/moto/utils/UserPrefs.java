/*
 * Reads and writes the app's persisted user settings through static accessors over
 * SharedPreferences. Every key lives in the "userdata" file except the serialized User, which
 * setUser and getUser keep in a separate "user" file. Each getter supplies its own default for a
 * missing key, so a getter and its setter must use the same key string and the same file. Setters
 * write with apply, which updates the in-memory values at once and writes to disk in the
 * background. Position lists and the selected city are stored as Gson JSON strings and parsed back
 * on read.
 */
package com.priberel.app.moto.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priberel.app.moto.CitySelect.bean.City;
import com.priberel.app.moto.mode.User;

import java.util.ArrayList;
import java.util.List;

public class UserPrefs {

    public static int getSkillsNum(Context context){
        // Every accessor opens the file by name; Android caches that instance per name, so
        // repeated lookups are cheap.
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Returns 0 until setSkillsNum stores a value; isSkillsLow reads the same key.
        return sp.getInt("skills_num",0);
    }

    public static int getAnswerVideoNum(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Defaults to 0; setAnswerVideoNum writes the same key.
        return sp.getInt("answer_video_num",0);
    }

    /**
     * 是否显示用户协议
     */
    public static boolean isShowUserAgreement(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Returns false until setShowUserAgreement writes this key.
        return sp.getBoolean("show_user_agreement",false);
    }

    /**
     * 获取用户在线token
     */
    public static String getToken(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Returns an empty string, not null, when no token has been saved.
        return sp.getString("token", "");
    }

    /**
     * 版本更新
     */
    public static int getUpdateCode(Context context){
        // Defaults to 1 when setUpdateCode has never run.
        return context.getSharedPreferences("userdata",Context.MODE_PRIVATE).getInt("updateCode",1);
    }

    public static String getUserImg(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Returns an empty string when setUserImg has never run.
        return sp.getString("userImg", "");
    }

    public static User getUser(Context context){
        SharedPreferences sp = context.getSharedPreferences("user",Context.MODE_PRIVATE);
        // Reads the separate "user" file, where setUser stores the raw JSON string, and hands it
        // to JsonUtils to build a User.
        return JsonUtils.fromJson(sp.getString("user",null),User.class);
    }

    public static String getUserName(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns an empty string when setUserName has saved nothing.
        return sp.getString("userName", "");
    }

    public static boolean isVideoVip(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Returns false until setVideoVip(true) is stored; isExamVip tracks a separate key.
        return sp.getBoolean("isVideoVip", false);
    }

    public static String getMtctime(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns the text exactly as setMtctime stored it, or empty when never set.
        return sp.getString("mtctime", "");
    }

    public static void setAd(boolean state,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isAd",state);
        editor.apply();
    }

    public static void setSkillsNum(int num,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putInt("skills_num",num);
        editor.apply();
    }

    public static void setAnswerVideoNum(int num,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putInt("answer_video_num",num);
        editor.apply();
    }

    public static void setCity1(String city,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Callers must pass a City serialized as JSON, because getCity parses this key back with
        // Gson.
        editor.putString("city1",city);
        editor.apply();
    }

    public static void setCommentName(String CommentName,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // The key keeps its capital C, and getCommentName reads the same "CommentName" spelling.
        editor.putString("CommentName",CommentName);
        editor.apply();
    }

    public static void setCommentTime(int time,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putInt("commentTime",time);
        editor.apply();
    }

    public static void setExamVip(boolean state,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isExamVip",state);
        editor.apply();
    }

    public static void setFontSize(int fontSize,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putInt("fontSize",fontSize);
        editor.apply();
    }
    public static void setCheck(boolean check,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isCheck",check);
        editor.apply();
    }
    public static void setThird(boolean check,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // The key is lowercase "isthird"; isThird reads that spelling with a default of true.
        editor.putBoolean("isthird",check);
        editor.apply();
    }
    public static void setFirst2(boolean check,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isFirst2",check);
        editor.apply();
    }
    public static void setJeep(boolean check,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isJeep",check);
        editor.apply();
    }
    public static void setLimit(boolean check,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isLimit",check);
        editor.apply();
    }
    public static void setSaveCity1(boolean check,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // This flag is kept apart from the city itself, which setCity1 stores under "city1".
        editor.putBoolean("isSaveCity1",check);
        editor.apply();
    }

    public static void setJiamoney(String jiaMoney,Context context,int type){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // The key is suffixed with type; for example, type 1 writes "jiamoney1", and getJiamoney
        // reads the same suffixed key.
        editor.putString("jiamoney"+type,jiaMoney);
        editor.apply();
    }

    public static void setKm(Context context,String km){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata",Context.MODE_PRIVATE).edit();
        // Only "kmy" and "kms" select a position list in setPosMtcyctList and getPosMtcytList.
        editor.putString("km",km);
        editor.apply();
    }

    public static City getCity(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        String city = sp.getString("city1", "");
        Gson gson = new Gson();
        // TypeToken<City> gives Gson the target type. Gson returns null for the empty default, so
        // getCity gives null until setCity1 has stored a city, and callers must check for it.
        City city1 = gson.fromJson(city,new TypeToken<City>(){}.getType());
        return city1;
    }

    public static void setLimitTimes(int limitTimes,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putInt("limitTimes",limitTimes);
        editor.apply();
    }

    public static String getCommentName(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        return sp.getString("CommentName", "");
    }

    public static void setGetLogin(boolean state,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Stored under "get_login", separate from the "Loginstate" flag that setLoginState writes.
        editor.putBoolean("get_login",state);
        editor.apply();
    }

    /**
     * 获取评论次数
     */
    public static int getCommentTime(Context context){
        return context.getSharedPreferences("userdata",Context.MODE_PRIVATE).getInt("commentTime",0);
    }

    public static void setLoginState(boolean state,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata",Context.MODE_PRIVATE).edit();
        // The key is spelled "Loginstate"; isLoginState reads it with a default of false.
        editor.putBoolean("Loginstate",state);
        editor.apply();
    }

    public static boolean isExamVip(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Returns false until setExamVip(true) runs; it is independent of the video VIP flag.
        return sp.getBoolean("isExamVip", false);
    }

    public static void setMoney(String money,Context context,int type){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Stored as text under "money" plus type; for example, type 2 writes "money2".
        editor.putString("money"+type,money);
        editor.apply();
    }

    public static boolean isThird(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Defaults to true, so isThird holds until setThird(false) is stored.
        return sp.getBoolean("isthird", true);
    }

    /**
     * 设置夜间模式
     */
    public static void setNightMode(boolean nightMode,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("nightMode",nightMode);
        // isNightMode reads this key and defaults to false.
        editor.apply();
    }

    public static boolean isFirst2(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Defaults to true; while it stays true, setPosMtcyctList keeps resetting its lists to
        // zeros.
        return sp.getBoolean("isFirst2", true);
    }

    public static void setOtherLogin(boolean otherLogin,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isOtherLogin",otherLogin);
        editor.apply();
    }

    public static int getFontSize(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Defaults to 2 when setFontSize has never run.
        return sp.getInt("fontSize", 2);
    }

    public static void setPhone(String phone,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // getPhone returns this value, or an empty string when it is absent.
        editor.putString("phone",phone);
        editor.apply();
    }

    public static boolean isJeep(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Returns false until setJeep stores a value.
        return sp.getBoolean("isJeep", false);
    }

    public static void setPosList(List<Integer> posList,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        // Gson stores the list as a JSON array string, for example [0,3,1]. A null list is stored
        // as the text "null".
        String json = gson.toJson(posList);
        editor.putString("posList",json);
        editor.apply();
    }

    public static boolean isAd(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Returns false until setAd stores a value.
        return sp.getBoolean("isAd", false);
    }


    public static void setPos1List(List<Integer> posList,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(posList);
        // Uses the same JSON form as setPosList, under its own "pos1List" key.
        editor.putString("pos1List",json);
        editor.apply();
    }

    public static boolean isSaveCity1(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        return sp.getBoolean("isSaveCity1", false);
    }

    public static void setPos2List(List<Integer> posList,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(posList);
        editor.putString("pos2List",json);
        editor.apply();
    }

    public static String getJiamoney(Context context,int type){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        String defauit;
            // Type 1 defaults to "50.00"; every other type, including 0 or a negative one,
            // defaults to "48.00".
            if (type == 1){
                defauit = "50.00";
            }else {
                defauit = "48.00";
            }
        // A stored value always wins over the default; for example, after setJiamoney("45.00",
        // context, 2), type 2 returns "45.00".
        return sp.getString("jiamoney"+type,defauit);
    }

    public static void setPos200List(List<Integer> posList,Context context,int i){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(posList);
        // The index i becomes part of the key; for example, i = 3 writes "pos200List3", so each i
        // keeps its own list.
        editor.putString("pos200List"+i,json);
        editor.apply();
    }

    public static String getKm(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Defaults to "kmy", one of the two values the position-list methods recognise.
        return sp.getString("km","kmy");
    }

    public static void setPos3List(List<Integer> posList,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json = gson.toJson(posList);
        editor.putString("pos3List",json);
        editor.apply();
    }

    public static boolean isLimit(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Returns false until setLimit stores a value.
        return sp.getBoolean("isLimit", false);
    }

    public static void setPosMtcyctList(List<Integer> posList,Context context,int key){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        Gson gson = new Gson();
        String json;
        // While isFirst2 is still true, as it is by default, or when key is 0, posList is ignored.
        // Instead, all four keys (two posmtcyct and two poscaryct lists) are reset to twenty
        // zeros.
        if (UserPrefs.isFirst2(context) || key == 0) {
            List<Integer> zero = new ArrayList<>();
            for (int i = 0; i< 20; i++){
                zero.add(0);
            }
            // The zero list serializes as a JSON array of twenty 0 entries, so a later
            // getPosMtcytList returns twenty zeros for either km value.
            json = gson.toJson(zero);
            editor.putString("posmtcyct1List",json);
            // Each apply commits the edits made on this editor so far; the fourth put is committed
            // by the final apply after the branch.
            editor.apply();
            editor.putString("posmtcyct4List",json);
            editor.apply();
            editor.putString("poscaryct1List",json);
            editor.apply();
            editor.putString("poscaryct4List",json);
        }else {
            // Otherwise getKm picks the key. For example, with km "kms", isFirst2 false and key 1,
            // posList is stored under posmtcyct4List.
            if (UserPrefs.getKm(context).equals("kmy")){
                json = gson.toJson(posList);
                editor.putString("posmtcyct1List",json);
            }else if (UserPrefs.getKm(context).equals("kms")){
                json = gson.toJson(posList);
                editor.putString("posmtcyct4List",json);
            }else {
                // Any other km value returns early and writes nothing.
                return;
            }
        }
        editor.apply();
    }

    public static int getLimitTimes(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Returns 60 when setLimitTimes has never run.
        int limitTimes = sp.getInt("limitTimes", 60);
        return limitTimes;
    }

    /**
     * 记录最后选择的摩托车产品类型
     */
    public static void setMtcProductType(int type,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putInt("mtcProductType",type);
        // getMtcProductType returns -1 until this has been written once.
        editor.apply();
    }

    public static boolean isGetLogin(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        return sp.getBoolean("get_login", false);
    }

    public static void setShowUserAgreement(boolean isShowUserAgreement, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("show_user_agreement", isShowUserAgreement);
        editor.apply();
    }

    public static boolean isLoginState(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        return sp.getBoolean("Loginstate", false);
    }

    public static void setToken(String token,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putString("token",token);
        editor.apply();
    }

    public static String getMoney(Context context,int type){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Type 1 falls back to "9.9" and any other type to "8.8", unless setMoney wrote the
        // matching suffixed key.
        String defaultMoney = type == 1 ? "9.9" : "8.8";
        return sp.getString("money"+type,defaultMoney);
    }

    public static void setUpdateCode(int updateCode,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putInt("updateCode",updateCode);
        editor.apply();
    }

    public static boolean isNightMode(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        return sp.getBoolean("nightMode", false);
    }

    public static void setUserImg(String userImg,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putString("userImg",userImg);
        editor.apply();
    }

    public static boolean isOtherLogin(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        // Returns false until setOtherLogin stores a value.
        return sp.getBoolean("isOtherLogin", false);
    }

    public static void setUser(String user,Context context){
        // Stores the raw string in the "user" file, not "userdata"; getUser expects it to be User
        // JSON.
        SharedPreferences.Editor editor = context.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putString("user",user);
        editor.apply();
    }

    public static String getPhone(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata",Context.MODE_PRIVATE);
        return sp.getString("phone", "");
    }

    public static void setUserName(String userName,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putString("userName",userName);
        editor.apply();
    }

    public static List<Integer> getPos2List(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        String posList = sp.getString("pos2List", "");
        Gson gson = new Gson();
        // Gson returns null for the empty default, so this is null until setPos2List has run.
        List<Integer> ret = gson.fromJson(posList,new TypeToken<ArrayList<Integer>>(){}.getType());
        return ret;
    }

    public static void setVideoVip(boolean videoVip,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isVideoVip",videoVip);
        editor.apply();
    }
    public static List<Integer> getPos200List(Context context,int i) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Reads the same suffixed key that setPos200List wrote, so i must match the one used
        // there.
        String posList = sp.getString("pos200List"+i, "");
        Gson gson = new Gson();
        List<Integer> list = gson.fromJson(posList,new TypeToken<ArrayList<Integer>>(){}.getType());
        // Unlike getPos2List and getPos3List, a missing list comes back as an empty ArrayList
        // instead of null.
        return list == null ? new ArrayList<>() : list;
    }
    public static void setMtctime(String mtctime,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("userdata", Context.MODE_PRIVATE).edit();
        // Stored as given, with no format check.
        editor.putString("mtctime",mtctime);
        editor.apply();
    }

    public static List<Integer> getPos3List(Context context) {
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        String posList = sp.getString("pos3List", "");
        Gson gson = new Gson();
        // Returns null until setPos3List has stored a list.
        List<Integer> ret = gson.fromJson(posList,new TypeToken<ArrayList<Integer>>(){}.getType());
        return ret;
    }

    public static List<Integer> getPosMtcytList(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // When km is neither "kmy" nor "kms", json stays null. Gson then returns null, just as it
        // does for the empty default.
        String json = null;
        if (UserPrefs.getKm(context).equals("kmy")){
            json = sp.getString("posmtcyct1List", "");
        }else if (UserPrefs.getKm(context).equals("kms")){
            json = sp.getString("posmtcyct4List","");
        }
        Gson gson = new Gson();
        List<Integer> ret = gson.fromJson(json,new TypeToken<ArrayList<Integer>>(){}.getType());
        return ret;
    }


    /**
     * 获取最后选择的摩托车产品类型
     */
    public static int getMtcProductType(Context context){
        SharedPreferences sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // Any stored int is returned as is, so -1 here means either no type was recorded or -1
        // itself was stored.
        return sp.getInt("mtcProductType",-1);
    }

    /**
     * skills_num 是否不超过 10
     */
    public static boolean isSkillsLow(Context context) {
        // The bound is inclusive and a missing count reads as 0, so counts 0 to 10 give true and
        // 11 gives false.
        return context.getSharedPreferences("userdata", Context.MODE_PRIVATE).getInt("skills_num",0) <= 10;
    }
}
