/*
 * Concrete database that Room builds. createOpenHelper wraps a MyDatabaseDelegate in a
 * RoomOpenHelper and hands it to the configured SQLite helper factory, and
 * createInvalidationTracker watches the fav_table, user and chat tables. Each of the three DAO
 * accessors creates its object on the first call and returns that same object afterwards. No
 * auto-migrations or migration specs are declared, and each DAO class is registered with no
 * required type converters.
 */
package com.galvator.tipcalculator.room;

import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import app.user.UserViews;

import app.ui.FragmentBinding;

import androidx.sqlite.db.framework.OpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import user.UserDao;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  public volatile FragmentBinding _favoriteDao;

  public volatile UserDao _userDao;

  public volatile UserViews _chatDao;

  @Override
  public final OpenHelper createOpenHelper(final androidx.room.DatabaseConfiguration config) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new MyDatabaseDelegate(this, 4, 1),"5cd8b3c7954c6766d7ae84af8ade5d5c", "b28f8d6c90cbc04339a97bd2b7ba3afb");
    final androidx.sqlite.db.OpenHelperConfiguration _sqliteConfig = new androidx.sqlite.db.OpenHelperConfiguration(config.context, config.name, _openCallback, false);
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so there are no shadow tables or views and only the three named tables
    // are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "fav_table","user","chat");
  }

  @Override
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO is listed with an empty converter list, so none of them needs a type converter
    // supplied at build time.
    _typeConvertersMap.put(UserDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserViews.class, Collections.emptyList());
    _typeConvertersMap.put(FragmentBinding.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final LinkedHashMap autoMigrationSpecsMap) {
    final List _migrations = new ArrayList<>();
    return _migrations;
  }

  @Override
  public final FragmentBinding favoriteDao() {
    // The unsynchronized read is the fast path, and the volatile field makes a DAO published under
    // the lock visible here. The null check inside the lock stops two threads that both saw null
    // from creating two DAOs. userDao() and chatDao() follow the same pattern.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FragmentBinding(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public final UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public final UserViews chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new UserViews(this);
        }
        return _chatDao;
      }
    }
  }
}
