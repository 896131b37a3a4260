// Stand-in for the Tencent IM SDK's conversation manager: conversations are worked out from the stored messages.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.tencent.imsdk.v2.V2TIMManager.loginUser;
import static com.tencent.imsdk.v2.V2TIMMessageManager.messages;

public class V2TIMConversationManager {

  public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
    List<V2TIMConversation> all = conversations();
    int start = (int) Math.min(nextSeq, all.size());
    V2TIMConversationResult result = new V2TIMConversationResult();
    result.nextSeq = Math.min(all.size(), start + count);
    result.conversationList = all.subList(start, (int) result.nextSeq);
    result.finished = result.nextSeq == all.size();
    callback.onSuccess(result);
  }

  public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
    for (V2TIMConversation conversation : conversations()) {
      if (conversation.conversationID.equals(conversationID)) {
        callback.onSuccess(conversation);
        return;
      }
    }
    callback.onError(6017, "no conversation " + conversationID);
  }

  public void deleteConversation(String conversationID, V2TIMCallback callback) {
    V2TIMMessageManager.mark(V2TIMMessageManager.deleted, conversationID);
    callback.onSuccess();
  }

  // the logged-in user's conversations, the one with the newest message first
  private static List<V2TIMConversation> conversations() {
    Map<String, V2TIMConversation> map = new LinkedHashMap<>();
    for (int i = messages.size() - 1; i >= 0; i--) {
      V2TIMMessage message = messages.get(i);
      String id = V2TIMMessageManager.conversationID(message);
      if (id != null && !map.containsKey(id)) {
        V2TIMConversation conversation = new V2TIMConversation();
        conversation.conversationID = id;
        conversation.lastMessage = message;
        conversation.type = message.groupID != null ? 2 : 1;
        conversation.groupID = message.groupID;
        if (message.groupID != null) {
          conversation.showName = V2TIMManager.groups.get(message.groupID).groupName;
        } else {
          conversation.userID = id.substring(4);
          String nickName = V2TIMManager.profile(conversation.userID).nickName;
          conversation.showName = nickName == null || nickName.isEmpty() ? conversation.userID : nickName;
        }
        map.put(id, conversation);
      }
      if (id != null && !loginUser.equals(message.sender) && !V2TIMMessageManager.read.contains(loginUser + "/" + message.msgID)) {
        map.get(id).unreadCount++;
      }
    }
    return new ArrayList<>(map.values());
  }
}
