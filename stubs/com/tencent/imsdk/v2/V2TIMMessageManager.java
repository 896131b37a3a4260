// Stand-in for the Tencent IM SDK's message manager: every message of the process in one list, oldest first.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static com.tencent.imsdk.v2.V2TIMManager.loginUser;

public class V2TIMMessageManager {
  static final List<V2TIMMessage> messages = new ArrayList<>();
  // "userID/msgID" of the messages that user has read, and of those gone from that user's local storage
  static final Set<String> read = new HashSet<>();
  static final Set<String> deleted = new HashSet<>();
  private static final Set<V2TIMAdvancedMsgListener> listeners = new LinkedHashSet<>();

  public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
    listeners.add(listener);
  }

  public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
    listeners.remove(listener);
  }

  private static V2TIMMessage create(int elemType) {
    V2TIMMessage message = new V2TIMMessage();
    message.elemType = elemType;
    return message;
  }

  public V2TIMMessage createTextMessage(String text) {
    V2TIMMessage message = create(1);
    message.textElem = new V2TIMTextElem();
    message.textElem.text = text;
    return message;
  }

  public V2TIMMessage createCustomMessage(byte[] data) {
    V2TIMMessage message = create(2);
    message.customElem = new V2TIMCustomElem();
    message.customElem.data = data;
    return message;
  }

  public V2TIMMessage createImageMessage(String imagePath) {
    V2TIMMessage message = create(3);
    message.imageElem = new V2TIMImageElem();
    message.imageElem.path = imagePath;
    return message;
  }

  public V2TIMMessage createSoundMessage(String soundPath, int duration) {
    V2TIMMessage message = create(4);
    message.soundElem = new V2TIMSoundElem();
    message.soundElem.path = soundPath;
    message.soundElem.duration = duration;
    return message;
  }

  /**
   * The type argument is ignored here, while the SDK records it as the video's format.
   */
  public V2TIMMessage createVideoMessage(String videoFilePath, String type, int duration, String snapshotPath) {
    V2TIMMessage message = create(5);
    message.videoElem = new V2TIMVideoElem();
    message.videoElem.videoPath = videoFilePath;
    message.videoElem.duration = duration;
    message.videoElem.snapshotPath = snapshotPath;
    return message;
  }

  public V2TIMMessage createFileMessage(String filePath, String fileName) {
    V2TIMMessage message = create(6);
    message.fileElem = new V2TIMFileElem();
    message.fileElem.path = filePath;
    message.fileElem.fileName = fileName;
    return message;
  }

  public V2TIMMessage createLocationMessage(String desc, double longitude, double latitude) {
    V2TIMMessage message = create(7);
    message.locationElem = new V2TIMLocationElem();
    message.locationElem.desc = desc;
    message.locationElem.longitude = longitude;
    message.locationElem.latitude = latitude;
    return message;
  }

  public V2TIMMessage createFaceMessage(int index, byte[] data) {
    V2TIMMessage message = create(8);
    message.faceElem = new V2TIMFaceElem();
    message.faceElem.index = index;
    message.faceElem.data = data;
    return message;
  }

  /**
   * priority, onlineUserOnly and offlinePushInfo are ignored, and the message is only added to the
   * shared list. Listeners in this process hear it only when the logged-in user sends to themself,
   * while the SDK delivers to the receiver's devices.
   */
  public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                            V2TIMOfflinePushInfo offlinePushInfo, V2TIMSendCallback<V2TIMMessage> callback) {
    if (groupID != null && !V2TIMManager.isMember(groupID, loginUser)) {
      callback.onError(10007, loginUser + " is not a member of group " + groupID);
      return null;
    }
    store(message, loginUser, groupID == null ? receiver : null, groupID);
    if (loginUser.equals(message.userID)) {
      for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listeners)) {
        listener.onRecvNewMessage(message);
      }
    }
    callback.onSuccess(message);
    return message.msgID;
  }

  private static void store(V2TIMMessage message, String sender, String userID, String groupID) {
    message.msgID = V2TIMManager.nextID();
    message.sender = sender;
    message.userID = userID;
    message.groupID = groupID;
    message.timestamp = V2TIMManager.now();
    message.status = 2;
    messages.add(message);
  }

  public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
    callback.onSuccess(history("c2c_" + userID, count, lastMsg));
  }

  public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
    callback.onSuccess(history("group_" + groupID, count, lastMsg));
  }

  // newest first: count messages of the conversation, older than lastMsg when one is given
  private static List<V2TIMMessage> history(String conversationID, int count, V2TIMMessage lastMsg) {
    List<V2TIMMessage> list = new ArrayList<>();
    int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
    for (int i = end - 1; i >= 0 && list.size() < count; i--) {
      if (conversationID.equals(conversationID(messages.get(i)))) {
        list.add(messages.get(i));
      }
    }
    return list;
  }

  // the logged-in user's conversation that a message belongs to, or null when it is none of theirs
  static String conversationID(V2TIMMessage message) {
    if (deleted.contains(loginUser + "/" + message.msgID)) {
      return null;
    } else if (message.groupID != null) {
      return V2TIMManager.isMember(message.groupID, loginUser) ? "group_" + message.groupID : null;
    } else if (loginUser.equals(message.sender)) {
      return "c2c_" + message.userID;
    }
    return loginUser.equals(message.userID) ? "c2c_" + message.sender : null;
  }

  public void revokeMessage(V2TIMMessage msg, V2TIMCallback callback) {
    if (!loginUser.equals(msg.sender)) {
      callback.onError(10007, "only the sender may revoke message " + msg.msgID);
      return;
    }
    msg.status = 6;
    if (loginUser.equals(msg.userID)) {
      for (V2TIMAdvancedMsgListener listener : new ArrayList<>(listeners)) {
        listener.onRecvMessageRevoked(msg.msgID);
      }
    }
    callback.onSuccess();
  }

  public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
    mark(read, "c2c_" + userID);
    callback.onSuccess();
  }

  public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
    mark(read, "group_" + groupID);
    callback.onSuccess();
  }

  // adds the logged-in user's mark to every message of the conversation
  static void mark(Set<String> marks, String conversationID) {
    for (V2TIMMessage message : messages) {
      if (conversationID.equals(conversationID(message))) {
        marks.add(loginUser + "/" + message.msgID);
      }
    }
  }

  public void deleteMessageFromLocalStorage(V2TIMMessage msg, V2TIMCallback callback) {
    deleted.add(loginUser + "/" + msg.msgID);
    callback.onSuccess();
  }

  public String insertGroupMessageToLocalStorage(V2TIMMessage msg, String groupID, String sender, V2TIMValueCallback<V2TIMMessage> callback) {
    store(msg, sender, null, groupID);
    callback.onSuccess(msg);
    return msg.msgID;
  }

  public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
    List<V2TIMMessage> list = new ArrayList<>();
    for (V2TIMMessage message : messages) {
      if (messageIDList.contains(message.msgID) && !deleted.contains(loginUser + "/" + message.msgID)) {
        list.add(message);
      }
    }
    callback.onSuccess(list);
  }
}
