/*
 * Walks the guide once with a pull parser and keeps a little state between events. It holds the id
 * of the latest channel, so a display-name match can adopt it. For the open programme it holds the
 * channel attribute, the start and stop times and the first title seen. At each programme end tag
 * the programme is kept if its channel is the wanted id. The input is closed after the walk, and
 * the kept events are sorted by start.
 */
package parsing;

import android.util.Xml;

import app.epgmodel.EpgChannel;
import app.epgmodel.EpgEvent;

import com.raldelix.appfabflix.models.M3UEntry;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Reads an XMLTV guide (&lt;channel id&gt;&lt;display-name&gt; and &lt;programme start stop
 * channel&gt;&lt;title&gt;) for one playlist entry: the programmes of the guide channel whose id is
 * the entry's tvg-id (or, without one, whose display name is the entry's tvg-name or name), in
 * time order, under one EpgChannel of that entry.
 */
public final class EpgParser {
    public static final Random random = new Random();

    private EpgParser() {
    }

    /**
     * The map always holds exactly one key, the entry's channel, even when no programme matched;
     * XML errors are thrown after the input is closed.
     */
    public static LinkedHashMap parse(InputStream input, M3UEntry entry) throws Exception {
        LinkedHashMap<EpgChannel, List<EpgEvent>> result = new LinkedHashMap<>();
        EpgChannel channel = new EpgChannel(entry);
        List<EpgEvent> events = new ArrayList<>();
        result.put(channel, events);
        String wantedId = entry.getTvgId();
        // The name used to match display names: tvg-name when set, otherwise the plain entry name.
        String wantedName = entry.getTvgName() != null ? entry.getTvgName() : entry.getName();
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US);
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input, null);
            // The id of the last <channel> opened; its display-name tags follow it, so a name
            // match takes this id.
            String channelId = null;
            String programmeChannel = null;
            long start = 0;
            long stop = 0;
            String title = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if ("channel".equals(tag)) {
                        channelId = parser.getAttributeValue(null, "id");
                    } else if ("display-name".equals(tag) && (wantedId == null || wantedId.isEmpty())) {
                        // Without a tvg-id the guide channel is found by its display name.
                        if (wantedName != null && wantedName.equalsIgnoreCase(parser.nextText().trim())) {
                            // From now on wantedId is not empty, so later display names are
                            // skipped and the first match wins; programmes ended before this point
                            // were compared with no id and dropped.
                            wantedId = channelId;
                        }
                    } else if ("programme".equals(tag)) {
                        programmeChannel = parser.getAttributeValue(null, "channel");
                        start = parseTime(timeFormat, parser.getAttributeValue(null, "start"));
                        stop = parseTime(timeFormat, parser.getAttributeValue(null, "stop"));
                        // Reset for each programme, so that only its first <title> is read (see
                        // the title == null test).
                        title = null;
                    } else if ("title".equals(tag) && programmeChannel != null && title == null) {
                        // nextText also moves past the </title> end tag, so the loop resumes after
                        // it.
                        title = parser.nextText();
                    }
                } else if (event == XmlPullParser.END_TAG && "programme".equals(parser.getName())) {
                    // A programme without a channel attribute, or for another channel, is dropped
                    // here.
                    if (programmeChannel != null && programmeChannel.equals(wantedId)) {
                        events.add(new EpgEvent(channel, start, stop, title));
                    }
                    // Cleared so that a <title> outside any programme is not read as a programme
                    // title.
                    programmeChannel = null;
                }
            }
        } finally {
            // Closed in finally, so the stream is released even when parsing throws.
            input.close();
        }
        // Programmes whose start was missing or unreadable have start 0 and sort first.
        Collections.sort(events, new Comparator<EpgEvent>() {
            @Override
            public int compare(EpgEvent a, EpgEvent b) {
                return Long.compare(a.start, b.start);
            }
        });
        return result;
    }

    /** XMLTV times are "yyyyMMddHHmmss +zzzz"; a time without zone is read as UTC. */
    private static long parseTime(SimpleDateFormat format, String text) {
        // A missing attribute gives time 0.
        if (text == null) {
            return 0;
        }
        String value = text.trim();
        // Fourteen characters means only the digits yyyyMMddHHmmss with no zone, so " +0000" is
        // appended to fit the pattern's Z part.
        if (value.length() == 14) {
            value = value + " +0000";
        }
        try {
            return format.parse(value).getTime();
        } catch (Exception e) {
            // Any text the pattern rejects also gives 0 rather than failing the whole guide.
            return 0;
        }
    }
}
