/*
 * Bridges JS calls to the IM SDK's message, conversation and friendship managers. Request methods
 * such as the send, history, conversation and friend calls read fields from a JSON params object,
 * make the SDK call, and finish through callback or valueCallback. Those send the JS callback one
 * result tagged with the method name. Events come through two listener objects kept as fields,
 * which forward to whichever JS callbacks are stored at that moment. initialize comes first: it
 * starts and logs in the SDK, then pushes the saved profile and starts the listeners TencentIM
 * recorded before login. Calls that need an existing message look it up with findMessage first.
 */
package com.tx.im;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alibaba.fastjson.serializer.ValueFilter;
import com.taobao.weex.bridge.JSCallback;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversationManager;
import com.tencent.imsdk.v2.V2TIMFriendAddApplication;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMFriendshipManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

/**
 * Does TencentIM's calls through the SDK: results reach JS as {code, errMsg, type, data?}, listener events as
 * {type, data}, SDK objects as their getters and public fields with byte[] as UTF-8 text.
 */
public class IMAdvancedMessageMgr {
    /**
     * mJsCallBack and messageCallback each get every msgListener event, and friendCallback gets
     * every friendListener event; the fields are read when an event fires, and a null one makes
     * send drop it.
     */
    public JSCallback mJsCallBack;
    public JSCallback messageCallback;
    public JSCallback groupCallback;
    public JSCallback friendCallback;

    private final Context mContext;
    /**
     * Fetched once per instance, when the object is constructed, from the SDK's static accessors.
     */
    private final V2TIMMessageManager messageManager = V2TIMManager.getMessageManager();
    private final V2TIMConversationManager conversationManager = V2TIMManager.getConversationManager();
    private final V2TIMFriendshipManager friendshipManager = V2TIMManager.getFriendshipManager();

    /**
     * fastjson value filter used by toJSON: any byte[] property, such as a custom or face
     * message's data, is written as a UTF-8 string instead of fastjson's own form for byte arrays,
     * so JS reads back the text it sent.
     */
    private static final ValueFilter BYTES_AS_TEXT = (object, name, value) ->
            value instanceof byte[] ? new String((byte[]) value, StandardCharsets.UTF_8) : value;

    /**
     * Shared by onIMMessage and addAdvancedMsgListener. Each event object is built once and sent
     * to both mJsCallBack and messageCallback, so each callback that is set gets its own copy of
     * every new message and revoke.
     */
    private final V2TIMAdvancedMsgListener msgListener = new V2TIMAdvancedMsgListener() {
        @Override
        public void onRecvNewMessage(V2TIMMessage msg) {
            JSONObject event = event("onRecvNewMessage", "msg", msg);
            send(mJsCallBack, event);
            send(messageCallback, event);
        }

        @Override
        public void onRecvMessageRevoked(String msgID) {
            JSONObject event = event("onRecvMessageRevoked", "msgID", msgID);
            send(mJsCallBack, event);
            send(messageCallback, event);
        }
    };

    /**
     * Registered by setFriendListener and replaced with null by removeFriendListener; each of its
     * four events goes to friendCallback only, with the SDK's list under one name.
     */
    private final V2TIMFriendshipListener friendListener = new V2TIMFriendshipListener() {
        @Override
        public void onFriendListAdded(List<V2TIMFriendInfo> friendInfoList) {
            send(friendCallback, event("onFriendListAdded", "friendInfoList", friendInfoList));
        }

        @Override
        public void onFriendListDeleted(List<String> userIDList) {
            send(friendCallback, event("onFriendListDeleted", "userIDList", userIDList));
        }

        @Override
        public void onBlackListAdd(List<V2TIMFriendInfo> friendInfoList) {
            send(friendCallback, event("onBlackListAdd", "friendInfoList", friendInfoList));
        }

        @Override
        public void onBlackListDeleted(List<String> userIDList) {
            send(friendCallback, event("onBlackListDeleted", "userIDList", userIDList));
        }
    };

    public IMAdvancedMessageMgr(Context context) {
        mContext = context;
    }

    /**
     * Round-trips through JSON text so SDK objects become plain JSONObject and JSONArray trees
     * read from their getters and public fields. DisableCircularReferenceDetect writes an object
     * met twice in full rather than as a $ref path.
     */
    private static Object toJSON(Object data) {
        return JSON.parse(JSON.toJSONString(data, BYTES_AS_TEXT, SerializerFeature.DisableCircularReferenceDetect));
    }

    /**
     * invokeAndKeepAlive leaves the Weex callback usable after this call, which listener callbacks
     * need since they fire many times; a null callback is skipped silently.
     */
    private static void send(JSCallback jsCallback, JSONObject jsonObject) {
        if (jsCallback != null) {
            jsCallback.invokeAndKeepAlive(jsonObject);
        }
    }

    /**
     * Arguments come as name, value pairs, each value passed through toJSON:
     * event("onRecvMessageRevoked", "msgID", id) gives {type: "onRecvMessageRevoked", data:
     * {msgID: id}}. Each name must be a String, since it is cast.
     */
    private static JSONObject event(String type, Object... namesAndValues) {
        JSONObject data = new JSONObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            data.put((String) namesAndValues[i], toJSON(namesAndValues[i + 1]));
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        jsonObject.put("data", data);
        return jsonObject;
    }

    /**
     * Success is code 0 with errMsg "". The data key is left out when data is null, so results
     * from callback, and SDK successes with a null value, carry no data.
     */
    private static void result(JSCallback jsCallback, String type, int code, String errMsg, Object data) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", code);
        jsonObject.put("errMsg", errMsg);
        jsonObject.put("type", type);
        if (data != null) {
            jsonObject.put("data", toJSON(data));
        }
        send(jsCallback, jsonObject);
    }

    /**
     * For SDK calls that succeed without a value: onError passes the SDK's code and description
     * through unchanged, and onSuccess reports code 0.
     */
    private static V2TIMCallback callback(String type, JSCallback jsCallback) {
        return new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                result(jsCallback, type, code, desc, null);
            }

            @Override
            public void onSuccess() {
                result(jsCallback, type, 0, "", null);
            }
        };
    }

    /**
     * Chains a step onto a value-returning SDK call. An error ends the chain with a result for JS;
     * a success hands the value to next, which then owns reporting to JS. Progress updates are
     * ignored.
     */
    private static <T> V2TIMSendCallback<T> then(String type, JSCallback jsCallback, Consumer<T> next) {
        return new V2TIMSendCallback<T>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onError(int code, String desc) {
                result(jsCallback, type, code, desc, null);
            }

            @Override
            public void onSuccess(T t) {
                next.accept(t);
            }
        };
    }

    /**
     * Ends a chain by reporting the SDK's value itself, converted by toJSON, as data with code 0.
     */
    private static <T> V2TIMSendCallback<T> valueCallback(String type, JSCallback jsCallback) {
        return then(type, jsCallback, data -> result(jsCallback, type, 0, "", data));
    }

    /**
     * A missing key yields a new empty list rather than null, as with getFriendGroupList called
     * with {}.
     */
    private static List<String> list(JSONObject params, String key) {
        return params.containsKey(key) ? params.getJSONArray(key).toJavaList(String.class) : new ArrayList<>();
    }

    /**
     * null becomes an empty array, so a message sent without a 'data' param still gets a non-null
     * payload.
     */
    private static byte[] bytes(String text) {
        return text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * initSDK gets the context argument and a listener that overrides nothing, while the login
     * success path looks up TencentIM through the constructor's mContext. On success the login
     * result is sent only after the profile push and listener starts below have been issued,
     * though none of them is awaited.
     */
    public void initialize(String userID, String userSig, int sdkAppID, int logLevel, JSCallback jsCallback, Context context) {
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(logLevel);
        V2TIMManager.getInstance().initSDK(context, sdkAppID, config, new V2TIMSDKListener() {
        });
        V2TIMManager.getInstance().login(userID, userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                result(jsCallback, "login", code, desc, null);
            }

            @Override
            public void onSuccess() {
                TencentIM im = TencentIM.sharedInstance(mContext);
                JSONObject profile = new JSONObject();
                // Only a non-empty name or avatar goes into profile, so setSelfProfile leaves a
                // blank one unset rather than sending an empty value.
                if (!TextUtils.isEmpty(im.mSelfAccountInfo.userName)) {
                    profile.put("nickName", im.mSelfAccountInfo.userName);
                }
                if (!TextUtils.isEmpty(im.mSelfAccountInfo.userAvatar)) {
                    profile.put("faceUrl", im.mSelfAccountInfo.userAvatar);
                }
                // With a null JS callback, send drops the profile result, so its failure does not
                // change the login result.
                setSelfProfile(profile, null);
                // Listeners that JS asked for before there was a manager start now.
                if (im.isAddAdvancedMsgListener && im.mJsCallBack != null) {
                    onIMMessage(im.mJsCallBack);
                }
                // Both message callbacks hang on the same isAddAdvancedMsgListener flag, and each
                // is restored only if TencentIM kept that callback; both register the one shared
                // msgListener.
                if (im.isAddAdvancedMsgListener && im.messageCallback != null) {
                    addAdvancedMsgListener(im.messageCallback);
                }
                if (im.isAddGroupListener) {
                    setGroupListener(im.groupCallback);
                }
                if (im.isAddFriendListener) {
                    setFriendListener(im.friendCallback);
                }
                result(jsCallback, "login", 0, "", null);
            }
        });
    }

    /**
     * Stores the callback and registers the shared msgListener; addAdvancedMsgListener does the
     * same for messageCallback, so one page can hold both targets.
     */
    public void onIMMessage(JSCallback jsCallback) {
        mJsCallBack = jsCallback;
        messageManager.addAdvancedMsgListener(msgListener);
    }

    public void addAdvancedMsgListener(JSCallback callBack) {
        messageCallback = callBack;
        messageManager.addAdvancedMsgListener(msgListener);
    }

    /**
     * Unregisters the listener shared by both targets, so mJsCallBack and messageCallback both go
     * silent; the stored callbacks are kept, and either add method registers the listener again.
     */
    public void removeAdvancedMsgListener() {
        messageManager.removeAdvancedMsgListener(msgListener);
    }

    public void setGroupListener(JSCallback callBack) {
        groupCallback = callBack;
    }

    public void removeGroupListener() {
    }

    /**
     * removeFriendListener sets the SDK's friendship listener to null; friendCallback stays stored
     * but gets no more events.
     */
    public void setFriendListener(JSCallback callBack) {
        friendCallback = callBack;
        friendshipManager.setFriendListener(friendListener);
    }

    public void removeFriendListener() {
        friendshipManager.setFriendListener(null);
    }

    /**
     * userID and groupID are both read and passed as given, so C2C and group sends share this path
     * and differ only in which key the caller filled. The send uses default priority, false for
     * onlineUserOnly and null offline push info, and the sent message is reported as data.
     */
    private void sendMessage(V2TIMMessage message, JSONObject params, String type, JSCallback jsCallback) {
        messageManager.sendMessage(message, params.getString("userID"), params.getString("groupID"),
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, valueCallback(type, jsCallback));
    }

    public void sendC2CTextMessage(JSONObject params, JSCallback jsCallback) {
        sendMessage(messageManager.createTextMessage(params.getString("text")), params, "sendC2CTextMessage", jsCallback);
    }

    public void sendGroupTextMessage(JSONObject params, JSCallback jsCallback) {
        sendMessage(messageManager.createTextMessage(params.getString("text")), params, "sendGroupTextMessage", jsCallback);
    }

    public void sendC2CCustomMessage(JSONObject params, JSCallback jsCallback) {
        // The 'data' text is sent as its UTF-8 bytes; BYTES_AS_TEXT turns them back into text in
        // results.
        sendMessage(messageManager.createCustomMessage(bytes(params.getString("data"))), params, "sendC2CCustomMessage", jsCallback);
    }

    public void sendGroupCustomMessage(JSONObject params, JSCallback jsCallback) {
        sendMessage(messageManager.createCustomMessage(bytes(params.getString("data"))), params, "sendGroupCustomMessage", jsCallback);
    }

    public void sendFaceMessage(JSONObject params, JSCallback jsCallback) {
        // A missing index is read as 0 by getIntValue.
        sendMessage(messageManager.createFaceMessage(params.getIntValue("index"), bytes(params.getString("data"))), params, "sendFaceMessage", jsCallback);
    }

    public void sendImageMessage(JSONObject params, JSCallback jsCallback) {
        sendMessage(messageManager.createImageMessage(params.getString("path")), params, "sendImageMessage", jsCallback);
    }

    public void sendSoundMessage(JSONObject params, JSCallback jsCallback) {
        sendMessage(messageManager.createSoundMessage(params.getString("path"), params.getIntValue("duration")), params, "sendSoundMessage", jsCallback);
    }

    public void sendVideoMessage(JSONObject params, JSCallback jsCallback) {
        sendMessage(messageManager.createVideoMessage(params.getString("path"), params.getString("type"),
                params.getIntValue("duration"), params.getString("snapshotPath")), params, "sendVideoMessage", jsCallback);
    }

    public void sendFileMessage(JSONObject params, JSCallback jsCallback) {
        sendMessage(messageManager.createFileMessage(params.getString("path"), params.getString("fileName")), params, "sendFileMessage", jsCallback);
    }

    public void sendLocationMessage(JSONObject params, JSCallback jsCallback) {
        // getDoubleValue reads missing coordinates as 0, so {desc:'d'} alone is sent at longitude
        // 0 and latitude 0.
        sendMessage(messageManager.createLocationMessage(params.getString("desc"), params.getDoubleValue("longitude"),
                params.getDoubleValue("latitude")), params, "sendLocationMessage", jsCallback);
    }

    /** Finds the message msgID and hands it on; null msgID hands on null when the message is optional. */
    private void findMessage(String msgID, boolean optional, String type, JSCallback jsCallback, Consumer<V2TIMMessage> next) {
        // History calls without lastMsgID skip the lookup and pass a null cursor; revoke and
        // delete are not optional, so they always look the ID up.
        if (msgID == null && optional) {
            next.accept(null);
            return;
        }
        // Looks up a single ID. An SDK error ends the call through then, and an empty result is
        // reported under this type as code 6017 with errMsg "no message " plus the ID. Otherwise
        // the first message found goes to next, which must report to JS.
        messageManager.findMessages(Collections.singletonList(msgID), then(type, jsCallback, messages -> {
            if (messages.isEmpty()) {
                result(jsCallback, type, 6017, "no message " + msgID, null);
            } else {
                next.accept(messages.get(0));
            }
        }));
    }

    public void getC2CHistoryMessageList(JSONObject params, JSCallback jsCallback) {
        String type = "getC2CHistoryMessageList";
        // The found message is the paging cursor, and the same type names both the lookup's
        // failure and the page's result; count reads 0 when absent.
        findMessage(params.getString("lastMsgID"), true, type, jsCallback, lastMsg -> messageManager.getC2CHistoryMessageList(
                params.getString("userID"), params.getIntValue("count"), lastMsg, valueCallback(type, jsCallback)));
    }

    public void getGroupHistoryMessageList(JSONObject params, JSCallback jsCallback) {
        String type = "getGroupHistoryMessageList";
        findMessage(params.getString("lastMsgID"), true, type, jsCallback, lastMsg -> messageManager.getGroupHistoryMessageList(
                params.getString("groupID"), params.getIntValue("count"), lastMsg, valueCallback(type, jsCallback)));
    }

    public void revokeMessage(JSONObject params, JSCallback jsCallback) {
        // The SDK revoke takes the message object, not its ID, hence the lookup first; an unknown
        // ID ends with the 6017 result.
        findMessage(params.getString("msgID"), false, "revokeMessage", jsCallback,
                msg -> messageManager.revokeMessage(msg, callback("revokeMessage", jsCallback)));
    }

    public void deleteMessageFromLocalStorage(JSONObject params, JSCallback jsCallback) {
        findMessage(params.getString("msgID"), false, "deleteMessageFromLocalStorage", jsCallback,
                msg -> messageManager.deleteMessageFromLocalStorage(msg, callback("deleteMessageFromLocalStorage", jsCallback)));
    }

    public void markC2CMessageAsRead(JSONObject params, JSCallback jsCallback) {
        messageManager.markC2CMessageAsRead(params.getString("userID"), callback("markC2CMessageAsRead", jsCallback));
    }

    public void markGroupMessageAsRead(JSONObject params, JSCallback jsCallback) {
        messageManager.markGroupMessageAsRead(params.getString("groupID"), callback("markGroupMessageAsRead", jsCallback));
    }

    public void insertGroupMessageToLocalStorage(JSONObject params, JSCallback jsCallback) {
        // Builds a custom message from 'data' and stores it in the group's local history under
        // 'sender', reporting the stored message as data.
        messageManager.insertGroupMessageToLocalStorage(messageManager.createCustomMessage(bytes(params.getString("data"))),
                params.getString("groupID"), params.getString("sender"), valueCallback("insertGroupMessageToLocalStorage", jsCallback));
    }

    public void getConversationList(JSONObject params, JSCallback jsCallback) {
        // nextSeq reads 0 when absent, and count falls back to 100 only when its key is missing.
        conversationManager.getConversationList(params.getLongValue("nextSeq"), params.containsKey("count") ? params.getInteger("count") : 100,
                valueCallback("getConversationList", jsCallback));
    }

    public void getConversation(JSONObject params, JSCallback jsCallback) {
        conversationManager.getConversation(params.getString("conversationID"), valueCallback("getConversation", jsCallback));
    }

    public void deleteConversation(JSONObject params, JSCallback jsCallback) {
        conversationManager.deleteConversation(params.getString("conversationID"), callback("deleteConversation", jsCallback));
    }

    public void getUsersInfo(JSONObject params, JSCallback jsCallback) {
        V2TIMManager.getInstance().getUsersInfo(list(params, "userIDList"), valueCallback("getUsersInfo", jsCallback));
    }

    /**
     * Copies only the keys present, so fields not named stay unset in the request;
     * {selfSignature:'hey'} changes the signature and keeps the nickname set at login. Login also
     * calls this, with a null JS callback.
     */
    public void setSelfProfile(JSONObject params, JSCallback jsCallback) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        if (params.containsKey("nickName")) {
            info.setNickname(params.getString("nickName"));
        }
        if (params.containsKey("faceUrl")) {
            info.setFaceUrl(params.getString("faceUrl"));
        }
        if (params.containsKey("selfSignature")) {
            info.setSelfSignature(params.getString("selfSignature"));
        }
        if (params.containsKey("gender")) {
            info.setGender(params.getInteger("gender"));
        }
        if (params.containsKey("allowType")) {
            info.setAllowType(params.getInteger("allowType"));
        }
        V2TIMManager.getInstance().setSelfInfo(info, callback("setSelfProfile", jsCallback));
    }

    public void addFriend(JSONObject params, JSCallback jsCallback) {
        // A missing addWording is set as null; the SDK's add result is reported as data.
        V2TIMFriendAddApplication application = new V2TIMFriendAddApplication(params.getString("userID"));
        application.setAddWording(params.getString("addWording"));
        friendshipManager.addFriend(application, valueCallback("addFriend", jsCallback));
    }

    public void getFriendList(JSCallback jsCallback) {
        friendshipManager.getFriendList(valueCallback("getFriendList", jsCallback));
    }

    public void getFriendsInfo(JSONObject params, JSCallback jsCallback) {
        friendshipManager.getFriendsInfo(list(params, "userIDList"), valueCallback("getFriendsInfo", jsCallback));
    }

    public void checkFriend(JSONObject params, JSCallback jsCallback) {
        // checkType reads 0 when absent; the result carries one entry per requested user ID.
        friendshipManager.checkFriend(list(params, "userIDList"), params.getIntValue("checkType"), valueCallback("checkFriend", jsCallback));
    }

    public void deleteFromFriendList(JSONObject params, JSCallback jsCallback) {
        friendshipManager.deleteFromFriendList(list(params, "userIDList"), params.getIntValue("deleteType"), valueCallback("deleteFromFriendList", jsCallback));
    }

    public void getFriendApplicationList(JSCallback jsCallback) {
    }

    public void acceptFriendApplication(JSONObject params, JSCallback jsCallback) {
    }

    public void refuseFriendApplication(JSONObject params, JSCallback jsCallback) {
    }

    public void deleteFriendApplication(JSONObject params, JSCallback jsCallback) {
    }

    public void setFriendApplicationRead(JSCallback jsCallback) {
    }

    public void addToBlackList(JSONObject params, JSCallback jsCallback) {
        friendshipManager.addToBlackList(list(params, "userIDList"), valueCallback("addToBlackList", jsCallback));
    }

    public void getBlackList(JSCallback jsCallback) {
        friendshipManager.getBlackList(valueCallback("getBlackList", jsCallback));
    }

    public void deleteFromBlackList(JSONObject params, JSCallback jsCallback) {
        friendshipManager.deleteFromBlackList(list(params, "userIDList"), valueCallback("deleteFromBlackList", jsCallback));
    }

    public void createFriendGroup(JSONObject params, JSCallback jsCallback) {
        friendshipManager.createFriendGroup(params.getString("groupName"), list(params, "userIDList"), valueCallback("createFriendGroup", jsCallback));
    }

    public void getFriendGroupList(JSONObject params, JSCallback jsCallback) {
        // Maps to the SDK's getFriendGroups; without groupNameList an empty list is passed, and
        // the tests then get every group back.
        friendshipManager.getFriendGroups(list(params, "groupNameList"), valueCallback("getFriendGroupList", jsCallback));
    }

    public void deleteFriendGroup(JSONObject params, JSCallback jsCallback) {
        // Deleting and renaming groups report no data via callback, while adding and removing
        // members report per-user results via valueCallback.
        friendshipManager.deleteFriendGroup(list(params, "groupNameList"), callback("deleteFriendGroup", jsCallback));
    }

    public void renameFriendGroup(JSONObject params, JSCallback jsCallback) {
        friendshipManager.renameFriendGroup(params.getString("oldName"), params.getString("newName"), callback("renameFriendGroup", jsCallback));
    }

    public void addFriendsToFriendGroup(JSONObject params, JSCallback jsCallback) {
        friendshipManager.addFriendsToFriendGroup(params.getString("groupName"), list(params, "userIDList"), valueCallback("addFriendsToFriendGroup", jsCallback));
    }

    public void deleteFriendsFromFriendGroup(JSONObject params, JSCallback jsCallback) {
        friendshipManager.deleteFriendsFromFriendGroup(params.getString("groupName"), list(params, "userIDList"), valueCallback("deleteFriendsFromFriendGroup", jsCallback));
    }

    public void createGroup(JSONObject params, JSCallback jsCallback) {
        // groupID may be absent; the created group's ID is reported as data.
        V2TIMManager.getInstance().createGroup(params.getString("groupType"), params.getString("groupID"), params.getString("groupName"),
                valueCallback("createGroup", jsCallback));
    }

    public void createGroupWithMemberList(JSONObject params, JSCallback jsCallback) {
    }

    public void joinGroup(JSONObject params, JSCallback jsCallback) {
    }

    public void quitGroup(JSONObject params, JSCallback jsCallback) {
    }

    public void deleteGroup(JSONObject params, JSCallback jsCallback) {
    }

    public void getJoinedGroupList(JSCallback jsCallback) {
    }

    public void getGroupsInfo(JSONObject params, JSCallback jsCallback) {
    }

    public void setGroupInfo(JSONObject params, JSCallback jsCallback) {
    }

    public void setReceiveMessageOpt(JSONObject params, JSCallback jsCallback) {
    }

    public void getGroupMemberList(JSONObject params, JSCallback jsCallback) {
    }

    public void getGroupMembersInfo(JSONObject params, JSCallback jsCallback) {
    }

    public void setGroupMemberInfo(JSONObject params, JSCallback jsCallback) {
    }

    public void muteGroupMember(JSONObject params, JSCallback jsCallback) {
    }

    public void setGroupMemberMuteTime(JSONObject params, JSCallback jsCallback) {
    }

    public void inviteUserToGroup(JSONObject params, JSCallback jsCallback) {
    }

    public void kickGroupMember(JSONObject params, JSCallback jsCallback) {
    }

    public void setGroupMemberRole(JSONObject params, JSCallback jsCallback) {
    }

    public void transferGroupOwner(JSONObject params, JSCallback jsCallback) {
    }

    public void getGroupApplicationList(JSCallback jsCallback) {
    }

    public void acceptGroupApplication(JSONObject params, JSCallback jsCallback) {
    }

    public void refuseGroupApplication(JSONObject params, JSCallback jsCallback) {
    }

    public void setGroupApplicationRead(JSCallback jsCallback) {
    }
}
