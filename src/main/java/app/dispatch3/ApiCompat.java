/*
 * Static one-line wrappers around framework constructors and JobInfo.Builder setters, plus three
 * empty methods. Each wrapper passes its arguments through unchanged to an API added in Android
 * API level 24, so callers must check the SDK level before calling them.
 */
package app.dispatch3;

import android.app.job.JobInfo;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.LocaleList;

import java.util.Locale;

public abstract class ApiCompat {

    public static void noOpFirst() {
    }

    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }


    /**
     * The pattern encrypts blocksToEncrypt 16-byte blocks and then skips blocksToSkip blocks,
     * repeating; for example (1, 9) is the usual cbcs pattern.
     */
    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern(int blocksToEncrypt, int blocksToSkip) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    public static LocaleList createLocaleList(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static void noOpSecond() {
    }

    /**
     * The delay is in milliseconds. The job waits for content changes to stop for this long before
     * it runs.
     */
    public static void setTriggerContentUpdateDelayCompat(JobInfo.Builder jobInfoBuilder, long durationMs) {
        jobInfoBuilder.setTriggerContentUpdateDelay(durationMs);
    }

    public static void addTriggerContentUriCompat(JobInfo.Builder jobInfoBuilder, JobInfo.TriggerContentUri uri) {
        jobInfoBuilder.addTriggerContentUri(uri);
    }

    public static void noOpThird() {
    }

    /**
     * This sets a cap in milliseconds, so the job runs once this time has passed even if content
     * keeps changing.
     */
    public static void setTriggerContentMaxDelayCompat(JobInfo.Builder builder, long delay) {
        builder.setTriggerContentMaxDelay(delay);
    }

}
