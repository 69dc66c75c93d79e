// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.http;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;

/** Request helpers used by the app's debug screen. */
public class RequestInterceptor {

    /**
     * Reads a request body as text (in its declared charset, UTF-8 by default) and URL-decodes it,
     * so form bodies such as "a=1&b=%E4%BD%A0" read as "a=1&b=你".
     */
    public static String parseParams(RequestBody body) throws UnsupportedEncodingException {
        Buffer buffer = new Buffer();
        try {
            body.writeTo(buffer);
        } catch (IOException e) {
            return "";
        }
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = body.contentType();
        if (contentType != null && contentType.charset() != null) {
            charset = contentType.charset();
        }
        String text = buffer.readString(charset);
        try {
            return URLDecoder.decode(text, charset.name());
        } catch (IllegalArgumentException e) {
            // Not URL-encoded (for example JSON holding a bare '%'): keep the raw text.
            return text;
        }
    }
}
