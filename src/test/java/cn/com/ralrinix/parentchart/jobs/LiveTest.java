/*
 * Exercises the live-class screens through Robolectric: the detail page's buy and sign-up paths,
 * the pay screen's check with the server, the player room's chat over Agora RTM, the host's room
 * list and streaming start, the broadcasts the host's socket sends to a viewer, turning the room
 * sideways, and a recorded class's chat. signedIn starts a backend and signs in u1 before each
 * test. Each test then opens screens with Screens.open and calls Backend.settle() after every
 * action, so requests and main-looper work finish before the asserts. Most asserts read
 * backend.bodiesOf(endpoint), the request bodies sent to that endpoint in order, through last() or
 * size(). The nested listener classes collect what a second client receives into a list or a
 * blocking queue, so the tests can assert on what the other side saw.
 */
package cn.com.ralrinix.parentchart.jobs;

import static cn.com.ralrinix.parentchart.support.Backend.last;
import static cn.com.ralrinix.parentchart.support.Screens.click;
import static cn.com.ralrinix.parentchart.support.Screens.open;
import static cn.com.ralrinix.parentchart.support.Screens.text;
import static cn.com.ralrinix.parentchart.support.Screens.texts;
import static cn.com.ralrinix.parentchart.support.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;

import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import cn.com.ralrinix.parentchart.R;
import cn.com.ralrinix.parentchart.activity.MainActivity;
import cn.com.ralrinix.parentchart.activity.LiveDetailActivity;
import cn.com.ralrinix.parentchart.activity.LivePayActivity;
import cn.com.ralrinix.parentchart.activity.LiveReviewActivity;
import cn.com.ralrinix.parentchart.activity.LiveSignUpActivity;
import cn.com.ralrinix.parentchart.activity.PaySuccessActivity;
import cn.com.ralrinix.parentchart.bean.AnyEventBus;
import cn.com.ralrinix.parentchart.data.preference.CommonPreference;
import cn.com.ralrinix.parentchart.live.LiveListActivity;
import cn.com.ralrinix.parentchart.live.PlayerActivity;
import cn.com.ralrinix.parentchart.live.StreamingActivity;
import cn.com.ralrinix.parentchart.live.controller.SocketController;
import cn.com.ralrinix.parentchart.live.model.LiveRoomListModel;
import cn.com.ralrinix.parentchart.live.model.Message;
import cn.com.ralrinix.parentchart.support.Backend;
import cn.com.ralrinix.parentchart.support.QuietSdks;
import cn.com.ralrinix.parentchart.support.Screens;
import cn.com.ralrinix.parentchart.web.service.LiveService;
import de.greenrobot.event.EventBus;
import server.BackendStub;

/**
 * A live class's page (unpaid: its buy path, not the room; bought only once the server's check
 * passes, which the stand-in answers unpaid unless the test itself sets the order paid), the player room with its chat (the
 * in-process RTM stand-in), and the host's room list and start; the rooms' socket goes to the gateway
 * stand-in beside the backend's, which carries the host's page, the member count and the end to a viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    /**
     * Set again in signedIn before every test. Tests read the request bodies sent to it and change
     * what it answers through answer and setPaid.
     */
    private BackendStub backend;

    @Before
    public void signedIn() {
        // The backend is started before signIn, and signIn names u1, the userId that the reserve
        // and push-room bodies are later checked for.
        backend = Backend.start();
        Backend.signIn("u1");
    }

    @After
    public void close() {
        // Runs after every test, even one that failed, so the screens that the test opened with
        // Screens.open are closed by the shared helper and not by each test.
        Screens.closeOpened();
    }

    @Test
    public void anUnpaidLiveClassShowsItsClassAndLeadsToPaymentNotTheRoom() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                .putExtra("productId", "c-7001");
        LiveDetailActivity page = open(LiveDetailActivity.class, intent);
        // Lets the GetProductDetail answer arrive; without it the title, host and pay texts below
        // would still be empty.
        Backend.settle();

        assertTrue(last(backend.bodiesOf("Product/GetProductDetail")).contains("\"productId\":\"c-7001\""));
        assertEquals("民办小学面谈准备课", text(page, R.id.text_title));
        assertEquals("林老师", text(page, R.id.text_anchorname));
        // Product/GetProductDetail.json: classShowOrderState 1, not bought
        assertEquals("立即购买", text(page, R.id.text_pay));
        ListView lessons = (ListView) page.findViewById(R.id.live_list);
        // The detail answer lists exactly one lesson, so row 0 below is the only row.
        assertEquals(1, lessons.getAdapter().getCount());

        page.findViewById(R.id.text_pay).performClick();
        Intent pay = shadowOf(page).getNextStartedActivity();
        assertEquals(LivePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("c-7001", pay.getStringExtra("productId"));
        // a lesson row takes the same way
        lessons.performItemClick(null, 0, 0);
        assertEquals(LivePayActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        Backend.settle();
        // Neither the start check nor the room pull is ever sent for an unpaid class, so the room
        // is never reached from this page.
        assertTrue(backend.bodiesOf("Product/IsClassShowStart").isEmpty());
        assertTrue(backend.bodiesOf("Community/live-pull-room").isEmpty());
    }

    @Test
    public void theLiveClassCountsAsBoughtOnlyOnceTheServerSaysTheOrderIsPaid() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                .putExtra("productId", "c-7001");
        LiveDetailActivity page = open(LiveDetailActivity.class, intent);
        Backend.settle();
        page.findViewById(R.id.text_pay).performClick();
        LivePayActivity pay = open(LivePayActivity.class, shadowOf(page).getNextStartedActivity());
        Backend.settle();

        // nothing picked: no order
        pay.findViewById(R.id.tv_pay).performClick();
        // Settled before the toast and body checks, so a request sent late would still be counted.
        Backend.settle();
        assertEquals("请选择产品", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.bodiesOf("Order/OrderProducts").isEmpty());

        // Ticking the product's box gives the pay button a choice. The order body then names
        // p-8001-a, an item of class c-7001.
        pay.findViewById(R.id.cb_select).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        Backend.settle();
        assertTrue(last(backend.bodiesOf("Order/OrderProducts")).contains("\"productId\":\"p-8001-a\""));

        // WeChat's answer reaches the app as this event; the server says unpaid, so nothing changes
        EventBus.getDefault().post(new AnyEventBus("paySuccess"));
        Backend.settle();
        // One paySuccess event leads to one payment check. With the server answering unpaid, the
        // pay screen stays open and the detail page is not asked again (its count is still the one
        // from opening).
        assertEquals(1, backend.bodiesOf("order/CheckOrderPayment").size());
        assertFalse(pay.isFinishing());
        assertEquals(1, backend.bodiesOf("Product/GetProductDetail").size());

        // Marks order o-5001 as paid on the backend, so the next check answers paid and the same
        // event now finishes the pay screen.
        backend.setPaid("o-5001");
        EventBus.getDefault().post(new AnyEventBus("paySuccess"));
        Backend.settle();
        assertEquals(PaySuccessActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertTrue(pay.isFinishing());
        // the class's page asks again for its state
        assertEquals(2, backend.bodiesOf("Product/GetProductDetail").size());
    }

    @Test
    public void signingUpForAClassReservesItAndThePageAsksAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveDetailActivity.class)
                .putExtra("productId", "c-7001");
        LiveDetailActivity page = open(LiveDetailActivity.class, intent);
        Backend.settle();
        // the page's sign-up way (order state 5) opens the form with this intent
        LiveSignUpActivity.startMe(page, "c-7001");
        LiveSignUpActivity form = open(LiveSignUpActivity.class, shadowOf(page).getNextStartedActivity());
        Backend.settle();
        // UserCenter/GetUserInfoForAndroid.json fills the form
        assertEquals("大班", text(form, R.id.tv_child_stage));

        form.findViewById(R.id.btn_commit).performClick();
        Backend.settle();
        String body = last(backend.bodiesOf("Order/ReserveProduct"));
        assertTrue(body, body.contains("\"productId\":\"c-7001\"") && body.contains("\"childGrade\":\"大班\"")
                && body.contains("\"userId\":\"u1\""));
        assertTrue(form.isFinishing());
        // A count of 2 means one detail request when the page opened and one after the reservation
        // succeeded.
        assertEquals(2, backend.bodiesOf("Product/GetProductDetail").size());
    }

    @Test
    public void theRoomOfAStartedClassShowsItAndItsChatCarriesMessages() throws Exception {
        // the room as LiveDetailActivity opens it with live-pull-room's "pull" for a bought or free class
        String data = new String(Files.readAllBytes(new File("stubs/server/data/Community/live-pull-room.json").toPath()),
                StandardCharsets.UTF_8);
        // The file's "pull" member is itself parsed a second time into the room model that
        // PlayerActivity takes.
        LiveRoomListModel room = JSON.parseObject(JSON.parseObject(data).getString("pull"), LiveRoomListModel.class);
        // A bare set-up Activity stands for the caller, so the intent startMe builds can be read
        // from its shadow and opened as a real PlayerActivity.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        PlayerActivity.startMe(detail, room);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        PlayerActivity player = open(PlayerActivity.class, intent);
        Backend.settle();

        assertEquals("幼升小择校直播第一课", text(player, R.id.tv_class_name));
        // The room asks for its chat token with type 4.
        assertTrue(last(backend.bodiesOf("Common/GetAgoraToken")).contains("\"agoraTokenType\":4"));

        // another viewer in the same channel
        final List<String> heard = new ArrayList<>();
        // A second in-process RTM client, logged in as u2, joins channel ch-8101. Whatever the
        // room sends on that channel lands in heard.
        RtmClient other = RtmClient.createInstance(RuntimeEnvironment.getApplication(), "app", new NoClientEvents());
        other.login("t", "u2", null);
        RtmChannel channel = other.createChannel("ch-8101", new ChannelEvents(heard));
        // Join with no result callback; the test only needs the channel listener.
        channel.join(null);

        ListView list = (ListView) player.findViewById(R.id.list);
        EditText input = (EditText) player.findViewById(R.id.input);
        // an empty message is not sent
        player.findViewById(R.id.btn_send).performClick();
        Backend.settle();
        // Neither the room's list nor the other client got anything, so the empty send stopped
        // before the RTM call.
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(heard.isEmpty());

        input.setText("老师好");
        player.findViewById(R.id.btn_send).performClick();
        Backend.settle();
        // A successful send clears the input box and adds the sender's own row, which is row 0.
        assertEquals("", input.getText().toString());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("老师好", messageText(list.getAdapter(), 0));
        // The toString of exactly one received text; a duplicate send would show two entries.
        assertEquals("[老师好]", heard.toString());

        // the other viewer's message reaches the room's list
        RtmMessage reply = other.createMessage();
        reply.setText("欢迎");
        channel.sendMessage(reply, null);
        Backend.settle();
        assertEquals(2, list.getAdapter().getCount());
        // The other viewer's message is appended after the room's own, at row 1.
        assertEquals("欢迎", messageText(list.getAdapter(), 1));
        // Logs the second client out so it does not stay in the channel after the test.
        other.logout(null);
    }

    @Test
    public void theHostsRoomListOpensTheStreamingRoomWhichStartsOnConfirm() {
        LiveListActivity rooms = open(LiveListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LiveListActivity.class));
        Backend.settle();
        // Opening the list sends exactly one request for the host's own rooms, and it answers with
        // two.
        assertEquals(1, backend.bodiesOf("Community/live-speech-mine").size());
        ListView list = (ListView) rooms.findViewById(R.id.list);
        assertEquals(2, list.getAdapter().getCount());

        // Picking row 1 (id 1) pushes the second room, whose classId is 8102, for user u1, and
        // then starts StreamingActivity.
        list.performItemClick(null, 1, 1);
        Backend.settle();
        String push = last(backend.bodiesOf("Community/live-push-room"));
        assertTrue(push, push.contains("\"classId\":8102") && push.contains("\"userId\":\"u1\""));
        Intent streaming = shadowOf(rooms).getNextStartedActivity();
        assertEquals(StreamingActivity.class.getName(), streaming.getComponent().getClassName());

        StreamingActivity host = open(StreamingActivity.class, streaming);
        Backend.settle();
        host.findViewById(R.id.tv_start_push).performClick();
        Backend.settle();
        // nothing starts before the host confirms
        assertTrue(backend.bodiesOf("Community/live-start").isEmpty());
        // The tap only shows a confirm dialog; live-start is sent only after its confirm button is
        // clicked.
        assertNotNull(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.obravex_tv_confirm).performClick();
        Backend.settle();
        assertTrue(last(backend.bodiesOf("Community/live-start")).contains("\"classId\":\"8101\""));
    }

    @Test
    @Config(shadows = {QuietSdks.LocationClient.class, QuietSdks.Analytics.class})
    public void aViewerInTheHostsRoomSeesThePageTheHostTurnsToTheMemberCountAndTheEnd() throws Exception {
        // A null intent is passed, so MainActivity opens as it does at launch, with the location
        // and analytics SDKs replaced by this test's shadows.
        MainActivity main = open(MainActivity.class, null);
        Backend.settle();
        // Switches to the user tab, where the host-only live entry appears.
        main.findViewById(R.id.bottom_ll_user).performClick();
        Backend.settle();
        // GetUserInfoForAndroid.json: the user is a host
        assertTrue(main.findViewById(R.id.rl_live).isShown());
        main.findViewById(R.id.rl_live).performClick();
        LiveListActivity rooms = open(LiveListActivity.class, shadowOf(main).getNextStartedActivity());
        Backend.settle();
        ((ListView) rooms.findViewById(R.id.list)).performItemClick(null, 0, 0);
        Backend.settle();
        StreamingActivity host = open(StreamingActivity.class, shadowOf(rooms).getNextStartedActivity());
        Backend.settle();
        // Opening row 0 binds the host's socket to the room's group sg-8101.
        assertTrue(last(backend.bodiesOf("Community/live-socket-bind")).contains("\"groupId\":\"sg-8101\""));

        // a viewer's socket, bound to the room as the player room binds it
        BlockingQueue<String> seen = new LinkedBlockingQueue<>();
        // The viewer's socket reports its client id first. poll waits up to 10 s and returns null
        // if nothing comes.
        SocketController viewer = new SocketController();
        viewer.setOnSocketActionListener(new SocketEvents(seen));
        viewer.connectionWebSocket();
        String client = seen.poll(10, TimeUnit.SECONDS);
        // The binding's answer is ignored; what counts is the broadcast it triggers on the socket.
        new LiveService(LiveService.URL_SOCKET_BIND).bindSocket("sg-8101", "u2", client, (ok, code, data) -> { });
        // Host plus viewer gives 2 members.
        assertEquals("members 2", seen.poll(10, TimeUnit.SECONDS));
        Backend.settle();
        // Settled so the host's own count view has caught up with the same member change.
        assertEquals("2人参与", text(host, R.id.tv_number));

        host.findViewById(R.id.tv_start_push).performClick();
        Backend.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.obravex_tv_confirm).performClick();
        Backend.settle();
        // A confirmed start reaches the viewer as a start event with status 1.
        assertEquals("start 1", seen.poll(10, TimeUnit.SECONDS));
        // the host turns the document to page 2 (index 1)
        ((ViewPager) host.findViewById(R.id.vp_pdf)).setCurrentItem(1);
        Backend.settle();
        // Broadcast page numbers count from 0, so turning to page 2 arrives as "page 1".
        assertEquals("page 1", seen.poll(10, TimeUnit.SECONDS));

        // the host's finger on the end control: the view the window finds at its place takes the tap
        touch(host.findViewById(R.id.img_close_live));
        Backend.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.obravex_tv_confirm).performClick();
        Backend.settle();
        // A confirmed end reaches the viewer as an end event with status 1.
        assertEquals("end 1", seen.poll(10, TimeUnit.SECONDS));
        // The viewer's socket is closed and then destroyed, in that order, before the test
        // returns.
        viewer.closeWebSocket();
        viewer.destroyWebSocket();
    }


    @Test
    public void aViewerWhoTurnsThePhoneSidewaysInAStartedRoomSeesItFullScreen() throws Exception {
        // a phone with a gravity sensor, whose user has seen the room's guides before
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // A gravity sensor is added to the shadow sensor manager so the room finds one to listen
        // to.
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        shadowOf(sensors).addSensor(gravity);
        // Both guide flags are saved as false, the state of a user who has already seen the room's
        // guides.
        CommonPreference.savePlayGuideState(false);
        CommonPreference.saveChangeWindowGuideState(false);
        String data = new String(Files.readAllBytes(new File("stubs/server/data/Community/live-pull-room.json").toPath()),
                StandardCharsets.UTF_8);
        LiveRoomListModel room = JSON.parseObject(JSON.parseObject(data).getString("pull"), LiveRoomListModel.class);
        PlayerActivity player = open(PlayerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class).putExtra("liveRoomListModel", room));
        Backend.settle();
        ViewGroup content = (ViewGroup) player.findViewById(android.R.id.content);
        // Before turning, the room's content has no full-screen container.
        assertNull(content.findViewById(R.id.gp_container));

        // held on its side: the first reading is taken as the new way up, one over 2 s later (by the wall clock
        // that the room reads) turns the room
        SensorEvent sideways = SensorEventBuilder.newBuilder().setSensor(gravity).setValues(new float[]{9.8f, 0, 0}).build();
        shadowOf(sensors).sendSensorEventToListeners(sideways);
        shadowOf(Looper.getMainLooper()).idle();
        // A real 2.1 s sleep, because the room times its 2 s on the wall clock, which idling the
        // shadow looper does not move.
        Thread.sleep(2100);
        shadowOf(sensors).sendSensorEventToListeners(sideways);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(content.findViewById(R.id.gp_container));
    }

    /**
     * Each list row is a Message whose own message object holds the text. A row of any other type
     * would throw ClassCastException here.
     */
    private static String messageText(ListAdapter adapter, int position) {
        return ((Message) adapter.getItem(position)).getMessage().getText();
    }

    /**
     * Listener with empty callbacks. createInstance takes a client listener, but these tests only
     * watch channel events.
     */
    private static class NoClientEvents implements RtmClientListener {
        @Override
        public void onConnectionStateChanged(int state, int reason) {
        }

        @Override
        public void onMessageReceived(RtmMessage message, String peerId) {
        }

        @Override
        public void onTokenExpired() {
        }
    }

    /**
     * Turns each socket callback into one string on the queue: the raw client id, or "page n",
     * "members n", "start n", "end n". The test polls them in the order they arrive.
     */
    private static class SocketEvents implements SocketController.OnSocketActionListener {
        private final BlockingQueue<String> seen;

        SocketEvents(BlockingQueue<String> seen) {
            this.seen = seen;
        }

        @Override
        public void onClientIdMessage(String clientId) {
            seen.add(clientId);
        }

        @Override
        public void onPDFPageMessage(int pageIndex) {
            seen.add("page " + pageIndex);
        }

        @Override
        public void onAddNewPeople(int pNum) {
            seen.add("members " + pNum);
        }

        @Override
        public void onEndLive(int status) {
            seen.add("end " + status);
        }

        @Override
        public void onStartLive(int status) {
            seen.add("start " + status);
        }
    }

    /**
     * Collects the text of each channel message, in arrival order. Members joining or leaving are
     * not recorded.
     */
    private static class ChannelEvents implements RtmChannelListener {
        private final List<String> heard;

        ChannelEvents(List<String> heard) {
            this.heard = heard;
        }

        @Override
        public void onMessageReceived(RtmMessage message, RtmChannelMember member) {
            heard.add(message.getText());
        }

        @Override
        public void onMemberJoined(RtmChannelMember member) {
        }

        @Override
        public void onMemberLeft(RtmChannelMember member) {
        }
    }

    @Test
    public void aRecordedClassShowsAChatMessageThatCarriesNoSenderAfterIt() {
        // a message as in Community/live-chat-record.json: its text alone, no [username] or [userurl] part
        backend.answer("Community/live-pull-room", "{\"pull\":{\"classId\":8101,\"className\":\"幼升小择校直播第一课\",\"liveType\":0,"
                + "\"chatRecord\":{\"RspMsgList\":[{\"From_Account\":\"u2\",\"MsgTimeStamp\":1797766300,"
                + "\"MsgBody\":[{\"MsgType\":\"TIMTextElem\",\"MsgContent\":{\"Text\":\"老师讲得很清楚\"}}]}]}}}");
        // The class id is an int extra here, unlike the string product ids of the detail page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveReviewActivity.class).putExtra("classId", 8101);
        LiveReviewActivity review = open(LiveReviewActivity.class, intent);
        Backend.settle();
        // the chat tab
        click(review, R.id.textclick02);
        // Row texts of the chat list; the record's message must appear as a row even though it has
        // no sender part.
        List<String> chat = texts(review.findViewById(R.id.list_chat));
        assertTrue(chat.toString(), chat.contains("老师讲得很清楚"));
    }
}
