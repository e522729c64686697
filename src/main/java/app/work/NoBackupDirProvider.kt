package app.work

import android.content.Context
import java.io.File

/**
 * Files here are excluded from Android automatic backup and device-to-device transfer.
 */
object NoBackupDirProvider {

  /**
   * Returns [Context.getNoBackupFilesDir].
   *
   * @param context Any [Context] instances.
   */
  fun getNoBackupDir(context: Context): File {
    return context.noBackupFilesDir
  }
}
