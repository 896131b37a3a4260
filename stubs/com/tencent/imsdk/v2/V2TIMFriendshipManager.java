// Stand-in for the Tencent IM SDK's friendship manager: each user's friends, blacklist and friend groups, kept with their stored profile.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import static com.tencent.imsdk.v2.V2TIMManager.loginUser;
import static com.tencent.imsdk.v2.V2TIMManager.profile;

public class V2TIMFriendshipManager {
  private V2TIMFriendshipListener listener;

  public void setFriendListener(V2TIMFriendshipListener listener) {
    this.listener = listener;
  }

  private static List<V2TIMFriendInfo> infos(Collection<String> userIDList) {
    List<V2TIMFriendInfo> list = new ArrayList<>();
    for (String userID : userIDList) {
      V2TIMFriendInfo info = new V2TIMFriendInfo();
      info.userID = userID;
      info.userProfile = profile(userID);
      list.add(info);
    }
    return list;
  }

  // applies change to each user; with friendsOnly, users who are not friends are refused
  private static List<V2TIMFriendOperationResult> change(List<String> userIDList, boolean friendsOnly, Consumer<String> change) {
    List<V2TIMFriendOperationResult> list = new ArrayList<>();
    for (String userID : userIDList) {
      V2TIMFriendOperationResult result = new V2TIMFriendOperationResult();
      result.userID = userID;
      if (friendsOnly && !profile(loginUser).friends.contains(userID)) {
        result.resultCode = 6017;
        result.resultInfo = userID + " is not a friend";
      } else {
        change.accept(userID);
      }
      list.add(result);
    }
    return list;
  }

  /**
   * Adds the user to the logged-in user's friends at once and ignores addWording and the target's
   * allowType, while the SDK sends an application when the target's allowType asks for approval.
   */
  public void addFriend(V2TIMFriendAddApplication application, V2TIMValueCallback<V2TIMFriendOperationResult> callback) {
    List<String> userIDList = Collections.singletonList(application.userID);
    V2TIMFriendOperationResult result = change(userIDList, false, profile(loginUser).friends::add).get(0);
    if (listener != null) listener.onFriendListAdded(infos(userIDList));
    callback.onSuccess(result);
  }

  public void getFriendList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
    callback.onSuccess(infos(profile(loginUser).friends));
  }

  public void getFriendsInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
    callback.onSuccess(infos(userIDList));
  }

  // resultType 0 no relation, 1 in my list, 2 I am in theirs, 3 both
  public void checkFriend(List<String> userIDList, int checkType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
    List<V2TIMFriendOperationResult> results = new ArrayList<>();
    for (String userID : userIDList) {
      V2TIMFriendOperationResult result = new V2TIMFriendOperationResult();
      result.userID = userID;
      // checkType is ignored here and both directions are always checked, while the SDK looks only
      // at the logged-in user's list for a one-way check.
      result.resultType = (profile(loginUser).friends.contains(userID) ? 1 : 0) + (profile(userID).friends.contains(loginUser) ? 2 : 0);
      results.add(result);
    }
    callback.onSuccess(results);
  }

  // deleteType 2 also takes the logged-in user off their lists
  public void deleteFromFriendList(List<String> userIDList, int deleteType, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
    List<V2TIMFriendOperationResult> results = change(userIDList, false, userID -> {
      profile(loginUser).friends.remove(userID);
      if (deleteType == 2) profile(userID).friends.remove(loginUser);
    });
    if (listener != null) listener.onFriendListDeleted(userIDList);
    callback.onSuccess(results);
  }

  public void addToBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
    List<V2TIMFriendOperationResult> results = change(userIDList, false, profile(loginUser).blackList::add);
    if (listener != null) listener.onBlackListAdd(infos(userIDList));
    callback.onSuccess(results);
  }

  public void deleteFromBlackList(List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
    List<V2TIMFriendOperationResult> results = change(userIDList, false, profile(loginUser).blackList::remove);
    if (listener != null) listener.onBlackListDeleted(userIDList);
    callback.onSuccess(results);
  }

  public void getBlackList(V2TIMValueCallback<List<V2TIMFriendInfo>> callback) {
    callback.onSuccess(infos(profile(loginUser).blackList));
  }

  public void createFriendGroup(String groupName, List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
    Set<String> group = new LinkedHashSet<>();
    profile(loginUser).friendGroups.put(groupName, group);
    callback.onSuccess(change(userIDList, true, group::add));
  }

  // an empty or null groupNameList means all the logged-in user's groups; they keep friends only
  public void getFriendGroups(List<String> groupNameList, V2TIMValueCallback<List<V2TIMFriendGroup>> callback) {
    List<V2TIMFriendGroup> list = new ArrayList<>();
    for (Map.Entry<String, Set<String>> entry : profile(loginUser).friendGroups.entrySet()) {
      entry.getValue().retainAll(profile(loginUser).friends);
      if (groupNameList == null || groupNameList.isEmpty() || groupNameList.contains(entry.getKey())) {
        V2TIMFriendGroup group = new V2TIMFriendGroup();
        group.name = entry.getKey();
        group.friendIDList = new ArrayList<>(entry.getValue());
        group.friendCount = group.friendIDList.size();
        list.add(group);
      }
    }
    callback.onSuccess(list);
  }

  public void deleteFriendGroup(List<String> groupNameList, V2TIMCallback callback) {
    profile(loginUser).friendGroups.keySet().removeAll(groupNameList);
    callback.onSuccess();
  }

  public void renameFriendGroup(String oldName, String newName, V2TIMCallback callback) {
    Map<String, Set<String>> groups = profile(loginUser).friendGroups;
    if (groups.containsKey(oldName)) groups.put(newName, groups.remove(oldName));
    callback.onSuccess();
  }

  public void addFriendsToFriendGroup(String groupName, List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
    callback.onSuccess(change(userIDList, true, profile(loginUser).friendGroups.get(groupName)::add));
  }

  public void deleteFriendsFromFriendGroup(String groupName, List<String> userIDList, V2TIMValueCallback<List<V2TIMFriendOperationResult>> callback) {
    callback.onSuccess(change(userIDList, true, profile(loginUser).friendGroups.get(groupName)::remove));
  }
}
