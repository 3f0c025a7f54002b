/*
 * Concrete clipboard database that builds the parts its base type asks for: an open helper made
 * from the given config, an object built over the single table clipboard_table, empty
 * auto-migration lists, and a map that lists the DAO with no type converters. The DAO itself is
 * created lazily, once, and then shared by every caller.
 */
package com.brirarel.clipboardmanager.data.local;

import android.content.Context;

import dao.ClipboardDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import p1.g0_2;
import p1.h_2;
import p1.s;

import p4.m_2;

import t1.d_2;
import t1.f_2;

public final class ClipboardDatabase_Impl extends ClipboardDatabase {
  public volatile ClipboardDao _clipboardDao;

  @Override
  public final f_2 e(h_2 config) {
    // The open callback combines the config, a delegate bound to this database, and two fixed hash
    // strings.
    final g0_2 _openCallback = new g0_2(config, new ClipboardOpenHelperDelegate(this, 1), "255fdd1e7104e2e374be7efaece427f8", "ee83657af38181039a8d85ab4519a0a9");
    final Context context = config.a;
    m_2.f("context", context);
    // The helper config passes the checked context, config.b, the callback and false, and the
    // factory held in config.c turns it into the returned helper.
    final d_2 _sqliteConfig = new d_2(context, config.b, _openCallback, false);
    return config.c.b(_sqliteConfig);
  }

  @Override
  public final s d() {
    // Both maps are empty, so only clipboard_table is named, with no shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new s(this, _shadowTablesMap, _viewTables, "clipboard_table");
  }

  @Override
  public final List f(LinkedHashMap autoMigrationSpecs) {
    // No automatic migrations exist, so the given specs are ignored and a fresh empty list is
    // returned.
    return new ArrayList<>();
  }

  @Override
  public final Set h() {
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map i() {
    final HashMap _typeConvertersMap = new HashMap<>();
    // The DAO class is listed with an empty list, so it declares no type converters.
    _typeConvertersMap.put(ClipboardDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final ClipboardDao clipboardDao() {
    // Double-checked locking: the volatile field lets later calls skip the lock once the DAO
    // exists. The second null check inside the lock stops two racing threads from each creating
    // their own DAO.
    if (_clipboardDao != null) {
      return _clipboardDao;
    } else {
      synchronized(this) {
        if(_clipboardDao == null) {
          _clipboardDao = new ClipboardDao(this, 0);
        }
        return _clipboardDao;
      }
    }
  }
}
