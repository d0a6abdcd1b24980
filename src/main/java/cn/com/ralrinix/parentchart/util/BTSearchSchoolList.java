/*
 * Holds a list of SchoolInfo objects in a private SharedPreferences file as one Base64 string.
 * setDataList serializes and encodes the list through SceneList2String, then clears the file and
 * commits. getDataList reads the string and decodes it through String2SceneList, returning an
 * empty list when no value is stored or decoding throws a caught exception. Preferences and editor
 * are obtained once in the constructor.
 */
package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import cn.com.ralrinix.parentchart.bean.SchoolInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class BTSearchSchoolList {
    /**
     * The same string names the preference file and the key written into it.
     */
    private String preferenceName = "searchschoolhistorylist";
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public BTSearchSchoolList(Context context) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * 保存数据的方法，将对象列表转换为string进行存储
     */
    public void setDataList(List<SchoolInfo> dataList) {
        String dataString = null;
        // For a null or empty list dataString stays null, and putString with null acts as a
        // removal of the key.
        if (null != dataList && dataList.size() != 0) {
            try {
                dataString = SceneList2String(dataList);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Clearing first means a failed serialization also erases the previously saved list, since
        // null is then stored.
        editor.clear(); //先清空一下
        editor.putString(preferenceName, dataString);
        editor.commit();
    }

    /**
     * 得到保存数据的方法，我们这里保存的是String
     */
    public List<SchoolInfo> getDataList() {
        List<SchoolInfo> dataList = new ArrayList<>();
        // getString returns the null default when the key is absent, for example before the first
        // save.
        String dataString = preferences.getString(preferenceName, null); //默认是空
        if (null != dataString && !TextUtils.isEmpty(dataString)) {
            try {
                // IOException and ClassNotFoundException are caught below and leave the empty list
                // in place; other runtime exceptions are not caught.
                dataList = (List<SchoolInfo>) String2SceneList(dataString);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return dataList;
    }

    /**
     * List->String
     */
    public static String SceneList2String(List scenes) throws IOException {
        // 实例化一个ByteArrayOutputStream对象，用来装载序列化后的字节
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // 然后用ObjectOutputStream包装它
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        // writeObject 方法负责写入特定类的对象的状态，以便相应的 readObject 方法可以还原它
        oos.writeObject(scenes);
        // 最后，用Base64.encode将字节文件转换成Base64编码保存在String中
        String scenes_List = new String(Base64.encode(bos.toByteArray(), Base64.DEFAULT));
        // 关闭objectOutputStream
        oos.close();
        return scenes_List;
    }

    /**
     * String->List
     */
    @SuppressWarnings("unchecked")
    public static List String2SceneList(String AppSharedPreferences)
            throws StreamCorruptedException, IOException, ClassNotFoundException {
        // Decoding uses the DEFAULT flag, matching the encoder in SceneList2String.
        byte[] mobileBytes = Base64.decode(AppSharedPreferences.getBytes(),
                Base64.DEFAULT);
        ByteArrayInputStream bis = new ByteArrayInputStream(mobileBytes);
        ObjectInputStream ois = new ObjectInputStream(bis);
        List scenes_List = (List<SchoolInfo>) ois.readObject();
        ois.close();
        return scenes_List;
    }
}
