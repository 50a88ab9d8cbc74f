package com.daltevex.data.table;

import com.daltevex.data.DataTable;
import com.daltevex.data.DataTableModel;
import com.daltevex.data.DelimitedImporter;
import com.daltevex.data.SimpleDataTable;
import com.daltevex.util.error.ErrorHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import javax.swing.ProgressMonitor;

/**
 * The indicators of the members of one or more stock indices, read from the finance server as one
 * comma-delimited UTF-8 table with a header line (as DelimitedImporter reads it), for the codes
 * joined by "+". When the table cannot be read, the error goes to the error handler and the model
 * is empty.
 */
public class IndicatorsTableModel extends DataTableModel {

    private static final String URL = "http://finance.example/indicators/";

    public IndicatorsTableModel(String[] codes, ProgressMonitor monitor) {
        super(read(codes, monitor));
    }

    private static DataTable read(String[] codes, ProgressMonitor monitor) {
        StringBuffer url = new StringBuffer(URL);
        for (int i = 0; i < codes.length; i++) {
            // Codes {"DJI", "NDX"} give the base URL followed by DJI+NDX.csv.
            url.append(i > 0 ? "+" : "").append(codes[i]);
        }
        try {
            byte[] data = Download.read(url.append(".csv").toString(), monitor);
            return DelimitedImporter.read(new InputStreamReader(new ByteArrayInputStream(data), "UTF-8"), ",");
        } catch (IOException e) {
            // The error is handed on, not thrown, so the constructor always completes. An empty
            // table stands for no data.
            ErrorHandler.getInstance().handle(e);
            return new SimpleDataTable();
        }
    }
}
