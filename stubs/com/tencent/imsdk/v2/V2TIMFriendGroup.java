// Stand-in for the Tencent IM SDK's V2TIMFriendGroup.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMFriendGroup {
  public String name;
  public long friendCount;
  public List<String> friendIDList;
}
