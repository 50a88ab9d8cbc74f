package com.daltevex.data.table;

import com.daltevex.data.DataTable;
import com.daltevex.data.DataTableModel;
import com.daltevex.data.DelimitedImporter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ProgressMonitor;

import nu.xom.Attribute;
import nu.xom.Builder;
import nu.xom.Elements;
import nu.xom.ParsingException;

/**
 * The industries of the finance server's industry browser, read from an XML document whose root
 * holds one element per industry; each attribute of an element is the value of the column it
 * names, in the order the names first appear (such as
 * {@code <industry sector="Technology" name="Semiconductors" pe="21.4"/>}). Columns are typed as
 * DelimitedImporter types them; a missing attribute holds no value.
 */
public class YahooIndustryBrowserTableModel extends DataTableModel {

    private static final String URL = "http://finance.example/industries.xml";

    public YahooIndustryBrowserTableModel(ProgressMonitor monitor) throws IOException, ParsingException {
        super(read(monitor));
    }

    private static DataTable read(ProgressMonitor monitor) throws IOException, ParsingException {
        Elements industries = new Builder().build(new ByteArrayInputStream(Download.read(URL, monitor)))
                .getRootElement().getChildElements();
        List names = new ArrayList();
        // The first pass collects every attribute name across all elements, in the order each
        // first appears. An element with extra attributes still gets its columns.
        for (int i = 0; i < industries.size(); i++) {
            for (int a = 0; a < industries.get(i).getAttributeCount(); a++) {
                String name = industries.get(i).getAttribute(a).getLocalName();
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
        }
        List lines = new ArrayList();
        // For elements {a, b} and {b, c}, the columns are a, b, c and the first row's c field is
        // empty.
        for (int i = 0; i < industries.size(); i++) {
            String[] fields = new String[names.size()];
            for (int column = 0; column < fields.length; column++) {
                Attribute attribute = industries.get(i).getAttribute((String) names.get(column));
                // A missing attribute gives an empty field, and the importer reads that as holding
                // no value.
                fields[column] = attribute != null ? attribute.getValue() : "";
            }
            lines.add(fields);
        }
        // DelimitedImporter types the columns here, as it does for delimited text.
        return DelimitedImporter.table((String[]) names.toArray(new String[names.size()]), lines);
    }
}
