/*
 * Loads the user's live rooms from LiveService into a ListView. A tap on a room requests its push
 * data and starts StreamingActivity with it. Both requests show the loading dialog, hide it when
 * the answer arrives, store their LiveService in the same field, and show failures as a toast of
 * the returned data. onDestroy cancels whichever request that field holds last.
 */
package cn.com.ralrinix.parentchart.live;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.common.framework.BaseActivity;
import cn.com.ralrinix.parentchart.live.model.LiveRoomListModel;
import cn.com.ralrinix.parentchart.live.model.LiveRoomModel;

import cn.com.ralrinix.parentchart.web.service.LiveService;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.obravex.common.dialog.LoadingUtil;
import com.obravex.common.listener.OnResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The live rooms the user hosts. A tap asks for the room's push address and opens the host's
 * streaming screen.
 */
public class LiveListActivity extends BaseActivity {

    /**
     * Filled by getData and read by both the adapter and the row click listener, so it is cleared
     * and refilled rather than replaced.
     */
    private final List<LiveRoomListModel> rooms = new ArrayList<>();
    private RoomAdapter adapter;
    /**
     * Overwritten by each new request, so it always refers to the latest one.
     */
    private LiveService liveService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_live_list);
        ((TextView) findViewById(R.id.text_title)).setText("我的直播");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(R.id.list);
        adapter = new RoomAdapter(this);
        listView.setAdapter(adapter);
        listView.setEmptyView(findViewById(R.id.text_empty));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The room's classId is what the push request asks for.
                pushRoom(rooms.get(position).getClassId());
            }
        });
        // Loaded once per creation; returning to this screen does not reload the list.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (liveService != null) {
            liveService.cancel();
        }
    }

    private void getData() {
        LoadingUtil.showLoading(this);
        liveService = new LiveService(LiveService.URL_LIVE_LIST);
        liveService.getLiveList(new OnResultListener() {
            @Override
            public void onResult(boolean isSucceed, int errorCode, Object data) {
                // Hidden before the outcome is checked, so the dialog closes on both success and
                // failure.
                LoadingUtil.hidding();
                if (isSucceed) {
                    rooms.clear();
                    // Without rooms the answer carries a message instead of a list.
                    if (data instanceof List) {
                        // The list's elements are taken as LiveRoomListModel without a check.
                        rooms.addAll((List<LiveRoomListModel>) data);
                    }
                    // Called even when data is not a list, so an answer with no rooms clears the
                    // rows and text_empty shows.
                    adapter.notifyDataSetChanged();
                } else {
                    // On failure data is shown as text; String.valueOf turns null into "null".
                    Toast.makeText(LiveListActivity.this, String.valueOf(data), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** The room's "push" member is the LiveRoomModel the streaming screen starts from. */
    private void pushRoom(int classId) {
        LoadingUtil.showLoading(this);
        liveService = new LiveService(LiveService.URL_PUSH_ROOM);
        liveService.getRoom(classId, new OnResultListener() {
            @Override
            public void onResult(boolean isSucceed, int errorCode, Object data) {
                LoadingUtil.hidding();
                if (isSucceed) {
                    // On success data is the JSON text. Its "push" member is parsed again as a
                    // LiveRoomModel; when that member is absent the model is null and nothing
                    // opens.
                    JSONObject object = JSON.parseObject((String) data);
                    LiveRoomModel roomModel = JSON.parseObject(object.getString("push"), LiveRoomModel.class);
                    if (roomModel != null) {
                        StreamingActivity.startMe(LiveListActivity.this, roomModel);
                    }
                } else {
                    Toast.makeText(LiveListActivity.this, String.valueOf(data), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private class RoomAdapter extends BaseAdapter {
        private final Context context;

        RoomAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return rooms.size();
        }

        @Override
        public Object getItem(int position) {
            return rooms.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_live_list, parent, false);
            }
            // Position indexes straight into rooms, matching getCount.
            LiveRoomListModel room = rooms.get(position);
            ((TextView) convertView.findViewById(R.id.text_name)).setText(room.getClassName());
            ((TextView) convertView.findViewById(R.id.text_time)).setText(room.getLiveTime());
            // Glide loads the cover asynchronously into the recycled ImageView, and its earlier
            // load is replaced by this one.
            Glide.with(context).load(room.getRecordCover()).into((ImageView) convertView.findViewById(R.id.img_cover));
            return convertView;
        }
    }
}
