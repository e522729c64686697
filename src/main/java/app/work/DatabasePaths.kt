/*
 * Holds the WorkManager log tag and the suffixes of SQLite files stored beside a database.
 */
package app.work

import androidx.work.Logger

object DatabasePaths {
  private val TAG: String = Logger.tagWithPrefix("WrkDbPathHelper")

  /**
   * SQLite database files suffixes.
   */
  val suffixes: Array<String>

  init {
    suffixes = arrayOf("-journal", "-shm", "-wal")
  }
}
