// Stand-in for the Tencent IM SDK's V2TIMConversation.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
  public String conversationID;
  public int type;
  public String userID;
  public String groupID;
  public String showName;
  public int unreadCount;
  public V2TIMMessage lastMessage;
}
