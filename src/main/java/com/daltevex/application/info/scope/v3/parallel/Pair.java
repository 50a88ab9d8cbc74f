/*
 * Holds an arbitrary value together with a ParallelConfig tag, both in final fields.
 */
package com.daltevex.application.info.scope.v3.parallel;

public class Pair {

    final Object value;
    final ParallelConfig tag;

    public Pair(Object value, ParallelConfig tag) {
        this.value = value;
        this.tag = tag;
    }
}
