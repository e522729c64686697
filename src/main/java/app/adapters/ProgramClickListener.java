/*
 * Callback for a tapped EPG program, given together with the playlist entry of its row.
 */
package app.adapters;

import com.raldelix.appfabflix.models.EPGProgram;
import com.raldelix.appfabflix.mvp.entity.MyM3UEntry;

public interface ProgramClickListener {
    void onProgramClick(EPGProgram program, MyM3UEntry entry);
}
