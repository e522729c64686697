/*
 * Supplies the SQL text for one write statement, picked by kind, to its v_2 base, which is built
 * with the same database. Kinds 0 to 3 clear or remove rows in m3UEntrys and playlist_items, and
 * the other kinds act on workspec, SystemIdInfo, WorkProgress and worktag. The text is fixed for
 * each instance, and callers bind each ? in order; kinds 4, 9, 10, 11, 15, 17, 20 and 21 take two
 * values.
 */
package app.m3u.query;

import app.invalidation.n_2;
import app.invalidation.v_2;

public final class PlaylistDeleteQuery extends v_2 {
    public final int kind;

    public PlaylistDeleteQuery(n_2 roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String c() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM m3UEntrys";
            case 1:
                return "DELETE FROM m3UEntrys WHERE id = ?";
            case 2:
                return "DELETE FROM playlist_items";
            case 3:
                return "DELETE FROM playlist_items WHERE id = ?";
            case 4:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 5:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 6:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 7:
                return "DELETE FROM WorkProgress";
            case 8:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 9:
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 10:
                // The literal 9223372036854775807 equals Long.MAX_VALUE; the row changes only when
                // both its id and its generation match.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            case 11:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 12:
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 13:
                // Removes a row in state 2, 3 or 5 only when no dependency row names it as
                // prerequisite of a spec outside those states.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 14:
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            case 15:
                return "UPDATE workspec SET stop_reason=? WHERE id=?";
            case 16:
                return "DELETE FROM workspec WHERE id=?";
            case 17:
                return "UPDATE workspec SET state=? WHERE id=?";
            case 18:
                // SQL evaluates the CASE against the row's old state, so a row in state 1 gets
                // stop_reason 1 and any other row gets -256, and then state becomes 5.
                return "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";
            case 19:
                return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
            case 20:
                return "UPDATE workspec SET output=? WHERE id=?";
            case 21:
                return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
            case 22:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            // Any kind above 22, or a negative kind, lands here.
            default:
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }
}
