package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The search history: the words searched, oldest first, kept like the BTSearch* lists (Base64 text
 * of the Java-serialized list under a key equal to the file name).
 */
public class ListSave {
    private static ListSave instance;

    private String preferenceName = "searchhistorylist";
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public static synchronized ListSave getInstance(Context context) {
        if (instance == null) {
            instance = new ListSave(context.getApplicationContext());
        }
        return instance;
    }

    public ListSave(Context context) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /** A null or empty list clears the history. */
    public void setDataList(List<String> dataList) {
        String dataString = null;
        if (null != dataList && dataList.size() != 0) {
            try {
                dataString = BTSearchSchoolList.SceneList2String(new ArrayList<>(dataList));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        editor.clear();
        editor.putString(preferenceName, dataString);
        editor.commit();
    }

    /** Every word saved, oldest first; never null. */
    @SuppressWarnings("unchecked")
    public List<String> getDataList() {
        List<String> dataList = new ArrayList<>();
        String dataString = preferences.getString(preferenceName, null);
        if (!TextUtils.isEmpty(dataString)) {
            try {
                dataList = (List<String>) BTSearchSchoolList.String2SceneList(dataString);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return dataList;
    }

    /** Adds a word; searching a word again moves it to the end. Empty words are not kept. */
    public void saveSearchData(String word) {
        if (TextUtils.isEmpty(word)) {
            return;
        }
        List<String> list = getDataList();
        list.remove(word);
        list.add(word);
        setDataList(list);
    }

    /** The words to show, newest first, each once. */
    public List<String> getHistoryRecord() {
        List<String> list = new ArrayList<>();
        for (String word : getDataList()) {
            list.remove(word);
            list.add(word);
        }
        Collections.reverse(list);
        return list;
    }
}
