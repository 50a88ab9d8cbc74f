/*
 * Callback interface that receives Pair objects one at a time.
 */
package com.daltevex.application.info.scope.v3.parallel;

public interface PairListener {

    void accept(Pair pair);
}
