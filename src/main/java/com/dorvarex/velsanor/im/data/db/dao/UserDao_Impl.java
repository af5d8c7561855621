/*
 * Stores and loads User rows through Room, using the RoomDatabase given to the constructor. The
 * constructor builds one insertion adapter whose bind step maps seventeen User fields, in column
 * order, onto an INSERT OR REPLACE statement. Nullable strings are written as SQL NULL, and the
 * medal list and VIP info are turned into text by MsgTypeConverts. insert runs that adapter for
 * every user in one transaction and returns their row ids. getUser reads the row for a uid back
 * into a new User, converting the two text columns back into objects. Both methods block the
 * calling thread.
 */
package com.dorvarex.velsanor.im.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvarex.velsanor.im.data.entity.MsgTypeConverts;
import com.dorvarex.velsanor.im.data.entity.User;

import java.util.Collections;
import java.util.List;

public final class UserDao_Impl extends UserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a user whose key already exists replaces the whole stored row. Every
        // column is overwritten, including ones the caller left null. Unlike a notice id, uid is
        // bound as given, so a uid of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `User` (`uid`,`nickname`,`gender`,`avatarUrl`,`userType`,`medals`,`vipLevelInfo`,`identificationStatus`,`createTime`,`userStatus`,`age`,`avatarFrame`,`chatBubble`,`privilegeAvatar`,`privilegeBubble`,`recommendTagUrl`,`onlineStatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // Indexes follow the column list above, one per placeholder. Adding or reordering a column
        // means shifting every later index both here and in the query.
        stmt.bindLong(1, value.getUid());
        // Each nullable String field is checked first and bound as SQL NULL when absent, since
        // bindString does not take a null value.
        if (value.getNickname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickname());
        }
        stmt.bindLong(3, value.getGender());
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAvatarUrl());
        }
        stmt.bindLong(5, value.getUserType());
        // The medal list and VIP info have no column type of their own, so they are stored as
        // strings. A null from either converter becomes SQL NULL.
        final String _tmp = MsgTypeConverts.INSTANCE.fromMedalList(value.getMedals());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        final String _tmp_1 = MsgTypeConverts.INSTANCE.fromVipLevelInfo(value.getVipLevelInfo());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        // Numeric fields are primitives and are always bound, so they can never be stored as NULL.
        stmt.bindLong(8, value.getIdentificationStatus());
        stmt.bindLong(9, value.getCreateTime());
        stmt.bindLong(10, value.getUserStatus());
        stmt.bindLong(11, value.getAge());
        if (value.getAvatarFrame() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAvatarFrame());
        }
        if (value.getChatBubble() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getChatBubble());
        }
        if (value.getPrivilegeAvatar() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPrivilegeAvatar());
        }
        if (value.getPrivilegeBubble() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPrivilegeBubble());
        }
        if (value.getRecommendTagUrl() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getRecommendTagUrl());
        }
        // Index 17 is the last of the seventeen placeholders, so every column in the statement
        // receives a value.
        stmt.bindLong(17, value.getOnlineStatus());
      }
    };
  }

  @Override
  public List<Long> insert(final User... users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One id comes back per user, in argument order, so three users give a three-element list.
      // If any insert throws, the transaction rolls back and no list is returned.
      List<Long> _result = __insertionAdapterOfUser.insertAndReturnIdsList(users);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public User getUser(final long id) {
    final String _sql = "Select * from User WHERE uid= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder is bound at index 1, matching the count of 1 passed to acquire.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before reading. getColumnIndexOrThrow throws
      // if the table lacks a column, so a schema mismatch fails here rather than while mapping.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final int _cursorIndexOfMedals = CursorUtil.getColumnIndexOrThrow(_cursor, "medals");
      final int _cursorIndexOfVipLevelInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "vipLevelInfo");
      final int _cursorIndexOfIdentificationStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "identificationStatus");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfUserStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "userStatus");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfAvatarFrame = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarFrame");
      final int _cursorIndexOfChatBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "chatBubble");
      final int _cursorIndexOfPrivilegeAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "privilegeAvatar");
      final int _cursorIndexOfPrivilegeBubble = CursorUtil.getColumnIndexOrThrow(_cursor, "privilegeBubble");
      final int _cursorIndexOfRecommendTagUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "recommendTagUrl");
      final int _cursorIndexOfOnlineStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineStatus");
      final User _result;
      // Only the first row is mapped. Any further rows with the same uid would be ignored.
      if (_cursor.moveToFirst()) {
        _result = new User();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _result.setNickname(_tmpNickname);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final String _tmpAvatarUrl;
        if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null;
        } else {
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        }
        _result.setAvatarUrl(_tmpAvatarUrl);
        final int _tmpUserType;
        _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
        _result.setUserType(_tmpUserType);
        // NULL text reaches the converter as null, and whatever it returns becomes the medal list.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfMedals)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfMedals);
        }
        _result.setMedals(MsgTypeConverts.INSTANCE.toMedalList(_tmp));
        // VIP info is rebuilt the same way from its own text column.
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVipLevelInfo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfVipLevelInfo);
        }
        _result.setVipLevelInfo(MsgTypeConverts.INSTANCE.toVipLevelInfo(_tmp_1));
        final int _tmpIdentificationStatus;
        _tmpIdentificationStatus = _cursor.getInt(_cursorIndexOfIdentificationStatus);
        _result.setIdentificationStatus(_tmpIdentificationStatus);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpUserStatus;
        _tmpUserStatus = _cursor.getInt(_cursorIndexOfUserStatus);
        _result.setUserStatus(_tmpUserStatus);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        _result.setAge(_tmpAge);
        final String _tmpAvatarFrame;
        if (_cursor.isNull(_cursorIndexOfAvatarFrame)) {
          _tmpAvatarFrame = null;
        } else {
          _tmpAvatarFrame = _cursor.getString(_cursorIndexOfAvatarFrame);
        }
        _result.setAvatarFrame(_tmpAvatarFrame);
        final String _tmpChatBubble;
        if (_cursor.isNull(_cursorIndexOfChatBubble)) {
          _tmpChatBubble = null;
        } else {
          _tmpChatBubble = _cursor.getString(_cursorIndexOfChatBubble);
        }
        _result.setChatBubble(_tmpChatBubble);
        final String _tmpPrivilegeAvatar;
        if (_cursor.isNull(_cursorIndexOfPrivilegeAvatar)) {
          _tmpPrivilegeAvatar = null;
        } else {
          _tmpPrivilegeAvatar = _cursor.getString(_cursorIndexOfPrivilegeAvatar);
        }
        _result.setPrivilegeAvatar(_tmpPrivilegeAvatar);
        final String _tmpPrivilegeBubble;
        if (_cursor.isNull(_cursorIndexOfPrivilegeBubble)) {
          _tmpPrivilegeBubble = null;
        } else {
          _tmpPrivilegeBubble = _cursor.getString(_cursorIndexOfPrivilegeBubble);
        }
        _result.setPrivilegeBubble(_tmpPrivilegeBubble);
        final String _tmpRecommendTagUrl;
        if (_cursor.isNull(_cursorIndexOfRecommendTagUrl)) {
          _tmpRecommendTagUrl = null;
        } else {
          _tmpRecommendTagUrl = _cursor.getString(_cursorIndexOfRecommendTagUrl);
        }
        _result.setRecommendTagUrl(_tmpRecommendTagUrl);
        final int _tmpOnlineStatus;
        _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
        _result.setOnlineStatus(_tmpOnlineStatus);
      } else {
        // No row for the uid gives null, so callers have to handle a missing user.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally returns the statement to Room's pool
      // even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The list is empty, so no converter instance has to be supplied for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
