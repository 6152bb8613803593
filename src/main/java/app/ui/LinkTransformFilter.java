/*
 * Plugs into Linkify as a TransformFilter; Linkify calls transformUrl once for each pattern match
 * it turns into a link.
 */
package app.ui;

import android.text.util.Linkify;

import java.util.regex.Matcher;

public final class LinkTransformFilter implements Linkify.TransformFilter {
    // マッチした文字列全体をそのままリンク先とする
    @Override
    public final String transformUrl(Matcher match, String url) {
        return match.group();
    }
}
