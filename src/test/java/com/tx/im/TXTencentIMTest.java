/*
 * Drives the module by method name through WeexHostExample with JSON params and a recording
 * callback, and checks answers by JSONPath. Each test resets the TencentIM instance and logs in as
 * users of its own. Listener methods append every payload to events, whose types are asserted in
 * order at the end to show which steps raised events and which went unheard after removal.
 */
package com.tx.im;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSONPath;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

@RunWith(RobolectricTestRunner.class)
public class TXTencentIMTest {
    private final TXTencentIM module = WeexHostExample.newModule();
    private final List<Object> events = new ArrayList<>();

    // Each test is a page before its first login; the IM store is shared, so each test has users of its own.
    @Before
    public void newTencentIM() throws Exception {
        Field instance = TencentIM.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** JSONPath of the call's result: what it returns, else what its callback got last. */
    private Object call(String method, String params, String path) throws Exception {
        List<Object> results = new ArrayList<>();
        Object returned = WeexHostExample.invoke(module, method, JSON.parseObject(params), WeexHostExample.callback(results::add));
        // A non-null return wins; otherwise the callback's last payload is used, and a call that
        // neither returns nor calls back fails here on results.get(-1).
        return JSONPath.eval(returned != null ? returned : results.get(results.size() - 1), path);
    }

    private void listen(String method) throws Exception {
        // Passes null params; every payload the callback gets, at once or later, is appended to
        // events.
        WeexHostExample.invoke(module, method, null, WeexHostExample.callback(events::add));
    }

    private void login(String userId) throws Exception {
        // userName is the ID plus '!', the value later tests expect back as nickName and as a
        // conversation's showName.
        assertEquals(0, call("login", "{sdkAppID:1400000001,sdkAppKey:'key',userId:'" + userId + "',userName:'" + userId + "!'}", "$.code"));
    }

    @Test
    public void logsInWithAGeneratedUserSigAndOut() throws Exception {
        login("ann");
        // loginStatus is 1 once logged in and 3 after logout; a login with an empty userId or no
        // sdkAppKey must give a nonzero code.
        assertEquals(1, call("getLoginStatus", "{}", "$.loginStatus"));
        assertEquals(0, call("logout", "{}", "$.code"));
        assertEquals(3, call("getLoginStatus", "{}", "$.loginStatus"));
        assertNotEquals(0, call("login", "{sdkAppID:1,sdkAppKey:'key',userId:''}", "$.code"));
        assertNotEquals(0, call("login", "{sdkAppID:1,userId:'ann'}", "$.code"));
    }

    @Test
    public void listenersGivenBeforeLoginHearMessagesToSelfUntilRemoved() throws Exception {
        // Both listeners are given before login, so the login path must start them; bea messages
        // herself, and each message or revoke is expected twice, once per callback.
        listen("onIMMessage");
        listen("addAdvancedMsgListener");
        login("bea");
        Object msgID = call("sendC2CTextMessage", "{userID:'bea',text:'hi'}", "$.data.msgID");
        call("revokeMessage", "{msgID:'" + msgID + "'}", "$");
        // The 'unheard' send after removal adds nothing, so four entries are expected, the last a
        // revoke carrying the sent msgID.
        listen("removeAdvancedMsgListener");
        call("sendC2CTextMessage", "{userID:'bea',text:'unheard'}", "$");
        assertEquals(JSON.parse("['onRecvNewMessage','onRecvNewMessage','onRecvMessageRevoked','onRecvMessageRevoked']"), JSONPath.eval(events, "$.type"));
        assertEquals(msgID, JSONPath.eval(events, "$[3].data.msgID"));
    }

    @Test
    public void sendsEveryKindOfMessage() throws Exception {
        login("cy");
        // Each entry is a method and params split at the one space; the loop adds userID 'dot' and
        // expects elemType i + 1, so the array follows elemType 1 to 8.
        String[] calls = {"sendC2CTextMessage {text:'t'}", "sendC2CCustomMessage {data:'c'}", "sendImageMessage {path:'i'}",
                "sendSoundMessage {path:'s'}", "sendVideoMessage {path:'v'}", "sendFileMessage {path:'f'}",
                "sendLocationMessage {desc:'d'}", "sendFaceMessage {index:4,data:'smile'}"};
        for (int i = 0; i < calls.length; i++) {
            String[] call = calls[i].split(" ");
            assertEquals(i + 1, call(call[0], call[1].replace("{", "{userID:'dot',"), "$.data.elemType"));
        }
        // Newest first, so the face message sent last is data[0], its data bytes back as the text
        // 'smile'.
        assertEquals("smile", call("getC2CHistoryMessageList", "{userID:'dot',count:1}", "$.data[0].faceElem.data"));
    }

    @Test
    public void pagesHistoryNewestFirstAndManagesMessages() throws Exception {
        login("eve");
        Object groupID = call("createGroup", "{groupType:'Work',groupName:'g'}", "$.data");
        call("sendGroupTextMessage", "{groupID:'" + groupID + "',text:'sent'}", "$");
        call("insertGroupMessageToLocalStorage", "{groupID:'" + groupID + "',sender:'fay',data:'put'}", "$");
        // Newest first: the inserted custom message, elemType 2, precedes the sent text, elemType
        // 1.
        assertEquals(JSON.parse("[2,1]"), call("getGroupHistoryMessageList", "{groupID:'" + groupID + "',count:9}", "$.data.elemType"));
        for (String text : "one two three".split(" ")) {
            call("sendC2CTextMessage", "{userID:'fay',text:'" + text + "'}", "$");
        }
        // A page of 2 holds three, then two, so data[1] is 'two'; with its ID as lastMsgID the
        // next page holds only 'one'.
        Object msgID = call("getC2CHistoryMessageList", "{userID:'fay',count:2}", "$.data[1].msgID");
        assertEquals(JSON.parse("['one']"), call("getC2CHistoryMessageList", "{userID:'fay',count:2,lastMsgID:'" + msgID + "'}", "$.data.textElem.text"));
        assertEquals(0, call("revokeMessage", "{msgID:'" + msgID + "'}", "$.code"));
        // After revoking 'two', statuses newest first are 2, 6, 2: only the middle message
        // changed.
        assertEquals(JSON.parse("[2,6,2]"), call("getC2CHistoryMessageList", "{userID:'fay',count:9}", "$.data.status"));
        call("deleteMessageFromLocalStorage", "{msgID:'" + msgID + "'}", "$");
        assertEquals(JSON.parse("['three','one']"), call("getC2CHistoryMessageList", "{userID:'fay',count:9}", "$.data.textElem.text"));
        assertNotEquals(0, call("revokeMessage", "{msgID:'" + msgID + "'}", "$.code"));
        // fay was never added to eve's group, so fay's send to it must fail.
        login("fay");
        assertNotEquals(0, call("sendGroupTextMessage", "{groupID:'" + groupID + "',text:'x'}", "$.code"));
    }

    @Test
    public void conversationsCountUnreadUntilMarkedRead() throws Exception {
        login("gus");
        call("sendC2CTextMessage", "{userID:'hal',text:'1'}", "$");
        call("sendC2CTextMessage", "{userID:'hal',text:'2'}", "$");
        login("hal");
        // gus's two texts reach hal: the first conversation is c2c_gus, shown as 'gus!', with
        // unreadCount 2 and last message '2'.
        assertEquals(JSON.parse("['c2c_gus','gus!',2]"), call("getConversationList", "{}", "$.data.conversationList[0]['conversationID','showName','unreadCount']"));
        assertEquals("2", call("getConversation", "{conversationID:'c2c_gus'}", "$.data.lastMessage.textElem.text"));
        call("markC2CMessageAsRead", "{userID:'gus'}", "$");
        assertEquals(0, call("getConversation", "{conversationID:'c2c_gus'}", "$.data.unreadCount"));
        call("deleteConversation", "{conversationID:'c2c_gus'}", "$");
        assertNotEquals(0, call("getConversation", "{conversationID:'c2c_gus'}", "$.code"));
    }

    @Test
    public void setSelfProfileChangesOnlyTheGivenFields() throws Exception {
        login("ida");
        // Sends only selfSignature; the nickname 'ida!' set at login must survive.
        call("setSelfProfile", "{selfSignature:'hey'}", "$");
        assertEquals(JSON.parse("['ida!','hey']"), call("getUsersInfo", "{userIDList:['ida']}", "$.data[0]['nickName','selfSignature']"));
    }

    @Test
    public void friendsAreAddedCheckedAndDeletedWithEventsUntilRemoved() throws Exception {
        // Given before login, the listener must stay attached across the logins of jo, kim and jo
        // again; the expected list has three additions and one deletion, and adding max after
        // removeFriendListener raises nothing.
        listen("setFriendListener");
        login("jo");
        call("addFriend", "{userID:'kim'}", "$");
        call("addFriend", "{userID:'lee'}", "$");
        login("kim");
        call("addFriend", "{userID:'jo'}", "$");
        login("jo");
        // Expected 3, 1 and 0 for kim (who added jo back), lee (added only by jo) and max (never
        // added).
        assertEquals(JSON.parse("[3,1,0]"), call("checkFriend", "{userIDList:['kim','lee','max']}", "$.data.resultType"));
        call("deleteFromFriendList", "{userIDList:['kim'],deleteType:2}", "$");
        assertEquals(0, call("checkFriend", "{userIDList:['kim']}", "$.data[0].resultType"));
        assertEquals(JSON.parse("['lee']"), call("getFriendList", "{}", "$.data.userProfile.userID"));
        listen("removeFriendListener");
        call("addFriend", "{userID:'max'}", "$");
        assertEquals(JSON.parse("['onFriendListAdded','onFriendListAdded','onFriendListAdded','onFriendListDeleted']"), JSONPath.eval(events, "$.type"));
    }

    @Test
    public void blackListEventsAndWhoIsLeft() throws Exception {
        login("ned");
        // Set after login here, yet both black-list changes must be heard, with one add event for
        // both users.
        listen("setFriendListener");
        call("addToBlackList", "{userIDList:['oz','pat']}", "$");
        call("deleteFromBlackList", "{userIDList:['oz']}", "$");
        assertEquals(JSON.parse("['pat']"), call("getBlackList", "{}", "$.data.userID"));
        assertEquals(JSON.parse("['onBlackListAdd','onBlackListDeleted']"), JSONPath.eval(events, "$.type"));
    }

    @Test
    public void friendGroupsHoldFriendsOnly() throws Exception {
        login("quin");
        call("addFriend", "{userID:'ray'}", "$");
        call("addFriend", "{userID:'sue'}", "$");
        call("createFriendGroup", "{groupName:'work',userIDList:['ray']}", "$");
        call("createFriendGroup", "{groupName:'home'}", "$");
        // sue, a friend, gets 0 and tom, never added, gets 6017, so only friends enter a friend
        // group.
        assertEquals(JSON.parse("[0,6017]"), call("addFriendsToFriendGroup", "{groupName:'home',userIDList:['sue','tom']}", "$.data.resultCode"));
        call("renameFriendGroup", "{oldName:'home',newName:'family'}", "$");
        call("deleteFriendsFromFriendGroup", "{groupName:'work',userIDList:['ray']}", "$");
        // ray left 'work' and sue joined 'home', now 'family', so the groups count 0 and 1.
        assertEquals(JSON.parse("[0,1]"), call("getFriendGroupList", "{}", "$.data.friendCount"));
        call("deleteFriendGroup", "{groupNameList:['work']}", "$");
        assertEquals(JSON.parse("['family']"), call("getFriendGroupList", "{}", "$.data.name"));
    }
}
