package com.midedor.util;

import java.io.StringReader;
import java.net.URL;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class UtilXml {

    public UtilXml() {
    }

    /**
     * Creates a reader that does not resolve external entities or DTDs.
     */
    private static SAXReader createReader() {
        SAXReader reader = new SAXReader();
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        }
        catch (SAXException e) {
            e.printStackTrace();
        }
        return reader;
    }

    /**
     * This method creates a document for the specified text,this String
     * must be a valid xml string.If the text is not a valid xml string,
     * the method will return a null Document object.
     *
     * @param   aText  the xml text
     * @return  the parsed document, or null
     */
    public static Document createDocument(String aText) {
        Document doc = null;
        try {
            doc = createReader().read(new StringReader(aText));
        }
        catch (org.dom4j.DocumentException e) {
            e.printStackTrace();
        }

        return doc;
    }

    /**
     * This method creates a blank document.
     *
     * @return  the new document
     */
    public static Document createDocument() {
        return DocumentHelper.createDocument();
    }

    /**
     * This method create a document object by the file name or the file url.
     * If cannot find the file,the method will return a null document object.
     *
     * @param   fileName  String
     * @return  the parsed document, or null
     */
    public static Document createDocumentByFileName(String fileName) {
        Document doc = null;
        SAXReader reader = createReader();

        try {
            doc = reader.read(fileName);
        }
        catch (org.dom4j.DocumentException e) {
            e.printStackTrace();
        }

        return doc;
    }

    /**
     * This method create a document object by the file url.
     * If cannot find the file,the method will return a null document object.
     *
     * @param   url  URL
     * @return  the parsed document, or null
     */
    public static Document createDocumentByFileName(URL url) {
        Document doc = null;
        SAXReader reader = createReader();

        try {
            doc = reader.read(url);
        }
        catch (org.dom4j.DocumentException e) {
            e.printStackTrace();
        }

        return doc;
    }
}
