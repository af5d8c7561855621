package com.dorvarex.velsanor.im.data.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import com.dorvarex.velsanor.im.data.entity.MsgTypeConverts;
import com.dorvarex.velsanor.im.data.entity.User;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MsgDao_Impl extends MsgDao {
  private final RoomDatabase __db;

  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Fills the values of _map with User rows whose uid equals each key. Keys are the input; only
  // values change, and keys with no matching row are not given a User.
  private void __fetchRelationshipUserAscomDorvarexVelsanorImDataEntityUser(
      final LongSparseArray<User> _map) {
    // Empty input issues no query.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite caps the number of bound parameters, so large key sets are split into batches of at
    // most MAX_BIND_PARAMETER_CNT. For example, with a cap of 999, 2500 keys become batches of
    // 999, 999 and 502.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<User> _tmpInnerMap = new LongSparseArray<User>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipUserAscomDorvarexVelsanorImDataEntityUser(_tmpInnerMap);
          // Copies the fetched batch back, overwriting that batch's placeholder values in _map.
          _map.putAll(_tmpInnerMap);
          // Each batch needs a fresh map; reusing the merged one would query its keys again.
          _tmpInnerMap = new LongSparseArray<User>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the final partial batch. It is skipped when the key count is an exact multiple of
      // the cap.
      if (_tmpIndex > 0) {
        __fetchRelationshipUserAscomDorvarexVelsanorImDataEntityUser(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Returns so the single-query path below does not also run over every key.
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `uid`,`nickname`,`gender`,`avatarUrl`,`userType`,`medals`,`vipLevelInfo`,`identificationStatus`,`createTime`,`userStatus`,`age`,`avatarFrame`,`chatBubble`,`privilegeAvatar`,`privilegeBubble`,`recommendTagUrl`,`onlineStatus` FROM `User` WHERE `uid` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One placeholder per key and no other arguments, so the bind count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indices start at 1.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The cursor is not copied, so it stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // _cursorIndexOfUid points to the join key column ("uid"), used to match rows back to _map.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      // Without a uid column no row can be matched to a key. The method returns with _map
      // unchanged, and the cursor is still closed.
      if (_cursorIndexOfUid == -1) {
        return;
      }
      // Same column as the join key, but this lookup throws if the column is missing.
      final int _cursorIndexOfUid_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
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
      while(_cursor.moveToNext()) {
        final long _key = _cursor.getLong(_cursorIndexOfUid);
        // Skips rows whose uid is not a requested key, so _map never gains new keys.
        if (_map.containsKey(_key)) {
          final User _item_1 = new User();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(_cursorIndexOfUid_1);
          _item_1.setUid(_tmpUid);
          final String _tmpNickname;
          // Text columns are checked for SQL NULL. Numeric columns below are read without a null
          // check.
          if (_cursor.isNull(_cursorIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
          }
          _item_1.setNickname(_tmpNickname);
          final int _tmpGender;
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
          _item_1.setGender(_tmpGender);
          final String _tmpAvatarUrl;
          if (_cursor.isNull(_cursorIndexOfAvatarUrl)) {
            _tmpAvatarUrl = null;
          } else {
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          }
          _item_1.setAvatarUrl(_tmpAvatarUrl);
          final int _tmpUserType;
          _tmpUserType = _cursor.getInt(_cursorIndexOfUserType);
          _item_1.setUserType(_tmpUserType);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfMedals)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfMedals);
          }
          // Medals and VIP info are stored as text and converted by MsgTypeConverts. A NULL column
          // reaches the converter as null.
          _item_1.setMedals(MsgTypeConverts.INSTANCE.toMedalList(_tmp));
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfVipLevelInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfVipLevelInfo);
          }
          _item_1.setVipLevelInfo(MsgTypeConverts.INSTANCE.toVipLevelInfo(_tmp_1));
          final int _tmpIdentificationStatus;
          _tmpIdentificationStatus = _cursor.getInt(_cursorIndexOfIdentificationStatus);
          _item_1.setIdentificationStatus(_tmpIdentificationStatus);
          final long _tmpCreateTime;
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          _item_1.setCreateTime(_tmpCreateTime);
          final int _tmpUserStatus;
          _tmpUserStatus = _cursor.getInt(_cursorIndexOfUserStatus);
          _item_1.setUserStatus(_tmpUserStatus);
          final int _tmpAge;
          _tmpAge = _cursor.getInt(_cursorIndexOfAge);
          _item_1.setAge(_tmpAge);
          final String _tmpAvatarFrame;
          if (_cursor.isNull(_cursorIndexOfAvatarFrame)) {
            _tmpAvatarFrame = null;
          } else {
            _tmpAvatarFrame = _cursor.getString(_cursorIndexOfAvatarFrame);
          }
          _item_1.setAvatarFrame(_tmpAvatarFrame);
          final String _tmpChatBubble;
          if (_cursor.isNull(_cursorIndexOfChatBubble)) {
            _tmpChatBubble = null;
          } else {
            _tmpChatBubble = _cursor.getString(_cursorIndexOfChatBubble);
          }
          _item_1.setChatBubble(_tmpChatBubble);
          final String _tmpPrivilegeAvatar;
          if (_cursor.isNull(_cursorIndexOfPrivilegeAvatar)) {
            _tmpPrivilegeAvatar = null;
          } else {
            _tmpPrivilegeAvatar = _cursor.getString(_cursorIndexOfPrivilegeAvatar);
          }
          _item_1.setPrivilegeAvatar(_tmpPrivilegeAvatar);
          final String _tmpPrivilegeBubble;
          if (_cursor.isNull(_cursorIndexOfPrivilegeBubble)) {
            _tmpPrivilegeBubble = null;
          } else {
            _tmpPrivilegeBubble = _cursor.getString(_cursorIndexOfPrivilegeBubble);
          }
          _item_1.setPrivilegeBubble(_tmpPrivilegeBubble);
          final String _tmpRecommendTagUrl;
          if (_cursor.isNull(_cursorIndexOfRecommendTagUrl)) {
            _tmpRecommendTagUrl = null;
          } else {
            _tmpRecommendTagUrl = _cursor.getString(_cursorIndexOfRecommendTagUrl);
          }
          _item_1.setRecommendTagUrl(_tmpRecommendTagUrl);
          final int _tmpOnlineStatus;
          _tmpOnlineStatus = _cursor.getInt(_cursorIndexOfOnlineStatus);
          _item_1.setOnlineStatus(_tmpOnlineStatus);
          _map.put(_key, _item_1);
        }
      }
    } finally {
      // Runs on the early return above and on any exception while reading rows.
      _cursor.close();
    }
  }
}
