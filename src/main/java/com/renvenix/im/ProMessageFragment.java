/*
 * onActivityCreated reads the arguments, binds the views and shows the first history page;
 * onResume hooks the fragment into the shared handlers (message listener, link events, voice
 * handler, notice and remote-diagnosis state) and onPause undoes each, so messages arrive only
 * while it is visible. Incoming messages pass through messageHandler into the messages list that
 * ChatAdapter draws; sends go through LayoutAdapter or SendMessageTask; a remote request arms a
 * timeout on goloHandler that the IMRemoteDiagManager callbacks cancel.
 */
package com.renvenix.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.golo3.config.ApplicationConfig;
import com.renvenix.golo3.message.Event;
import com.renvenix.golo3.message.EventFilter;
import com.renvenix.golo3.message.EventListener;
import com.renvenix.golo3.message.EventManager;
import com.renvenix.golo3.message.MessageEventCodeManager;
import com.renvenix.im.adapter.LayoutAdapter;
import com.renvenix.im.handler.AutoVoiceHandler;
import com.renvenix.im.handler.GoloHandler;
import com.renvenix.im.handler.MessageDealHandlerCustom;
import com.renvenix.im.handler.NoticeMessageHandler;
import com.renvenix.im.manager.ChatManager;
import com.renvenix.im.manager.IMRemoteDiagManager;
import com.renvenix.im.provider.MessageListenerProvider;
import com.renvenix.im.task.SendMessageTask;
import com.renvenix.im.task.WorkTask;
import com.renvenix.im.widget.ChatListView;
import com.renvenix.im.widget.ChatViewPager;
import com.renvenix.im.widget.InputText;
import com.renvenix.padII.R;
import com.renvenix.remotediag.RemoteDiagMessageHandler;
import com.renvenix.x431pro.activity.BaseFragment;
import com.renvenix.x431pro.activity.golo.function.GoloFunctionActivity;
import com.renvenix.x431pro.activity.golo.function.PicturePreviewActivity;
import com.renvenix.x431pro.common.RemoteDiagObserve;
import com.renvenix.x431pro.module.golo.model.TargetDetailInfo;
import com.renvenix.x431pro.module.user.model.User;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import message.business.MessageParameters;
import message.model.ChatMessage;
import message.model.ChatRoom;
import message.provider.FaceProvider;
import message.service.GoloService;
import message.task.NotifyDialog;
import message.task.SendTask;
import message.xmpp.XConnection;

/**
 * The chat with one user or group (argument "ChatRoom"; "otherFaceUrl", "LaunchRemote"): its
 * history, newest at the bottom and earlier pages on request, text with faces, hold-to-talk voice,
 * pictures or videos, report files, and remote-diagnosis requests; a review sent to check opens
 * on a tap. While it is open, its messages are read at once, get no notice, and voices play as
 * they arrive.
 */
public class ProMessageFragment extends BaseFragment implements View.OnClickListener,
        IMRemoteDiagManager.OnDisposeMessageListener {
    /**
     * Messages per history page, both for the first page and for each earlier one.
     */
    private static final int PAGE = 20;
    /**
     * Request codes of the activities started here, told apart in onActivityResult; a picked
     * picture goes on to PREVIEW_PICTURE before it is sent, while a video or file is sent at once.
     */
    private static final int PICK_PICTURE = 1;
    private static final int PICK_FILE = 2;
    private static final int PREVIEW_PICTURE = 3;
    private static final int SELECT_REMOTE_SOFT = 4;
    /**
     * 2 * 60 * 1000 = 120000 ms: two minutes for the other side to answer a remote request before
     * message 11 fires.
     */
    private static final long REMOTE_WAIT = 2 * 60 * 1000;

    /**
     * Set once from the "ChatRoom" argument; its id and type decide which incoming messages belong
     * here.
     */
    private ChatRoom chatRoom;
    /**
     * Used as the face of every incoming speaker's detail card and handed to startRemoteDiag.
     */
    private String otherFaceUrl;
    private ChatListView chatListView;
    private InputText input;
    private View textLayout;
    private View voiceLayout;
    private View selectLayout;
    private View faceTabs;
    private View warning;
    private View talkButton;
    private ChatViewPager selectPager;
    private TextView header;
    private LayoutAdapter layoutAdapter;
    private IMRemoteDiagManager remoteDiagManager;
    /** The device of the side that accepted the remote diagnosis. */
    private String remoteDeviceNO;
    /**
     * Oldest first, newest last; list row i+1 shows messages.get(i) because the header takes row
     * 0.
     */
    private final List<ChatMessage> messages = new ArrayList<ChatMessage>();
    private final ChatAdapter adapter = new ChatAdapter();

    /**
     * Gets messages from LayoutAdapter (given it in onActivityCreated) and from AutoVoiceHandler
     * while resumed, and turns them into view changes.
     */
    private final GoloHandler goloHandler = new GoloHandler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case GoloHandler.CHAT_INSERT_FACE:
                layoutAdapter.insertFace(msg, input);
                break;
            case GoloHandler.CHAT_DELETE_FACE:
                layoutAdapter.delFace(input);
                break;
            case GoloHandler.CHAT_SELECT_FACE:
                showFaces(R.id.yellow_face);
                break;
            case GoloHandler.CHAT_SELECT_PICTURE:
                pickPictureOrVideo();
                break;
            case GoloHandler.CHAT_SELECT_FILE:
                // a report file of the program (its path comes back as the extra "file")
                startActivityForResult(new Intent(getActivity(), GoloFunctionActivity.class)
                        .setAction(GoloFunctionActivity.ACTION_REPORT_FILE), PICK_FILE);
                break;
            case GoloHandler.CHAT_SELECT_REMOTE:
                requestControl();
                break;
            case GoloHandler.CHAT_INSERT_PIC_FACE:
            case GoloHandler.CHAT_INSERT_CUSTOM_FACE:
                layoutAdapter.chatInertPicFace((String) msg.obj);
                break;
            // Redraws every bubble, e.g. the ▶ mark of a voice or a send status.
            case 10000:
                adapter.notifyDataSetChanged();
                break;
            // The recording time-out is handed to LayoutAdapter with the list and the talk button.
            case 10013:
                layoutAdapter.recordTimeOut(chatListView, talkButton);
                break;
            // Sent by requestControl after REMOTE_WAIT; it arrives only when no accept, refusal or
            // stop came first, since each of those removes it.
            case 11:
                layoutAdapter.showDialogForTimeout(remoteDiagManager, null, this, chatListView);
                break;
            default:
                break;
            }
        }
    };

    /**
     * Built on the main looper and registered only between onResume and onPause.
     */
    private final MessageDealHandlerCustom messageHandler = new MessageDealHandlerCustom(Looper.getMainLooper()) {
        @Override
        public void onMessageAdd(ChatMessage message, int message_direction) {
            // Messages of other rooms, and ones already shown (same object or same message id),
            // are ignored, so a message reported twice is listed once.
            if (!isMine(message) || contains(message)) {
                return;
            }
            messages.add(message);
            adapter.notifyDataSetChanged();
            // Only messages with direction 0 go on to remoteDiagManager, whose answers come back
            // through this fragment's on…Listener methods (setListener in onActivityCreated).
            if (message_direction == 0) {
                remoteDiagManager.disposeMessage(message);
            }
        }

        @Override
        public void onMessageUpdate(ChatMessage message) {
            // Only a redraw: the list itself does not change here.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onHistoryListRefresh(int is_get) {
            // Any history refresh reloads the first page from scratch.
            loadHistory();
        }
    };

    /** After the link (re)connects and the waiting messages are in, the history is read again. */
    private final EventListener linkListener = new EventListener() {
        @Override
        public void onEvent(Event<?> event) {
            // The listener is registered for these two codes only, so the offline-message end
            // hides the warning.
            warning.setVisibility(event.getCmdCode() == MessageEventCodeManager.IM_SERVER_DISCONNECTED
                    ? View.VISIBLE : View.GONE);
            if (event.getCmdCode() == MessageEventCodeManager.RECEIVE_OFFLINE_MESSAGE_END) {
                // Goes round through messageHandler.onHistoryListRefresh to loadHistory, replacing
                // what is shown.
                messageHandler.notifyHistoryListRefresh(MessageDealHandlerCustom.NOT_GET_HISTORY);
            }
        }
    };

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_message, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle args = getArguments();
        // The "ChatRoom" argument is required: chatRoom is used right away and throughout.
        chatRoom = args.getParcelable("ChatRoom");
        otherFaceUrl = args.getString("otherFaceUrl");
        setTitle(chatRoom.getName());
        View view = getView();
        chatListView = (ChatListView) view.findViewById(R.id.chat_list_view);
        input = (InputText) view.findViewById(R.id.chat_edit_input);
        textLayout = view.findViewById(R.id.chat_text_layout);
        voiceLayout = view.findViewById(R.id.chat_voice_layout);
        selectLayout = view.findViewById(R.id.chat_select_layout);
        faceTabs = view.findViewById(R.id.chat_face_tabs);
        warning = view.findViewById(R.id.chat_warning);
        selectPager = (ChatViewPager) view.findViewById(R.id.chat_select_pager);
        talkButton = view.findViewById(R.id.chat_btn_send_voice);
        // These four buttons share onClick, which tells them apart by id.
        for (int id : new int[] { R.id.chat_btn_select, R.id.chat_btn_voice, R.id.chat_btn_text,
                R.id.chat_btn_send_text }) {
            view.findViewById(id).setOnClickListener(this);
        }
        ((RadioGroup) faceTabs).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showFaces(checkedId);
            }
        });
        talkButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true takes the whole press, so recordVoice sees down, moves and up for
                // the talk button.
                layoutAdapter.recordVoice(event, null, chatListView, v);
                return true;
            }
        });
        // The header becomes row 0 of the list; its click reaches onClick through its id and loads
        // an earlier page.
        header = new TextView(getActivity());
        header.setId(R.id.chat_list_header_content);
        header.setText(R.string.chat_earlier);
        header.setPadding(0, 12, 0, 12);
        header.setOnClickListener(this);
        chatListView.addHeaderView(header);
        chatListView.setAdapter(adapter);
        // LayoutAdapter reports face, select and recording events back through goloHandler.
        layoutAdapter = new LayoutAdapter(getActivity(), chatRoom, goloHandler);
        remoteDiagManager = new IMRemoteDiagManager(getActivity());
        remoteDiagManager.setListener(this);
        loadHistory();
        // With "LaunchRemote" set, the remote request is sent as soon as the chat opens.
        if (args.getBoolean("LaunchRemote")) {
            requestControl();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this room as the live chat and its messages as read; RemoteDiagMessageHandler is
        // set not running while the chat is open and back to running in onPause.
        NoticeMessageHandler.getInstall(getActivity()).setAliveChat(chatRoom.getId());
        ChatManager.getInstance(ApplicationConfig.context).markAsRead(chatRoom.getId(), chatRoom.getType().name());
        RemoteDiagMessageHandler.getInstance().setRunnig(false);
        // From here on messageHandler gets new messages and AutoVoiceHandler reports through
        // goloHandler; onPause removes both.
        MessageListenerProvider.addMessageHandler(messageHandler);
        AutoVoiceHandler.getInstall(ApplicationConfig.context).setGoloHandler(goloHandler);
        // The same listener is added under two filters; onPause removes it with one
        // deleteEventListener call.
        EventManager.getInstance().addEventListener(new EventFilter(GoloService.EVENT_TYPE,
                MessageEventCodeManager.IM_SERVER_DISCONNECTED), linkListener);
        EventManager.getInstance().addEventListener(new EventFilter(GoloService.EVENT_TYPE,
                MessageEventCodeManager.RECEIVE_OFFLINE_MESSAGE_END), linkListener);
        // The events only report changes, so the current link state sets the warning when the chat
        // comes back.
        warning.setVisibility(XConnection.getInstance().isConnected() ? View.GONE : View.VISIBLE);
        if (chatRoom.getType() == MessageParameters.Type.group) {
            // joinGroup runs on its own thread so onResume does not wait for it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    XConnection.getInstance().joinGroup(chatRoom.getId());
                }
            }).start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        NoticeMessageHandler.getInstall(getActivity()).setAliveChat(null);
        RemoteDiagMessageHandler.getInstance().setRunnig(true);
        MessageListenerProvider.removeMessageHandler(messageHandler);
        EventManager.getInstance().deleteEventListener(linkListener);
        AutoVoiceHandler.getInstall(ApplicationConfig.context).setGoloHandler(null);
        // Voices stop both in AutoVoiceHandler and in LayoutAdapter, so nothing plays once the
        // chat is hidden.
        AutoVoiceHandler.getInstall(ApplicationConfig.context).stopVoice();
        layoutAdapter.stopVoice();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chat_btn_send_text) {
            String text = input.getText().toString();
            // Only the emptiness check is trimmed; the text is sent as typed, and the box is
            // cleared only when something was sent.
            if (!TextUtils.isEmpty(text.trim())) {
                ChatMessage message = chatRoom.createMessage(1);
                message.setText(text);
                layoutAdapter.sendChatMessage(message, chatListView);
                input.setText("");
            }
        } else if (id == R.id.chat_btn_voice || id == R.id.chat_btn_text) {
            // Switching between voice and text also closes the select panel and the keyboard.
            boolean voice = id == R.id.chat_btn_voice;
            voiceLayout.setVisibility(voice ? View.VISIBLE : View.GONE);
            textLayout.setVisibility(voice ? View.GONE : View.VISIBLE);
            selectLayout.setVisibility(View.GONE);
            layoutAdapter.hideKeyboard((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE), input);
        } else if (id == R.id.chat_btn_select) {
            // If the select panel is open with the grid (no face tabs) it closes; otherwise,
            // including when faces are showing, the grid shows at page 0.
            if (selectLayout.getVisibility() == View.VISIBLE && faceTabs.getVisibility() == View.GONE) {
                selectLayout.setVisibility(View.GONE);
            } else {
                selectLayout.setVisibility(View.VISIBLE);
                faceTabs.setVisibility(View.GONE);
                layoutAdapter.showSelectGrid(0, selectPager, goloHandler);
            }
        } else if (id == R.id.chat_list_header_content) {
            loadEarlier();
        }
    }

    private void showFaces(int tab) {
        faceTabs.setVisibility(View.VISIBLE);
        // Ids without a branch, e.g. R.id.yellow_face from CHAT_SELECT_FACE, show the default face
        // grid.
        if (tab == R.id.goose_face) {
            layoutAdapter.showGooseFaceGrid(selectLayout, goloHandler, selectPager);
        } else if (tab == R.id.gay_face) {
            layoutAdapter.showGayFaceGrid(selectLayout, goloHandler, selectPager);
        } else if (tab == R.id.car_face) {
            layoutAdapter.showCarFaceGrid(selectLayout, goloHandler, selectPager);
        } else {
            layoutAdapter.showFaceGrid(selectLayout, goloHandler, selectPager);
        }
    }

    private void pickPictureOrVideo() {
        // setType allows any type, EXTRA_MIME_TYPES narrows the choice to images and videos, and
        // CATEGORY_OPENABLE asks for content that can be opened as a stream.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] { "image/*", "video/*" });
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, PICK_PICTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or empty results do nothing, for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Only a PICK_PICTURE result is typed; a null type becomes "null" through String.valueOf
        // and so counts as a picture.
        boolean video = requestCode == PICK_PICTURE
                && String.valueOf(getActivity().getContentResolver().getType(data.getData())).startsWith("video/");
        if (requestCode == PICK_PICTURE && !video) {
            // a picture picked is shown before it is sent
            startActivityForResult(new Intent(getActivity(), PicturePreviewActivity.class).setData(data.getData()),
                    PREVIEW_PICTURE);
            return;
        } else if (requestCode == SELECT_REMOTE_SOFT) {
            // the user's own name, and the device of the side that accepted
            User user = (User) PreferencesManager.getInstance(getActivity()).get(User.class);
            // remoteDeviceNO was kept by onAcceptListener before the software choice opened; the
            // chosen software comes back as the result's extras and "carname".
            layoutAdapter.startRemoteDiag(user.getNick_name(), remoteDeviceNO, otherFaceUrl,
                    remoteDiagManager, 0, data.getExtras(), data.getStringExtra("carname"));
            return;
        }
        // PICK_FILE gives the path in the "file" extra, PREVIEW_PICTURE a file URI's path, and a
        // video its content URI turned into a path by WorkTask.uriToPath; with no path nothing is
        // sent.
        String path = requestCode == PICK_FILE ? data.getStringExtra("file")
                : requestCode == PREVIEW_PICTURE ? data.getData().getPath()
                : WorkTask.uriToPath(getActivity(), data.getData());
        if (path == null) {
            return;
        }
        // The room id is the only recipient.
        List<String> ids = Collections.singletonList(chatRoom.getId());
        SendMessageTask task = new SendMessageTask();
        try {
            // Pictures are sent with the room type; videos and files without it.
            if (requestCode == PREVIEW_PICTURE) {
                task.sendImageMessage(ids, path, NO_CALLBACK, chatRoom.getType());
            } else if (video) {
                task.sendVideoMessage(ids, path, NO_CALLBACK);
            } else {
                task.sendFileMessage(ids, path, NO_CALLBACK);
            }
        } catch (Exception e) {
            // An exception while starting the send is printed and handling ends there.
            e.printStackTrace();
        }
    }

    /** The bubble shows how a send went; nothing else waits for it. */
    private static final SendTask.Callback NO_CALLBACK = new SendTask.Callback() {
        @Override
        public void sendSuccessfully() {
        }

        @Override
        public void sendFailed() {
        }
    };

    /** Asks the other side to let this tablet's connector be diagnosed remotely. */
    public void requestControl() {
        // serialNo and carName from the preferences go into the request.
        PreferencesManager preferences = PreferencesManager.getInstance(getActivity());
        ChatMessage ask = remoteDiagManager.createAskForCMD(chatRoom, getString(R.string.chat_ask_remote),
                preferences.get("serialNo"), preferences.get("carName"));
        layoutAdapter.sendChatMessage(ask, chatListView);
        // Removing first leaves one timeout pending, counted from the latest request.
        goloHandler.removeMessages(11);
        goloHandler.sendEmptyMessageDelayed(11, REMOTE_WAIT);
    }

    private void loadHistory() {
        // Clears the list, reads a page with start id 0L and reverses it so the newest message is
        // last; setSelection(messages.size()) lands on that last row because the header is row 0:
        // 20 messages fill rows 1 to 20, selection 20.
        messages.clear();
        List<ChatMessage> page = ChatManager.getInstance(ApplicationConfig.context).getChatList(chatRoom, PAGE, 0L);
        Collections.reverse(page);
        messages.addAll(page);
        adapter.notifyDataSetChanged();
        chatListView.setSelection(messages.size());
    }

    private void loadEarlier() {
        // With nothing shown there is no first id to page back from.
        if (messages.isEmpty()) {
            return;
        }
        // The oldest shown message's id is the cursor; the reversed page goes in front, and
        // setSelection(page.size()) shows its newest row, just above the former top: 20 earlier
        // messages take rows 1 to 20, the former first moves to row 21.
        List<ChatMessage> page = ChatManager.getInstance(ApplicationConfig.context).getChatList(chatRoom, PAGE,
                messages.get(0).getId());
        Collections.reverse(page);
        messages.addAll(0, page);
        adapter.notifyDataSetChanged();
        chatListView.setSelection(page.size());
    }

    private boolean isMine(ChatMessage message) {
        // Both the room id and the room type name must match, so a user and a group with one id
        // stay apart.
        return chatRoom.getId().equals(message.getRoomId()) && chatRoom.getType().name().equals(message.getRoomType());
    }

    private boolean contains(ChatMessage message) {
        for (ChatMessage shown : messages) {
            // TextUtils.equals treats two null message ids as equal, so two messages without ids
            // count as the same.
            if (shown == message || TextUtils.equals(shown.getMessageId(), message.getMessageId())) {
                return true;
            }
        }
        return false;
    }

    private boolean isOut(ChatMessage message) {
        // Outgoing means spoken by the logged-in user.
        return TextUtils.equals(message.getSpeakerId(), ApplicationConfig.getUserId());
    }

    /**
     * The start callback does nothing in this fragment.
     */
    @Override
    public void onStartListener(String result, String userid, String password) {
    }

    @Override
    public void onAskForListener(String deviceNO, String speakid, String carName) {
        // An ask from the other side is handled by the shared RemoteDiagMessageHandler, not by
        // this chat.
        RemoteDiagMessageHandler handler = RemoteDiagMessageHandler.getInstance();
        handler.getRemoteDiagManager();
        handler.onAskForListener(deviceNO, speakid, carName);
    }

    @Override
    public void onAcceptListener(String deviceNO) {
        // Acceptance cancels the timeout and keeps deviceNO for the SELECT_REMOTE_SOFT result.
        goloHandler.removeMessages(11);
        remoteDeviceNO = deviceNO;
        // the vehicle software of the remote diagnosis is chosen first (SELECT_REMOTE_SOFT)
        startActivityForResult(new Intent(getActivity(), GoloFunctionActivity.class)
                .setAction(GoloFunctionActivity.ACTION_SELECT_REMOTE_SOFT), SELECT_REMOTE_SOFT);
    }

    @Override
    public void onRefuseListener(String tips) {
        // A refusal cancels the timeout and shows the deny tip.
        goloHandler.removeMessages(11);
        layoutAdapter.showDialogForRemoteDiag(null, R.string.tip_other_deny_your_request);
    }

    @Override
    public void onStopListener() {
        // A stop also cancels any pending timeout, updates RemoteDiagObserve and shows a dialog
        // whose button only closes it.
        goloHandler.removeMessages(11);
        RemoteDiagObserve.updateStatue(4);
        final NotifyDialog dialog = new NotifyDialog(getActivity());
        dialog.getMessage().setText(R.string.canlce_remotediag);
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onInviteListener(String speakid) {
        // Invitations, like asks, go to RemoteDiagMessageHandler.
        RemoteDiagMessageHandler.getInstance().onInviteListener(speakid);
    }

    @Override
    public void onFailListener() {
    }

    @Override
    public void onErrorListener(String msg) {
    }

    @Override
    public void onNeedUpdateListener(int versionCode) {
    }

    /** The bubbles: text (with faces), voice, and media (picture, file, video). */
    private class ChatAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public ChatMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as id; rows have no stable ids.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Three kinds times two directions, matching getItemViewType's values 0 to 5.
            return 6;
        }

        @Override
        public int getItemViewType(int position) {
            ChatMessage message = getItem(position);
            // kind is 1 for voice (type 2), 2 for media, 0 for text; outgoing adds 1, so an
            // outgoing voice is 1*2+1 = 3. A recycled view always has the same type, so its layout
            // fits.
            int kind = message.getType() == 2 ? 1 : isMedia(message) ? 2 : 0;
            return kind * 2 + (isOut(message) ? 1 : 0);
        }

        private boolean isMedia(ChatMessage message) {
            // Types 3, 6 and 7 share the media layout; getView gives 6 the file icon and lets 7
            // open a video.
            return message.getType() == 3 || message.getType() == 6 || message.getType() == 7;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ChatMessage message = getItem(position);
            boolean out = isOut(message);
            // A layout is inflated only when no recycled view is given; a recycled one is reused
            // as is, with every view and listener set again below.
            if (convertView == null) {
                int layout;
                if (message.getType() == 2) {
                    layout = out ? R.layout.aamsg_chat_item_voice_out : R.layout.aamsg_chat_item_voice_in;
                } else if (isMedia(message)) {
                    layout = out ? R.layout.aamsg_chat_item_media_out : R.layout.aamsg_chat_item_media_in;
                } else {
                    layout = out ? R.layout.aamsg_chat_item_text_out : R.layout.aamsg_chat_item_text_in;
                }
                convertView = LayoutInflater.from(getActivity()).inflate(layout, parent, false);
            }
            // The progress shows while the status is init and the error mark while failed; tapping
            // the mark hands the message to forwardMessage.
            convertView.findViewById(R.id.chat_item_progress).setVisibility(
                    ChatMessage.STATUS.init.name().equals(message.getStatus()) ? View.VISIBLE : View.GONE);
            View error = convertView.findViewById(R.id.chat_item_error);
            error.setVisibility(ChatMessage.STATUS.failed.name().equals(message.getStatus()) ? View.VISIBLE : View.GONE);
            error.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layoutAdapter.forwardMessage(message, chatListView);
                }
            });
            // Only incoming rows open a detail card; outgoing ones get no listener.
            convertView.findViewById(R.id.chat_item_head).setOnClickListener(out ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TargetDetailInfo info = new TargetDetailInfo();
                    info.setUser_id(message.getSpeakerId());
                    // The speaker id is both user id and user name; the nick name falls back to
                    // the room name, and the face is otherFaceUrl for every speaker.
                    info.setUser_name(message.getSpeakerId());
                    info.setNick_name(TextUtils.isEmpty(message.getNickName()) ? chatRoom.getName() : message.getNickName());
                    info.setFace_large(otherFaceUrl);
                    info.setSex("");
                    layoutAdapter.showGoloDetail(info, null, chatListView);
                }
            });
            // The voice text is the message text put into chat_voice_seconds, plus " ▶" while it
            // plays; tapping the bubble plays it.
            if (message.getType() == 2) {
                ((TextView) convertView.findViewById(R.id.chat_item_voice_text)).setText(
                        getString(R.string.chat_voice_seconds, message.getText()) + (message.isPlaying() ? " ▶" : ""));
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutAdapter.playVoice(message);
                    }
                });
            } else if (isMedia(message)) {
                ImageView image = (ImageView) convertView.findViewById(R.id.chat_item_other_image);
                String thumb = message.getThumbPath();
                // A thumbnail file is decoded at full size; without one, type 6 gets the file icon
                // and others the default logo.
                if (thumb != null) {
                    image.setImageBitmap(BitmapFactory.decodeFile(thumb));
                } else {
                    image.setImageResource(message.getType() == 6 ? R.drawable.mode_btn_file : R.drawable.ic_golo_logo_default);
                }
                ((TextView) convertView.findViewById(R.id.chat_item_other_image_name)).setText(message.getName());
                // Only videos (type 7) react to a tap; other media rows get null, clearing the
                // listener of a video row this recycled view showed.
                convertView.setOnClickListener(message.getType() != 7 ? null : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        layoutAdapter.showVideo(message);
                    }
                });
            } else {
                TextView text = (TextView) convertView.findViewById(R.id.chat_item_text_text);
                // A null text shows as empty; FaceProvider turns it into a spannable with faces
                // sized to the text.
                String body = message.getText() == null ? "" : message.getText();
                text.setText(FaceProvider.toSpannableString(getActivity(), body, text.getTextSize()));
                // a review of an order sent to check (SendMessageTask.sendCheckAppraisalMessage)
                final JSONObject appraisal = message.getContentJsonObject().optJSONObject("check_appraisal");
                // Without a check_appraisal object the listener is set to null, clearing one from
                // an earlier row this recycled view showed.
                convertView.setOnClickListener(appraisal == null ? null : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(getActivity(), GoloFunctionActivity.class)
                                .setAction(GoloFunctionActivity.ACTION_APPRAISE).putExtra("id", appraisal.optString("id")));
                    }
                });
            }
            return convertView;
        }
    }
}
