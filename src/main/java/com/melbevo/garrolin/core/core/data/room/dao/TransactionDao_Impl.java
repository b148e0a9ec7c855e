package com.melbevo.garrolin.core.core.data.room.dao;

import androidx.room.RoomDatabase;

import com.melbevo.garrolin.core.core.api.responses.ProfileResponse;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDao_Impl implements TransactionDao {
  private final RoomDatabase __db;

  public TransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public void updateUser(ProfileResponse response) {
    __db.beginTransaction();
    try {
      // Runs the interface's default implementation inside a transaction
      TransactionDao.DefaultImpls.updateUser(this, response);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No type converters are needed: this DAO only calls the other DAOs.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
