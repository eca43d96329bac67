package co.sylavik.shared.util;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * An optional handler of the app's state, handed to the backup restore use case: it reads a backed
 * up preferences file into its key-value map.
 */
public interface Handler {
    Map<String, ?> read(File file) throws IOException, ParserConfigurationException, SAXException;
}
