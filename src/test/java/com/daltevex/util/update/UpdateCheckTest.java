package com.daltevex.util.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.daltevex.application.Version;
import com.daltevex.stubs.http.ProxiedTestCase;

import org.junit.Test;

public class UpdateCheckTest extends ProxiedTestCase {

    /**
     * The check reads the release list at the program's own URL through the proxy and offers the
     * newest release above the installed version, and none to that version.
     */
    @Test
    public void offersNewestNewerRelease() throws Exception {
        // The proxy answers by the URL's path, whatever the host, so the list is served under that
        // path.
        serve("installers/app/updates.xml", "<releases><release version='3.10' url='http://d.example/b'/>"
                + "<release version='3.4.0' url='http://d.example/a'/><release version='3.2' url='x'/></releases>");
        String url = "http://updates.example/installers/app/updates.xml";
        // 3.10 wins over 3.4.0, so parts compare as numbers, not text; 3.2 is older than 3.3.2 and
        // not offered.
        assertEquals("Version 3.10 is available from http://d.example/b.\nYou have version 3.3.2 (release 75).",
                Update.find(url, new Version("3.3.2")).describe(new Version("3.3.2"), new Release("75")));
        // 3.10.0 counts as the same as 3.10, so nothing is offered.
        assertNull(Update.find(url, new Version("3.10.0")));
    }
}
