package com.daltevex.util.update;

import com.daltevex.application.Version;
import com.daltevex.application.VersionHolder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import nu.xom.Builder;
import nu.xom.Element;
import nu.xom.Elements;
import nu.xom.ParsingException;

/**
 * A version newer than the running one, as the release list on the update server offers it, and
 * where to get it. The list is an XML document whose root holds a "release" element per version
 * offered, with "version" and "url" attributes:
 * {@code <releases><release version="3.4.0" url="http://..."/></releases>}.
 */
public class Update {

    private final Version version;
    private final String url;

    private Update(Version version, String url) {
        this.version = version;
        this.url = url;
    }

    /**
     * The newest release of the list at the URL that is newer than the installed version, or null
     * when there is none.
     */
    public static Update find(String list, VersionHolder installed) throws IOException, ParsingException {
        // The stream is closed even when parsing fails.
        InputStream in = new URL(list).openStream();
        Elements releases;
        try {
            releases = new Builder().build(in).getRootElement().getChildElements("release");
        } finally {
            in.close();
        }
        Update newest = null;
        // List order does not matter: each release is compared with the newest so far, starting
        // from the installed version. For example, installed 3.2 and a list of 3.3, 3.5, 3.4 gives
        // 3.5.
        for (int i = 0; i < releases.size(); i++) {
            Element release = releases.get(i);
            Version version = new Version(release.getAttributeValue("version"));
            // A release equal to the one it is compared with is not taken.
            if (version.compareTo(newest != null ? newest.version : installed) > 0) {
                // XOM gives null for a missing url attribute.
                newest = new Update(version, release.getAttributeValue("url"));
            }
        }
        return newest;
    }

    /**
     * Says which version is offered, where to get it, and which one is installed.
     */
    String describe(VersionHolder installed, Release release) {
        return "Version " + version + " is available from " + url + ".\nYou have version " + installed
                + (release != null ? " (release " + release + ")." : ".");
    }
}
