/*
 * Lays out EPG programs as horizontal blocks whose widths follow airtime, each with its title and
 * a random opaque background color. onCreateViewHolder caches the block and title views in a
 * ProgramBlockHolder, and onBindViewHolder sizes the block from the program's start and end times
 * and installs a click handler carrying the program. programs and context are plain fields the
 * caller assigns; while programs is null the list shows no rows.
 */
package app.adapters;

import com.raldelix.appfabflix.R;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldelix.appfabflix.models.EPGProgram;

import java.util.List;
import java.util.Random;

public final class ProgramTimelineAdapter extends RecyclerView.Adapter {
    public Context context;
    public List programs;

    @Override
    public final int getItemCount() {
        List<EPGProgram> list = this.programs;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProgramBlockHolder programBlockHolder = (ProgramBlockHolder) holder;
        EPGProgram epgProgram = (EPGProgram) this.programs.get(position);
        View view = programBlockHolder.block;
        epgProgram.getGenre();
        Random random = new Random();
        // A new color is drawn on every bind, so a block changes color whenever it is rebound
        // after scrolling.
        view.setBackgroundColor(Color.argb(255, random.nextInt(256), random.nextInt(256), random.nextInt(256)));
        programBlockHolder.title.setText(epgProgram.getTitle());
        // A recycled holder may still carry another program's width, so it is computed again on
        // every bind.
        programBlockHolder.blockWidth = 0;
        if (programBlockHolder.blockWidth == 0) {
            // Times are in milliseconds and integer division drops partial minutes. Example: a
            // 30-minute program spans 1,800,000 ms, giving 30 minutes and 300 px, while a
            // 90-second one gives 1 minute and 10 px.
            long startTime = epgProgram.getStartTime();
            // 10 pixels per minute of airtime
            programBlockHolder.blockWidth = (int) (((epgProgram.getEndTime() - startTime) / 60000) * 10);
        }
        programBlockHolder.block.getLayoutParams().width = programBlockHolder.blockWidth;
        View view2 = programBlockHolder.itemView;
        view2.setOnClickListener(new ClickHandler(this, 1, epgProgram));
        // Focusable in touch mode as well, so the block can take focus whether or not the device
        // is in touch mode.
        view2.setFocusable(true);
        view2.setFocusableInTouchMode(true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View blockView = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_block_item, parent, false);
        ProgramBlockHolder programBlockHolder = new ProgramBlockHolder(blockView);
        programBlockHolder.blockWidth = 0;
        programBlockHolder.title = (TextView) blockView.findViewById(R.id.program_block_title);
        programBlockHolder.block = blockView.findViewById(R.id.program_block);
        return programBlockHolder;
    }
}
