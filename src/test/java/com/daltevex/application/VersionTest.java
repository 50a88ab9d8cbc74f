package com.daltevex.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionTest {

    @Test
    public void comparesPartByPartAsNumbers() {
        assertTrue(new Version("3.10").compareTo(new Version("3.9.1")) > 0);
        assertTrue(new Version("3.0.1").compareTo(new Version("3.3.2")) < 0);
        assertEquals(0, new Version("3.1").compareTo(new Version("3.1.0")));
    }
}
