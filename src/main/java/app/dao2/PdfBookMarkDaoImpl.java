/*
 * Holds the Room database for a DAO that declares no queries, and reports that it needs no type
 * converters.
 */
package app.dao2;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class PdfBookMarkDaoImpl implements PdfBookMarkDao {
  public final RoomDatabase __db;

  public PdfBookMarkDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
