// Stand-in for androidx.emoji2.text.EmojiSpan (emoji2 is not on the class path); only its class is
// used, by app.net.Dispatcher.deleteSurroundingChars (EmojiCompat's InputConnection helper).
package emoji;

import android.text.style.ReplacementSpan;

public abstract class GlyphSpan extends ReplacementSpan {
}
