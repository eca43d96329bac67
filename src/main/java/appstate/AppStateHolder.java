/*
 * Parses the file with the platform DOM parser and turns each direct child element of the root
 * into one map entry, keyed by its name attribute, with the tag choosing how the value is read. A
 * later entry with the same name replaces an earlier one, and parse errors go to the caller.
 */
package appstate;

import co.sylavik.shared.util.Handler;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The app-state handler the backup restore is given (its optional Handler): reads a backed up
 * shared-preferences XML file (a map of string, boolean, int, long, float and string-set entries).
 */
public final class AppStateHolder implements Handler {

    @Override
    public Map<String, ?> read(File file) throws IOException, ParserConfigurationException, SAXException {
        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
        HashMap<String, Object> values = new HashMap<>();
        NodeList entries = root.getChildNodes();
        for (int i = 0; i < entries.getLength(); i++) {
            Node node = entries.item(i);
            // Whitespace text and comments between entries are also child nodes, so only elements
            // count as entries.
            if (!(node instanceof Element)) {
                continue;
            }
            Element entry = (Element) node;
            String name = entry.getAttribute("name");
            String value = entry.getAttribute("value");
            switch (entry.getTagName()) {
                case "string":
                    // A string's value is its text content, not its value attribute.
                    values.put(name, entry.getTextContent());
                    break;
                case "boolean":
                    values.put(name, Boolean.parseBoolean(value));
                    break;
                case "int":
                    // A malformed number throws NumberFormatException, which ends the whole read.
                    values.put(name, Integer.parseInt(value));
                    break;
                case "long":
                    values.put(name, Long.parseLong(value));
                    break;
                case "float":
                    values.put(name, Float.parseFloat(value));
                    break;
                case "set": {
                    Set<String> set = new LinkedHashSet<>();
                    // This searches all descendants, not only direct children. The LinkedHashSet
                    // keeps document order and drops repeated texts.
                    NodeList items = entry.getElementsByTagName("string");
                    for (int j = 0; j < items.getLength(); j++) {
                        set.add(items.item(j).getTextContent());
                    }
                    values.put(name, set);
                    break;
                }
                // Tags of other kinds are skipped silently.
                default:
                    break;
            }
        }
        return values;
    }
}
