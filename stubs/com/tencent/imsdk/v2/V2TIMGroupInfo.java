// Stand-in for the Tencent IM SDK's V2TIMGroupInfo: a stored group; members holds the userIDs in it.
package com.tencent.imsdk.v2;

import java.util.LinkedHashSet;
import java.util.Set;

public class V2TIMGroupInfo {
  public String groupID;
  public String groupType;
  public String groupName;
  Set<String> members = new LinkedHashSet<>();
}
