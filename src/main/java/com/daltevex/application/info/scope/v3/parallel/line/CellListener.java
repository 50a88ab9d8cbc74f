/*
 * Callback that receives each cell a rendered line passes through.
 */
package com.daltevex.application.info.scope.v3.parallel.line;

public interface CellListener {
    public void visit(final int x, final int y);
}
