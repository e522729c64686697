/*
 * Static wrappers around platform and NIO calls for picture-in-picture params, temp files, an
 * owner-only permission set, BitmapFactory.Options color-space and config fields, and receiver
 * registration. None checks the platform level, so callers must reach them only where these APIs
 * exist.
 */
package com.raldelix.appfabflix.players;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

import androidx.fragment.app.FragmentActivity;

import com.raldelix.appfabflix.tv.fragment.TimeAndUpdateReceiver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

public abstract class CompatUtils
{
    public static PictureInPictureParams.Builder createPipParamsBuilder()
    {
        return new PictureInPictureParams.Builder();
    }

    public static Path createTempFile(Path path, String str, FileAttribute[] fileAttributeArr) throws IOException
    {
        // A null suffix makes Files.createTempFile use ".tmp", so a prefix of "img" gives a name
        // like img123.tmp in the given directory.
        return Files.createTempFile(path, str, null, fileAttributeArr);
    }

    public static Set ownerOnlyPermissions()
    {
        // The owner may read, write and execute, while group and others get no access.
        return PosixFilePermissions.fromString("rwx------");
    }

    public static void clearOutColorSpace(BitmapFactory.Options options)
    {
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options)
    {
        options.outConfig = null;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options)
    {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace)
    {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void registerTimeReceiver(FragmentActivity activity, TimeAndUpdateReceiver timeReceiver, IntentFilter intentFilter)
    {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from the system and this app.
        activity.registerReceiver(timeReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }
}
