/*
 * Saves a list of ArticleListInfo in its own preferences file as a Base64 string of
 * Java-serialised bytes, and reads it back. setDataList clears the file and writes the encoded
 * list. getDataList decodes the list, or returns an empty ArrayList when nothing is stored or
 * decoding fails. There is no singleton: each construction makes a new object over the same file.
 */
package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import cn.com.ralrinix.parentchart.bean.ArticleListInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class BTSearchFourArticallList {
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * This string is used both as the file name and as the only key in the file.
     */
    private String preferenceName = "searchfourarticallist";

    public BTSearchFourArticallList(Context context) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * 保存列表
     *
     * @param dataList
     */
    public void setDataList(List<ArticleListInfo> dataList) {
        String datastring = null;
        // A null list, an empty list or a serialising failure all leave datastring null.
        if(dataList != null && dataList.size() != 0){
            try {
                datastring = SceneList2String(dataList);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // In one edit, clear is applied before put, and putting a null string removes the key, so
        // an empty list leaves the file with no entry at all.
        editor.clear();
        editor.putString(preferenceName, datastring);
        editor.commit();
    }

    /**
     * 获取列表
     *
     * @return
     */
    public List<ArticleListInfo> getDataList() {
        List<ArticleListInfo> dataarticallist = new ArrayList<ArticleListInfo>();
        String product;
        // The null default marks an absent entry, so only an actual stored string is decoded.
        product = preferences.getString(preferenceName, null);
        if (product != null) {
            try {
                if (!TextUtils.isEmpty(product)) {
                    // An IOException or ClassNotFoundException is printed, and the empty list
                    // created above is returned.
                    dataarticallist = String2SceneList(product);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return dataarticallist;
    }

    /**
     * 序列化对象
     *
     * @param articallist
     * @return
     * @throws IOException
     */
    public static String SceneList2String(List articallist) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        // Every element must be Serializable; otherwise NotSerializableException, a kind of
        // IOException, reaches setDataList's catch.
        oos.writeObject(articallist);
        // The same flag String2SceneList decodes with.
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
        // Decoding with DEFAULT skips the line breaks that the encoder's DEFAULT added.
        byte[] base64 = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // The cast checks only that the object is a List, and element types are not verified until
        // callers use the elements.
        List articallist = (List<ArticleListInfo>) ois.readObject();
        ois.close();
        return articallist;
    }
}
