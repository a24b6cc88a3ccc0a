/*
 * Checks UtilXml's dom4j document builders: from an XML string, empty, from a file path and from a
 * URL. Malformed XML or a missing file gives null.
 */
package com.midedor.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import org.dom4j.Document;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilXmlTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void createsDocuments() throws Exception {
        assertEquals("a", UtilXml.createDocument("<a><b/></a>").getRootElement().getName());
        // The no-argument form returns an empty document with no root element.
        assertNull(UtilXml.createDocument().getRootElement());

        File file = folder.newFile("doc.xml");
        Files.write(file.toPath(), "<root x=\"1\"/>".getBytes("UTF-8"));
        assertEquals("1", UtilXml.createDocumentByFileName(file.getPath()).getRootElement().attributeValue("x"));
        assertEquals("root", UtilXml.createDocumentByFileName(file.toURI().toURL()).getRootElement().getName());
    }

    @Test
    public void badInputGivesNullAndEntitiesStayUnresolved() throws Exception {
        // The unclosed b element makes parsing fail, and the failure comes back as null rather
        // than an exception.
        assertNull(UtilXml.createDocument("<a><b></a>"));
        assertNull(UtilXml.createDocumentByFileName(new File(folder.getRoot(), "missing.xml").getPath()));

        File secret = folder.newFile("secret.txt");
        Files.write(secret.toPath(), "SECRET".getBytes("UTF-8"));
        // The DOCTYPE declares an external entity pointing at a local file, and the root text must
        // not contain that file's contents.
        Document doc = UtilXml.createDocument("<!DOCTYPE a [<!ENTITY x SYSTEM \"" + secret.toURI() + "\">]><a>&x;</a>");
        assertFalse(doc.getRootElement().getText().contains("SECRET"));
    }
}
