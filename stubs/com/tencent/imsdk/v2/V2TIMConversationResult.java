// Stand-in for the Tencent IM SDK's V2TIMConversationResult.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMConversationResult {
  public long nextSeq;
  public boolean finished;
  public List<V2TIMConversation> conversationList;
}
