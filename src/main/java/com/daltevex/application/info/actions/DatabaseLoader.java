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
            char[] password = this.sequence.host.owner.connection.getPassword();
            String pwd = new String(password);
            JDBCDataSource dataSource = new JDBCDataSource(
                    this.sequence.host.owner.connection.getUrl(),
                    this.sequence.host.owner.connection.getUrl(),
                    this.sequence.host.owner.connection.getUser(),
                    pwd,
                    this.sequence.host.owner.connection.getQuery()
            );
            TableModel tableModel = dataSource.load(this.sequence.host.owner.component);
            com.daltevex.application.info.session.ScopeInfoModel database = new com.daltevex.application.info.session.ScopeInfoModel(this.sequence.host.owner.resources, new TableModelAdapter(tableModel));
            this.sequence.host.owner.settings.put("database", database);
        } catch (Exception ex) {
            ErrorHandler.getInstance().handle(ex);
        }
    }
}
