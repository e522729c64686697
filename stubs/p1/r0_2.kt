package p1

/**
 * Stand-in for paging's suspending factory wrapper of Pager under its short name: holds the
 * paging source factory.
 */
class r0_2(@JvmField val factory: () -> Any?, key: Any?)
