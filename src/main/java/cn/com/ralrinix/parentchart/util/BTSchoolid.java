package cn.com.ralrinix.parentchart.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The ids of the schools picked for comparison, kept like the BTSearch* lists: Base64 text of the
 * Java-serialized list under a key equal to the file name.
 */
public class BTSchoolid {
    private String preferenceName = "schoolidlist";
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public BTSchoolid(Context context) {
        preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /** A null or empty list removes the entry. */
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

    /** Never null: a missing or unreadable entry gives a new empty list. */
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
}
