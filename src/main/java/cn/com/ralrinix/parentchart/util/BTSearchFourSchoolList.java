/*
 * Saves a list of SchoolInfo in its own preferences file as Java serialisation bytes encoded in
 * Base64, and reads it back. setDataList clears the file before writing the encoded list.
 * getDataList decodes the list and falls back to an empty ArrayList when nothing is stored or a
 * decode error occurs. Every new BTSearchFourSchoolList works on the same file, because no
 * instance is shared.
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

public class BTSearchFourSchoolList {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * This string names both the preferences file and the single key stored in it.
     */
    private String preferenceName = "searchfourschoollist";

    public BTSearchFourSchoolList(Context context) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * 保存列表
     *
     * @param dataList
     */
    public void setDataList(List<SchoolInfo> dataList) {
        String datastring = null;
        // datastring stays null for a null or empty list, and also when serialising throws.
        if(dataList != null && dataList.size() != 0){
            try {
                datastring = SceneList2String(dataList);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // clear is applied before the put in this edit, and a null value removes the key, so
        // saving an empty list leaves nothing stored.
        editor.clear();
        editor.putString(preferenceName, datastring);
        editor.commit();
    }

    /**
     * 获取列表
     *
     * @return
     */
    public List<SchoolInfo> getDataList() {
        List<SchoolInfo> dataschoollist = new ArrayList<SchoolInfo>();
        String product;
        // null stands for no entry, which lets an empty result skip decoding entirely.
        product = preferences.getString(preferenceName, null);
        if (product != null) {
            try {
                if (!TextUtils.isEmpty(product)) {
                    // A failure here is only printed, and the caller still gets the empty list
                    // made above.
                    dataschoollist = String2SceneList(product);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return dataschoollist;
    }

    /**
     * 序列化对象
     *
     * @param schoollist
     * @return
     * @throws IOException
     */
    public static String SceneList2String(List schoollist) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        // Each SchoolInfo must be Serializable, or writeObject throws an IOException subtype that
        // setDataList catches.
        oos.writeObject(schoollist);
        // Matches the decode in String2SceneList.
        String productBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        oos.close();
        return productBase64;
    }

    /**
     * 反序列化对象
     *
     * @param productBase64
     * @return
     * @throws StreamCorruptedException
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public static List String2SceneList(String productBase64) throws StreamCorruptedException, IOException, ClassNotFoundException {
        // The DEFAULT flag on decode accepts the line breaks that DEFAULT encoding inserted.
        byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // Only the List type is checked by this cast, and the elements are not checked to be
        // SchoolInfo.
        List schoollist = (List<SchoolInfo>) ois.readObject();
        ois.close();
        return schoollist;
    }
}
