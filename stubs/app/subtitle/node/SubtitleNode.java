package app.subtitle.node;

import android.util.Pair;

import app.cue.CueBuilder;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Stand-in for media3's TtmlNode (its traversal methods are package-private there): a TTML node
 * tree with no content, so every traversal adds nothing.
 */
public final class SubtitleNode {
    public String regionId = "";

    public void traverseForImage(long timeUs, String inheritedRegion, List<Pair<String, String>> regionImageList) {
    }

    public void traverseForText(long timeUs, boolean descendsPNode, String inheritedRegion, Map<String, CueBuilder> regionOutputs) {
    }

    public void traverseForStyle(long timeUs, Map globalStyles, Map<String, SubtitleStyle> regionMap, String inheritedRegion, Map<String, CueBuilder> regionOutputs) {
    }

    public void getEventTimes(TreeSet<Long> out, boolean descendsPNode) {
    }
}
