/*
 * Row-data listener that the view registers on its model; it holds only a reference to the view.
 */
package com.daltevex.application.info.scope.v3.parallel;

class ParallelDataListener implements RowDataListener {
    final com.daltevex.application.info.scope.v3.parallel.ParallelView2 owner;

    ParallelDataListener(com.daltevex.application.info.scope.v3.parallel.ParallelView2 owner) {

        this.owner = owner;
    }


}
