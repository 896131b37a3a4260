// Stand-in for the Tencent IM SDK's V2TIMManager: login, profiles and groups on an in-memory store that plays the IM service for the whole process.
package com.tencent.imsdk.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class V2TIMManager {
  private static final V2TIMManager instance = new V2TIMManager();
  private static final V2TIMMessageManager messageManager = new V2TIMMessageManager();
  private static final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
  private static final V2TIMFriendshipManager friendshipManager = new V2TIMFriendshipManager();
  private static final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
  static final Map<String, V2TIMGroupInfo> groups = new HashMap<>();
  private static int counter;
  static String loginUser;

  public static V2TIMManager getInstance() {
    return instance;
  }

  public static V2TIMMessageManager getMessageManager() {
    return messageManager;
  }

  public static V2TIMConversationManager getConversationManager() {
    return conversationManager;
  }

  public static V2TIMFriendshipManager getFriendshipManager() {
    return friendshipManager;
  }

  /**
   * Ignores every argument and returns true, while the SDK's initSDK starts the SDK for that app
   * ID and registers the listener.
   */
  public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
    return true;
  }

  public void login(String userID, String userSig, V2TIMCallback callback) {
    // Any non-empty userSig is accepted here, while the SDK checks the signature with the service.
    if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
      callback.onError(6017, "userID and userSig must not be empty");
      return;
    }
    loginUser = userID;
    profile(userID);
    callback.onSuccess();
  }

  public void logout(V2TIMCallback callback) {
    loginUser = null;
    callback.onSuccess();
  }

  public int getLoginStatus() {
    return loginUser != null ? 1 : 3;
  }

  public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
    List<V2TIMUserFullInfo> list = new ArrayList<>();
    for (String userID : userIDList) {
      list.add(profile(userID));
    }
    callback.onSuccess(list);
  }

  public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
    V2TIMUserFullInfo self = profile(loginUser);
    if (info.nickName != null) self.nickName = info.nickName;
    if (info.faceUrl != null) self.faceUrl = info.faceUrl;
    if (info.selfSignature != null) self.selfSignature = info.selfSignature;
    if (info.gender != null) self.gender = info.gender;
    if (info.allowType != null) self.allowType = info.allowType;
    callback.onSuccess();
  }

  // The creator is the group's first member; a groupID is made when none is given.
  public void createGroup(String groupType, String groupID, String groupName, V2TIMValueCallback<String> callback) {
    V2TIMGroupInfo group = new V2TIMGroupInfo();
    group.groupID = groupID == null || groupID.isEmpty() ? "@TGS#" + nextID() : groupID;
    group.groupType = groupType;
    group.groupName = groupName;
    group.members.add(loginUser);
    groups.put(group.groupID, group);
    callback.onSuccess(group.groupID);
  }

  static boolean isMember(String groupID, String userID) {
    return groups.containsKey(groupID) && groups.get(groupID).members.contains(userID);
  }

  // A profile is made on login or first mention, with allowType 0: anyone may add.
  static V2TIMUserFullInfo profile(String userID) {
    return profiles.computeIfAbsent(userID, id -> {
      V2TIMUserFullInfo info = new V2TIMUserFullInfo();
      info.userID = id;
      info.gender = 0;
      info.allowType = 0;
      return info;
    });
  }

  // the store's one counter, for message IDs and generated group IDs
  static String nextID() {
    return String.valueOf(++counter);
  }

  static long now() {
    return System.currentTimeMillis() / 1000;
  }
}
