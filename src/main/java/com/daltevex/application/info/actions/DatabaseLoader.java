/*
 * Loads a table over JDBC using the URL, user, password and query entered in the owner's dialog.
 * It wraps the result together with the scope's data model in a ScopeInfoModel and shows it under
 * the name "database".
 */
package com.daltevex.application.info.actions;

import com.daltevex.data.source.JDBCDataSource;
import com.daltevex.data.adapter.TableModelAdapter;
import com.daltevex.util.error.ErrorHandler;

import javax.swing.table.TableModel;

class DatabaseLoader implements Runnable {
    final LoadSequence sequence;

    DatabaseLoader(final LoadSequence sequence) {
        this.sequence = sequence;
    }

    public void run() {
        try {
            char[] password = this.sequence.host.owner.dialog.getPassword();
            String pwd = new String(password);
            JDBCDataSource dataSource = new JDBCDataSource(
                    this.sequence.host.owner.dialog.getUrl(),
                    this.sequence.host.owner.dialog.getUrl(),
                    this.sequence.host.owner.dialog.getUser(),
                    pwd,
                    this.sequence.host.owner.dialog.getQuery()
            );
            TableModel tableModel = dataSource.load(this.sequence.host.owner.parent);
            com.daltevex.application.info.session.ScopeInfoModel database = new com.daltevex.application.info.session.ScopeInfoModel(this.sequence.host.owner.scope.getDataModel(), new TableModelAdapter(tableModel));
            this.sequence.host.owner.scope.showInfo("database", database);
        } catch (Exception ex) {
            // Any failure, from connecting to loading, is reported here and nothing is shown; no
            // Exception escapes run, so the event queue goes on to the later cursor task.
            ErrorHandler.getInstance().handle(ex);
        }
    }
}
