/*
 * Exposes instant-messaging operations (login, logout, friends, groups, conversations, messages)
 * to Weex script code as one process-wide object, answering through JSCallback objects with
 * fastjson payloads. login builds a LoginInfo from the script's parameters, sets the app file
 * directory, then creates IMAdvancedMessageMgr once and initializes it; nearly every other method
 * only forwards to that manager. Until the first login the manager is null, so forwarded calls do
 * nothing and listener registrations are kept in this object's fields and flags. logout goes
 * straight to V2TIMManager and, on success, clears the listener flags and the manager's callbacks.
 */
package com.tx.im;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.trtc.debug.IMGenerateTestUserSig;

public class TencentIM {
    /**
     * Lazily created by sharedInstance and never reset here, so every caller shares one object for
     * the life of the process.
     */
    private static TencentIM instance;

    /**
     * Null until the first login, which creates it; nothing here sets it back to null, so it
     * survives logout and is reused by later logins.
     */
    protected IMAdvancedMessageMgr mIMMessageMgr;

    /**
     * Callback and flag pairs filled by the listener setters only while the manager is still null,
     * so a registration made before login is not lost.
     */
    public JSCallback mJsCallBack;
    public boolean isAddAdvancedMsgListener;
    public JSCallback messageCallback;
    public boolean isAddGroupListener;
    public JSCallback groupCallback;
    public boolean isAddFriendListener;
    public JSCallback friendCallback;
    /**
     * Rebuilt from the parameters on every login, so it reflects the most recent login only.
     */
    protected LoginInfo mSelfAccountInfo;
    /**
     * Holds the application context, not the caller's, so the long-lived singleton does not keep a
     * short-lived context such as an Activity reachable.
     */
    protected Context mAppContext = null;
    /**
     * Not set to true anywhere in this class; logout clears it to false with the other flags.
     */
    public boolean isAddIMMessageListener;

    /**
     * Protected so outside callers go through sharedInstance; calls getApplicationContext at once,
     * so a null context fails here.
     */
    protected TencentIM(Context context) {
        mAppContext = context.getApplicationContext();
    }

    /**
     * The context is used only on the first call; later calls return the existing object and
     * ignore their argument.
     */
    public static TencentIM sharedInstance(Context context) {
        if (instance == null) {
            instance = new TencentIM(context);
        }
        return instance;
    }

    /**
     * Forwards to the manager once it exists; before that the callback is stored in mJsCallBack
     * and a flag is raised.
     */
    public void onIMMessage(JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.onIMMessage(jsCallback);
        } else {
            mJsCallBack = jsCallback;
            isAddAdvancedMsgListener = true;
        }
    };

    /**
     * Same pattern as onIMMessage: direct registration after login, otherwise the callback and the
     * flag are kept on this object.
     */
    public void addAdvancedMsgListener(JSCallback callBack) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.addAdvancedMsgListener(callBack);
        } else {
            messageCallback = callBack;
            isAddAdvancedMsgListener = true;
        }
    }
    /**
     * Group events follow the same store-or-forward rule, using groupCallback and
     * isAddGroupListener.
     */
    public void setGroupListener(JSCallback callBack) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.setGroupListener(callBack);
        } else {
            groupCallback = callBack;
            isAddGroupListener = true;
        }
    };
    /**
     * Friend events follow the same rule, using friendCallback and isAddFriendListener.
     */
    public void setFriendListener(JSCallback callBack) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.setFriendListener(callBack);
        } else {
            friendCallback = callBack;
            isAddFriendListener = true;
        }
    };
    /**
     * Before any login there is nothing to remove, and a callback stored on this object is left in
     * place.
     */
    public void removeAdvancedMsgListener() {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.removeAdvancedMsgListener();
        }
    };
    public void removeGroupListener() {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.removeGroupListener();
        }
    };
    public void removeFriendListener() {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.removeFriendListener();
        }
    };
    /**
     * The JSCallback is handed to the manager's initialize, so the result of the login reaches
     * script code through the manager, not through this method.
     */
    public void login(JSONObject params, Context context, JSCallback jsCallback) {
        // Each setting starts with a default and is replaced only when its key is present, so a
        // call with an empty params object still proceeds with sdkAppId 0 and empty strings.
        int sdkAppId = 0;
        String key = "";
        String userId = "";
        String username = "";
        String avatar = "";
        String userSig = "";
        // Default expiry passed to the test signature generator: 60*60*24*7 = 604800.
        int time = 60 * 60 * 24 * 7;
        int logLevel = 0;
        // A key that is present must hold a value fastjson can read as an integer, because the
        // result is unboxed into an int.
        if (params.containsKey("sdkAppID")) {
            sdkAppId = params.getInteger("sdkAppID");
        }

        if (params.containsKey("sdkAppKey")) {
            key = params.getString("sdkAppKey");
        }
        if (params.containsKey("userId")) {
            userId = params.getString("userId");
        }
        if (params.containsKey("userName")) {
            username = params.getString("userName");
        }

        if (params.containsKey("userAvatar")) {
            avatar = params.getString("userAvatar");
        }
        if (params.containsKey("userSig")) {
            userSig = params.getString("userSig");
        }
        if (params.containsKey("expireTime")) {
            time = params.getInteger("expireTime");
        }
        if (params.containsKey("logLevel")) {
            logLevel = params.getInteger("logLevel");
        }
        // No signature supplied: generate a test one locally
        if (userSig == null || userSig.isEmpty()) {
            // The generated signature depends on userId, sdkAppId, key and time, so with the
            // defaults it is built from an empty user, app ID 0 and an empty key.
            userSig = IMGenerateTestUserSig.genTestUserSig(userId,sdkAppId,key,time);
        }
        // Default directory under the SD card path, used when params has no filePath.
        String dir = TUIKitConstants.sharedInstance().SD_CARD_PATH + "/TX-Tencent";
        TUIKitConstants.sharedInstance().APP_DIR = dir;
        // A supplied filePath replaces the default; a single trailing slash is removed, so
        // "/data/im/" becomes "/data/im" while "/data/im//" becomes "/data/im/".
        if (params.containsKey("filePath")){
            String appDir = params.getString("filePath");
            if (appDir.endsWith("/")){
                appDir = appDir.substring(0,appDir.length() - 1);
            }
            TUIKitConstants.sharedInstance().APP_DIR = appDir;
        }
        // Runs only after APP_DIR has its final value for this login.
        FileUtil.initPath();
        // A fresh LoginInfo on every login, so fields from an earlier account do not carry over.
        mSelfAccountInfo = new LoginInfo();
        mSelfAccountInfo.sdkAppID = sdkAppId;
        mSelfAccountInfo.userID = userId;
        mSelfAccountInfo.userName = username;
        mSelfAccountInfo.userAvatar = avatar;
        mSelfAccountInfo.userSig = userSig;

        // The manager is built with the context passed to this call, and only on the first login;
        // later logins reuse the same manager.
        if (mIMMessageMgr == null){
            mIMMessageMgr = new IMAdvancedMessageMgr(context);

        }
        // Called on every login, including repeated ones, with the stored user ID, the given or
        // generated signature, the app ID cast to int and the log level.
        mIMMessageMgr.initialize(mSelfAccountInfo.userID,mSelfAccountInfo.userSig,(int)mSelfAccountInfo.sdkAppID,logLevel,jsCallback,context);
    };

    /**
     * If no login has ever created the manager, nothing happens and jsCallback is never invoked.
     */
    public void logout(JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            // Logs out through the SDK singleton directly; the manager is only touched afterwards,
            // in the success branch.
            V2TIMManager.getInstance().logout(new V2TIMCallback() {
                @Override
                public void onError(int i, String s) {

                    // Failure payload carries the SDK's error code and message and type "logout",
                    // the same keys as the success payload.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", i);
                    jsonObject.put("errMsg", s);
                    jsonObject.put("type", "logout");
                    if(jsCallback!=null) {
                        // invokeAndKeepAlive keeps the callback usable, so one script callback can
                        // serve several logout calls.
                        jsCallback.invokeAndKeepAlive(jsonObject);
                    }
                }

                @Override
                public void onSuccess() {
                    // All four registration flags are cleared first, so registrations must be made
                    // again after the next login.
                    isAddIMMessageListener = false;
                    isAddAdvancedMsgListener = false;
                    isAddGroupListener = false;
                    isAddFriendListener = false;
                    // Drops the four script callbacks held by the manager; the manager object
                    // itself remains for the next login.
                    if (mIMMessageMgr.mJsCallBack != null ){
                        mIMMessageMgr.mJsCallBack = null;
                    }
                    if (mIMMessageMgr.messageCallback != null ){
                        mIMMessageMgr.messageCallback = null;
                    }
                    if (mIMMessageMgr.groupCallback != null ){
                        mIMMessageMgr.groupCallback = null;
                    }
                    if (mIMMessageMgr.friendCallback != null ){
                        mIMMessageMgr.friendCallback = null;
                    }
                    // Success reports code 0 and an empty errMsg, so script code can treat code 0
                    // as success.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("code", 0);
                    jsonObject.put("errMsg", "");
                    jsonObject.put("type", "logout");
                    if(jsCallback!=null) {
                        jsCallback.invokeAndKeepAlive(jsonObject);
                    }
                }
            });
        }
    };

    /**
     * From here on, most methods forward params and jsCallback unchanged to the manager; when no
     * login has created it, they return without invoking jsCallback, so script code receives no
     * reply at all.
     */
    public void addFriend(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.addFriend(params,jsCallback);
        }
    };
    /**
     * Methods that take only a callback, such as this one, pass no parameters to the manager.
     */
    public void getJoinedGroupList(JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.getJoinedGroupList(jsCallback);
        }
    };
    public void getFriendList(JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.getFriendList(jsCallback);
        }
    };

    public void getFriendsInfo(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.getFriendsInfo(params,jsCallback);
        }
    };

    public void getGroupsInfo(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.getGroupsInfo(params,jsCallback);
        }
    };
    public void setGroupInfo(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.setGroupInfo(params,jsCallback);
        }
    };

    public void setReceiveMessageOpt(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.setReceiveMessageOpt(params,jsCallback);
        }
    };
    /**
     * Group member queries and changes are forwarded the same way; any checks of params are the
     * manager's concern.
     */
    public void getGroupMemberList(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.getGroupMemberList(params,jsCallback);
        }
    };
    public void getGroupMembersInfo(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.getGroupMembersInfo(params,jsCallback);
        }
    };
    public void setGroupMemberInfo(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.setGroupMemberInfo(params,jsCallback);
        }
    };
    public void muteGroupMember(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.muteGroupMember(params,jsCallback);
        }
    };
    public void inviteUserToGroup(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {

            mIMMessageMgr.inviteUserToGroup(params,jsCallback);

        }
    };

    public void kickGroupMember(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.kickGroupMember(params,jsCallback);
        }
    };

    public void setGroupMemberRole(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.setGroupMemberRole(params,jsCallback);
        }
    };
    public void transferGroupOwner(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.transferGroupOwner(params,jsCallback);
        }
    };
    /**
     * Group application handling forwards without parameters for listing and marking as read, and
     * with params for accepting or refusing.
     */
    public void getGroupApplicationList(JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.getGroupApplicationList(jsCallback);
        }
    };

    public void acceptGroupApplication(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.acceptGroupApplication(params,jsCallback);
        }
    };

    public void refuseGroupApplication(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.refuseGroupApplication(params,jsCallback);
        }
    };

    public void setGroupApplicationRead(JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.setGroupApplicationRead(jsCallback);
        }
    };

    /**
     * Because the manager survives logout, conversation calls after a logout are still forwarded
     * rather than skipped.
     */
    public void getConversationList(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.getConversationList(params,jsCallback);
        }
    };

    public void deleteConversation(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.deleteConversation(params,jsCallback);
        }
    };
    public void getUsersInfo(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.getUsersInfo(params,jsCallback);
        }
    };

    public void setSelfProfile(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.setSelfProfile(params,jsCallback);
        }
    };
    /**
     * Group and one-to-one text and custom sends are separate forwards; this object adds nothing
     * to the payload.
     */
    public void sendGroupTextMessage(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.sendGroupTextMessage(params,jsCallback);
        }
    };
    public void sendGroupCustomMessage(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.sendGroupCustomMessage(params,jsCallback);
        }
    };

    public void sendC2CTextMessage(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.sendC2CTextMessage(params,jsCallback);
        }
    };
    public void sendC2CCustomMessage(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.sendC2CCustomMessage(params,jsCallback);
        }
    };

    public void sendFaceMessage(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.sendFaceMessage(params,jsCallback);
        }
    };
    public void createGroup(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.createGroup(params,jsCallback);
        }
    };
    public void joinGroup(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.joinGroup(params,jsCallback);
        }
    };

    public void quitGroup(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.quitGroup(params,jsCallback);
        }
    };
    public void deleteGroup(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.deleteGroup(params,jsCallback);
        }
    };

    public void setGroupMemberMuteTime(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.setGroupMemberMuteTime(params,jsCallback);
        }
    };
    /**
     * Media, file and location sends are passed through with params untouched.
     */
    public void sendImageMessage(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.sendImageMessage(params,jsCallback);
        }
    };
    public void sendSoundMessage(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.sendSoundMessage(params,jsCallback);
        }
    };
    public void sendVideoMessage(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.sendVideoMessage(params,jsCallback);
        }
    };
    public void sendFileMessage(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.sendFileMessage(params,jsCallback);
        }
    };
    public void sendLocationMessage(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.sendLocationMessage(params,jsCallback);
        }
    };
    public void deleteFromFriendList(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.deleteFromFriendList(params,jsCallback);
        }
    };
    public void checkFriend(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.checkFriend(params,jsCallback);
        }
    };
    /**
     * Friend application calls mirror the group application calls: listing and marking as read
     * take only a callback.
     */
    public void getFriendApplicationList(JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.getFriendApplicationList(jsCallback);
        }
    };
    public void acceptFriendApplication(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.acceptFriendApplication(params,jsCallback);
        }
    };
    public void refuseFriendApplication(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.refuseFriendApplication(params,jsCallback);
        }
    };
    public void deleteFriendApplication(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.deleteFriendApplication(params,jsCallback);
        }
    };
    public void setFriendApplicationRead(JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.setFriendApplicationRead(jsCallback);
        }
    };

    /**
     * Blacklist calls take params for adding and deleting, but only a callback for fetching the
     * list.
     */
    public void addToBlackList(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.addToBlackList(params,jsCallback);
        }
    };
    public void getBlackList(JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.getBlackList(jsCallback);
        }
    };

    public void deleteFromBlackList(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.deleteFromBlackList(params,jsCallback);
        }
    };

    /**
     * Friend-group calls all take params and are forwarded unchanged.
     */
    public void createFriendGroup(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.createFriendGroup(params,jsCallback);
        }
    };

    public void getFriendGroupList(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.getFriendGroupList(params,jsCallback);
        }
    };

    public void deleteFriendGroup(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.deleteFriendGroup(params,jsCallback);
        }
    };

    public void renameFriendGroup(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.renameFriendGroup(params,jsCallback);
        }
    };

    public void addFriendsToFriendGroup(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.addFriendsToFriendGroup(params,jsCallback);
        }
    };

    public void deleteFriendsFromFriendGroup(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.deleteFriendsFromFriendGroup(params,jsCallback);
        }
    };

    /**
     * History reads for one-to-one and group chats are separate forwards.
     */
    public void getC2CHistoryMessageList(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.getC2CHistoryMessageList(params,jsCallback);
        }
    };
    public void getGroupHistoryMessageList(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.getGroupHistoryMessageList(params,jsCallback);
        }
    };
    public void revokeMessage(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.revokeMessage(params,jsCallback);
        }
    };
    public void markC2CMessageAsRead(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.markC2CMessageAsRead(params,jsCallback);
        }
    };
    public void markGroupMessageAsRead(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.markGroupMessageAsRead(params,jsCallback);
        }
    };
    /**
     * Local storage edits are forwarded like the other calls, so before any login they do nothing.
     */
    public void deleteMessageFromLocalStorage(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.deleteMessageFromLocalStorage(params,jsCallback);
        }
    };
    public void insertGroupMessageToLocalStorage(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.insertGroupMessageToLocalStorage(params,jsCallback);
        }
    };
    public void getConversation(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.getConversation(params,jsCallback);
        }
    };
    /**
     * Unlike the forwarders, this asks the SDK directly and returns synchronously, so it answers
     * even before login; the status is the SDK's raw integer under "loginStatus".
     */
    public JSONObject getLoginStatus(){
        int loginStatus = V2TIMManager.getInstance().getLoginStatus();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("loginStatus", loginStatus);
        jsonObject.put("type", "getLoginStatus");
        return jsonObject;
    }

    /**
     * Forwarded like createGroup, but to the manager's separate method for creating a group
     * together with its members.
     */
    public void createGroupWithMemberList(JSONObject params, JSCallback jsCallback) {
        if (mIMMessageMgr != null) {
            mIMMessageMgr.createGroupWithMemberList(params,jsCallback);
        }
    };
}
