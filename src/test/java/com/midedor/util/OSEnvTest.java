/*
 * Runs OSEnv as an Ant task from a generated build file, then reads back the properties file it
 * writes. The check is that the chosen environment variables and the extra key=value pairs are
 * stored.
 */
package com.midedor.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Properties;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OSEnvTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void antTaskWritesTheProperties() throws Exception {
        File out = new File(folder.getRoot(), "env.properties");
        File build = folder.newFile("build.xml");
        // osVar names the variables to copy, and extendProp gives comma-separated pairs to add.
        // OSENV_TEST_UNSET is assumed to be absent from the environment.
        Files.write(build.toPath(), ("<project default=\"env\">"
                + "<taskdef name=\"osenv\" classname=\"com.midedor.util.OSEnv\"/>"
                + "<target name=\"env\"><osenv outfile=\"" + out.getPath() + "\" osVar=\"PATH,OSENV_TEST_UNSET\" extendProp=\"a=1,b=2\"/></target>"
                + "</project>").getBytes("UTF-8"));
        Project project = new Project();
        project.init();
        // Parsing the build file registers osenv through the taskdef before the target runs.
        ProjectHelper.configureProject(project, build);
        project.executeTarget("env");

        Properties prop = new Properties();
        try (InputStream in = new FileInputStream(out)) {
            prop.load(in);
        }
        // Three entries means PATH, a and b were written and the unset variable was left out.
        assertEquals(3, prop.size());
        assertEquals("1", prop.getProperty("a"));
        assertEquals("2", prop.getProperty("b"));
        assertEquals(System.getenv("PATH"), prop.getProperty("PATH"));
    }
}
