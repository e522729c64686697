package fragmentcompat

import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.paging.PageFetcher
import app.m3u.query.M3uEntryPagingSource

/** Bound function reference; [kind] selects which receiver call is made. */
class ReceiverInvoker(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int,
  val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Unit> {
  /**
   * Kinds 0 and 1 dispatch a Reporter; 2 publishes true and 3 and 4 publish false on a PageFetcher;
   * any other kind invalidates an M3uEntryPagingSource. The receiver must match the kind or the
   * cast throws.
   */
  public override operator fun invoke() {
    when (this.kind) {
      0 -> {
        val reporter: Reporter = this.receiver as Reporter
        reporter.dispatch()
      }
      1 -> {
        val reporter: Reporter = this.receiver as Reporter
        reporter.dispatch()
      }
      2 -> {
        val source: PageFetcher = this.receiver as PageFetcher
        source.events.publish(true)
      }
      3 -> {
        val source: PageFetcher = this.receiver as PageFetcher
        source.events.publish(false)
      }
      4 -> {
        val source: PageFetcher = this.receiver as PageFetcher
        source.events.publish(false)
      }
      else -> {
        val pagingSource: M3uEntryPagingSource = this.receiver as M3uEntryPagingSource
        pagingSource.invalidate()
      }
    }
  }
}
