package com.daltevex.data.source;

import com.daltevex.data.DataTable;

import nu.xom.Attribute;
import nu.xom.Element;

/**
 * The views' set-up for a table, as XML: a "Parallel" element with one "Group" (label "General")
 * holding a "Column" per numeric column, and a "Lists" element with a "List" per text column.
 * Each column is named by its "name" attribute.
 */
public class Metadata {

    private final Element xml;

    public Metadata(DataTable table) {
        Element group = new Element("Group");
        group.addAttribute(new Attribute("label", "General"));
        group.addAttribute(new Attribute("color", "#b8b870"));
        Element lists = new Element("Lists");
        // Columns stay in table order. A column that is neither a number nor a String, such as
        // Boolean, appears in neither element.
        for (int column = 0; column < table.getColumnCount(); column++) {
            Class type = table.getColumnClass(column);
            if (Number.class.isAssignableFrom(type)) {
                group.appendChild(named("Column", table.getColumnName(column)));
            } else if (String.class.isAssignableFrom(type)) {
                lists.appendChild(named("List", table.getColumnName(column)));
            }
        }
        Element parallel = new Element("Parallel");
        parallel.appendChild(group);
        xml = new Element("Metadata");
        xml.appendChild(parallel);
        xml.appendChild(lists);
    }

    public Element getXml() {
        return xml;
    }

    private static Element named(String element, Object name) {
        Element result = new Element(element);
        // Column names are Objects, so they are written as their String.valueOf text.
        result.addAttribute(new Attribute("name", String.valueOf(name)));
        return result;
    }
}
