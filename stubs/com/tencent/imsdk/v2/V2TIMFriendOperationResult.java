// Stand-in for the Tencent IM SDK's V2TIMFriendOperationResult, for every friend call on users; resultType is checkFriend's.
package com.tencent.imsdk.v2;

public class V2TIMFriendOperationResult {
  public String userID;
  public int resultCode;
  public String resultInfo;
  public int resultType;
}
