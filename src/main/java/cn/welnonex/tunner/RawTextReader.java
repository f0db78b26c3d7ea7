/*
 * Turns a raw resource into a string by copying all its bytes, then decoding them.
 */
package cn.welnonex.tunner;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a text file kept under res/raw.
 */
public class RawTextReader {

    /**
     * @return the whole raw resource resId as UTF-8 text
     */
    public static String read(Context context, int resId) {
        InputStream in = context.getResources().openRawResource(resId);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Chunks of 4096 bytes are copied until read returns -1, so a resource of any size is
            // read whole.
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding once at the end keeps multi-byte characters whole when they are split
            // across two chunks.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Wrapped as unchecked, so callers need no catch.
            throw new RuntimeException(e);
        } finally {
            try {
                // A failure while closing is only logged; it does not replace the text already
                // returned.
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
