/*
 * Exposes instant-messaging operations to Weex JavaScript by forwarding each script call to
 * TencentIM. Every method takes the arguments the script passed, a fastjson JSONObject of
 * parameters and/or a JSCallback, and hands them unchanged to the method of the same name on
 * TencentIM.sharedInstance. That instance is obtained from the context of the Weex instance that
 * owns this module. The module keeps no fields of its own, so all state lives behind TencentIM.
 * Results reach the script through the callback, except getLoginStatus, which returns its value
 * directly.
 */
package com.tx.im;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKEngine;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;

/**
 * Extending DestroyableModule lets Weex call destroy when the owning instance is torn down.
 * mWXSDKInstance is inherited from the module base class and supplies the context that every
 * method uses to reach TencentIM.
 */
public class TXTencentIM extends WXSDKEngine.DestroyableModule {

  /**
   * With uiThread = true, Weex runs the method on the Android main thread, so the TencentIM call
   * starts there. The method returns nothing, and the script learns the outcome only when
   * jsCallback is invoked.
   */
  @JSMethod(uiThread = true)
  public void onIMMessage(JSCallback jsCallback) {
    // The instance is looked up on every call instead of being held in a field, so each call uses
    // whatever context mWXSDKInstance reports at that moment.
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).onIMMessage(jsCallback);
  }

  /**
   * Listener registration takes only the callback. The matching remove method takes no arguments,
   * so the script never has to keep the callback to unregister it.
   */
  @JSMethod(uiThread = true)
  public void addAdvancedMsgListener(JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).addAdvancedMsgListener(jsCallback);
  }

  @JSMethod(uiThread = true)
  public void setGroupListener(JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).setGroupListener(jsCallback);
  }

  @JSMethod(uiThread = true)
  public void setFriendListener(JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).setFriendListener(jsCallback);
  }

  /**
   * The three remove methods mirror the three register methods above them one for one. Each
   * forwards with no arguments, so what gets removed is decided entirely inside TencentIM.
   */
  @JSMethod(uiThread = true)
  public void removeAdvancedMsgListener() {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).removeAdvancedMsgListener();
  }

  @JSMethod(uiThread = true)
  public void removeGroupListener() {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).removeGroupListener();
  }

  @JSMethod(uiThread = true)
  public void removeFriendListener() {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).removeFriendListener();
  }

  /**
   * The context is passed to TencentIM twice: once to obtain the shared instance and again as an
   * explicit argument to login. Any credentials or account fields are read from jsonObject
   * downstream.
   */
  @JSMethod(uiThread = true)
  public void login(JSONObject jsonObject,JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).login(jsonObject,mWXSDKInstance.getContext(), jsCallback);
  }

  /**
   * Logout, like the listener methods, needs no parameters beyond the callback that reports the
   * result.
   */
  @JSMethod(uiThread = true)
  public void logout(JSCallback jsCallback)  {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).logout(jsCallback);
  }

  /**
   * These list queries need no input, so they take just the callback. Filtering or paging, if any,
   * is decided by TencentIM.
   */
  @JSMethod(uiThread = true)
  public void getJoinedGroupList(JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).getJoinedGroupList(jsCallback);
  }

  @JSMethod(uiThread = true)
  public void getFriendList(JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).getFriendList(jsCallback);
  }

  /**
   * The info lookups pass the whole request object through, so the names and shapes of the ID
   * fields are defined by TencentIM, not checked here.
   */
  @JSMethod(uiThread = true)
  public void getFriendsInfo(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).getFriendsInfo(jsonObject, jsCallback);
  }

  @JSMethod(uiThread = true)
  public void getGroupsInfo(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).getGroupsInfo(jsonObject, jsCallback);
  }
  @JSMethod(uiThread = true)
  public void setGroupInfo(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).setGroupInfo(jsonObject, jsCallback);
  }
  @JSMethod(uiThread = true)
  public void setReceiveMessageOpt(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).setReceiveMessageOpt(jsonObject, jsCallback);
  }
  /**
   * The member-administration calls (list, info, mute, invite, kick, role, ownership transfer) all
   * share the same two-argument shape, and none validates its object before forwarding. A missing
   * group or user field therefore surfaces only as whatever TencentIM reports through the
   * callback.
   */
  @JSMethod(uiThread = true)
  public void getGroupMemberList(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).getGroupMemberList(jsonObject, jsCallback);
  }
  @JSMethod(uiThread = true)
  public void getGroupMembersInfo(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).getGroupMembersInfo(jsonObject, jsCallback);
  }
  @JSMethod(uiThread = true)
  public void setGroupMemberInfo(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).setGroupMemberInfo(jsonObject, jsCallback);
  }
  @JSMethod(uiThread = true)
  public void muteGroupMember(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).muteGroupMember(jsonObject, jsCallback);
  }
  @JSMethod(uiThread = true)
  public void inviteUserToGroup(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).inviteUserToGroup(jsonObject, jsCallback);
  }
  @JSMethod(uiThread = true)
  public void kickGroupMember(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).kickGroupMember(jsonObject, jsCallback);
  }
  @JSMethod(uiThread = true)
  public void setGroupMemberRole(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).setGroupMemberRole(jsonObject, jsCallback);
  }
  @JSMethod(uiThread = true)
  public void transferGroupOwner(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).transferGroupOwner(jsonObject, jsCallback);
  }
  /**
   * Fetching the application list and marking applications read need no input. Accepting or
   * refusing one needs the object that identifies which application to act on.
   */
  @JSMethod(uiThread = true)
  public void getGroupApplicationList(JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).getGroupApplicationList(jsCallback);
  }
  @JSMethod(uiThread = true)
  public void acceptGroupApplication(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).acceptGroupApplication(jsonObject, jsCallback);
  }
  @JSMethod(uiThread = true)
  public void refuseGroupApplication(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).refuseGroupApplication(jsonObject, jsCallback);
  }
  @JSMethod(uiThread = true)
  public void setGroupApplicationRead(JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).setGroupApplicationRead(jsCallback);
  }

  /**
   * The conversation list request carries its query fields in jsonObject; deleteConversation below
   * follows the same pattern for removal.
   */
  @JSMethod(uiThread = true)
public void getConversationList(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).getConversationList(jsonObject,jsCallback);
}
  @JSMethod(uiThread = true)
  public void deleteConversation(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).deleteConversation(jsonObject,jsCallback);
  }
  /**
   * Profile reads and writes are both object-plus-callback calls. setSelfProfile sends whatever
   * fields the script put in jsonObject.
   */
  @JSMethod(uiThread = true)
  public void getUsersInfo(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).getUsersInfo(jsonObject,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void setSelfProfile(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).setSelfProfile(jsonObject,jsCallback);
  }
  /**
   * Sends are split by target (group versus C2C) and by payload (text versus custom), giving four
   * separate entry points. The target identifier and the content are both read from jsonObject by
   * TencentIM.
   */
  @JSMethod(uiThread = true)
  public void sendGroupTextMessage(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).sendGroupTextMessage(jsonObject,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void sendGroupCustomMessage(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).sendGroupCustomMessage(jsonObject,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void sendC2CTextMessage(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).sendC2CTextMessage(jsonObject,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void sendC2CCustomMessage(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).sendC2CCustomMessage(jsonObject,jsCallback);
  }
  /**
   * Face messages use the same forwarding shape as the other sends. Only the TencentIM method
   * chosen differs.
   */
  @JSMethod(uiThread = true)
  public void  sendFaceMessage(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).sendFaceMessage(jsonObject,jsCallback);
  }
  /**
   * Group lifecycle calls (create, join, quit, delete) each take the object naming the group or
   * its settings. The callback is the only way the script learns whether the change succeeded.
   */
  @JSMethod(uiThread = true)
  public void createGroup(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).createGroup(jsonObject,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void joinGroup(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).joinGroup(jsonObject,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void quitGroup(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).quitGroup(jsonObject,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void deleteGroup(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).deleteGroup(jsonObject,jsCallback);
  }
  /**
   * Mute duration is set through its own entry point, separate from muteGroupMember. Both forward
   * their object unchanged, so any time units are defined downstream.
   */
  @JSMethod(uiThread = true)
public void setGroupMemberMuteTime(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).setGroupMemberMuteTime(jsonObject,jsCallback);
}
  /**
   * Media sends (image, sound, video, file, location) each hand a descriptor object to TencentIM.
   * Locating or uploading the media happens there, not on this main-thread call.
   */
  @JSMethod(uiThread = true)
  public void sendImageMessage(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).sendImageMessage(jsonObject,jsCallback);
  }

  @JSMethod(uiThread = true)
  public void sendSoundMessage(JSONObject message,JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).sendSoundMessage(message,jsCallback);
  }

  @JSMethod(uiThread = true)
  public void sendVideoMessage(JSONObject object, JSCallback callback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).sendVideoMessage(object, callback);
  }

  @JSMethod(uiThread = true)
  public void sendFileMessage(JSONObject object, JSCallback callback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).sendFileMessage(object, callback);
  }

  @JSMethod(uiThread = true)
  public void sendLocationMessage(JSONObject jsonObject, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).sendLocationMessage(jsonObject,jsCallback);
  }

  /**
   * Friend management calls forward the object naming the users involved, with the callback
   * receiving the outcome.
   */
  @JSMethod(uiThread = true)
  public void addFriend(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).addFriend(object,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void deleteFromFriendList(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).deleteFromFriendList(object,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void checkFriend(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).checkFriend(object,jsCallback);
  }
  /**
   * The friend application list, like the group one, needs no parameters. The accept, refuse and
   * delete calls that follow each need an object identifying the application.
   */
  @JSMethod(uiThread = true)
  public void getFriendApplicationList(JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).getFriendApplicationList(jsCallback);
  }
  @JSMethod(uiThread = true)
  public void acceptFriendApplication(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).acceptFriendApplication(object,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void refuseFriendApplication(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).refuseFriendApplication(object,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void deleteFriendApplication(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).deleteFriendApplication(object,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void setFriendApplicationRead(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).setFriendApplicationRead(jsCallback);
  }
  /**
   * Blacklist calls come in add, get and delete form. Only the get call omits the object, since it
   * reads the whole list.
   */
  @JSMethod(uiThread = true)
  public void addToBlackList(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).addToBlackList(object,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void getBlackList(JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).getBlackList(jsCallback);
  }
  @JSMethod(uiThread = true)
  public void deleteFromBlackList(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).deleteFromBlackList(object,jsCallback);
  }
  /**
   * Friend-group calls (create, list, delete, rename, add members, remove members) share the
   * object-plus-callback shape. Group names and member lists are read downstream.
   */
  @JSMethod(uiThread = true)
  public void createFriendGroup(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).createFriendGroup(object,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void getFriendGroupList(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).getFriendGroupList(object,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void deleteFriendGroup(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).deleteFriendGroup(object,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void renameFriendGroup(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).renameFriendGroup(object,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void addFriendsToFriendGroup(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).addFriendsToFriendGroup(object,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void deleteFriendsFromFriendGroup(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).deleteFriendsFromFriendGroup(object,jsCallback);
  }
  /**
   * History queries forward the request object unchanged, so any paging or count fields are read
   * downstream, not here.
   */
  @JSMethod(uiThread = true)
  public void getC2CHistoryMessageList(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).getC2CHistoryMessageList(object,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void getGroupHistoryMessageList(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).getGroupHistoryMessageList(object,jsCallback);
  }
  /**
   * Revoking takes the object that identifies the message to withdraw; the callback reports
   * whether it was withdrawn.
   */
  @JSMethod(uiThread = true)
  public void revokeMessage(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).revokeMessage(object,jsCallback);
  }
  /**
   * Read receipts are split into C2C and group variants, each taking the object that names the
   * conversation to mark.
   */
  @JSMethod(uiThread = true)
  public void markC2CMessageAsRead(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).markC2CMessageAsRead(object,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void markGroupMessageAsRead(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).markGroupMessageAsRead(object,jsCallback);
  }
  /**
   * These two calls act on the device's local message store rather than sending anything. Both
   * still forward the request object unchanged.
   */
  @JSMethod(uiThread = true)
  public void deleteMessageFromLocalStorage(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).deleteMessageFromLocalStorage(object,jsCallback);
  }
  @JSMethod(uiThread = true)
  public void insertGroupMessageToLocalStorage(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).insertGroupMessageToLocalStorage(object,jsCallback);
  }

  /**
   * A single conversation is fetched by whatever identifier the script places in object.
   */
  @JSMethod(uiThread = true)
  public void getConversation(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).getConversation(object,jsCallback);
  }
  /**
   * With uiThread = false, Weex runs this on the script thread and hands the returned JSONObject
   * straight back as the call's result. Whatever TencentIM.getLoginStatus does therefore blocks
   * the script until it returns.
   */
  @JSMethod(uiThread = false)
  public JSONObject getLoginStatus() {
    return   TencentIM.sharedInstance(mWXSDKInstance.getContext()).getLoginStatus();
  }

  /**
   * This variant passes the initial member list inside object, together with the group settings,
   * in a single request.
   */
  @JSMethod(uiThread = true)
  public void createGroupWithMemberList(JSONObject object, JSCallback jsCallback) {
    TencentIM.sharedInstance(mWXSDKInstance.getContext()).createGroupWithMemberList(object,jsCallback);
  }

  /**
   * The empty body meets the DestroyableModule contract; the module has no fields of its own to
   * release.
   */
  @Override
  public void destroy() {

  }
}
