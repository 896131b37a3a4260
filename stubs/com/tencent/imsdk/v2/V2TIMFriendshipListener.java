// Stand-in for the Tencent IM SDK's V2TIMFriendshipListener.
package com.tencent.imsdk.v2;

import java.util.List;

public abstract class V2TIMFriendshipListener {
  public void onFriendListAdded(List<V2TIMFriendInfo> friendInfoList) {
  }

  public void onFriendListDeleted(List<String> userIDList) {
  }

  public void onBlackListAdd(List<V2TIMFriendInfo> friendInfoList) {
  }

  public void onBlackListDeleted(List<String> userIDList) {
  }
}
